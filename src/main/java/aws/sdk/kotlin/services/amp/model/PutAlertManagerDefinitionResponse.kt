/*
 * Wraps the result of PutAlertManagerDefinition, an optional status copied from the Builder. It is
 * built through the companion invoke block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of PutAlertManagerDefinition. */
public class PutAlertManagerDefinitionResponse private constructor(builder: Builder) {
    /** The status of the alert manager definition. */
    public val status: AlertManagerDefinitionStatus? = builder.status

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutAlertManagerDefinitionResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var status: AlertManagerDefinitionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutAlertManagerDefinitionResponse = PutAlertManagerDefinitionResponse(this)

        /**
         * Returns the builder unchanged, because its only field is optional and a null status
         * already builds without error.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
