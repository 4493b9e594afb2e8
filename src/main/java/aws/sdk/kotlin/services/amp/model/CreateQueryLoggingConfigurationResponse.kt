/*
 * Wraps the optional query logging status returned by create-query-logging-configuration. The
 * class has no required fields, so build succeeds even on an empty builder.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of CreateQueryLoggingConfiguration. */
public class CreateQueryLoggingConfigurationResponse private constructor(builder: Builder) {
    /** The status of the query logging configuration. */
    public val status: QueryLoggingConfigurationStatus? = builder.status

    /**
     * invoke applies the caller's block to a fresh Builder and then builds it.
     */
    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateQueryLoggingConfigurationResponse {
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
        internal fun build(): CreateQueryLoggingConfigurationResponse = CreateQueryLoggingConfigurationResponse(this)

        /**
         * Returns the same builder untouched, because there is no required field to give a
         * default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
