/*
 * Carries the input of PutAlertManagerDefinition. The definition bytes and the workspace ID are
 * required and checked in the constructor, while the client token may stay null. Callers build it
 * through the companion invoke block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of PutAlertManagerDefinition. */
public class PutAlertManagerDefinitionRequest private constructor(builder: Builder) {
    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The alert manager definition data. */
    public val `data`: kotlin.ByteArray = requireNotNull(builder.`data`) { "A non-null value must be provided for data" }

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutAlertManagerDefinitionRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * This builder has no correctErrors, so build throws IllegalArgumentException for the first
     * required field left null. The constructor checks them in declaration order, data before
     * workspaceId.
     */
    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        /**
         * The built request stores this same array reference, so changing the array's bytes after
         * build also changes the request's data.
         */
        public var `data`: kotlin.ByteArray? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutAlertManagerDefinitionRequest = PutAlertManagerDefinitionRequest(this)
    }
}
