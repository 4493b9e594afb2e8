/*
 * Reads a JSON union object into a ScraperLoggingDestination. The cloudWatchLogs key gives the
 * CloudWatchLogs case, and a key matching no index gives SdkUnknown after its value is skipped.
 * The case set by the last key seen is kept, and an object with no keys throws.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ScraperLoggingDestination
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeScraperLoggingDestinationDocument(deserializer: Deserializer): ScraperLoggingDestination {
    var _result: ScraperLoggingDestination? = null

    val CLOUDWATCHLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchLogs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(CLOUDWATCHLOGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it reads the cloudWatchLogs
                // object from the current position, and this loop goes on after it.
                CLOUDWATCHLOGS_DESCRIPTOR.index -> _result = ScraperLoggingDestination.CloudWatchLogs(deserializeCloudWatchLogDestinationDocument(deserializer))
                null -> break
                else -> {
                    // An unrecognised key yields SdkUnknown instead of failing.
                    _result = ScraperLoggingDestination.SdkUnknown
                    skipValue()
                }
            }
        }
    }

    // For example, {} leaves _result null and ends here with an exception.
    return _result ?: throw DeserializationException("Deserialized union value unexpectedly null: ScraperLoggingDestination")
}
