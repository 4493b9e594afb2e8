/*
 * Builds the HTTP request for UpdateWorkspaceAlias as a POST to /workspaces/{workspaceId}/alias
 * with a JSON body holding alias and clientToken. The serializer class sets the method and path,
 * then calls the body function. That function describes the two fields and writes only those
 * present, generating a client token when none is given.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateWorkspaceAliasOperationSerializer : HttpSerialize<UpdateWorkspaceAliasRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: UpdateWorkspaceAliasRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            val segments = mutableListOf<String>()
            segments.add("workspaces")
            // workspaceId is label-encoded so reserved characters in it cannot alter the path
            // segments; for example, id ws-1 gives /workspaces/ws-1/alias.
            segments.add(input.workspaceId.toString().encodeLabel())
            segments.add("alias")
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val serializedPayload = serializeUpdateWorkspaceAliasOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)
        // setMissing keeps any Content-Type already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Serialize UpdateWorkspaceAlias to a [ByteArray].
 */
internal fun serializeUpdateWorkspaceAliasOperationBody(context: ExecutionContext, input: UpdateWorkspaceAliasRequest): ByteArray {
    val serializer = JsonSerializer()
        // Each descriptor maps a field to its JSON key, and the object descriptor lists them in
        // the order they are written.
        val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
        val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ALIAS_DESCRIPTOR)
            field(CLIENTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        // A missing clientToken is replaced by one from the context's idempotency token provider,
        // so that field is always written, while a null alias is simply omitted.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
                ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
    }
    return serializer.toByteArray()
}
