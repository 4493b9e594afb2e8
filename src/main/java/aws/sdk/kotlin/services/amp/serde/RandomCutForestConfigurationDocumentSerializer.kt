/*
 * Writes a RandomCutForestConfiguration as a JSON object through the given Serializer. Local field
 * descriptors map each property to its JSON key and value kind. The object descriptor groups them
 * so serializeStruct can open and close the object around the field writes. The two
 * ignoreNearExpected properties are nested objects, emitted only when non-null. Their contents are
 * written by serializeIgnoreNearExpectedDocument.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.RandomCutForestConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRandomCutForestConfigurationDocument(serializer: Serializer, input: RandomCutForestConfiguration) {
    val IGNORENEAREXPECTEDFROMABOVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ignoreNearExpectedFromAbove"))
    val IGNORENEAREXPECTEDFROMBELOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ignoreNearExpectedFromBelow"))
    val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("query"))
    val SAMPLESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("sampleSize"))
    val SHINGLESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("shingleSize"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IGNORENEAREXPECTEDFROMABOVE_DESCRIPTOR)
        field(IGNORENEAREXPECTEDFROMBELOW_DESCRIPTOR)
        field(QUERY_DESCRIPTOR)
        field(SAMPLESIZE_DESCRIPTOR)
        field(SHINGLESIZE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // query, shingleSize and sampleSize are written without a null check, unlike the two
        // nested properties below.
        field(QUERY_DESCRIPTOR, input.query)
        field(SHINGLESIZE_DESCRIPTOR, input.shingleSize)
        field(SAMPLESIZE_DESCRIPTOR, input.sampleSize)
        // A null value leaves the key out rather than writing a JSON null, and the next line
        // behaves the same way.
        input.ignoreNearExpectedFromAbove?.let { field(IGNORENEAREXPECTEDFROMABOVE_DESCRIPTOR, it, ::serializeIgnoreNearExpectedDocument) }
        input.ignoreNearExpectedFromBelow?.let { field(IGNORENEAREXPECTEDFROMBELOW_DESCRIPTOR, it, ::serializeIgnoreNearExpectedDocument) }
    }
}
