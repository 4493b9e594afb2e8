/*
 * Writes the AnomalyDetectorMissingDataAction union as a JSON object with one boolean member,
 * either "markAsAnomaly" or "skip", picked by the union variant.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AnomalyDetectorMissingDataAction
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeAnomalyDetectorMissingDataActionDocument(serializer: Serializer, input: AnomalyDetectorMissingDataAction) {
    val MARKASANOMALY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("markAsAnomaly"))
    // Both descriptors are registered, but each call writes only one of them. For example,
    // Skip(true) yields an object whose only member is "skip": true.
    val SKIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("skip"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MARKASANOMALY_DESCRIPTOR)
        field(SKIP_DESCRIPTOR)
    }
    // The when has no SdkUnknown branch, and it still compiles as exhaustive, so every value of
    // this union can be written.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // The when is exhaustive over the sealed union, so adding a member without a branch
            // fails to compile.
            when (input) {
                is AnomalyDetectorMissingDataAction.MarkAsAnomaly -> field(MARKASANOMALY_DESCRIPTOR, input.value)
                is AnomalyDetectorMissingDataAction.Skip -> field(SKIP_DESCRIPTOR, input.value)
            }
        }
        .endStruct()
}
