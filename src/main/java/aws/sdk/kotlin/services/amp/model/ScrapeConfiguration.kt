package aws.sdk.kotlin.services.amp.model

/**
 * The scrape settings of a scraper.
 */
public sealed class ScrapeConfiguration {
    /**
     * The scrape configuration file.
     */
    public data class ConfigurationBlob(val value: ByteArray) : ScrapeConfiguration()

    /**
     * A member this client does not know.
     */
    public object SdkUnknown : ScrapeConfiguration()
}
