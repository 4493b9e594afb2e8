/*
 * Describes one destination for query logs: an optional log group to write to and optional
 * filters. Both are copied from the Builder on construction and set through the companion invoke
 * block.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A destination for query logs.
 */
public class LoggingDestination private constructor(builder: Builder) {
    /**
     * The log group to write to.
     */
    public val cloudWatchLogs: CloudWatchLogDestination? = builder.cloudWatchLogs
    /**
     * Filters that choose which queries are logged.
     */
    public val filters: LoggingFilter? = builder.filters

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): LoggingDestination {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var cloudWatchLogs: CloudWatchLogDestination? = null
        public var filters: LoggingFilter? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoggingDestination = LoggingDestination(this)

        /**
         * Has nothing to fill in, because both fields are optional, and returns the builder
         * unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
