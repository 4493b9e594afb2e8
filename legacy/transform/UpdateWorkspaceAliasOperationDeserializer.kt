/*
 * Turns a failed UpdateWorkspaceAlias response into a thrown AmpException: the body is read once,
 * the parsed error code picks a matching exception deserializer, and response error metadata is
 * attached before throwing.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwUpdateWorkspaceAliasError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body, so the call is copied around the buffered payload to let the
    // chosen deserializer read those same bytes again.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still yields an AmpException, with metadata attached
        // but no error details.
        throw AmpException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    val deserializer: HttpDeserialize<*>? = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer()
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        else -> null
    }

    val ex = when (deserializer) {
        // Any code not listed falls back to a plain AmpException carrying the parsed message.
        null -> AmpException(errorDetails.message)
        else -> deserializer.deserialize(context, wrappedCall) as AmpException
    }

    ex.setAseErrorMetadata(wrappedCall.response, errorDetails)
    throw ex
}
