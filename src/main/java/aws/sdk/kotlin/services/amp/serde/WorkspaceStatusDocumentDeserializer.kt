/*
 * Builds a WorkspaceStatus from a JSON object in which only statusCode is recognised. The code is
 * converted with WorkspaceStatusCode.fromValue, and the builder is finished with correctErrors and
 * build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.WorkspaceStatus
import aws.sdk.kotlin.services.amp.model.WorkspaceStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWorkspaceStatusDocument(deserializer: Deserializer): WorkspaceStatus {
    val builder = WorkspaceStatus.Builder()
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusCode"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = WorkspaceStatusCode.fromValue(deserializeString())
                // Null ends the object. Any other key falls to the branch below and its value is
                // skipped, so extra properties do not disturb parsing.
                null -> break
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
