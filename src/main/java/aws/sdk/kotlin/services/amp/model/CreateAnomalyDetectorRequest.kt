package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Input of CreateAnomalyDetector. */
public class CreateAnomalyDetectorRequest private constructor(builder: Builder) {
    /** A name for the anomaly detector. */
    public val alias: kotlin.String? = builder.alias

    /** Optional identifier that makes the request idempotent. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The algorithm configuration of the detector. */
    public val configuration: AnomalyDetectorConfiguration? = builder.configuration

    /** How often, in seconds, the detector evaluates. */
    public val evaluationIntervalInSeconds: kotlin.Int? = builder.evaluationIntervalInSeconds

    /** Labels added to the detector's results. */
    public val labels: Map<String, String>? = builder.labels

    /** What to do when input data is missing. */
    public val missingDataAction: AnomalyDetectorMissingDataAction? = builder.missingDataAction

    /** Tags to attach to the detector. */
    public val tags: Map<String, String>? = builder.tags

    /** The ID of the workspace. */
    public val workspaceId: kotlin.String = requireNotNull(builder.workspaceId) { "A non-null value must be provided for workspaceId" }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateAnomalyDetectorRequest {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var alias: kotlin.String? = null
        public var clientToken: kotlin.String? = null
        public var configuration: AnomalyDetectorConfiguration? = null
        public var evaluationIntervalInSeconds: kotlin.Int? = null
        public var labels: Map<String, String>? = null
        public var missingDataAction: AnomalyDetectorMissingDataAction? = null
        public var tags: Map<String, String>? = null
        public var workspaceId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateAnomalyDetectorRequest = CreateAnomalyDetectorRequest(this)
    }
}
