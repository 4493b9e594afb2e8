/*
 * Builds the GET request that describes one rule groups namespace and addresses it only through
 * the URL path. The workspace ID and namespace name go through encodeLabel to become path labels,
 * and no body or query parameters are set.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.DescribeRuleGroupsNamespaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeRuleGroupsNamespaceOperationSerializer : HttpSerialize<DescribeRuleGroupsNamespaceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeRuleGroupsNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val pathSegments = listOf(
                "workspaces",
                input.workspaceId.toString().encodeLabel(),
                "rulegroupsnamespaces",
                input.name.toString().encodeLabel(),
            )
            // For workspaceId ws-1 and name rules, the segments join to
            // /workspaces/ws-1/rulegroupsnamespaces/rules, with the prefix supplying the leading
            // slash.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
