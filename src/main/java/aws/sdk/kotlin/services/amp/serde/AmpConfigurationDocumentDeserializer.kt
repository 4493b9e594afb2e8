package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a JSON object into an AmpConfiguration; only "workspaceArn" is kept.
 */
internal fun deserializeAmpConfigurationDocument(deserializer: Deserializer): AmpConfiguration {
    val builder = AmpConfiguration.Builder()
    val WORKSPACEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKSPACEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                WORKSPACEARN_DESCRIPTOR.index -> builder.workspaceArn = deserializeString()
                // A null index ends the object; unknown members are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs before build so a payload without workspaceArn still yields an object.
    builder.correctErrors()
    return builder.build()
}
