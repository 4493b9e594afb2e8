/*
 * Builds a ScraperComponent from an object by reading its keys in any order: config goes to
 * deserializeComponentConfigDocument, type is converted through ScraperComponentType.fromValue,
 * and any other key is skipped.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ScraperComponent
import aws.sdk.kotlin.services.amp.model.ScraperComponentType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeScraperComponentDocument(deserializer: Deserializer): ScraperComponent {
    val builder = ScraperComponent.Builder()
    val CONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("config"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIG_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader is given the same deserializer, so it consumes the whole
                // config object before the loop looks for the next key.
                CONFIG_DESCRIPTOR.index -> builder.config = deserializeComponentConfigDocument(deserializer)
                TYPE_DESCRIPTOR.index -> builder.type = ScraperComponentType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
        // This runs after every key has been read and before build(), so it sees the builder with
        // all the fields the input supplied.
        builder.correctErrors()
    }
    return builder.build()
}
