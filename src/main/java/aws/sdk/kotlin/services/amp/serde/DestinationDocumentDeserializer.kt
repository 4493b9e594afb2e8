/*
 * Reads a JSON object into the Destination union. Each recognized key selects a variant and parses
 * its nested struct with that variant's document deserializer. Unrecognized keys mark the result
 * SdkUnknown and are skipped. An object with no members at all raises a DeserializationException.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.Destination
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDestinationDocument(deserializer: Deserializer): Destination {
    var _result: Destination? = null

    val AMPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ampConfiguration"))
    val CLOUDWATCHCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("cloudWatchConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // Ignoring "__type" keeps a type marker from being treated as an unknown member, which
        // would otherwise turn the result into SdkUnknown.
        trait(IgnoreKey("__type"))
        field(AMPCONFIGURATION_DESCRIPTOR)
        field(CLOUDWATCHCONFIGURATION_DESCRIPTOR)
        
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Every key found overwrites _result, so the last one wins:
        // {"ampConfiguration":{...},"foo":1} yields SdkUnknown.
        while (true) {
            when (findNextFieldIndex()) {
                AMPCONFIGURATION_DESCRIPTOR.index -> _result = Destination.AmpConfiguration(deserializeAmpConfigurationDocument(deserializer))
                CLOUDWATCHCONFIGURATION_DESCRIPTOR.index -> _result = Destination.CloudWatchConfiguration(deserializeCloudWatchConfigurationDocument(deserializer))
                null -> break
                else -> {
                    _result = Destination.SdkUnknown
                    skipValue()
                }
            }
        }
    }

    // An empty object {} leaves _result null and fails here instead of defaulting to some variant.
    return _result ?: throw DeserializationException("Deserialized union value unexpectedly null: Destination")
}
