/*
 * Holds an optional pair of source and target role ARNs. They are copied from the Builder when the
 * private constructor runs, and callers create the object through the companion invoke block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A pair of role ARNs.
 */
public class RoleConfiguration private constructor(builder: Builder) {
    /**
     * The ARN of the source role.
     */
    public val sourceRoleArn: kotlin.String? = builder.sourceRoleArn
    /**
     * The ARN of the target role.
     */
    public val targetRoleArn: kotlin.String? = builder.targetRoleArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RoleConfiguration {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var sourceRoleArn: kotlin.String? = null
        public var targetRoleArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RoleConfiguration = RoleConfiguration(this)

        /**
         * Has nothing to fill in, because neither ARN is required, and returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
