/*
 * Writes the UpdateLoggingConfiguration request body as a JSON object with clientToken and
 * logGroupArn members.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateLoggingConfigurationRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Needs the context only for its idempotency token provider, which is used when input.clientToken
 * is null.
 */
internal fun serializeUpdateLoggingConfigurationOperationBody(context: ExecutionContext, input: UpdateLoggingConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val LOGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(LOGGROUPARN_DESCRIPTOR)
    }
    // Fields are written in the order clientToken then logGroupArn, and clientToken is always
    // present in the output.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Without a caller-supplied token, a generated idempotency token is sent
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        field(LOGGROUPARN_DESCRIPTOR, input.logGroupArn)
    }
    // The finished JSON bytes become the request body in
    // UpdateLoggingConfigurationOperationSerializer.
    return serializer.toByteArray()
}
