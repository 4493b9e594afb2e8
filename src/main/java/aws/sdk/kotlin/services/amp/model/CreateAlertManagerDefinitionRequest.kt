package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateAlertManagerDefinitionRequest private constructor(builder: Builder) {
    /**
     * Optional, unique, case-sensitive, user-provided identifier to ensure the idempotency of the request.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The alert manager definition data.
     */
    public val `data`: kotlin.ByteArray = requireNotNull(builder.`data`) { "A non-null value must be provided for data" }

    /**
     * The ID of the workspace in which to create the alert manager definition.
     */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateAlertManagerDefinitionRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateAlertManagerDefinitionRequest(")
        append("clientToken=$clientToken,")
        append("data=$`data`,")
        append("workspaceId=$workspaceId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + `data`.contentHashCode()
        result = 31 * result + workspaceId.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateAlertManagerDefinitionRequest

        if (clientToken != other.clientToken) return false
        if (!`data`.contentEquals(other.`data`)) return false
        if (workspaceId != other.workspaceId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateAlertManagerDefinitionRequest {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Optional, unique, case-sensitive, user-provided identifier to ensure the idempotency of the request.
         */
        public var clientToken: kotlin.String? = null

        /**
         * The alert manager definition data.
         */
        public var `data`: kotlin.ByteArray? = null

        /**
         * The ID of the workspace in which to create the alert manager definition.
         */
        public var workspaceId: kotlin.String? = null

        /**
         * Construct a mutable {@code CreateAlertManagerDefinitionRequest} instance
         */
        @PublishedApi
        internal constructor()

        /**
         * Construct a mutable {@code CreateAlertManagerDefinitionRequest} instance initialized with the specified values.
         * @param x The initial values
         */
        @PublishedApi
        internal constructor(x: CreateAlertManagerDefinitionRequest) : this() {
            clientToken = x.clientToken
            `data` = x.`data`
            workspaceId = x.workspaceId
        }

        /**
         * Builds an immutable [CreateAlertManagerDefinitionRequest] instance
         */
        @PublishedApi
        internal fun build(): CreateAlertManagerDefinitionRequest = CreateAlertManagerDefinitionRequest(this)

        internal fun correctErrors(): Builder {
            if (`data` == null) {
                `data` = kotlin.ByteArray(0)
            }
            if (workspaceId == null) {
                workspaceId = ""
            }
            return this
        }
    }
}
