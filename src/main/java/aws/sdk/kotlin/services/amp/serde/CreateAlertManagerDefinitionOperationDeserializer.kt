/*
 * Turns the HTTP result of the alert manager definition create call into either a response object
 * or a thrown AmpException. deserialize checks the status first, and any non-success status goes
 * to throwCreateAlertManagerDefinitionError, whose Nothing return type means the builder code
 * after it runs only for successful calls. On success the JSON body fills the builder, with the
 * nested status object handed to deserializeAlertManagerDefinitionStatusDocument. On failure the
 * error code from the headers and body chooses a typed exception deserializer, and every thrown
 * error carries the response metadata.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.CreateAlertManagerDefinitionResponse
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

class CreateAlertManagerDefinitionOperationDeserializer : HttpDeserializer.NonStreaming<CreateAlertManagerDefinitionResponse> {
            override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAlertManagerDefinitionResponse {
                val response = call.response
                // The throw helper never returns, so this line either throws or passes on to build
                // a response.
                if (!response.status.isSuccess()) throwCreateAlertManagerDefinitionError(context, call, payload)
                val builder = CreateAlertManagerDefinitionResponse.Builder()
                // A null payload leaves every builder field unset; correctErrors and build still
                // run.
                if (payload != null) deserializeCreateAlertManagerDefinitionOperationBody(builder, payload)
                builder.correctErrors()
                return builder.build()
            }
        }

private fun throwCreateAlertManagerDefinitionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
                // The response is rebuilt around the bytes already read, so the typed error
                // deserializers and the metadata step get a response whose body is this payload.
                val wrappedResponse = call.response.withPayload(payload)
                val wrappedCall = call.copy(response = wrappedResponse)

                // If the error shape cannot be parsed, a generic AmpException is thrown with the
                // parse failure as its cause and null error details, so no code-based mapping
                // takes place.
                val errorDetails = try {
                    RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
                } catch (ex: Exception) {
                    val e = AmpException("Failed to parse response as 'restJson1' error", cause = ex)
                    e.setAseErrorMetadata(wrappedCall.response, null)
                    throw e
                }

                // Each known error code goes to its own deserializer, which reads the same
                // payload; an unrecognised or missing code falls back to a plain AmpException that
                // keeps only the parsed message.
                val err: AmpException = when (errorDetails.code) {
                    "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

                    else -> AmpException(errorDetails.message)
                }

                // Metadata is set after the exception is chosen, so typed and fallback errors both
                // carry the wrapped response and the parsed details.
                err.setAseErrorMetadata(wrappedResponse, errorDetails)
                throw err
            }

        private fun deserializeCreateAlertManagerDefinitionOperationBody(builder: CreateAlertManagerDefinitionResponse.Builder, payload: ByteArray): Unit {
                val deserializer = JsonDeserializer(payload)

                val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status")    )

val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(STATUS_DESCRIPTOR)
}

deserializer.deserializeStruct(OBJ_DESCRIPTOR) {

                        loop@while (true) {
                            when (findNextFieldIndex()) {
                                // The status value is a nested object, so the same deserializer is
                                // passed on and keeps reading from its current position inside the
                                // body.
                                STATUS_DESCRIPTOR.index -> builder.status = deserializeAlertManagerDefinitionStatusDocument(deserializer)

                                null -> break@loop
                                else -> skipValue()
                            }
                        }
                    }
            }
