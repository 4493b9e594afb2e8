package aws.sdk.kotlin.services.amp.model

/**
 * Where scraper logs are sent.
 */
public sealed class ScraperLoggingDestination {
    /**
     * A log group.
     */
    public data class CloudWatchLogs(val value: CloudWatchLogDestination) : ScraperLoggingDestination()

    /**
     * A member this client does not know.
     */
    public object SdkUnknown : ScraperLoggingDestination()
}
