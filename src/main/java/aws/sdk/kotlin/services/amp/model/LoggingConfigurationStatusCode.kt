/*
 * Models the status codes of a logging configuration as a closed set of six singleton objects,
 * plus an SdkUnknown case that keeps any other code's text. Each case holds its wire string in
 * value, while toString gives a short name for display. fromValue turns a wire string back into a
 * case, so parsing never throws.
 */
package aws.sdk.kotlin.services.amp.model

/**
 * Status codes of a logging configuration.
 */
public sealed class LoggingConfigurationStatusCode {
    /**
     * The wire string, such as "ACTIVE"; toString gives the short name.
     */
    public abstract val value: kotlin.String

    /**
     * For each named case, value is exactly the string that fromValue matches, so
     * fromValue(Active.value) returns the same singleton Active.
     */
    public object Active : LoggingConfigurationStatusCode() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Creating : LoggingConfigurationStatusCode() {
        override val value: kotlin.String = "CREATING"
        override fun toString(): kotlin.String = "Creating"
    }

    public object CreationFailed : LoggingConfigurationStatusCode() {
        override val value: kotlin.String = "CREATION_FAILED"
        override fun toString(): kotlin.String = "CreationFailed"
    }

    public object Deleting : LoggingConfigurationStatusCode() {
        override val value: kotlin.String = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object UpdateFailed : LoggingConfigurationStatusCode() {
        override val value: kotlin.String = "UPDATE_FAILED"
        override fun toString(): kotlin.String = "UpdateFailed"
    }

    public object Updating : LoggingConfigurationStatusCode() {
        override val value: kotlin.String = "UPDATING"
        override fun toString(): kotlin.String = "Updating"
    }

    /**
     * A code this client does not know, keeping its text.
     */
    public data class SdkUnknown(override val value: kotlin.String) : LoggingConfigurationStatusCode() {
        /**
         * As a data class, SdkUnknown gives two instances holding the same text equal. toString
         * shows the text, so SdkUnknown("PAUSED") prints as SdkUnknown(PAUSED).
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    /**
     * Whatever string goes in comes back out of value. For example, fromValue("Active") gives
     * SdkUnknown("Active") whose value is "Active", not the Active object.
     */
    public companion object {
        /**
         * Exact, case-sensitive match; any other string gives SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): LoggingConfigurationStatusCode = when (value) {
            "ACTIVE" -> Active
            "CREATING" -> Creating
            "CREATION_FAILED" -> CreationFailed
            "DELETING" -> Deleting
            "UPDATE_FAILED" -> UpdateFailed
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }
    }
}
