package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasRequest
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

// Serializer for aws.sdk.kotlin.services.amp#UpdateWorkspaceAliasRequest
@OptIn(InternalApi::class)
internal fun serializeUpdateWorkspaceAliasOperationBody(context: ExecutionContext, input: UpdateWorkspaceAliasRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call, and OBJ_DESCRIPTOR lists both fields.
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null alias is left out of the JSON entirely.
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        // clientToken is always written. A caller-supplied token is sent as given; otherwise the
        // context's provider generates a fresh one for this request.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            // auto fill idempotency token
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
    }
    return serializer.toByteArray()
}
