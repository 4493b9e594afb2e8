/*
 * Carries the name and workspace ID that pick which rule groups namespace to describe, held as an
 * immutable value. Both are set on a Builder through the companion invoke or through copy. The
 * private constructor checks them with requireNotNull, so build throws if either is left null.
 * correctErrors instead substitutes empty strings, after which build succeeds.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeRuleGroupsNamespaceRequest private constructor(builder: DescribeRuleGroupsNamespaceRequest.Builder) {
    /**
     * The name of the rule groups namespace to describe.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The ID of the workspace containing the rule groups namespace.
     */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        /**
         * Creates an instance of [DescribeRuleGroupsNamespaceRequest] from a [Builder].
         */
        public operator fun invoke(block: DescribeRuleGroupsNamespaceRequest.Builder.() -> kotlin.Unit): DescribeRuleGroupsNamespaceRequest = DescribeRuleGroupsNamespaceRequest.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeRuleGroupsNamespaceRequest(")
        append("name=${this@DescribeRuleGroupsNamespaceRequest.name},")
        append("workspaceId=${this@DescribeRuleGroupsNamespaceRequest.workspaceId}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Gives 31 * name.hashCode() + workspaceId.hashCode(), so swapping the two values
        // generally changes the hash; this matches equals, which compares the fields by position.
        var result = name.hashCode()
        result = 31 * result + (workspaceId.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeRuleGroupsNamespaceRequest

        if (name != other.name) return false
        if (workspaceId != other.workspaceId) return false

        return true
    }

    public inline fun copy(block: DescribeRuleGroupsNamespaceRequest.Builder.() -> kotlin.Unit = {}): DescribeRuleGroupsNamespaceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the rule groups namespace to describe.
         */
        public var name: kotlin.String? = null

        /**
         * The ID of the workspace containing the rule groups namespace.
         */
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeRuleGroupsNamespaceRequest) : this() {
            this.name = x.name
            this.workspaceId = x.workspaceId
        }

        @PublishedApi
        internal fun build(): DescribeRuleGroupsNamespaceRequest = DescribeRuleGroupsNamespaceRequest(this)

        internal fun correctErrors(): Builder {
            // An empty string here means a request built after correctErrors carries a blank
            // identifier instead of failing at build.
            if (name == null) name = ""
            if (workspaceId == null) workspaceId = ""
            return this
        }
    }
}
