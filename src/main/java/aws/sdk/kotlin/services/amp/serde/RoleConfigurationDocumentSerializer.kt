/*
 * Writes a RoleConfiguration as a JSON object with the optional keys sourceRoleArn and
 * targetRoleArn, the same key names deserializeRoleConfigurationDocument reads.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.RoleConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRoleConfigurationDocument(serializer: Serializer, input: RoleConfiguration) {
    val SOURCEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceRoleArn"))
    val TARGETROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEROLEARN_DESCRIPTOR)
        field(TARGETROLEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ARN is written only when non-null, so an unset property produces no key. With both
        // unset, the result is an empty object.
        input.sourceRoleArn?.let { field(SOURCEROLEARN_DESCRIPTOR, it) }
        input.targetRoleArn?.let { field(TARGETROLEARN_DESCRIPTOR, it) }
    }
}
