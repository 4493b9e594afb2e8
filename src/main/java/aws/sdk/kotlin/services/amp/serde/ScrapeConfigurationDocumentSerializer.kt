/*
 * Writes a ScrapeConfiguration union as an object that holds only the member of its active
 * variant.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ScrapeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeScrapeConfigurationDocument(serializer: Serializer, input: ScrapeConfiguration) {
    val CONFIGURATIONBLOB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("configurationBlob"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONBLOB_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Only a ConfigurationBlob produces output, its bytes written under configurationBlob
        // before the struct is closed; an SdkUnknown value has no member to write and makes the
        // call throw SerializationException.
        when (input) {
        is ScrapeConfiguration.ConfigurationBlob -> { field(CONFIGURATIONBLOB_DESCRIPTOR, input.value); endStruct() }
        is ScrapeConfiguration.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
