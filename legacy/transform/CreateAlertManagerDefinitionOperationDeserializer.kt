/*
 * Turns the HTTP response of the create-alert-manager-definition call into either a response
 * object or a thrown exception. The deserializer class checks the status first. A non-success
 * status goes to the error function, which never returns. A success body goes to the body
 * function, which fills a builder by walking the JSON object against the descriptors declared
 * below it.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.CreateAlertManagerDefinitionResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class CreateAlertManagerDefinitionOperationDeserializer : HttpDeserialize<CreateAlertManagerDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateAlertManagerDefinitionResponse {
        val response = call.response
        // The error function returns Nothing, so control only continues past here on a success
        // status.
        if (!response.status.isSuccess()) throwCreateAlertManagerDefinitionError(context, call)

        val builder = CreateAlertManagerDefinitionResponse.Builder()
        // An absent body skips parsing, so the built response then carries no status.
        response.body.readAll()?.let { deserializeCreateAlertManagerDefinitionOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateAlertManagerDefinitionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body has already been read into payload here, so the per-code deserializers get a copy
    // of the call whose response carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If even the error envelope cannot be parsed, a generic exception is thrown with the
        // parse failure as its cause and no error details attached.
        throw AmpException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // The parsed error code picks the matching exception deserializer; any unrecognised code falls
    // back to a plain exception carrying the parsed message.
    val err = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> AmpException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so every branch, including the fallback,
    // gets the response and error details.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

/**
 * "status" is the only field this response body reads, and its value is a nested JSON object.
 */
private val CREATEALERTMANAGERDEFINITION_STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))

private val CREATEALERTMANAGERDEFINITION_RESPONSE_OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(CREATEALERTMANAGERDEFINITION_STATUS_DESCRIPTOR)
}

internal fun deserializeCreateAlertManagerDefinitionOperationBody(builder: CreateAlertManagerDefinitionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(CREATEALERTMANAGERDEFINITION_RESPONSE_OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has ended, and fields not described here are skipped,
            // so extra keys in the JSON do not fail parsing.
            when (findNextFieldIndex()) {
                CREATEALERTMANAGERDEFINITION_STATUS_DESCRIPTOR.index -> builder.status = deserializeAlertManagerDefinitionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
