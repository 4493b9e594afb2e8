/*
 * Reads a JSON object into QueryLoggingConfigurationMetadata by repeatedly asking the struct
 * reader for the next key's descriptor index and filling the matching builder field. Timestamps
 * are read as epoch seconds, destinations as a list whose elements go to the LoggingDestination
 * document reader, status goes to the status document reader, and workspace is a plain string.
 * Unregistered keys are skipped, so extra members in a response do not fail the read. The nested
 * readers are handed the same deserializer, so they consume from its current position, and the
 * builder is finished only after the loop ends.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.LoggingDestination
import aws.sdk.kotlin.services.amp.model.QueryLoggingConfigurationMetadata
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeQueryLoggingConfigurationMetadataDocument(deserializer: Deserializer): QueryLoggingConfigurationMetadata {
    val builder = QueryLoggingConfigurationMetadata.Builder()
    run {
        val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
        val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("destinations"))
        val MODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("modifiedAt"))
        val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
        val WORKSPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspace"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CREATEDAT_DESCRIPTOR)
            field(DESTINATIONS_DESCRIPTOR)
            field(MODIFIEDAT_DESCRIPTOR)
            field(STATUS_DESCRIPTOR)
            field(WORKSPACE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // Runs until findNextFieldIndex returns null, which marks the end of the object; each
            // pass consumes exactly one key and its value.
            loop@while(true) {
                when(findNextFieldIndex()) {
                    // Epoch seconds may carry a fraction, e.g. 120.5 means 120 seconds plus half a
                    // second after the epoch.
                    CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    // A new mutable list is created per occurrence, so if destinations appears
                    // twice the later list replaces the earlier one.
                    DESTINATIONS_DESCRIPTOR.index -> builder.destinations = deserializeList(DESTINATIONS_DESCRIPTOR) {
                           val destinations = mutableListOf<LoggingDestination>()
                            while(hasNextElement()) {
                                // A JSON null element is not stored; it aborts the whole read with
                                // DeserializationException, e.g. [ {...}, null ] fails on the
                                // second element.
                                val destination = if (nextHasValue()) {
                            deserializeLoggingDestinationDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'destinations'.")
                                destinations.add(destination)
                            }
                            destinations
                        }
                    MODIFIEDAT_DESCRIPTOR.index -> builder.modifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    // Delegates to the status reader, which runs its own struct loop and returns
                    // once that inner object is closed.
                    STATUS_DESCRIPTOR.index -> builder.status = deserializeQueryLoggingConfigurationStatusDocument(deserializer)
                    WORKSPACE_DESCRIPTOR.index -> builder.workspace = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    // Keys never seen in the JSON leave their builder fields untouched; correctErrors is applied
    // to the builder before build.
    return builder.correctErrors().build()
}
