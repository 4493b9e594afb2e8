/*
 * Turns the HTTP result of UpdateQueryLoggingConfiguration into a response object, throwing
 * through throwUpdateQueryLoggingConfigurationError on any non-success status before the body is
 * read.
 */

package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.UpdateQueryLoggingConfigurationResponse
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

class UpdateQueryLoggingConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateQueryLoggingConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateQueryLoggingConfigurationResponse {
    with(call.response) {
        if (!status.isSuccess()) {
            throwUpdateQueryLoggingConfigurationError(context, call, payload)
        }

        val builder = UpdateQueryLoggingConfigurationResponse.Builder()
        // A null payload skips body parsing and leaves the builder's fields unset.
        payload?.let { deserializeUpdateQueryLoggingConfigurationOperationBody(builder, it) }
        // correctErrors runs on the builder before build in both the empty and the parsed case.
        builder.correctErrors()
        return builder.build()
    }
    }
}

/*
 * Maps a failed UpdateQueryLoggingConfiguration response to a thrown exception and reads a
 * successful JSON body into its response builder. Errors go through two stages: the restJson1
 * envelope yields a code and message, then the code picks a typed exception deserializer. The body
 * reader keeps only status and hands it to the query-logging status document reader.
 */
/**
 * Never returns normally; even an unparseable error body ends in a thrown AmpException.
 */
internal fun throwUpdateQueryLoggingConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    val wrappedResponse = call.response.withPayload(payload)
    // Wrapping the payload into a copied call gives the typed deserializers and
    // setAseErrorMetadata the bytes that were read earlier.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseEx = AmpException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(baseEx, wrappedCall.response, null)
        throw baseEx
    }

    // For example, code ConflictException builds the exception through
    // ConflictExceptionDeserializer, while an unknown code yields a plain AmpException carrying
    // only the parsed message.
    val ex = when(errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }

    // Metadata is attached after the exception is built, on both typed and fallback exceptions.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateQueryLoggingConfigurationOperationBody(builder: UpdateQueryLoggingConfigurationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop;
            // unrecognized members are skipped.
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = deserializeQueryLoggingConfigurationStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
