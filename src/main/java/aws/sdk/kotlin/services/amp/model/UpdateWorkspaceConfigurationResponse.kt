/*
 * Carries the result of UpdateWorkspaceConfiguration, a single optional status, and is built
 * through the companion invoke block and its Builder.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of UpdateWorkspaceConfiguration. */
public class UpdateWorkspaceConfigurationResponse private constructor(builder: Builder) {
    /** The status of the workspace configuration. */
    public val status: WorkspaceConfigurationStatus? = builder.status

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkspaceConfigurationResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var status: WorkspaceConfigurationStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkspaceConfigurationResponse = UpdateWorkspaceConfigurationResponse(this)

        /**
         * No field is required, so the builder is returned as it is, and build cannot fail.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
