package aws.sdk.kotlin.services.amp.model

/**
 * The algorithm an anomaly detector uses.
 */
public sealed class AnomalyDetectorConfiguration {
    /**
     * The random cut forest algorithm.
     */
    public data class RandomCutForest(val value: RandomCutForestConfiguration) : AnomalyDetectorConfiguration()
}
