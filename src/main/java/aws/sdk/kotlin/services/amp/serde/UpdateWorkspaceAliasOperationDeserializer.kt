/*
 * Turns the UpdateWorkspaceAlias response into a result or an exception. For a success status it
 * returns an empty UpdateWorkspaceAliasResponse, since no fields are read from the body. Otherwise
 * it hands the already-read payload to throwUpdateWorkspaceAliasError. That function parses the
 * restJson1 error code and message, builds the matching exception through a per-code deserializer,
 * attaches error metadata, and throws.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkspaceAliasOperationDeserializer : HttpDeserializer.NonStreaming<UpdateWorkspaceAliasResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkspaceAliasResponse {
        if (!call.response.status.isSuccess()) {
            // This call returns Nothing, so control never reaches the builder on an error status.
            throwUpdateWorkspaceAliasError(context, call, payload)
        }

        val builder = UpdateWorkspaceAliasResponse.Builder()
        return builder.build()
    }
}

internal fun throwUpdateWorkspaceAliasError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload, which may be null, is reattached to a copy of the call so each exception
    // deserializer sees the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, an AmpException is thrown with metadata but null
        // error details.
        throw AmpException("Failed to parse response as 'restJson1' error", ex).also { err ->
            setAseErrorMetadata(err, wrappedCall.response, null)
        }
    }
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
