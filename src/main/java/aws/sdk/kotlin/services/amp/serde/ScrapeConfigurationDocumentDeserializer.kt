/*
 * Reads a union object into a ScrapeConfiguration, mapping the configurationBlob key to its
 * byte-array variant and every other recognised key to SdkUnknown.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ScrapeConfiguration
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeScrapeConfigurationDocument(deserializer: Deserializer): ScrapeConfiguration {
    var value: ScrapeConfiguration? = null ; val CONFIGURATIONBLOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("configurationBlob"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        // A key named __type is passed over instead of being treated as an unknown member, so it
        // never turns the result into SdkUnknown.
        trait(IgnoreKey("__type"))
        field(CONFIGURATIONBLOB_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each matched key overwrites value, so if several members appear, the last one
                // read decides the variant.
                CONFIGURATIONBLOB_DESCRIPTOR.index -> value = ScrapeConfiguration.ConfigurationBlob(deserializeByteArray())
                null -> break@loop
                else -> { value = ScrapeConfiguration.SdkUnknown; skipValue() }
            }
        }
    }
    // An empty object leaves value null and so ends in a DeserializationException.
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ScrapeConfiguration")
}
