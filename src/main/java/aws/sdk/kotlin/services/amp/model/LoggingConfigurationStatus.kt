/*
 * Pairs a required logging configuration status code with an optional reason text. Both are taken
 * from the Builder when the private constructor runs.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the logging configuration.
 */
public class LoggingConfigurationStatus private constructor(builder: Builder) {
    /**
     * The logging configuration status code.
     */
    public val statusCode: LoggingConfigurationStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }
    /**
     * The reason for the logging configuration status, if any.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): LoggingConfigurationStatus {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * Must be set before build runs. The constructor's requireNotNull throws
         * IllegalArgumentException if it is still null, and this builder has no correctErrors step
         * to fill it.
         */
        public var statusCode: LoggingConfigurationStatusCode? = null
        public var statusReason: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoggingConfigurationStatus = LoggingConfigurationStatus(this)
    }
}
