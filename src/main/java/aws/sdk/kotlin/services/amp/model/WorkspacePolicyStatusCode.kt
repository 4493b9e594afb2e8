package aws.sdk.kotlin.services.amp.model

/**
 * Status codes of a workspace resource policy.
 */
public sealed class WorkspacePolicyStatusCode {
    /**
     * The wire string, such as "ACTIVE"; toString gives the short name.
     */
    public abstract val value: kotlin.String

    public object Active : WorkspacePolicyStatusCode() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Creating : WorkspacePolicyStatusCode() {
        override val value: kotlin.String = "CREATING"
        override fun toString(): kotlin.String = "Creating"
    }

    public object Deleting : WorkspacePolicyStatusCode() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object Updating : WorkspacePolicyStatusCode() {
        override val value: kotlin.String = "UPDATING"
        override fun toString(): kotlin.String = "Updating"
    }

    /**
     * A code this client does not know, keeping its text.
     */
    public data class SdkUnknown(override val value: kotlin.String) : WorkspacePolicyStatusCode() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match; any other string gives SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): WorkspacePolicyStatusCode = when (value) {
            "ACTIVE" -> Active
            "CREATING" -> Creating
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
