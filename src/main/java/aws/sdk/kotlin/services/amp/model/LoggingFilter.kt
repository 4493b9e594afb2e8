/*
 * Holds the required QSP threshold that decides which queries are logged. Callers set it through
 * the companion invoke block, and it is checked when build runs.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Chooses which queries are logged.
 */
public class LoggingFilter private constructor(builder: Builder) {
    /**
     * The query samples processed (QSP) threshold for logging a query.
     */
    public val qspThreshold: kotlin.Long = requireNotNull(builder.qspThreshold) { "A non-null value must be provided for qspThreshold" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): LoggingFilter {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * Nullable here so that an unset value can be detected. build throws
         * IllegalArgumentException if it is still null at that point.
         */
        public var qspThreshold: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LoggingFilter = LoggingFilter(this)

        /**
         * When called before build, turns a missing threshold into 0L so that the constructor's
         * non-null check passes; a value that was set is kept.
         */
        internal fun correctErrors(): Builder {
            if (qspThreshold == null) qspThreshold = 0L
            return this
        }
    }
}
