/*
 * Reads a JSON object into a ComponentConfig, whose one field "options" is a map from strings to
 * strings; unrecognised fields are skipped, and the builder is corrected and built after the
 * object ends.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ComponentConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeComponentConfigDocument(deserializer: Deserializer): ComponentConfig {
    val builder = ComponentConfig.Builder()
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("options"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The map is read with the outer deserializer and the same descriptor, filling a
                // fresh mutable map that becomes builder.options.
                OPTIONS_DESCRIPTOR.index -> builder.options =             deserializer.deserializeMap(OPTIONS_DESCRIPTOR) {
                val options = mutableMapOf<String, String>()
                while(hasNextEntry()) {
                    val key = key()
                    // An entry for which nextHasValue is false throws instead of being stored, so
                    // the map holds no null values.
                    val value = if(nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'options'.") }
                    // A repeated key overwrites the earlier value, so {"a":"x","a":"y"} yields
                    // a→y.
                    options[key] = value
                }
                options
            }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
