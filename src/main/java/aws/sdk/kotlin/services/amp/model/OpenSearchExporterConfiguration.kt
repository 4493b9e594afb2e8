/*
 * Names the domain an exporter writes to through one required ARN. Callers supply it via the
 * companion invoke block, and it is checked for null when build runs.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The domain an exporter writes to.
 */
public class OpenSearchExporterConfiguration private constructor(builder: Builder) {
    /**
     * The ARN of the domain.
     */
    public val domainArn: kotlin.String = requireNotNull(builder.domainArn) { "A non-null value must be provided for domainArn" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): OpenSearchExporterConfiguration {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var domainArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): OpenSearchExporterConfiguration = OpenSearchExporterConfiguration(this)

        /**
         * Fills a null domainArn with an empty string so that build does not throw; a value that
         * was set is kept unchanged.
         */
        internal fun correctErrors(): Builder {
            if (domainArn == null) domainArn = ""
            return this
        }
    }
}
