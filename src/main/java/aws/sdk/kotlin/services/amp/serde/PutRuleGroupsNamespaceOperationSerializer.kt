package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.PutRuleGroupsNamespaceRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the request as a JSON object with clientToken and data; clientToken is always present,
 * either the caller's or a generated one.
 */
private fun serializePutRuleGroupsNamespaceOperationBody(context: ExecutionContext, input: PutRuleGroupsNamespaceRequest): ByteArray {
    val serializer = JsonSerializer()
 run {
            val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
            val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("data"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CLIENTTOKEN_DESCRIPTOR)
                field(DATA_DESCRIPTOR)
            }
            val input = input
            serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // without a caller-supplied token, one is generated from the context's provider
                input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(
                    CLIENTTOKEN_DESCRIPTOR,
                    context.idempotencyTokenProvider.generateToken(),
                )
                // Declared with the Blob kind, so the bytes are written with the JSON protocol's
                // binary encoding rather than as text.
                field(DATA_DESCRIPTOR, input.data)
            }
        }
    return serializer.toByteArray()
}
