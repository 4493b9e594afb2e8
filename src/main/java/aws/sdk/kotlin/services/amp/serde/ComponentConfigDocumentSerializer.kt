/*
 * Writes a ComponentConfig as a JSON object whose "options" field is a map, emitting one entry for
 * each key and value pair of input.options.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ComponentConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeComponentConfigDocument(serializer: Serializer, input: ComponentConfig) {
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("options"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When options is null the map field is left out entirely, so the struct is written with
        // no fields at all rather than with an empty or null map.
        if (input.options != null) {
            mapField(OPTIONS_DESCRIPTOR) {
                input.options.forEach { (key, value) -> entry(key, value) }
            }
        }
    }
}
