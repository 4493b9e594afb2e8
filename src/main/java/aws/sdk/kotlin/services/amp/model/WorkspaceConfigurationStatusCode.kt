package aws.sdk.kotlin.services.amp.model

/**
 * Status codes of a workspace configuration.
 */
public sealed class WorkspaceConfigurationStatusCode {
    /**
     * The wire string, such as "ACTIVE"; toString gives the short name.
     */
    public abstract val value: kotlin.String

    public object Active : WorkspaceConfigurationStatusCode() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object UpdateFailed : WorkspaceConfigurationStatusCode() {
        override val value: kotlin.String = "UPDATE_FAILED"
        override fun toString(): kotlin.String = "UpdateFailed"
    }

    public object Updating : WorkspaceConfigurationStatusCode() {
        override val value: kotlin.String = "UPDATING"
        override fun toString(): kotlin.String = "Updating"
    }

    /**
     * A code this client does not know, keeping its text.
     */
    public data class SdkUnknown(override val value: kotlin.String) : WorkspaceConfigurationStatusCode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match; any other string gives SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): WorkspaceConfigurationStatusCode = when (value) {
            "ACTIVE" -> Active
            "UPDATE_FAILED" -> UpdateFailed
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
