/*
 * Carries the result of UpdateLoggingConfiguration, which is a single optional status. It is
 * created through the companion invoke block and its Builder.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of UpdateLoggingConfiguration. */
public class UpdateLoggingConfigurationResponse private constructor(builder: Builder) {
    /** The status of the logging configuration. */
    public val status: LoggingConfigurationStatus? = builder.status

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateLoggingConfigurationResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var status: LoggingConfigurationStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateLoggingConfigurationResponse = UpdateLoggingConfigurationResponse(this)

        /**
         * No field is required, so there is nothing to correct: the builder is returned unchanged,
         * and build cannot fail.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
