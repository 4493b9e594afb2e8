/*
 * Writes a LoggingFilter as a JSON object whose single qspThreshold key holds a Long, using a
 * descriptor that mirrors the one in the matching deserializer so both sides agree on the key
 * name.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.LoggingFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeLoggingFilterDocument(serializer: Serializer, input: LoggingFilter) {
    val QSPTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("qspThreshold"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QSPTHRESHOLD_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(QSPTHRESHOLD_DESCRIPTOR, input.qspThreshold)
    }
}
