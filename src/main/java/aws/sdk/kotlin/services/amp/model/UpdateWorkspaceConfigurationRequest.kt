/*
 * Carries the input of UpdateWorkspaceConfiguration: an optional clientToken, an optional
 * retention period and the required workspaceId. The companion invoke runs the block on a Builder
 * and calls build. The private constructor throws IllegalArgumentException if workspaceId is null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of UpdateWorkspaceConfiguration. */
public class UpdateWorkspaceConfigurationRequest private constructor(builder: Builder) {
    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** How many days the workspace keeps its data. */
    public val retentionPeriodInDays: kotlin.Int? = builder.retentionPeriodInDays

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkspaceConfigurationRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        /**
         * No range check is made here, so any Int, including zero or a negative number, passes
         * build; null is also accepted.
         */
        public var retentionPeriodInDays: kotlin.Int? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateWorkspaceConfigurationRequest = UpdateWorkspaceConfigurationRequest(this)
    }
}
