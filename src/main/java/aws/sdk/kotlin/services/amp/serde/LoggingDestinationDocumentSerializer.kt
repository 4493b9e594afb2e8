/*
 * Writes a LoggingDestination as a JSON object with two nested-object members, each written by its
 * own serializer. These are the same keys that deserializeLoggingDestinationDocument reads.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.LoggingDestination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Writes "cloudWatchLogs" and "filters" as nested objects; a null member is left out.
 */
internal fun serializeLoggingDestinationDocument(serializer: Serializer, input: LoggingDestination) {
    val CLOUDWATCHLOGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchLogs"))
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("filters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLOUDWATCHLOGS_DESCRIPTOR)
        field(FILTERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The ?.let leaves out a null member entirely, so no key is written for it. If both
        // members are null, the output is an empty object.
        input.cloudWatchLogs?.let { field(CLOUDWATCHLOGS_DESCRIPTOR, it, ::serializeCloudWatchLogDestinationDocument) }
        input.filters?.let { field(FILTERS_DESCRIPTOR, it, ::serializeLoggingFilterDocument) }
    }
}
