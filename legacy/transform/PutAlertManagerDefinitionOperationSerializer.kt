/*
 * Builds the HTTP PUT request that stores an alert manager definition. The workspace id goes into
 * the URL path, and the body comes from a separate body serializer, wrapped as raw bytes with a
 * JSON content type.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutAlertManagerDefinitionOperationSerializer : HttpSerialize<PutAlertManagerDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutAlertManagerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The workspace id is label-encoded so it stays a single path segment.
            path = "/workspaces/${input.workspaceId.toString().encodeLabel()}/alertmanager/definition"
        }
        // The body bytes come from serializePutAlertManagerDefinitionOperationBody and are sent
        // unchanged.
        val body = serializePutAlertManagerDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set on the builder in place.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
