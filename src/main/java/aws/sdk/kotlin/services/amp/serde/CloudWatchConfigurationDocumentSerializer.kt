/*
 * Writes a CloudWatchConfiguration as a JSON object whose only field, "datasetArn", carries
 * input.datasetArn; the descriptor uses the same name and kind as the one in
 * deserializeCloudWatchConfigurationDocument, so the two stay symmetric.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CloudWatchConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeCloudWatchConfigurationDocument(serializer: Serializer, input: CloudWatchConfiguration) {
    val DATASETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("datasetArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(DATASETARN_DESCRIPTOR, input.datasetArn)
    }
}
