/*
 * Reads a JSON union object into one IgnoreNearExpected case: amount and ratio each give a Double
 * case, and a key whose index matches neither gives SdkUnknown after its value is skipped. The
 * case set by the last key the loop sees is kept. An object with no keys throws rather than
 * returning null.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.IgnoreNearExpected
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIgnoreNearExpectedDocument(deserializer: Deserializer): IgnoreNearExpected {
    var _result: IgnoreNearExpected? = null

    // AMOUNT_DESCRIPTOR gets index 0 when it is added to the object descriptor below, and
    // RATIO_DESCRIPTOR gets 1. The when below matches keys by these indexes.
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("amount"))
    val RATIO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ratio"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(IgnoreKey("__type"))
        field(AMOUNT_DESCRIPTOR)
        field(RATIO_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // Each key overwrites _result, so {"amount": 5.0, "ratio": 0.2} yields Ratio(0.2).
                AMOUNT_DESCRIPTOR.index -> _result = IgnoreNearExpected.Amount(deserializeDouble())
                RATIO_DESCRIPTOR.index -> _result = IgnoreNearExpected.Ratio(deserializeDouble())
                null -> break
                else -> {
                    // An unrecognised key yields SdkUnknown instead of failing.
                    _result = IgnoreNearExpected.SdkUnknown
                    skipValue()
                }
            }
        }
    }

    // _result is still null here only when the loop saw no key, as for {}.
    return _result ?: throw DeserializationException("Deserialized union value unexpectedly null: IgnoreNearExpected")
}
