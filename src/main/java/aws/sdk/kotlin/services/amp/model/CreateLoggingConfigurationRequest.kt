/*
 * Carries the input of a create-logging-configuration call: workspaceId and logGroupArn are
 * required, and clientToken is optional. Values are gathered in a mutable Builder and read into
 * read-only properties when build runs. build throws IllegalArgumentException if either required
 * field is null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of CreateLoggingConfiguration. */
public class CreateLoggingConfigurationRequest private constructor(builder: Builder) {
    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The ARN of the log group that receives the logs. */
    public val logGroupArn: kotlin.String = requireNotNull(builder.logGroupArn) { "A non-null value must be provided for logGroupArn" }

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateLoggingConfigurationRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    /**
     * This builder has no correctErrors, unlike the response builders, so a missing required field
     * always makes build fail instead of being filled with a default.
     */
    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var logGroupArn: kotlin.String? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateLoggingConfigurationRequest = CreateLoggingConfigurationRequest(this)
    }
}
