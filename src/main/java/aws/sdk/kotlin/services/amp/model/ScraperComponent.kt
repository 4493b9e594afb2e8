/*
 * Pairs a scraper component's required type with its optional config. It is built through the
 * companion invoke block and a Builder whose build throws IllegalArgumentException when type is
 * null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One component of a scraper.
 */
public class ScraperComponent private constructor(builder: Builder) {
    /**
     * The settings of the component.
     */
    public val config: ComponentConfig? = builder.config
    /**
     * The kind of component.
     */
    public val type: ScraperComponentType = requireNotNull(builder.type) { "A non-null value must be provided for type" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ScraperComponent {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var config: ComponentConfig? = null
        public var type: ScraperComponentType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ScraperComponent = ScraperComponent(this)

        /**
         * Replaces a missing type with SdkUnknown carrying "no value provided", so build then
         * succeeds; config is left as it is, null or not.
         */
        internal fun correctErrors(): Builder {
            if (type == null) type = ScraperComponentType.SdkUnknown("no value provided")
            return this
        }
    }
}
