/*
 * Turns the HTTP response of the PutAlertManagerDefinition call into either a response object or a
 * thrown exception. On a non-success status, the deserializer hands the call to the error
 * function. That function reads the body once and puts it back into a copy of the call, then picks
 * a typed error deserializer by the restJson1 error code. On success, the body, if present, is
 * parsed and only its "status" field is decoded into the builder.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class PutAlertManagerDefinitionOperationDeserializer : HttpDeserialize<PutAlertManagerDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutAlertManagerDefinitionResponse {
        // The error function returns Nothing, so the builder below is reached only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwPutAlertManagerDefinitionError(context, call)

        val builder = PutAlertManagerDefinitionResponse.Builder()

        // A null body skips decoding, so build() runs on a builder whose status was never
        // assigned.
        call.response.body.readAll()?.let { deserializePutAlertManagerDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwPutAlertManagerDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so the bytes are attached to a new response and call copy;
    // otherwise the typed deserializers below would have nothing left to read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception wrapping the cause is
        // thrown, with response metadata but no error details.
        val baseException = AmpException("Failed to parse response as 'restJson1' error", ex)
        baseException.setAseErrorMetadata(wrappedResponse, null)
        throw baseException
    }

    // Any code not listed, such as an unrecognised "FooException", falls back to a generic
    // exception built from the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> AmpException(errorDetails.message)
    }

    // Metadata is set after the branch choice, so typed and generic exceptions alike carry the
    // response and the parsed error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializePutAlertManagerDefinitionOperationBody(builder: PutAlertManagerDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(statusDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Fields may arrive in any order; findNextFieldIndex yields null at the end of the object,
        // and unknown fields are skipped rather than failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                statusDescriptor.index -> builder.status = deserializeAlertManagerDefinitionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
