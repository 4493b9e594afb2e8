/*
 * Reads a JSON error body into a ConflictException builder, copying the message, resourceId and
 * resourceType string fields and skipping any other field.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        // A null payload skips parsing, so the exception is still built, with no fields set.
        payload?.also { deserializeConflictExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeConflictExceptionError(builder: ConflictException.Builder, payload: ByteArray): Unit {
                val deserializer = JsonDeserializer(payload)
                // The descriptors are built on each call, and each field's index comes from its
                // place in OBJ_DESCRIPTOR, which the when branches below match against.
                val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message")    )

val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId")    )

val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType")    )

val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(MESSAGE_DESCRIPTOR)
                field(RESOURCEID_DESCRIPTOR)
                field(RESOURCETYPE_DESCRIPTOR)
}

deserializer.deserializeStruct(OBJ_DESCRIPTOR) {

                        loop@while (true) {
                            // findNextFieldIndex gives null once the object has no more fields,
                            // which ends the loop; unknown keys are skipped, so extra fields in
                            // the body cause no error.
                            when (findNextFieldIndex()) {
                                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()

                                null -> break@loop
                                else -> skipValue()
                            }
                        }
                    }
            }
