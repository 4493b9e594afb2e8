package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The full details of a workspace.
 */
public class WorkspaceDescription private constructor(builder: Builder) {
    /**
     * The alias of the workspace.
     */
    public val alias: kotlin.String? = builder.alias
    /**
     * The ARN of the workspace.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * When the workspace was created.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * The ARN of the key that encrypts the workspace, if any.
     */
    public val kmsKeyArn: kotlin.String? = builder.kmsKeyArn
    /**
     * The endpoint URL of the workspace.
     */
    public val prometheusEndpoint: kotlin.String? = builder.prometheusEndpoint
    /**
     * The current status of the workspace.
     */
    public val status: WorkspaceStatus? = builder.status
    /**
     * The tags of the workspace.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags
    /**
     * The ID of the workspace.
     */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WorkspaceDescription {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var alias: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var createdAt: Instant? = null
        public var kmsKeyArn: kotlin.String? = null
        public var prometheusEndpoint: kotlin.String? = null
        public var status: WorkspaceStatus? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkspaceDescription = WorkspaceDescription(this)

        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
