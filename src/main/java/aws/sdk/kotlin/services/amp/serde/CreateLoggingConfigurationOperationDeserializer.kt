/*
 * Turns the HTTP result of the CreateLoggingConfiguration call into either a built response or a
 * thrown exception. deserialize checks the status code first. On failure,
 * throwCreateLoggingConfigurationError reads the restJson1 error code and throws the matching
 * typed exception, or a generic AmpException. On success,
 * deserializeCreateLoggingConfigurationOperationBody fills the builder from the JSON body, reading
 * only "status" and skipping every other key.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.CreateLoggingConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

class CreateLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateLoggingConfigurationResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwCreateLoggingConfigurationError(context, call, payload)
        val builder = CreateLoggingConfigurationResponse.Builder()
        // A null payload skips body parsing, but the builder still goes through correctErrors and
        // build.
        if (payload != null) {
            deserializeCreateLoggingConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateLoggingConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload in its response, so each typed error deserializer can
    // read the body again.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)

    // If the error body cannot be parsed, the thrown AmpException gets the response metadata but
    // null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val wrapped = AmpException("Failed to parse response as 'restJson1' error", ex)
        wrapped.setAseErrorMetadata(callWithBody.response, null)
        throw wrapped
    }

    // Each known code picks its own deserializer; for example, code "ValidationException" yields a
    // ValidationExceptionDeserializer result carrying the response and parsed details.
    when (errorDetails.code) {
        "AccessDeniedException" -> {
            val ex = AccessDeniedExceptionDeserializer().deserialize(context, callWithBody, payload)
            ex.setAseErrorMetadata(response, errorDetails)
            throw ex
        }
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, callWithBody, payload)
            ex.setAseErrorMetadata(response, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val ex = ValidationExceptionDeserializer().deserialize(context, callWithBody, payload)
            ex.setAseErrorMetadata(response, errorDetails)
            throw ex
        }
        "ResourceNotFoundException" -> {
            val ex = ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
            ex.setAseErrorMetadata(response, errorDetails)
            throw ex
        }
        else -> {}
    }
    // Codes not matched above fall through to here, so the caller still gets the parsed message
    // and metadata.
    val exception = AmpException(errorDetails.message)
    exception.setAseErrorMetadata(response, errorDetails)
    throw exception
}

internal fun deserializeCreateLoggingConfigurationOperationBody(builder: CreateLoggingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call, and "status" is read as a nested struct.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives null at the end of the object, which ends the loop; unknown
            // fields are skipped rather than failing.
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeLoggingConfigurationStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
