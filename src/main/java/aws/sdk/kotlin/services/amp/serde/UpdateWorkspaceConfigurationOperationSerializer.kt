/*
 * Builds the PATCH request that updates a workspace configuration. The serializer first checks
 * that workspaceId is present, since the id is part of the path. It then builds the path, gets the
 * JSON body from the body function, and sets a JSON content type. The body function always sends a
 * client token, generating one from the context when the input has none.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.UpdateWorkspaceConfigurationRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class UpdateWorkspaceConfigurationOperationSerializer() : HttpSerializer.NonStreaming<UpdateWorkspaceConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateWorkspaceConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.PATCH

        // When workspaceId is null, require throws IllegalArgumentException with this message
        // before any path segment is added.
        require(input.workspaceId != null) { "workspaceId is bound to the URI and must not be null" }
        // For workspaceId "ws-1", this gives workspaces/ws-1/configuration.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("configuration"))
        }

        val payload = serializeUpdateWorkspaceConfigurationOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type header that is already present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

/**
 * Writes "clientToken" (always) and "retentionPeriodInDays" (only when set).
 */
internal fun serializeUpdateWorkspaceConfigurationOperationBody(context: ExecutionContext, input: UpdateWorkspaceConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    // Integer kind writes the value as a JSON number, so 30 becomes "retentionPeriodInDays":30.
    val RETENTIONPERIODINDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("retentionPeriodInDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(RETENTIONPERIODINDAYS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Without a caller-supplied token, a generated idempotency token is sent
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.retentionPeriodInDays?.let { field(RETENTIONPERIODINDAYS_DESCRIPTOR, it) }
    }
    // With token "t1" and 30 days, the output is {"clientToken":"t1","retentionPeriodInDays":30}.
    return serializer.toByteArray()
}
