package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of PutRuleGroupsNamespace. */
public class PutRuleGroupsNamespaceRequest private constructor(builder: Builder) {
    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The rules file content of the namespace. */
    public val `data`: kotlin.ByteArray = requireNotNull(builder.`data`) { "A non-null value must be provided for data" }

    /** The name of the rule groups namespace. */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PutRuleGroupsNamespaceRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var `data`: kotlin.ByteArray? = null
        public var name: kotlin.String? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutRuleGroupsNamespaceRequest = PutRuleGroupsNamespaceRequest(this)
    }
}
