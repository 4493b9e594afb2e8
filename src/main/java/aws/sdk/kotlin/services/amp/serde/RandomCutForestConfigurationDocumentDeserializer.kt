/*
 * Reads a JSON object into RandomCutForestConfiguration: two nested objects, a query string and
 * two integers, matched by descriptor index in a loop until the object ends. Both nested members
 * share one shape and are read by the same IgnoreNearExpected document reader, which is given the
 * same deserializer and consumes the inner object in place. Keys not registered in the descriptor
 * are skipped, and the builder is finished only after the loop exits.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.RandomCutForestConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRandomCutForestConfigurationDocument(deserializer: Deserializer): RandomCutForestConfiguration {
    val builder = RandomCutForestConfiguration.Builder()
    run {
        val IGNORENEAREXPECTEDFROMABOVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ignoreNearExpectedFromAbove"))
        val IGNORENEAREXPECTEDFROMBELOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ignoreNearExpectedFromBelow"))
        val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("query"))
        val SAMPLESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("sampleSize"))
        val SHINGLESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("shingleSize"))
        // A JSON key not registered here gets no index match and falls to skipValue, so adding a
        // member needs both a descriptor here and a branch in the when.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(IGNORENEAREXPECTEDFROMABOVE_DESCRIPTOR)
            field(IGNORENEAREXPECTEDFROMBELOW_DESCRIPTOR)
            field(QUERY_DESCRIPTOR)
            field(SAMPLESIZE_DESCRIPTOR)
            field(SHINGLESIZE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while(true) {
                when(findNextFieldIndex()) {
                    // Above and below differ only by key name; the same reader fills each, so a
                    // change to that shape affects both.
                    IGNORENEAREXPECTEDFROMABOVE_DESCRIPTOR.index -> builder.ignoreNearExpectedFromAbove = deserializeIgnoreNearExpectedDocument(deserializer)
                    IGNORENEAREXPECTEDFROMBELOW_DESCRIPTOR.index -> builder.ignoreNearExpectedFromBelow = deserializeIgnoreNearExpectedDocument(deserializer)
                    QUERY_DESCRIPTOR.index -> builder.query = deserializeString()
                    // sampleSize and shingleSize are read as Int, so a JSON number outside Int
                    // range or with a fraction cannot be stored as is.
                    SAMPLESIZE_DESCRIPTOR.index -> builder.sampleSize = deserializeInt()
                    SHINGLESIZE_DESCRIPTOR.index -> builder.shingleSize = deserializeInt()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    // Members absent from the JSON stay as the builder left them; correctErrors runs on the
    // builder before build.
    return builder.correctErrors().build()
}
