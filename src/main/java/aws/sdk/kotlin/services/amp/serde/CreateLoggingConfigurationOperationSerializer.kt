/*
 * Builds the HTTP request that creates a workspace logging configuration: a POST to
 * workspaces/{workspaceId}/logging with a JSON body. The serializer class sets the method and
 * path, then asks the body function for bytes and attaches them. The body always carries a client
 * token, either the caller's or a freshly generated one, plus the log group ARN.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateLoggingConfigurationRequest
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

class CreateLoggingConfigurationOperationSerializer : HttpSerializer.NonStreaming<CreateLoggingConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateLoggingConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Literal segments use path encoding while the workspace ID uses label encoding; with
            // workspaceId "ws-1" the path becomes workspaces/ws-1/logging.
            path.encodedSegments { add(PercentEncoding.Path.encode("workspaces")); add(PercentEncoding.SmithyLabel.encode(input.workspaceId)); add(PercentEncoding.Path.encode("logging")) }
        }

        val payload = serializeCreateLoggingConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already on the builder untouched and only fills the
        // JSON default when none exists.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json") // Set default content-type if body is not empty

        return builder
    }
}

/**
 * Returns the finished JSON bytes, and the serializer class wraps them as the request body.
 */
internal fun serializeCreateLoggingConfigurationOperationBody(context: ExecutionContext, input: CreateLoggingConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call and only map Kotlin fields to JSON keys; the object
    // descriptor must list each field that the struct block writes.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val LOGGROUPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroupArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(LOGGROUPARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // fall back to a generated idempotency token when the caller gave none
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // logGroupArn is passed as is, with no null check of its own in this function.
        field(LOGGROUPARN_DESCRIPTOR, input.logGroupArn)
    }
    return serializer.toByteArray()
}
