/*
 * Turns the HTTP response of a PutRuleGroupsNamespace call into either a
 * PutRuleGroupsNamespaceResponse or a thrown exception. On a success status the body is read and
 * its JSON object fields are copied into a response builder. On any other status the body is read,
 * an error code is parsed from the headers and payload, and a matching error deserializer builds
 * the exception, which receives error metadata before it is thrown. Error deserializers get a copy
 * of the call whose response carries the bytes already read.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.PutRuleGroupsNamespaceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class PutRuleGroupsNamespaceOperationDeserializer : HttpDeserialize<PutRuleGroupsNamespaceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutRuleGroupsNamespaceResponse {
        // The error helper returns Nothing, so a non-success status never reaches the builder code
        // below.
        if (!call.response.status.isSuccess()) throwPutRuleGroupsNamespaceError(context, call)

        val builder = PutRuleGroupsNamespaceResponse.Builder()
        val payload = call.response.body.readAll()
        // A null body skips parsing, and build() runs on a builder with no fields set.
        payload?.let { deserializePutRuleGroupsNamespaceOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwPutRuleGroupsNamespaceError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The per-error deserializers get this copy because its response holds the payload already
    // consumed by readAll above.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmpException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // A missing code becomes "Unknown" and falls to the else branch. For example, code
    // "ThrottlingException" selects ThrottlingExceptionDeserializer, while any code not listed
    // yields an AmpException with the parsed message.
    val ex = when (errorDetails.code ?: "Unknown") {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> AmpException(errorDetails.message)
    }

    // Metadata is attached on every branch, including exceptions built by the specific
    // deserializers.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializePutRuleGroupsNamespaceOperationBody(
    builder: PutRuleGroupsNamespaceResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The when below matches field indexes against these descriptors, so a field must be
    // registered here to be read.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index ends the object; keys not described here are skipped with skipValue, so
            // the loop keeps going past them.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The nested status object is handed to its own document deserializer, which reads
                // from the same deserializer.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeRuleGroupsNamespaceStatusDocument(deserializer)
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        val tags = mutableMapOf<String, String>()
                        // A key that appears twice keeps the later value, because each entry is
                        // assigned into the map.
                        while (hasNextEntry()) {
                            val key = key()
                            // Entries with a null value are consumed and left out of the map
                            val value = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            tags[key] = value
                        }
                        tags
                    }

                null -> break@loop // End of object
                else -> skipValue()
            }
        }
    }
}
