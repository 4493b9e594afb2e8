package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.PutRuleGroupsNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutRuleGroupsNamespaceOperationSerializer : HttpSerialize<PutRuleGroupsNamespaceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutRuleGroupsNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Both labels are encoded so a slash inside an id or name cannot add path segments,
            // e.g. workspaceId "ws-1", name "a" gives "/workspaces/ws-1/rulegroupsnamespaces/a".
            path = listOf("workspaces", input.workspaceId.toString().encodeLabel(), "rulegroupsnamespaces", input.name.toString().encodeLabel()).joinToString("/", "/")
        }
        val payload = serializePutRuleGroupsNamespaceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the request.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
