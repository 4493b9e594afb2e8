/*
 * Carries the input of UpdateWorkspaceAlias. workspaceId is required, while alias and clientToken
 * are optional. build passes the Builder to the private constructor, which throws
 * IllegalArgumentException if workspaceId is null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of UpdateWorkspaceAlias. */
public class UpdateWorkspaceAliasRequest private constructor(builder: Builder) {
    /** The new alias of the workspace. */
    public val alias: kotlin.String? = builder.alias

    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkspaceAliasRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * Left null when not set, because only workspaceId is checked by the constructor.
         */
        public var alias: kotlin.String? = null
        public var clientToken: kotlin.String? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkspaceAliasRequest = UpdateWorkspaceAliasRequest(this)
    }
}
