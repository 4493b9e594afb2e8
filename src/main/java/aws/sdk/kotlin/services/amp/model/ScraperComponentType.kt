package aws.sdk.kotlin.services.amp.model

/**
 * Kinds of scraper component.
 */
public sealed class ScraperComponentType {
    /**
     * The wire string, such as "COLLECTOR"; toString gives the short name.
     */
    public abstract val value: kotlin.String

    public object Collector : ScraperComponentType() {
        override val value: kotlin.String = "COLLECTOR"
        override fun toString(): kotlin.String = "Collector"
    }

    public object Exporter : ScraperComponentType() {
        override val value: kotlin.String = "EXPORTER"
        override fun toString(): kotlin.String = "Exporter"
    }

    public object ServiceDiscovery : ScraperComponentType() {
        override val value: kotlin.String = "SERVICE_DISCOVERY"
        override fun toString(): kotlin.String = "ServiceDiscovery"
    }

    /**
     * A code this client does not know, keeping its text.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ScraperComponentType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact, case-sensitive match; any other string gives SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): ScraperComponentType = when (value) {
            "COLLECTOR" -> Collector
            "EXPORTER" -> Exporter
            "SERVICE_DISCOVERY" -> ServiceDiscovery
            else -> SdkUnknown(value)
        }
    }
}
