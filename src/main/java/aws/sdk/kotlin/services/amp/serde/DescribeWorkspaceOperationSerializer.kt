/*
 * Builds the GET request for describing a workspace, with the path /workspaces/{workspaceId} and
 * no body.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeWorkspaceOperationSerializer : HttpSerializer.NonStreaming<DescribeWorkspaceRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeWorkspaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // The workspace id is encoded with label encoding as its own segment, separate
                // from the literal "workspaces" segment, which uses path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            }
        }
        return builder
    }
}
