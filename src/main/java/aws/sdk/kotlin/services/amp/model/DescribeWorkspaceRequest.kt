/*
 * Carries the only input of DescribeWorkspace, the workspace ID, which callers set through the
 * companion invoke block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of DescribeWorkspace. */
public class DescribeWorkspaceRequest private constructor(builder: Builder) {
    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeWorkspaceRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * Throws IllegalArgumentException with the message shown above if workspaceId is still
         * null, because the constructor's requireNotNull rejects it.
         */
        @PublishedApi
        internal fun build(): DescribeWorkspaceRequest = DescribeWorkspaceRequest(this)
    }
}
