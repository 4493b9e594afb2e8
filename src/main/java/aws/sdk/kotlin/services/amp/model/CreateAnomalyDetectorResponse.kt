package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of CreateAnomalyDetector. */
public class CreateAnomalyDetectorResponse private constructor(builder: Builder) {
    /** The ID of the new anomaly detector. */
    public val anomalyDetectorId: kotlin.String? = builder.anomalyDetectorId

    /** The ARN of the new anomaly detector. */
    public val arn: kotlin.String? = builder.arn

    /** The status of the anomaly detector. */
    public val status: AnomalyDetectorStatus? = builder.status

    /** The tags of the anomaly detector. */
    public val tags: Map<String, String>? = builder.tags

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateAnomalyDetectorResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var anomalyDetectorId: kotlin.String? = null
        public var arn: kotlin.String? = null
        public var status: AnomalyDetectorStatus? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateAnomalyDetectorResponse = CreateAnomalyDetectorResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
