/*
 * Holds the result of DescribeScraperLoggingConfiguration as an immutable object. Its five
 * properties are copied from a Builder when the private constructor runs. Callers never call that
 * constructor directly: the companion invoke makes a Builder, runs the caller's block on it and
 * then calls build. All five properties are nullable, so build cannot fail on a value that was
 * left unset.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/** Result of DescribeScraperLoggingConfiguration. */
public class DescribeScraperLoggingConfigurationResponse private constructor(builder: Builder) {
    /** Where the scraper's logs are sent. */
    public val loggingDestination: ScraperLoggingDestination? = builder.loggingDestination

    /** When the logging configuration was last changed. */
    public val modifiedAt: Instant? = builder.modifiedAt

    /** The scraper components that log. */
    public val scraperComponents: List<ScraperComponent>? = builder.scraperComponents

    /** The ID of the scraper. */
    public val scraperId: kotlin.String? = builder.scraperId

    /** The status of the scraper logging configuration. */
    public val status: ScraperLoggingConfigurationStatus? = builder.status

    public companion object {
        /**
         * The caller's block runs on a fresh Builder, and build happens right after it returns, so
         * `DescribeScraperLoggingConfigurationResponse { scraperId = "x" }` yields a finished
         * object.
         */
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeScraperLoggingConfigurationResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var loggingDestination: ScraperLoggingDestination? = null
        public var modifiedAt: Instant? = null
        public var scraperComponents: List<ScraperComponent>? = null
        public var scraperId: kotlin.String? = null
        public var status: ScraperLoggingConfigurationStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeScraperLoggingConfigurationResponse = DescribeScraperLoggingConfigurationResponse(this)

        /**
         * Has nothing to fill in, because every field is optional, and returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
