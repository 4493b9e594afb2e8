/*
 * Holds an anomaly detector's status code and an optional reason as an immutable value that can
 * only be made through its Builder. The companion invoke starts from an empty builder and copy
 * starts from one seeded with this instance's fields; both run the caller's block and then call
 * build. build hands the builder to the private constructor, which throws if statusCode is still
 * null. correctErrors can first fill a missing code with an SdkUnknown placeholder so that this
 * construction does not fail.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the anomaly detector resource.
 */
public class AnomalyDetectorStatus private constructor(builder: Builder) {
    /**
     * Anomaly detector status code.
     */
    public val statusCode: AnomalyDetectorStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" } 
    /**
     * Anomaly detector status reason.
     */
    public val statusReason: kotlin.String? = builder.statusReason
    override fun toString(): String = buildString {
        append("AnomalyDetectorStatus(")
        append("statusCode=$statusCode,")
        append("statusReason=$statusReason")
        append(")")
    }

    /**
     * Uses the usual 31-multiplier scheme over the same two fields that equals compares, with a
     * null reason counting as 0, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = statusCode.hashCode()
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AnomalyDetectorStatus

        if (statusCode != other.statusCode) return false
        if (statusReason != other.statusReason) return false

        return true
    }

    /**
     * Fields the block does not touch keep their current values, so copy { statusReason = null }
     * keeps the existing statusCode and only clears the reason.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AnomalyDetectorStatus  {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AnomalyDetectorStatus  {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        /**
         * Anomaly detector status code.
         */
        public var statusCode: AnomalyDetectorStatusCode? = null
        /**
         * Anomaly detector status reason.
         */
        public var statusReason: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: AnomalyDetectorStatus) : this() {
            this.statusCode = x.statusCode
            this.statusReason = x.statusReason
        }
        @PublishedApi
        internal fun build(): AnomalyDetectorStatus = AnomalyDetectorStatus(this)

        internal fun correctErrors(): Builder {
            // Only a null code is replaced, and statusReason is left as it is; it returns the same
            // builder so a call to build can follow directly.
            if (statusCode == null) statusCode = AnomalyDetectorStatusCode.SdkUnknown("no value provided")
            return this
        }
    }
}
