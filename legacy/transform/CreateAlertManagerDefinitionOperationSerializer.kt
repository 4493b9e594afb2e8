/*
 * Builds the HTTP request for the create-alert-manager-definition call as a POST. The workspace ID
 * goes into the URL path and the serialized request body becomes the request content.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.CreateAlertManagerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateAlertManagerDefinitionOperationSerializer : HttpSerialize<CreateAlertManagerDefinitionRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: CreateAlertManagerDefinitionRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val segments = mutableListOf<String>()
            // For a workspaceId of "ws-1" the path becomes
            // "/workspaces/ws-1/alertmanager/definition", with the ID encoded as a path label.
            segments.addAll(listOf("workspaces", input.workspaceId.toString().encodeLabel(), "alertmanager", "definition"))
            path = segments.joinToString("/", prefix = "/")
        }
        val payload = serializeCreateAlertManagerDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing only fills Content-Type when it is absent, so a type already set on the
        // builder is kept and a non-empty body defaults to JSON.
        if (builder.body !is HttpBody.Empty) {
            // default content type if not set explicitly
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
