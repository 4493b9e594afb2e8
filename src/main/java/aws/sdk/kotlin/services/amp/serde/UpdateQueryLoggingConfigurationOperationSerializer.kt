/*
 * Builds the PUT request for UpdateQueryLoggingConfiguration at
 * workspaces/{workspaceId}/logging/query, with a JSON body from
 * serializeUpdateQueryLoggingConfigurationOperationBody.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateQueryLoggingConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateQueryLoggingConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateQueryLoggingConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateQueryLoggingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // A null workspaceId fails here with IllegalArgumentException before any path segment
            // is added, since the id is a required URI label.
            require(input.workspaceId != null) { "workspaceId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // Only this segment uses SmithyLabel encoding; the three fixed segments use plain
                // path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("logging"))
                add(PercentEncoding.Path.encode("query"))
            }
        }

        builder.body = HttpBody.fromBytes(serializeUpdateQueryLoggingConfigurationOperationBody(context, input))
        // An empty body gets no Content-Type; otherwise application/json is set unless a
        // Content-Type header already exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
