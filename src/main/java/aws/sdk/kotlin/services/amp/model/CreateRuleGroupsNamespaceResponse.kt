package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of CreateRuleGroupsNamespace. */
public class CreateRuleGroupsNamespaceResponse private constructor(builder: Builder) {
    /** The ARN of the new rule groups namespace. */
    public val arn: kotlin.String? = builder.arn

    /** The name of the new rule groups namespace. */
    public val name: kotlin.String? = builder.name

    /** The status of the rule groups namespace. */
    public val status: RuleGroupsNamespaceStatus? = builder.status

    /** The tags of the rule groups namespace. */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateRuleGroupsNamespaceResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var name: kotlin.String? = null
        public var status: RuleGroupsNamespaceStatus? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateRuleGroupsNamespaceResponse = CreateRuleGroupsNamespaceResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
