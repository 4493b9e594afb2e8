/*
 * Writes a Destination union as a JSON object whose single key names the active variant, handing
 * the nested value to that variant's document serializer. The key names match those read by
 * deserializeDestinationDocument, so a known variant round-trips. SdkUnknown carries no value to
 * write and raises SerializationException instead.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.Destination
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeDestinationDocument(serializer: Serializer, input: Destination) {
    val AMPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ampConfiguration"))
    val CLOUDWATCHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMPCONFIGURATION_DESCRIPTOR)
        field(CLOUDWATCHCONFIGURATION_DESCRIPTOR)
        
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // Only the matching variant's field is written; for example, a CloudWatchConfiguration
            // value produces {"cloudWatchConfiguration":{...}}.
            when (input) {
                is Destination.AmpConfiguration -> field(AMPCONFIGURATION_DESCRIPTOR, input.value, ::serializeAmpConfigurationDocument)
                is Destination.CloudWatchConfiguration -> field(CLOUDWATCHCONFIGURATION_DESCRIPTOR, input.value, ::serializeCloudWatchConfigurationDocument)
                is Destination.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
            }
        }
        .endStruct()
}
