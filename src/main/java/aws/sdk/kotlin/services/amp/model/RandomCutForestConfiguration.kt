package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings of the random cut forest anomaly detection algorithm.
 */
public class RandomCutForestConfiguration private constructor(builder: Builder) {
    /**
     * Ignores values this close above the expected value.
     */
    public val ignoreNearExpectedFromAbove: IgnoreNearExpected? = builder.ignoreNearExpectedFromAbove
    /**
     * Ignores values this close below the expected value.
     */
    public val ignoreNearExpectedFromBelow: IgnoreNearExpected? = builder.ignoreNearExpectedFromBelow
    /**
     * The query whose results are checked for anomalies.
     */
    public val query: kotlin.String = requireNotNull(builder.query) { "A non-null value must be provided for query" }
    /**
     * The sample size, 256 by default.
     */
    public val sampleSize: kotlin.Int = builder.sampleSize
    /**
     * The shingle size, 8 by default.
     */
    public val shingleSize: kotlin.Int = builder.shingleSize

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): RandomCutForestConfiguration {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var ignoreNearExpectedFromAbove: IgnoreNearExpected? = null
        public var ignoreNearExpectedFromBelow: IgnoreNearExpected? = null
        public var query: kotlin.String? = null
        public var sampleSize: kotlin.Int = 256
        public var shingleSize: kotlin.Int = 8

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RandomCutForestConfiguration = RandomCutForestConfiguration(this)

        internal fun correctErrors(): Builder {
            if (query == null) query = ""
            return this
        }
    }
}
