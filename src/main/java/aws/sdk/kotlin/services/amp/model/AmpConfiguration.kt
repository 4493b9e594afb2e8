/*
 * Holds one required workspace ARN, set through the nested Builder. build throws
 * IllegalArgumentException while the ARN is null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A workspace destination.
 */
public class AmpConfiguration private constructor(builder: Builder) {
    /**
     * The ARN of the workspace.
     */
    public val workspaceArn: kotlin.String = requireNotNull(builder.workspaceArn) { "A non-null value must be provided for workspaceArn" }

    /**
     * invoke runs the caller's block on a fresh Builder and builds it, so AmpConfiguration {
     * workspaceArn = ... } is how an instance is constructed.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AmpConfiguration {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var workspaceArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AmpConfiguration = AmpConfiguration(this)

        internal fun correctErrors(): Builder {
            // Sets a missing ARN to an empty string, which lets build pass its null check.
            if (workspaceArn == null) workspaceArn = ""
            return this
        }
    }
}
