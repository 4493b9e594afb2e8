/*
 * Builds the HTTP PUT request for one rule groups namespace from a PutRuleGroupsNamespaceRequest.
 * serialize sets the method and a four-segment path from workspaceId and name, then calls the
 * private body helper, which writes a JSON object with clientToken and data and returns it as
 * bytes. Those bytes become the request body, and Content-Type is set to application/json unless a
 * value is already present. When the request has no clientToken, one is taken from the idempotency
 * token provider on the ExecutionContext, so the context passed to serialize must carry that
 * provider.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.PutRuleGroupsNamespaceRequest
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

class PutRuleGroupsNamespaceOperationSerializer : HttpSerializer.NonStreaming<PutRuleGroupsNamespaceRequest> {
    override fun serialize(context: ExecutionContext, input: PutRuleGroupsNamespaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
                // The label encoder keeps workspaceId as one path segment, so reserved characters
                // in it cannot add segments to
                // /workspaces/{workspaceId}/rulegroupsnamespaces/{name}.
                add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
                add(PercentEncoding.Path.encode("rulegroupsnamespaces"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        // The body is fully serialized to a byte array before it is attached, so the whole JSON
        // payload sits in memory.
        val payload = serializePutRuleGroupsNamespaceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The header is skipped only for an empty body; the JSON object written by the helper is
        // never zero bytes, so here the header is added unless one is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Writes exactly two members, clientToken then data; context is needed only for generating a token
 * when the caller gave none.
 */
private fun serializePutRuleGroupsNamespaceOperationBody(context: ExecutionContext, input: PutRuleGroupsNamespaceRequest): ByteArray {
    val serializer = JsonSerializer()
 run {
            val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
            // data is declared as a blob, which JSON protocols write as base64 text rather than
            // raw bytes.
            val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("data"))
            // Fields are registered in the same order they are written below.
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CLIENTTOKEN_DESCRIPTOR)
                field(DATA_DESCRIPTOR)
            }
            serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // without a caller-supplied token, one is generated from the context's provider
                input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(
                    CLIENTTOKEN_DESCRIPTOR,
                    context.idempotencyTokenProvider.generateToken(),
                )
                field(DATA_DESCRIPTOR, input.data)
            }
        }
    // The bytes are read out only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
