/*
 * Turns the HTTP response of an update-workspace-configuration call into either a response object
 * or a thrown exception. deserialize checks the status first and sends any non-success response to
 * the error function, whose Nothing return type means it always throws. On the error path, the
 * body is parsed for an error code, the code picks a matching exception deserializer, and metadata
 * is attached before the throw. On success, the body function reads the JSON object into the
 * builder, handing "status" to a shared document deserializer and skipping all other keys.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceConfigurationResponse
import aws.smithy.kotlin.runtime.InternalApi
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

internal class UpdateWorkspaceConfigurationOperationDeserializer() : HttpDeserializer.NonStreaming<UpdateWorkspaceConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkspaceConfigurationResponse {
        // Because throwUpdateWorkspaceConfigurationError returns Nothing, the lines below run only
        // for a successful status.
        if (!call.response.status.isSuccess()) throwUpdateWorkspaceConfigurationError(context, call, payload)

        val builder = UpdateWorkspaceConfigurationResponse.Builder()
        // deserialize according to http trait bindings
        if (payload != null) deserializeUpdateWorkspaceConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateWorkspaceConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response, and the call is copied around it. The
    // per-code deserializers and the metadata step then get the body along with the response,
    // while the original call is left as it was.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body can't be parsed, a generic AmpException wraps the cause. Its metadata is
    // set with null details, since no error code was read.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmpException("Failed to parse response as 'restJson1' error", ex).also { err ->
            setAseErrorMetadata(err, wrappedCall.response, null)
        }
    }
    // Codes are matched as exact strings. For example, "ThrottlingException" selects
    // ThrottlingExceptionDeserializer, while an unlisted code falls to a plain AmpException
    // carrying only the parsed message.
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
    // Metadata from the parsed error details is attached to whichever exception was chosen, just
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

// Deserializer for aws.sdk.kotlin.services.amp#UpdateWorkspaceConfigurationResponse
@OptIn(InternalApi::class)
internal fun deserializeUpdateWorkspaceConfigurationOperationBody(builder: UpdateWorkspaceConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))

    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    // The loop reads keys until findNextFieldIndex returns null at the end of the object. Unknown
    // keys are passed to skipValue, so extra fields don't stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it continues from the current
                // position in the payload.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeWorkspaceConfigurationStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
