/*
 * Reads a JSON object into an OpenSearchExporterConfiguration, keeping only the domainArn string
 * and skipping every other key, then builds the result.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.OpenSearchExporterConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOpenSearchExporterConfigurationDocument(deserializer: Deserializer): OpenSearchExporterConfiguration {
    val builder = OpenSearchExporterConfiguration.Builder()

    val DOMAINARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object; a key absent from
        // the payload leaves builder.domainArn unset, and correctErrors still runs on the builder
        // before build.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DOMAINARN_DESCRIPTOR.index -> builder.domainArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
