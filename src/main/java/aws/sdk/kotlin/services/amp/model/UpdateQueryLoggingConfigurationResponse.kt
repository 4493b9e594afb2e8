/*
 * Carries the result of UpdateQueryLoggingConfiguration, an optional status, and is built through
 * the companion invoke block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of UpdateQueryLoggingConfiguration. */
public class UpdateQueryLoggingConfigurationResponse private constructor(builder: Builder) {
    /** The status of the query logging configuration. */
    public val status: QueryLoggingConfigurationStatus? = builder.status

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateQueryLoggingConfigurationResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var status: QueryLoggingConfigurationStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateQueryLoggingConfigurationResponse = UpdateQueryLoggingConfigurationResponse(this)

        /**
         * Because status is optional, the builder is returned unchanged, and build succeeds even
         * if nothing was set.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
