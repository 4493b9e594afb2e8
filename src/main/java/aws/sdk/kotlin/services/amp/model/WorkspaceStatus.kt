/*
 * Holds one required workspace status code and is built only through its Builder. The companion's
 * invoke runs a configuration block on a fresh Builder and then calls build. The constructor
 * rejects a null code through requireNotNull. Equality and hashing depend only on that code.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the workspace.
 */
public class WorkspaceStatus private constructor(builder: Builder) {
    /**
     * The workspace status code.
     */
    public val statusCode: WorkspaceStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WorkspaceStatus {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("WorkspaceStatus(")
        append("statusCode=$statusCode")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = statusCode.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // This compares runtime classes, so only another WorkspaceStatus with an equal code counts
        // as equal.
        if (other == null || this::class != other::class) return false

        other as WorkspaceStatus

        if (statusCode != other.statusCode) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var statusCode: WorkspaceStatusCode? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkspaceStatus = WorkspaceStatus(this)

        internal fun correctErrors(): Builder {
            // Call this before build, so a missing code becomes SdkUnknown instead of failing the
            // constructor's requireNotNull.
            if (statusCode == null) statusCode = WorkspaceStatusCode.SdkUnknown("no value provided")
            return this
        }
    }
}
