package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * There is a conflict with the current state of the resource.
 */
public class ConflictException private constructor(builder: Builder) : AmpException(builder.message) {
    /**
     * The unique identifier of the resource with which there is a conflict.
     */
    public val resourceId: kotlin.String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    /**
     * The type of the resource with which there is a conflict.
     */
    public val resourceType: kotlin.String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    /**
     * Marks this conflict as a client-side error in the error metadata, for callers that branch on
     * ErrorType.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ConflictException {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ConflictException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // message may be null, and the nullable hashCode then gives 0. Each later field folds in
        // as 31 * previous + field hash.
        var result = message.hashCode()
        result = 31 * result + resourceId.hashCode()
        result = 31 * result + resourceType.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only message, resourceId and resourceType are compared. Cause and stack trace are
        // ignored, so two separately thrown conflicts with the same fields are equal.
        if (other == null || this::class != other::class) return false

        other as ConflictException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * build() still requires resourceId and resourceType to be non-null after the block runs, or
     * it throws IllegalArgumentException.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ConflictException {
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        /**
         * The unique identifier of the resource with which there is a conflict.
         */
        public var resourceId: kotlin.String? = null

        /**
         * The type of the resource with which there is a conflict.
         */
        public var resourceType: kotlin.String? = null

        /**
         * Construct a mutable {@code ConflictException} instance
         */
        @PublishedApi
        internal constructor()

        /**
         * Construct a mutable {@code ConflictException} instance initialized with the specified values.
         * @param x The initial values
         */
        @PublishedApi
        internal constructor(x: ConflictException) : this() {
            message = x.message
            resourceId = x.resourceId
            resourceType = x.resourceType
        }

        /**
         * Builds an immutable [ConflictException] instance
         */
        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        /**
         * Fills each missing field with an empty string so build() passes its non-null checks for
         * resourceId and resourceType instead of throwing.
         */
        internal fun correctErrors(): Builder {
            if (message == null) {
                message = ""
            }
            if (resourceId == null) {
                resourceId = ""
            }
            if (resourceType == null) {
                resourceType = ""
            }
            return this
        }
    }
}
