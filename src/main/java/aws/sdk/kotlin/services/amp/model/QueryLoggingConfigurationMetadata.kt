package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The query logging configuration of a workspace.
 */
public class QueryLoggingConfigurationMetadata private constructor(builder: Builder) {
    /**
     * When the configuration was created.
     */
    public val createdAt: Instant? = builder.createdAt
    /**
     * Where query logs are sent.
     */
    public val destinations: List<LoggingDestination>? = builder.destinations
    /**
     * When the configuration was last changed.
     */
    public val modifiedAt: Instant? = builder.modifiedAt
    /**
     * The current status of the configuration.
     */
    public val status: QueryLoggingConfigurationStatus? = builder.status
    /**
     * The ID of the workspace.
     */
    public val workspace: kotlin.String? = builder.workspace

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): QueryLoggingConfigurationMetadata {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var createdAt: Instant? = null
        public var destinations: List<LoggingDestination>? = null
        public var modifiedAt: Instant? = null
        public var status: QueryLoggingConfigurationStatus? = null
        public var workspace: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): QueryLoggingConfigurationMetadata = QueryLoggingConfigurationMetadata(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
