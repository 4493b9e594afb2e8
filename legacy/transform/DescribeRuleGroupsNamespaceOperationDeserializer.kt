/*
 * Converts a DescribeRuleGroupsNamespace HTTP result into either a thrown exception or response
 * fields. The error path reads the body once and parses its restJson1 code and message. It then
 * picks a typed deserializer by code, or falls back to a generic AmpException, and attaches error
 * metadata before throwing. The success path walks the JSON body into a response builder and keeps
 * only the ruleGroupsNamespace member.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.DescribeRuleGroupsNamespaceResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeRuleGroupsNamespaceError(
    context: ExecutionContext,
    call: HttpCall
): Nothing {
    // Buffers the body bytes so that one payload serves both the error parse here and the typed
    // deserializers, which read it through the rewrapped call.
    val responseBody = call.response.body.readAll()
    val wrappedResponse =
        call.response.withPayload(responseBody)
    val httpErrorCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        // A body that is not a valid restJson1 error still yields an AmpException, carrying
        // metadata from the raw response but no parsed error details.
        val exception = AmpException("Failed to parse response as 'restJson1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }
    // Codes are matched exactly, so an unrecognised or null code falls to the generic exception
    // built from the server's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, httpErrorCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, httpErrorCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, httpErrorCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, httpErrorCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(
            context,
            httpErrorCall
        )

        else -> AmpException(errorDetails.message)
    }
    // Metadata is attached after the when, so typed and generic exceptions alike carry the same
    // response metadata and parsed details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeRuleGroupsNamespaceOperationBody(builder: DescribeRuleGroupsNamespaceResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val RULEGROUPSNAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ruleGroupsNamespace"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(RULEGROUPSNAMESPACE_DESCRIPTOR)
        }
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // Reads fields until findNextFieldIndex returns null at the end of the object, and
            // skips any field other than ruleGroupsNamespace instead of rejecting it.
            loop@ while (true) {
                when (findNextFieldIndex()) {
                    RULEGROUPSNAMESPACE_DESCRIPTOR.index -> builder.ruleGroupsNamespace = deserializeRuleGroupsNamespaceDescriptionDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
