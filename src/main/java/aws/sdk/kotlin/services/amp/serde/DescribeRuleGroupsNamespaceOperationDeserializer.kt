package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.DescribeRuleGroupsNamespaceResponse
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

class DescribeRuleGroupsNamespaceOperationDeserializer : HttpDeserializer.NonStreaming<DescribeRuleGroupsNamespaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeRuleGroupsNamespaceResponse {
        // The error helper returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwDescribeRuleGroupsNamespaceError(context, call, payload)

        val builder = DescribeRuleGroupsNamespaceResponse.Builder()
        // A null payload leaves every field unset, and the builder is still built.
        if (payload != null) deserializeDescribeRuleGroupsNamespaceOperationBody(builder, payload)

        builder.correctErrors()
        return builder.build()
    }
}

/*
 * Turns a DescribeRuleGroupsNamespace HTTP result into either a thrown AmpException or a filled
 * response builder. The error path reads the restJson1 error code from the headers and body, picks
 * a matching exception deserializer, and attaches response metadata before throwing. The success
 * path reads the JSON body field by field into the builder. Both paths work on payload bytes
 * already taken from the response.
 */
/**
 * Never returns, because every path throws. The response is rewrapped with the payload bytes so
 * that each exception deserializer below can read the body again through wrappedCall.
 */
internal fun throwDescribeRuleGroupsNamespaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be parsed as a restJson1 error still surfaces as an AmpException, with
    // the parse failure as its cause and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationError = AmpException("Failed to parse response as 'restJson1' error", ex)
        deserializationError.setAseErrorMetadata(wrappedCall.response, null)
        throw deserializationError
    }

    // An unrecognised or missing code falls back to a plain AmpException carrying the parsed
    // message.
    val mappedException: AmpException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }
    mappedException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw mappedException
}

internal fun deserializeDescribeRuleGroupsNamespaceOperationBody(builder: DescribeRuleGroupsNamespaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val RULEGROUPSNAMESPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ruleGroupsNamespace"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RULEGROUPSNAMESPACE_DESCRIPTOR)
    }

    // findNextFieldIndex yields the index of the next known field and null at the end of the
    // object. Any other value stands for an unknown key, whose value is skipped so that extra
    // server fields do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                RULEGROUPSNAMESPACE_DESCRIPTOR.index -> builder.ruleGroupsNamespace = deserializeRuleGroupsNamespaceDescriptionDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
