/*
 * Turns the HTTP response of the create-query-logging-configuration call into either a response
 * object or a thrown exception. deserialize checks the status first and hands failures to the
 * error function. That function parses restJson1 error details, maps four known error codes to
 * their own exception deserializers, and throws a generic AmpException otherwise, attaching error
 * metadata in every case. On success the body function reads only the status field into the
 * builder, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.CreateQueryLoggingConfigurationResponse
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

class CreateQueryLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<CreateQueryLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateQueryLoggingConfigurationResponse {

        if (!call.response.status.isSuccess()) {
            throwCreateQueryLoggingConfigurationError(context, call, payload)
        }

        // A null payload skips body parsing entirely, so status stays unset when correctErrors
        // runs.
        return CreateQueryLoggingConfigurationResponse.Builder().apply {
            if (payload != null) {
                deserializeCreateQueryLoggingConfigurationOperationBody(this, payload)
            }
            correctErrors()
        }.build()
    }
}

internal fun throwCreateQueryLoggingConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the already read bytes, so each per-code deserializer below can
    // parse the body again.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)

    val errorDetails = try {
        // If the error body or headers cannot be parsed, the call fails with a wrapped
        // AmpException whose metadata has no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val wrapped = AmpException("Failed to parse response as 'restJson1' error", ex)
        wrapped.setAseErrorMetadata(callWithBody.response, null)
        throw wrapped
    }

    // Codes are matched as exact strings; any other code, or none, falls through to the generic
    // exception after the when.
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
    // Unknown errors keep the server's message and metadata but lose any specific exception type.
    val exception = AmpException(errorDetails.message)
    exception.setAseErrorMetadata(response, errorDetails)
    throw exception
}

internal fun deserializeCreateQueryLoggingConfigurationOperationBody(builder: CreateQueryLoggingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, so extra fields from the server do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // status is a nested structure, so its parsing goes to a separate document
                // deserializer that shares this deserializer instance.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeQueryLoggingConfigurationStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
