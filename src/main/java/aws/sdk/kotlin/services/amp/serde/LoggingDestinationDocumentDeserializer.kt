/*
 * Reads a LoggingDestination from JSON. Each of its two nested objects goes to its own document
 * deserializer, which reads from the shared deserializer. The builder is then finished with
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.LoggingDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a JSON object into a LoggingDestination; absent members stay unset.
 */
internal fun deserializeLoggingDestinationDocument(deserializer: Deserializer): LoggingDestination {
    val builder = LoggingDestination.Builder()
    // Both members use Struct kind because their values are JSON objects, not scalars.
    val CLOUDWATCHLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchLogs"))
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("filters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGS_DESCRIPTOR)
        field(FILTERS_DESCRIPTOR)
    }
    // The loop reads members in any order and stops when findNextFieldIndex returns null at the
    // end of the object. Unknown keys have their values skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested objects are read from the same deserializer at its current position.
                CLOUDWATCHLOGS_DESCRIPTOR.index -> builder.cloudWatchLogs = deserializeCloudWatchLogDestinationDocument(deserializer)
                FILTERS_DESCRIPTOR.index -> builder.filters = deserializeLoggingFilterDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every field has been read and before build, the same order the
    // other document deserializers use.
    builder.correctErrors()
    return builder.build()
}
