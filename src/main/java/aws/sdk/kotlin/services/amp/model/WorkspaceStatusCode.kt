/*
 * Converts workspace status strings to a closed set of singleton objects and back. The `value`
 * property gives the wire string, and `toString` gives the Kotlin-style name. Any string that
 * `fromValue` does not recognize becomes `SdkUnknown`, so parsing never fails. `values()` lists
 * only the five known statuses.
 */
package aws.sdk.kotlin.services.amp.model

sealed class WorkspaceStatusCode {
    object Active : WorkspaceStatusCode() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }
    object Creating : WorkspaceStatusCode() {
        override val value: kotlin.String = "CREATING"
        override fun toString(): kotlin.String = "Creating"
    }
    object CreationFailed : WorkspaceStatusCode() {
        override val value: kotlin.String = "CREATION_FAILED"
        override fun toString(): kotlin.String = "CreationFailed"
    }
    object Deleting : WorkspaceStatusCode() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }
    object Updating : WorkspaceStatusCode() {
        override val value: kotlin.String = "UPDATING"
        override fun toString(): kotlin.String = "Updating"
    }
    /**
     * Keeps the raw string so an unrecognized status round-trips. For example, `fromValue("X")`
     * yields `SdkUnknown("X")`, whose `value` is "X" and whose `toString` is "SdkUnknown(X)".
     */
    data class SdkUnknown(override val value: kotlin.String) : WorkspaceStatusCode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    abstract val value: kotlin.String

    companion object {
        /**
         * Matching is exact and case-sensitive, so "active" becomes `SdkUnknown("active")` rather
         * than `Active`. Each unknown input creates a new instance, but data-class equality makes
         * two instances holding the same string equal.
         */
        fun fromValue(value: kotlin.String): WorkspaceStatusCode = when (value) {
            "CREATING" -> Creating
            "CREATION_FAILED" -> CreationFailed
            "DELETING" -> Deleting
            "ACTIVE" -> Active
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }

        // Built once on first access and shared by every call to values()
        private val values: kotlin.collections.List<WorkspaceStatusCode> by lazy {
            listOf(
                Active,
                Creating,
                CreationFailed,
                Deleting,
                Updating
            )
        }

        /**
         * Never contains `SdkUnknown`, because its instances are not fixed.
         */
        fun values(): kotlin.collections.List<WorkspaceStatusCode> = values
    }
}
