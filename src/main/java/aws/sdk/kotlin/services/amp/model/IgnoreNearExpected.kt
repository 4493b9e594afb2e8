package aws.sdk.kotlin.services.amp.model

/**
 * How close to the expected value a point may be and still be ignored.
 */
public sealed class IgnoreNearExpected {
    /**
     * An absolute distance.
     */
    public data class Amount(val value: kotlin.Double) : IgnoreNearExpected()

    /**
     * A distance relative to the expected value.
     */
    public data class Ratio(val value: kotlin.Double) : IgnoreNearExpected()

    /**
     * A member this client does not know.
     */
    public object SdkUnknown : IgnoreNearExpected()
}
