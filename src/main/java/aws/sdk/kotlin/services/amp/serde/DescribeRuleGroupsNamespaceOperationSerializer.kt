/*
 * Builds the GET request for DescribeRuleGroupsNamespace with no body. The workspace ID and the
 * namespace name go only into the URL path.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.DescribeRuleGroupsNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeRuleGroupsNamespaceOperationSerializer : HttpSerializer.NonStreaming<DescribeRuleGroupsNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeRuleGroupsNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // Label values are encoded with SmithyLabel rules rather than plain path rules, so
                // a workspaceId of "ws 1" becomes the segment "ws%201" in
                // workspaces/{workspaceId}/rulegroupsnamespaces/{name}.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("rulegroupsnamespaces"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        
        return builder
    }
}
