package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceAliasRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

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
            // The workspace id is label-encoded so it stays one path segment.
            segments.add(input.workspaceId.toString().encodeLabel())
            segments.add("alias")
            // With workspaceId "ws-1" this gives "/workspaces/ws-1/alias".
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val serializedPayload = serializeUpdateWorkspaceAliasOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type a caller has already set.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
