/*
 * Writes the IgnoreNearExpected union as a JSON object with one Double member, "amount" or
 * "ratio". These are the same keys that deserializeIgnoreNearExpectedDocument reads.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.IgnoreNearExpected
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * An SdkUnknown value carries neither a key nor a value, so it cannot be written back. This
 * happens for any value the deserializer built from an unrecognised key, and the call then throws
 * SerializationException.
 */
internal fun serializeIgnoreNearExpectedDocument(serializer: Serializer, input: IgnoreNearExpected) {
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("amount"))
    val RATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ratio"))
    // This descriptor has no IgnoreKey trait, unlike the deserializer's, and no "__type" key is
    // ever written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMOUNT_DESCRIPTOR)
        field(RATIO_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            // The when is exhaustive over the sealed union, so adding a member without a branch
            // fails to compile.
            when (input) {
                is IgnoreNearExpected.Amount -> field(AMOUNT_DESCRIPTOR, input.value)
                is IgnoreNearExpected.Ratio -> field(RATIO_DESCRIPTOR, input.value)
                is IgnoreNearExpected.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
            }
        }
        .endStruct()
}
