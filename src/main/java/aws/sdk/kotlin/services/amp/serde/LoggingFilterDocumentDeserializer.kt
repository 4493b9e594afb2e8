/*
 * Reads a JSON object into a LoggingFilter, taking only its qspThreshold field as a Long and
 * ignoring any other keys.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.LoggingFilter
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLoggingFilterDocument(deserializer: Deserializer): LoggingFilter {
    val builder = LoggingFilter.Builder()

    val QSPTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("qspThreshold"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QSPTHRESHOLD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass asks for the next key's descriptor index: qspThreshold is read, an unknown
        // key's value is skipped so parsing stays aligned, and null means the object has ended.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                QSPTHRESHOLD_DESCRIPTOR.index -> builder.qspThreshold = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
