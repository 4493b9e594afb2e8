/*
 * Turns the HTTP reply to a put of an alert manager definition into either a response object or a
 * thrown exception. deserialize checks the status code first: on failure it hands off to
 * throwPutAlertManagerDefinitionError, which never returns; on success it fills a response builder
 * from the JSON body. The body reader parses one status object and passes it to the status
 * document deserializer using the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class PutAlertManagerDefinitionOperationDeserializer: HttpDeserializer.NonStreaming<PutAlertManagerDefinitionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutAlertManagerDefinitionResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwPutAlertManagerDefinitionError(context, call, payload)

        val builder = PutAlertManagerDefinitionResponse.Builder()
        // A missing payload is not an error: the builder keeps its defaults and still passes
        // through correctErrors and build.
        if (payload != null) {
            deserializePutAlertManagerDefinitionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwPutAlertManagerDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries a response holding the payload bytes, and it is this call, not the
    // original, that each per-code exception deserializer receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic AmpException wraps the cause and gets metadata
    // with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmpException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code from the error body picks the exception; for example a code of ThrottlingException
    // goes to ThrottlingExceptionDeserializer, while a code not listed here yields a plain
    // AmpException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializePutAlertManagerDefinitionOperationBody(builder: PutAlertManagerDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // status is a nested struct, so its value is read by
    // deserializeAlertManagerDefinitionStatusDocument from the current position of this same
    // deserializer.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeAlertManagerDefinitionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
