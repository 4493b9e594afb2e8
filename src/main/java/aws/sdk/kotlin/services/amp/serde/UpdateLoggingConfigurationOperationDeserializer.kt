package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.UpdateLoggingConfigurationResponse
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

class UpdateLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateLoggingConfigurationResponse {
        // The error helper returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwUpdateLoggingConfigurationError(context, call, payload)

        val builder = UpdateLoggingConfigurationResponse.Builder()
        // A null payload leaves every field unset, and the builder is still built.
        if (payload != null) deserializeUpdateLoggingConfigurationOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns a failed UpdateLoggingConfiguration HTTP response into a thrown exception and reads a
 * successful JSON body into the response builder. The error path first parses the restJson1 error
 * code and message, then picks a typed exception by that code. The body path reads only the status
 * member and hands its contents to the logging-status document reader.
 */
/**
 * Return type Nothing: every path ends in a throw, so callers need no value after calling it.
 */
internal fun throwUpdateLoggingConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the already-read payload, so each typed deserializer and the error
    // metadata work from the same bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When even the error envelope cannot be parsed, a generic AmpException wraps the cause
        // and gets metadata with no error details.
        val baseEx = AmpException("Failed to parse response as 'restJson1' error", ex)
        baseEx.setAseErrorMetadata(wrappedCall.response, null)
        throw baseEx
    }

    // For example, code ValidationException goes to ValidationExceptionDeserializer; any unlisted
    // code falls back to AmpException with the parsed message.
    val ex = when(errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateLoggingConfigurationOperationBody(builder: UpdateLoggingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown members are skipped, and null marks the end of the object and stops the
            // loop.
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeLoggingConfigurationStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
