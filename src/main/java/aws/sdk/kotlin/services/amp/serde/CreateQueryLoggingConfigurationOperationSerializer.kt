/*
 * Builds the HTTP POST request for creating a query logging configuration on a workspace. The
 * workspace id becomes a path label, and the JSON body comes from
 * serializeCreateQueryLoggingConfigurationOperationBody. A Content-Type header is added only when
 * that body is not empty.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateQueryLoggingConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateQueryLoggingConfigurationOperationSerializer : HttpSerializer.NonStreaming<CreateQueryLoggingConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateQueryLoggingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        // The id is a URI label, so a null id fails here with IllegalArgumentException before any
        // path is built.
        require(input.workspaceId != null) { "workspaceId is bound to the URI and must not be null" }
        // With workspaceId "ws-1" the path becomes /workspaces/ws-1/logging/query; the label is
        // encoded so reserved path characters are escaped.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("logging"))
            add(PercentEncoding.Path.encode("query"))
        }

        val payload = serializeCreateQueryLoggingConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing leaves any Content-Type already set on the builder unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
