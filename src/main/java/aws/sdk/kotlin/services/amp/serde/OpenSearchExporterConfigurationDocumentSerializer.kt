/*
 * Writes an OpenSearchExporterConfiguration as a JSON object with one domainArn string key; the
 * JSON name matches the one read by deserializeOpenSearchExporterConfigurationDocument, so output
 * from one can be read back by the other.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.OpenSearchExporterConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeOpenSearchExporterConfigurationDocument(serializer: Serializer, input: OpenSearchExporterConfiguration) {
    val DOMAINARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("domainArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(DOMAINARN_DESCRIPTOR, input.domainArn)
    }
}
