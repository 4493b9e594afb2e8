package aws.sdk.kotlin.services.amp.model

/**
 * What an anomaly detector does when data is missing.
 */
public sealed class AnomalyDetectorMissingDataAction {
    /**
     * Marks the missing data as an anomaly.
     */
    public data class MarkAsAnomaly(val value: kotlin.Boolean) : AnomalyDetectorMissingDataAction()

    /**
     * Skips the missing data.
     */
    public data class Skip(val value: kotlin.Boolean) : AnomalyDetectorMissingDataAction()
}
