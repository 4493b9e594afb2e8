/*
 * Wraps the result of DescribeWorkspace: a single nullable workspace description, copied from the
 * Builder on construction and built right after the caller's invoke block returns.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of DescribeWorkspace. */
public class DescribeWorkspaceResponse private constructor(builder: Builder) {
    /** The description of the workspace. */
    public val workspace: WorkspaceDescription? = builder.workspace

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeWorkspaceResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var workspace: WorkspaceDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeWorkspaceResponse = DescribeWorkspaceResponse(this)

        /**
         * Returns the builder unchanged, because its only field is optional and a null workspace
         * already builds without error.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
