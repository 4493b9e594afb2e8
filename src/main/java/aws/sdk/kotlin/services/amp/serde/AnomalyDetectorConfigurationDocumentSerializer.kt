/*
 * Writes an AnomalyDetectorConfiguration union as a JSON object that holds only the variant that
 * is set. The nested value is passed to serializeRandomCutForestConfigurationDocument.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AnomalyDetectorConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeAnomalyDetectorConfigurationDocument(serializer: Serializer, input: AnomalyDetectorConfiguration) {
    // This uses Struct kind because the member's value is itself an object, written by a nested
    // serializer.
    val RANDOMCUTFOREST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("randomCutForest"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RANDOMCUTFOREST_DESCRIPTOR)
    }
    // beginStruct and endStruct are called directly with the union branch between them, so the
    // object is closed after its one member is written.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // The when is exhaustive over the sealed union, so adding a member without a branch
            // fails to compile.
            when (input) {
                is AnomalyDetectorConfiguration.RandomCutForest -> field(RANDOMCUTFOREST_DESCRIPTOR, input.value, ::serializeRandomCutForestConfigurationDocument)
            }
        }
        .endStruct()
}
