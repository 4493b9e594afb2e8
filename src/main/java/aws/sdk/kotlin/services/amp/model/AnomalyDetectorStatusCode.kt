/*
 * Defines the closed set of anomaly detector status codes, plus SdkUnknown for any string outside
 * that set. Each known code is a singleton whose value holds the upper-case string and whose
 * toString gives a readable name. The companion's fromValue turns a string into the matching
 * singleton, or into SdkUnknown when nothing matches, so an unrecognised status is kept rather
 * than raising an error. values() returns only the known singletons.
 */
package aws.sdk.kotlin.services.amp.model

public sealed class AnomalyDetectorStatusCode {
    public abstract val value: kotlin.String

    public object Active : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Creating : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "CREATING"
        override fun toString(): kotlin.String = "Creating"
    }

    public object CreationFailed : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "CREATION_FAILED"
        override fun toString(): kotlin.String = "CreationFailed"
    }

    public object Deleting : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object DeletionFailed : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "DELETION_FAILED"
        override fun toString(): kotlin.String = "DeletionFailed"
    }

    public object UpdateFailed : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "UPDATE_FAILED"
        override fun toString(): kotlin.String = "UpdateFailed"
    }

    public object Updating : AnomalyDetectorStatusCode() {
        override val value: kotlin.String = "UPDATING"
        override fun toString(): kotlin.String = "Updating"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string are equal, and the string
     * comes back unchanged, e.g. fromValue("PENDING").value is "PENDING".
     */
    public data class SdkUnknown(override val value: kotlin.String) : AnomalyDetectorStatusCode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "active" gives SdkUnknown("active"), not Active.
         */
        public fun fromValue(value: kotlin.String): AnomalyDetectorStatusCode = when (value) {
            "ACTIVE" -> Active
            "CREATING" -> Creating
            "CREATION_FAILED" -> CreationFailed
            "DELETING" -> Deleting
            "DELETION_FAILED" -> DeletionFailed
            "UPDATE_FAILED" -> UpdateFailed
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }

        public fun values(): List<AnomalyDetectorStatusCode> = values

        /**
         * The list is built on first access and then reused; it holds the seven known codes in
         * declaration order and never includes SdkUnknown.
         */
        private val values: List<AnomalyDetectorStatusCode> by lazy {
            listOf(
                Active,
                Creating,
                CreationFailed,
                Deleting,
                DeletionFailed,
                UpdateFailed,
                Updating,
            )
        }
    }
}
