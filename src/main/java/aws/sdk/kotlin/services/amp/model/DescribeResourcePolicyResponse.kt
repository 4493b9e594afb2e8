/*
 * Holds the three required fields of a resource policy description as an immutable value that is
 * built through a mutable Builder. Callers fill the Builder in a lambda passed to the companion
 * invoke or to copy. build then runs the private constructor, where requireNotNull throws
 * IllegalArgumentException if any field is still null. correctErrors is the other path: it fills
 * missing fields with empty strings or an SdkUnknown status, so a later build cannot fail.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeResourcePolicyResponse private constructor(builder: DescribeResourcePolicyResponse.Builder) {
    /**
     * This is the policy document.
     */
    public val policyDocument: kotlin.String = requireNotNull(builder.policyDocument) { "A non-null value must be provided for policyDocument" }

    /**
     * This is the status of the resource policy.
     */
    public val policyStatus: aws.sdk.kotlin.services.amp.model.WorkspacePolicyStatusCode = requireNotNull(builder.policyStatus) { "A non-null value must be provided for policyStatus" }

    /**
     * This is the current revision of the resource policy.
     */
    public val revisionId: kotlin.String = requireNotNull(builder.revisionId) { "A non-null value must be provided for revisionId" }

    public companion object {
        /**
         * Creates an instance of [DescribeResourcePolicyResponse] from a [Builder].
         */
        public operator fun invoke(block: DescribeResourcePolicyResponse.Builder.() -> kotlin.Unit): DescribeResourcePolicyResponse = DescribeResourcePolicyResponse.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeResourcePolicyResponse(")
        append("policyDocument=${this@DescribeResourcePolicyResponse.policyDocument},")
        append("policyStatus=${this@DescribeResourcePolicyResponse.policyStatus},")
        append("revisionId=${this@DescribeResourcePolicyResponse.revisionId}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds with the multiplier 31, giving (31 * policyDocument.hashCode() +
        // policyStatus.hashCode()) * 31 + revisionId.hashCode(); no null checks are needed because
        // the constructor rejects nulls.
        var result = policyDocument.hashCode()
        result = 31 * result + (policyStatus.hashCode())
        result = 31 * result + (revisionId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Rejects null and any object of a different runtime class before the cast below, so the
        // cast cannot throw.
        if (other == null || this::class != other::class) return false

        other as DescribeResourcePolicyResponse

        if (policyDocument != other.policyDocument) return false
        if (policyStatus != other.policyStatus) return false
        if (revisionId != other.revisionId) return false

        return true
    }

    /**
     * Starts from a Builder preloaded with this instance's values, so the block only sets what
     * changes; with the default empty block the result is a separate but equal instance.
     */
    public inline fun copy(block: DescribeResourcePolicyResponse.Builder.() -> kotlin.Unit = {}): DescribeResourcePolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * This is the policy document.
         */
        public var policyDocument: kotlin.String? = null

        /**
         * This is the status of the resource policy.
         */
        public var policyStatus: aws.sdk.kotlin.services.amp.model.WorkspacePolicyStatusCode? = null

        /**
         * This is the current revision of the resource policy.
         */
        public var revisionId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeResourcePolicyResponse) : this() {
            this.policyDocument = x.policyDocument
            this.policyStatus = x.policyStatus
            this.revisionId = x.revisionId
        }

        @PublishedApi
        internal fun build(): DescribeResourcePolicyResponse = DescribeResourcePolicyResponse(this)

        internal fun correctErrors(): Builder {
            if (policyDocument == null) policyDocument = ""
            // A missing status becomes SdkUnknown carrying a message rather than a real code,
            // while the missing strings become empty.
            if (policyStatus == null) policyStatus = aws.sdk.kotlin.services.amp.model.WorkspacePolicyStatusCode.SdkUnknown("no value provided")
            if (revisionId == null) revisionId = ""
            return this
        }
    }
}
