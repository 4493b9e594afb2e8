/*
 * Builds a ValidationException from an error response body, copying only its message member into
 * the builder. The UpdateLoggingConfiguration error path calls it when the error code is
 * ValidationException, passing the call with its payload already read. That path then sets
 * metadata on the returned exception and throws it.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()
        // A null payload means no parsing, and the exception is still built with message unset.
        payload?.also { deserializeValidationExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads message from a JSON error body into the builder.
 */
private fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // This descriptor gets index 0 when it is added to the object descriptor below, and the when
    // matches on that index.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The last message key in the body wins.
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Unknown keys are skipped, so extra response fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
