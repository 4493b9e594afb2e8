/*
 * Holds the status code and optional reason of a scraper logging configuration. The companion
 * invoke creates a Builder, runs the caller's block on it and then calls build. build hands the
 * builder to the private constructor, which throws IllegalArgumentException if statusCode is null;
 * statusReason may stay null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the scraper logging configuration.
 */
public class ScraperLoggingConfigurationStatus private constructor(builder: Builder) {
    /**
     * The scraper logging configuration status code.
     */
    public val statusCode: ScraperLoggingConfigurationStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }
    /**
     * The reason for the scraper logging configuration status, if any.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ScraperLoggingConfigurationStatus {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var statusCode: ScraperLoggingConfigurationStatusCode? = null
        public var statusReason: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ScraperLoggingConfigurationStatus = ScraperLoggingConfigurationStatus(this)

        /**
         * Puts SdkUnknown("no value provided") in place of a null statusCode, so a later build
         * cannot throw; a code that is already set is kept unchanged.
         */
        internal fun correctErrors(): Builder {
            if (statusCode == null) statusCode = ScraperLoggingConfigurationStatusCode.SdkUnknown("no value provided")
            return this
        }
    }
}
