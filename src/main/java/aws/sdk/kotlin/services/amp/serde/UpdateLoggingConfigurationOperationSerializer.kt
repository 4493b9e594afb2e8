/*
 * Builds the HTTP request for UpdateLoggingConfiguration: a PUT to
 * workspaces/{workspaceId}/logging with the JSON body produced by
 * serializeUpdateLoggingConfigurationOperationBody.
 */

package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateLoggingConfigurationRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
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

/*
 * Writes the UpdateLoggingConfiguration request body as a JSON object with clientToken and
 * logGroupArn members.
 */
/**
 * Needs the context only for its idempotency token provider, which is used when input.clientToken
 * is null.
 */
internal fun serializeUpdateLoggingConfigurationOperationBody(context: ExecutionContext, input: UpdateLoggingConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val LOGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(LOGGROUPARN_DESCRIPTOR)
    }
    // Fields are written in the order clientToken then logGroupArn, and clientToken is always
    // present in the output.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Without a caller-supplied token, a generated idempotency token is sent
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        field(LOGGROUPARN_DESCRIPTOR, input.logGroupArn)
    }
    // The finished JSON bytes become the request body in
    // UpdateLoggingConfigurationOperationSerializer.
    return serializer.toByteArray()
}
