package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Result of creating an alert manager definition. Its only field, status, may be null.
 */
public class CreateAlertManagerDefinitionResponse private constructor(builder: Builder) {
    /**
     * The status of alert manager for a workspace.
     */
    public val status: AlertManagerDefinitionStatus? = builder.status

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateAlertManagerDefinitionResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateAlertManagerDefinitionResponse(")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = status?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateAlertManagerDefinitionResponse

        if (status != other.status) return false

        return true
    }

    /**
     * The copy starts from this response's status, which a block may override. This response is
     * left unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateAlertManagerDefinitionResponse {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        /**
         * The status of alert manager for a workspace.
         */
        public var status: AlertManagerDefinitionStatus? = null

        /**
         * Construct a mutable {@code CreateAlertManagerDefinitionResponse} instance
         */
        @PublishedApi
        internal constructor()

        /**
         * Construct a mutable {@code CreateAlertManagerDefinitionResponse} instance initialized with the specified values.
         * @param x The initial values
         */
        @PublishedApi
        internal constructor(x: CreateAlertManagerDefinitionResponse) : this() {
            status = x.status
        }

        /**
         * Builds an immutable [CreateAlertManagerDefinitionResponse] instance
         */
        @PublishedApi
        internal fun build(): CreateAlertManagerDefinitionResponse = CreateAlertManagerDefinitionResponse(this)

        /**
         * The status of alert manager for a workspace.
         */
        public fun status(block: AlertManagerDefinitionStatus.Builder.() -> kotlin.Unit) {
            // Assigns a newly built status and replaces any earlier one rather than editing it.
            // Values set on the previous status are not carried over.
            status = AlertManagerDefinitionStatus(block)
        }

        /**
         * status is optional, so no default is needed and the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
