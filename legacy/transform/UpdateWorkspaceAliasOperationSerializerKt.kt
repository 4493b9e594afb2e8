package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serialize UpdateWorkspaceAlias to a [ByteArray].
 */
internal fun serializeUpdateWorkspaceAliasOperationBody(context: ExecutionContext, input: UpdateWorkspaceAliasRequest): ByteArray {
    val serializer = JsonSerializer()
        val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
        val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ALIAS_DESCRIPTOR)
            field(CLIENTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null alias is left out of the JSON rather than written as null.
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        // If clientToken is null, a token from the context's idempotency provider is sent, so the
        // body always carries a clientToken.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
                ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
    }
    return serializer.toByteArray()
}
