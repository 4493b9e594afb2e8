package aws.sdk.kotlin.services.amp.model

/**
 * Where data is sent.
 */
public sealed class Destination {
    /**
     * A workspace.
     */
    public data class AmpConfiguration(val value: aws.sdk.kotlin.services.amp.model.AmpConfiguration) : Destination()

    /**
     * A log dataset.
     */
    public data class CloudWatchConfiguration(val value: aws.sdk.kotlin.services.amp.model.CloudWatchConfiguration) : Destination()

    /**
     * A member this client does not know.
     */
    public object SdkUnknown : Destination()
}
