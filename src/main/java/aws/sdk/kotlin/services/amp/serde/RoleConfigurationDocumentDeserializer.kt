/*
 * Reads a RoleConfiguration from the current position of a Deserializer by matching the JSON keys
 * sourceRoleArn and targetRoleArn to builder properties. Unlisted keys are skipped, and parsing
 * stops at the end of the object. A key that is absent leaves its property unset.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.RoleConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeRoleConfigurationDocument(deserializer: Deserializer): RoleConfiguration {
    val builder = RoleConfiguration.Builder()
    val SOURCEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceRoleArn"))
    val TARGETROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCEROLEARN_DESCRIPTOR)
        field(TARGETROLEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SOURCEROLEARN_DESCRIPTOR.index -> builder.sourceRoleArn = deserializeString()
                TARGETROLEARN_DESCRIPTOR.index -> builder.targetRoleArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called after the whole object has been consumed and before build, so it
    // sees every value that was read.
    builder.correctErrors()
    return builder.build()
}
