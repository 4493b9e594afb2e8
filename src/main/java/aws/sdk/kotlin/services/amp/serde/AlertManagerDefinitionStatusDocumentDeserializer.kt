package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AlertManagerDefinitionStatus
import aws.sdk.kotlin.services.amp.model.AlertManagerDefinitionStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the status object of an alert manager definition from the deserializer's current position.
 */
internal fun deserializeAlertManagerDefinitionStatusDocument(deserializer: Deserializer): AlertManagerDefinitionStatus {
    val builder = AlertManagerDefinitionStatus.Builder()
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))

    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // An unrecognised code becomes SdkUnknown through fromValue rather than failing.
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeString().let { AlertManagerDefinitionStatusCode.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fills a missing statusCode before build, so build does not reject it.
    builder.correctErrors()
    return builder.build()
}
