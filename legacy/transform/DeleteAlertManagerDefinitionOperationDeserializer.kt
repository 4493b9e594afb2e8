/*
 * Turns the HTTP reply to a delete-alert-manager-definition call into a response or an exception.
 * A success status yields an empty response. Any other status goes to
 * throwDeleteAlertManagerDefinitionError, which reads the body, parses the restJson1 error code,
 * and has a per-code deserializer build the exception before attaching error metadata and
 * throwing.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.DeleteAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAlertManagerDefinitionOperationDeserializer : HttpDeserialize<DeleteAlertManagerDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAlertManagerDefinitionResponse {
        // The error path returns Nothing, so a failed status never reaches the response below.
        if (!call.response.status.isSuccess()) throwDeleteAlertManagerDefinitionError(context, call)

        return DeleteAlertManagerDefinitionResponse {
        }
    }
}

internal suspend fun throwDeleteAlertManagerDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body can be read only once, so it is buffered and rewrapped for the per-code
    // deserializers to read again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = AmpException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }
    // For example, code "ConflictException" selects ConflictExceptionDeserializer.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> {
            // An unrecognised code falls back to a generic AmpException carrying the parsed
            // message.
            val exception = AmpException(errorDetails.message)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
    // Matched exceptions get the same metadata as the fallback before being thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
