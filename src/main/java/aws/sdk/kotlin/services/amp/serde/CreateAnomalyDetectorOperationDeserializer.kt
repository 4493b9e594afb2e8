/*
 * Turns the HTTP result of the anomaly detector create call into a response object. A non-success
 * status throws through throwCreateAnomalyDetectorError. Otherwise the body, when present, fills
 * the builder before correctErrors and build.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.CreateAnomalyDetectorResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateAnomalyDetectorOperationDeserializer : HttpDeserializer.NonStreaming<CreateAnomalyDetectorResponse> {
            override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAnomalyDetectorResponse {
                val response = call.response
                if (!response.status.isSuccess()) throwCreateAnomalyDetectorError(context, call, payload)
                val builder = CreateAnomalyDetectorResponse.Builder()
                // A null payload gives a response with all fields unset.
                if (payload != null) deserializeCreateAnomalyDetectorOperationBody(builder, payload)
                builder.correctErrors()
                return builder.build()
            }
        }

private fun throwCreateAnomalyDetectorError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The typed error deserializers and the metadata step get a response whose body is this
    // payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // An unparseable error body gives a generic AmpException with the parse failure as its cause.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AmpException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // An unrecognised or missing code falls back to a plain AmpException with the parsed message.
    val err: AmpException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }

    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

private fun deserializeCreateAnomalyDetectorOperationBody(builder: CreateAnomalyDetectorResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ANOMALYDETECTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("anomalyDetectorId"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALYDETECTORID_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ANOMALYDETECTORID_DESCRIPTOR.index -> builder.anomalyDetectorId = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The nested status object is read from the same deserializer at its position.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeAnomalyDetectorStatusDocument(deserializer)
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val tags = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        // A tag with a JSON null value fails the whole response.
                        val value = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        tags[key] = value
                    }
                    tags
                }
                // A null index ends the object; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
