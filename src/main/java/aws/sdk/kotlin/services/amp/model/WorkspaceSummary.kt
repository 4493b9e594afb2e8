/*
 * Holds one workspace's properties as an immutable value built through a mutable `Builder`.
 * Construction runs `invoke`, then the caller's block on a fresh `Builder`, then `build`, then the
 * private constructor, which reads each builder field once. `copy` seeds a `Builder` from an
 * existing instance, so the block changes only the fields it sets. `correctErrors` fills the
 * required fields with placeholders so that a later `build` cannot fail. `equals` and `hashCode`
 * both cover all seven fields.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Represents the properties of a workspace in a list of workspaces returned by the [ListWorkspaces] operation.
 * @param alias A user-assigned alias for a workspace.
 * @param arn The Amazon Resource Name (ARN) of a workspace.
 * @param createdAt The time when the workspace was created.
 * @param kmsKeyArn The ARN of the key used for the workspace, if any.
 * @param status The current status of a workspace.
 * @param tags The tags associated with the workspace.
 * @param workspaceId The ID of a workspace.
 */
class WorkspaceSummary private constructor(builder: Builder) {
    val alias: kotlin.String? = builder.alias
    /**
     * `requireNotNull` throws `IllegalArgumentException` with this message when the builder left
     * the field null. This check is why `arn`, `createdAt` and `workspaceId` have non-null types
     * here while the other fields stay nullable.
     */
    val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    val kmsKeyArn: kotlin.String? = builder.kmsKeyArn
    val status: aws.sdk.kotlin.services.amp.model.WorkspaceStatus? = builder.status
    val tags: Map<kotlin.String, kotlin.String>? = builder.tags
    val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): WorkspaceSummary = Builder().apply(block).build()
    }

    /**
     * Prints every field, including `tags`, and shows an unset optional field as "null".
     */
    override fun toString(): kotlin.String = buildString {
        append("WorkspaceSummary(")
        append("alias=$alias,")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("kmsKeyArn=$kmsKeyArn,")
        append("status=$status,")
        append("tags=$tags,")
        append("workspaceId=$workspaceId")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null optional field contributes
     * 0, so two instances that are equal under `equals` produce the same hash.
     */
    override fun hashCode(): Int {
        var result = alias?.hashCode() ?: 0
        result = 31 * result + (arn.hashCode())
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (kmsKeyArn?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (workspaceId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class rather than an `is` check.
        if (other == null || this::class != other::class) return false

        other as WorkspaceSummary

        if (alias != other.alias) return false
        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (kmsKeyArn != other.kmsKeyArn) return false
        if (status != other.status) return false
        if (tags != other.tags) return false
        if (workspaceId != other.workspaceId) return false

        return true
    }

    /**
     * Fields that the block does not assign keep this instance's values. For example, `copy {
     * alias = "b" }` changes only `alias`. The `tags` map reference is reused as is.
     */
    fun copy(block: Builder.() -> Unit = {}): WorkspaceSummary = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var alias: kotlin.String? = null
        var arn: kotlin.String? = null
        var createdAt: Instant? = null
        var kmsKeyArn: kotlin.String? = null
        var status: aws.sdk.kotlin.services.amp.model.WorkspaceStatus? = null
        var tags: Map<kotlin.String, kotlin.String>? = null
        var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: WorkspaceSummary) : this() {
            this.alias = x.alias
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.kmsKeyArn = x.kmsKeyArn
            this.status = x.status
            this.tags = x.tags
            this.workspaceId = x.workspaceId
        }

        @PublishedApi
        internal fun build(): WorkspaceSummary = WorkspaceSummary(this)

        // Builds a new `WorkspaceStatus` from the nested block and replaces any status set
        // earlier, rather than merging with it.
        fun status(block: WorkspaceStatus.Builder.() -> Unit) {
            this.status = aws.sdk.kotlin.services.amp.model.WorkspaceStatus { block() }
        }

        // Only null fields change: `arn` and `workspaceId` become "" and `createdAt` becomes epoch
        // second 0. Values already set are kept. Returns the same builder so that `build` can be
        // chained.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
