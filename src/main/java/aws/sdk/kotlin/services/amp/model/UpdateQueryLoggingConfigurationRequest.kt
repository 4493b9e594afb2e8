/*
 * Carries the input of UpdateQueryLoggingConfiguration: an optional clientToken, an optional list
 * of destinations and the required workspaceId. The companion invoke fills a Builder and calls
 * build. The private constructor throws IllegalArgumentException only when workspaceId is null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of UpdateQueryLoggingConfiguration. */
public class UpdateQueryLoggingConfigurationRequest private constructor(builder: Builder) {
    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** Where the query logs are sent. */
    public val destinations: List<LoggingDestination>? = builder.destinations

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateQueryLoggingConfigurationRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        /**
         * build does not check this list, so both null and an empty list are accepted; only
         * workspaceId is checked.
         */
        public var destinations: List<LoggingDestination>? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateQueryLoggingConfigurationRequest = UpdateQueryLoggingConfigurationRequest(this)
    }
}
