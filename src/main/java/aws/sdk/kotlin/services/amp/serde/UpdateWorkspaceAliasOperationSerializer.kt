/*
 * Builds the HTTP request that updates a workspace alias. The serializer class sets POST and a
 * three-segment path, then calls the body function for the JSON bytes and sets a JSON content
 * type. The body function writes "alias" only when the input has one. It writes "clientToken" on
 * every call, taking a token from the context's idempotency token provider when the input has
 * none.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasRequest
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateWorkspaceAliasOperationSerializer() : HttpSerializer.NonStreaming<UpdateWorkspaceAliasRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateWorkspaceAliasRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        // Segments are added in order, so workspaceId "ws-1" gives workspaces/ws-1/alias. The id
        // uses label encoding, and the two literal segments use path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("alias"))
        }

        val payload = serializeUpdateWorkspaceAliasOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type header already on the builder untouched.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

// Serializer for aws.sdk.kotlin.services.amp#UpdateWorkspaceAliasRequest
@OptIn(InternalApi::class)
internal fun serializeUpdateWorkspaceAliasOperationBody(context: ExecutionContext, input: UpdateWorkspaceAliasRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built on each call. Registering them in OBJ_DESCRIPTOR gives each one
    // its place in the struct that serializeStruct writes.
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        // Only null counts as absent here. Any non-null token is sent exactly as the caller gave
        // it.
        if (input.clientToken != null) {
            field(CLIENTTOKEN_DESCRIPTOR, input.clientToken)
        } else {
            // auto fill idempotency token
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
    }
    // For alias "prod", the output is the JSON object {"alias":"prod","clientToken":"…"}, with
    // keys in the order written above.
    return serializer.toByteArray()
}
