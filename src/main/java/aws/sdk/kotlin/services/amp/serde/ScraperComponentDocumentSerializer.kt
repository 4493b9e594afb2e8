/*
 * Writes a ScraperComponent as an object whose type is a string and whose config, when present, is
 * a nested object.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ScraperComponent
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeScraperComponentDocument(serializer: Serializer, input: ScraperComponent) {
    val CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("config"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIG_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // The type is always written, using its string value, while a null config is left out
        // entirely.
        input.type.value.let { field(TYPE_DESCRIPTOR, it) }
        // Passing serializeComponentConfigDocument lets that function write the contents of the
        // nested config struct.
        input.config?.let { field(CONFIG_DESCRIPTOR, it, ::serializeComponentConfigDocument) }
        endStruct()
    }
}
