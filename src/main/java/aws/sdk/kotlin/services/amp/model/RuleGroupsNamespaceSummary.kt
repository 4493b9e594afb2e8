/*
 * Describes one rule groups namespace in a listing. arn, createdAt, modifiedAt and name are
 * required, while status and tags are optional. Values are set on the mutable Builder inside the
 * companion invoke block, and build passes the builder to the private constructor. The constructor
 * checks the required fields in declaration order, arn first, and throws IllegalArgumentException
 * naming the first one that is null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * A rule groups namespace in a list of namespaces.
 */
public class RuleGroupsNamespaceSummary private constructor(builder: Builder) {
    /**
     * The ARN of the namespace.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * When the namespace was created.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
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
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RuleGroupsNamespaceSummary {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: Instant? = null
        public var modifiedAt: Instant? = null
        public var name: kotlin.String? = null
        public var status: RuleGroupsNamespaceStatus? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RuleGroupsNamespaceSummary = RuleGroupsNamespaceSummary(this)

        /**
         * Fills every null required field with a placeholder so that a later build cannot fail: an
         * empty string for arn and name, and the Unix epoch (0 seconds) for both timestamps.
         * Fields that are already set keep their values, and status and tags may stay null.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (modifiedAt == null) modifiedAt = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            return this
        }
    }
}
