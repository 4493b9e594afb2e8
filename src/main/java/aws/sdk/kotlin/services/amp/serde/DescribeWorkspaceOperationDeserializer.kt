/*
 * Turns the HTTP response of a describe-workspace call into either a DescribeWorkspaceResponse or
 * a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwDescribeWorkspaceError, which parses the restJson1 error, picks an exception deserializer
 * by error code and attaches error metadata before throwing. A success status has its body read by
 * deserializeDescribeWorkspaceOperationBody into a builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.AmpException
import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceResponse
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

class DescribeWorkspaceOperationDeserializer : HttpDeserializer.NonStreaming<DescribeWorkspaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeWorkspaceResponse {
        val response = call.response
        // throwDescribeWorkspaceError returns Nothing, so on a failure status control never
        // reaches the builder below.
        if (!response.status.isSuccess()) {
            throwDescribeWorkspaceError(context, call, payload)
        }

        val builder = DescribeWorkspaceResponse.Builder()
        // When there is no body, parsing is skipped, but the builder still goes through
        // correctErrors and build.
        if (payload != null) {
            deserializeDescribeWorkspaceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeWorkspaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is attached to a copy of the call, so the code-specific
    // deserializers and the metadata see the body; the original response is used only for its
    // headers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmpException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // Any code outside these five, including an unknown one, becomes a plain AmpException carrying
    // the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmpException(errorDetails.message)
    }
    // Metadata with the parsed error details is set on whichever exception was chosen, whether
    // code-specific or generic.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeWorkspaceOperationBody(builder: DescribeWorkspaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only "workspace" is a known member, and it is read as a nested struct.
    val WORKSPACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("workspace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKSPACE_DESCRIPTOR)
        
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are skipped, so extra members in the body do not fail parsing; null
            // marks the end of the object.
            when (findNextFieldIndex()) {
                WORKSPACE_DESCRIPTOR.index -> builder.workspace = deserializeWorkspaceDescriptionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
