package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a PUT to workspaces/{workspaceId}/alertmanager/definition with a JSON body.
 */
class PutAlertManagerDefinitionOperationSerializer: HttpSerializer.NonStreaming<PutAlertManagerDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: PutAlertManagerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // The workspaceId is encoded with the label encoder, not the path encoder, so it is
            // escaped as a single path segment.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("alertmanager"))
            add(PercentEncoding.Path.encode("definition"))
        }

        val payload = serializePutAlertManagerDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when a body exists. setMissing keeps any Content-Type that is
        // already on the request.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
