/*
 * Holds the single required log group ARN. Callers fill it in through the nested Builder, and
 * build throws IllegalArgumentException if the ARN is left null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A log group that receives log entries.
 */
public class CloudWatchLogDestination private constructor(builder: Builder) {
    /**
     * The ARN of the log group.
     */
    public val logGroupArn: kotlin.String = requireNotNull(builder.logGroupArn) { "A non-null value must be provided for logGroupArn" }

    /**
     * invoke applies the block to a fresh Builder and builds it, because both the constructor and
     * build are hidden from callers.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CloudWatchLogDestination {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var logGroupArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CloudWatchLogDestination = CloudWatchLogDestination(this)

        internal fun correctErrors(): Builder {
            // A missing logGroupArn becomes an empty string, so the later build call passes
            // requireNotNull.
            if (logGroupArn == null) logGroupArn = ""
            return this
        }
    }
}
