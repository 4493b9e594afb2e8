/*
 * Turns the HTTP response to a rule groups namespace creation into a response object. Any
 * non-success status is rethrown as a typed error, and a success body is parsed into the builder.
 */

package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.CreateRuleGroupsNamespaceResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CreateRuleGroupsNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<CreateRuleGroupsNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateRuleGroupsNamespaceResponse {
        // throwCreateRuleGroupsNamespaceError returns Nothing, so a failed status never reaches
        // the builder.
        if (!call.response.status.isSuccess()) throwCreateRuleGroupsNamespaceError(context, call, payload)

        val builder = CreateRuleGroupsNamespaceResponse.Builder()

        // A null payload leaves every field unset, and the builder is still built.
        if (payload != null) deserializeCreateRuleGroupsNamespaceOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Handles both outcomes of creating a rule groups namespace. On failure, the error code is read
 * from the headers and JSON payload and mapped to a typed exception, which then gets service error
 * metadata and is thrown. On success, the JSON object is walked field by field into the response
 * builder, and keys the descriptor does not list are skipped.
 */
internal fun throwCreateRuleGroupsNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries the payload bytes, and it is what the per-code deserializers and
    // the metadata step receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope cannot be parsed, an AmpException with the parse failure as its cause
    // is thrown, and its metadata has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val wrapped = AmpException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(wrapped, wrappedCall.response, null)
        throw wrapped
    }
    // An error code such as "ThrottlingException" selects ThrottlingExceptionDeserializer; an
    // unrecognised code yields a generic AmpException carrying only the parsed message.
    val parsedError = when (errorDetails.code) {
        
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> AmpException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback,
    // before it is thrown.
    setAseErrorMetadata(parsedError, wrappedResponse, errorDetails)
    throw parsedError
}

internal fun deserializeCreateRuleGroupsNamespaceOperationBody(builder: CreateRuleGroupsNamespaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))

    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)

    }

    // Fields can arrive in any order; each is matched by its descriptor index rather than by
    // position.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Status is a nested object, so the shared deserializer is handed to its own
                // document reader.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeRuleGroupsNamespaceStatusDocument(deserializer)
                // Tag entries are collected into a fresh map, so a repeated key keeps the value read last.
                TAGS_DESCRIPTOR.index -> builder.tags = buildMap<String, String> {
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key = key()
                            // A tag key with a JSON null value aborts the whole parse instead of being
                            // dropped.
                            val value = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            put(key, value)
                        }
                    }
                }
                // A null index means the object has no more fields and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
