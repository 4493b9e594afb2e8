/*
 * Wraps an optional rule groups namespace description as an immutable value. Unlike the request
 * and policy models, nothing here is required: the private constructor takes the Builder's
 * nullable field as it is. As a result, build never fails on a missing value, and correctErrors
 * has nothing to fill, so it returns the Builder unchanged.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeRuleGroupsNamespaceResponse private constructor(builder: DescribeRuleGroupsNamespaceResponse.Builder) {
    /**
     * The rule groups namespace.
     */
    public val ruleGroupsNamespace: aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceDescription? = builder.ruleGroupsNamespace

    public companion object {
        /**
         * Creates an instance of [DescribeRuleGroupsNamespaceResponse] from a [Builder].
         */
        public operator fun invoke(block: DescribeRuleGroupsNamespaceResponse.Builder.() -> kotlin.Unit): DescribeRuleGroupsNamespaceResponse = DescribeRuleGroupsNamespaceResponse.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeRuleGroupsNamespaceResponse(")
        append("ruleGroupsNamespace=${this@DescribeRuleGroupsNamespaceResponse.ruleGroupsNamespace}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null description hashes to 0, so two responses without a description share a hash, and
        // equals treats them as equal.
        var result = ruleGroupsNamespace?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeRuleGroupsNamespaceResponse

        if (ruleGroupsNamespace != other.ruleGroupsNamespace) return false

        return true
    }

    /**
     * copy keeps the current description reference; the block may replace that reference or set it
     * to null.
     */
    public inline fun copy(block: DescribeRuleGroupsNamespaceResponse.Builder.() -> kotlin.Unit = {}): DescribeRuleGroupsNamespaceResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The rule groups namespace.
         */
        public var ruleGroupsNamespace: aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeRuleGroupsNamespaceResponse) : this() {
            this.ruleGroupsNamespace = x.ruleGroupsNamespace
        }

        @PublishedApi
        internal fun build(): DescribeRuleGroupsNamespaceResponse = DescribeRuleGroupsNamespaceResponse(this)

        // Passes the block to RuleGroupsNamespaceDescription to build the nested value in place,
        // and replaces any description set earlier on this Builder.
        public inline fun ruleGroupsNamespace(block: aws.sdk.kotlin.services.amp.model.RuleGroupsNamespaceDescription.Builder.() -> kotlin.Unit) {
            this.ruleGroupsNamespace = RuleGroupsNamespaceDescription(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
