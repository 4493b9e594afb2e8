/*
 * Writes an AmpConfiguration as a JSON object with a single member, building its descriptors anew
 * on each call.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Writes one member, "workspaceArn", the same name the matching deserializer expects.
 */
internal fun serializeAmpConfigurationDocument(serializer: Serializer, input: AmpConfiguration) {
    // Keep the serial name as "workspaceArn", because deserializeAmpConfigurationDocument reads
    // that same key.
    val WORKSPACEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKSPACEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(WORKSPACEARN_DESCRIPTOR, input.workspaceArn)
    }
}
