/*
 * Builds the HTTP request for UpdateLoggingConfiguration: a PUT to
 * workspaces/{workspaceId}/logging with the JSON body produced by
 * serializeUpdateLoggingConfigurationOperationBody.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateLoggingConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateLoggingConfigurationOperationSerializer : HttpSerializer.NonStreaming<UpdateLoggingConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateLoggingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // The workspace id is encoded as a single label segment with SmithyLabel rules,
                // unlike the fixed literal segments around it.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("logging"))
            }
        }

        builder.body = HttpBody.fromBytes(serializeUpdateLoggingConfigurationOperationBody(context, input))
        // Content-Type is added only for a non-empty body, and setMissing keeps any value already
        // set on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
