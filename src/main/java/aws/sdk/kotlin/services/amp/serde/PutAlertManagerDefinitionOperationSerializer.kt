/*
 * Builds the HTTP request for putting an alert manager definition: a PUT whose path embeds the
 * workspace id and whose JSON body holds a client token and the definition data. serialize sets
 * method and path, then calls the body serializer and attaches the bytes with a JSON content type.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.PutAlertManagerDefinitionRequest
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
import aws.smithy.kotlin.runtime.util.encodeBase64String

class PutAlertManagerDefinitionOperationSerializer: HttpSerializer.NonStreaming<PutAlertManagerDefinitionRequest> {
    override fun serialize(context: ExecutionContext, input: PutAlertManagerDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // Segments are encoded one by one; for workspaceId ws-1 the path becomes
        // /workspaces/ws-1/alertmanager/definition, with the id using label encoding and the fixed
        // words using path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("alertmanager"))
            add(PercentEncoding.Path.encode("definition"))
        }

        val payload = serializePutAlertManagerDefinitionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already present, and no header is added when the body
        // is empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * A new JsonSerializer is made per call, so the returned bytes hold only this request's object.
 */
internal fun serializePutAlertManagerDefinitionOperationBody(context: ExecutionContext, input: PutAlertManagerDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    
    val clientTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val dataDescriptor = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("data"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(clientTokenDescriptor)
        field(dataDescriptor)
    }
    
    serializer.serializeStruct(objDescriptor) {
        // Without a caller-supplied client token, a fresh idempotency token is generated
        input.clientToken?.let { field(clientTokenDescriptor, it) }
            ?: field(clientTokenDescriptor, context.idempotencyTokenProvider.generateToken()) 
        // The data blob is written as a Base64 string, and a null data field is left out of the
        // JSON entirely.
        input.data?.let { field(dataDescriptor, it.encodeBase64String()) }
    }
    
    return serializer.toByteArray()
}
