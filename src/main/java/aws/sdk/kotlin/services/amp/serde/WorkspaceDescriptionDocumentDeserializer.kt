/*
 * Builds a WorkspaceDescription from one JSON object with eight known keys. Each key is bound to a
 * descriptor, and one loop dispatches on the index of the next field. Scalars are read inline. The
 * nested status object goes to deserializeWorkspaceStatusDocument, and the tags object is read
 * entry by entry into a map. The filled builder then goes through correctErrors and build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.WorkspaceDescription
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

import java.util.LinkedHashMap

internal fun deserializeWorkspaceDescriptionDocument(deserializer: Deserializer): WorkspaceDescription {
    val builder = WorkspaceDescription.Builder()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))

    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))

    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyArn"))

    val PROMETHEUSENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prometheusEndpoint"))

    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(PROMETHEUSENDPOINT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                ALIAS_DESCRIPTOR.index -> builder.alias = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The value is read as a count of seconds since the Unix epoch, so 90 becomes an
                // instant 90 seconds after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                PROMETHEUSENDPOINT_DESCRIPTOR.index -> builder.prometheusEndpoint = deserializeString()
                // The same deserializer is passed down, so the nested reader consumes the status
                // object at the current position before this loop asks for the next field.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeWorkspaceStatusDocument(deserializer)
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    // LinkedHashMap keeps tags in the order they appear in the response. If a key
                    // repeats, the assignment below keeps the later value.
                    val tags = LinkedHashMap<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        // every tag entry must carry a value
                        if (!nextHasValue()) {
                            // Throwing here aborts the whole description, not just the tags map,
                            // so a single tag without a value fails the response.
                            throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        }
                        val value = deserializeString()
                        tags[key] = value
                    }
                    // The map is the lambda's result and becomes builder.tags. An empty tags
                    // object yields an empty map rather than null.
                    tags
                }
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                // The loop ends only when no field remains. Keys missing from the response leave
                // their builder properties unassigned.
                null -> break
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
