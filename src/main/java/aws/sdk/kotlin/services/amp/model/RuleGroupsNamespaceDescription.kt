/*
 * Describes a rule groups namespace in full, with five required fields checked by requireNotNull
 * in the constructor and two optional ones. Callers set values on a Builder through the companion
 * invoke, which then builds. correctErrors can fill the required fields first so that build cannot
 * throw. Because data is a ByteArray, equals and hashCode are written by hand to compare its
 * contents instead of its identity, and the two agree with each other.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The full details of a rule groups namespace.
 */
public class RuleGroupsNamespaceDescription private constructor(builder: Builder) {
    /**
     * The ARN of the namespace.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * When the namespace was created.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * The rules file of the namespace.
     */
    public val data: ByteArray = requireNotNull(builder.data) { "A non-null value must be provided for data" }
    /**
     * When the namespace was last changed.
     */
    public val modifiedAt: Instant = requireNotNull(builder.modifiedAt) { "A non-null value must be provided for modifiedAt" }
    /**
     * The name of the namespace.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * The current status of the namespace.
     */
    public val status: RuleGroupsNamespaceStatus? = builder.status
    /**
     * The tags of the namespace.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RuleGroupsNamespaceDescription {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("RuleGroupsNamespaceDescription(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("data=$data,")
        append("modifiedAt=$modifiedAt,")
        append("name=$name,")
        append("status=$status,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Folds each field into a running result by multiplying by 31 and adding the field's hash, so
     * field order affects the value, and null optional fields add 0. For example, after two steps
     * the result is 31 * arn.hashCode() + createdAt.hashCode().
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        // contentHashCode matches the contentEquals used in equals, so two descriptions whose data
        // arrays hold the same bytes also hash the same.
        result = 31 * result + (data.contentHashCode())
        result = 31 * result + (modifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Returns false for null or any other class, so the cast below always succeeds.
        if (other == null || this::class != other::class) return false

        other as RuleGroupsNamespaceDescription

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        // Compares the bytes, not the array references, so two separate arrays with the same
        // contents count as equal.
        if (!data.contentEquals(other.data)) return false
        if (modifiedAt != other.modifiedAt) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (tags != other.tags) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: Instant? = null
        public var data: ByteArray? = null
        public var modifiedAt: Instant? = null
        public var name: kotlin.String? = null
        public var status: RuleGroupsNamespaceStatus? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RuleGroupsNamespaceDescription = RuleGroupsNamespaceDescription(this)

        /**
         * Fills every required field that is null: arn and name become empty strings, both
         * timestamps become 0 epoch seconds, and data becomes a zero-length array. status and tags
         * stay null because they are optional. After this runs, build cannot fail.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (data == null) data = ByteArray(0)
            if (modifiedAt == null) modifiedAt = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            return this
        }
    }
}
