/*
 * Builds a WorkspaceConfigurationStatus from one JSON object. Two field descriptors, for the
 * statusCode and statusReason keys, are registered in an object descriptor; the struct reader then
 * reports which field comes next, and each value is stored on a builder that is finished with
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.WorkspaceConfigurationStatus
import aws.sdk.kotlin.services.amp.model.WorkspaceConfigurationStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWorkspaceConfigurationStatusDocument(deserializer: Deserializer): WorkspaceConfigurationStatus {
    val builder = WorkspaceConfigurationStatus.Builder()
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))

    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The raw text goes through WorkspaceConfigurationStatusCode.fromValue, so the
                // builder holds the code type and not a plain string.
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = WorkspaceConfigurationStatusCode.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                // A null index means the object has no more fields and ends the loop. Any key not
                // in the descriptor, such as an extra property, falls to the branch below, and its
                // value is skipped.
                null -> break
                else -> skipValue()
            }
        }
    }
    // Runs after every field has been read and before build, so any correction sees the complete
    // set of parsed values.
    builder.correctErrors()
    return builder.build()
}
