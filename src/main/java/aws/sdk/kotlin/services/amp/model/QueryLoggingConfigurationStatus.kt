/*
 * Pairs a required query logging status code with an optional reason. Both are copied from the
 * Builder when the private constructor runs, and callers create it through the companion invoke
 * block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the query logging configuration.
 */
public class QueryLoggingConfigurationStatus private constructor(builder: Builder) {
    /**
     * The query logging configuration status code.
     */
    public val statusCode: QueryLoggingConfigurationStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }
    /**
     * The reason for the query logging configuration status, if any.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): QueryLoggingConfigurationStatus {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * build throws IllegalArgumentException if this is still null, unless correctErrors has
         * filled it first.
         */
        public var statusCode: QueryLoggingConfigurationStatusCode? = null
        public var statusReason: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): QueryLoggingConfigurationStatus = QueryLoggingConfigurationStatus(this)

        internal fun correctErrors(): Builder {
            // Fills a missing code with an SdkUnknown placeholder rather than a named case.
            // Because SdkUnknown is a data class, this placeholder equals any other SdkUnknown
            // created with the same text, including one that fromValue returns.
            if (statusCode == null) statusCode = QueryLoggingConfigurationStatusCode.SdkUnknown("no value provided")
            return this
        }
    }
}
