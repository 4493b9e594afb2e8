/*
 * Builds the POST request that creates an alert manager definition. The path is workspaces, the
 * workspaceId, alertmanager and definition, and the JSON body holds clientToken and data. The
 * request is returned unsent for the HTTP pipeline to run.
 */
package aws.sdk.kotlin.services.amp.serde

import aws.sdk.kotlin.services.amp.model.CreateAlertManagerDefinitionRequest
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

class CreateAlertManagerDefinitionOperationSerializer : HttpSerializer.NonStreaming<CreateAlertManagerDefinitionRequest> {
            override fun serialize(context: ExecutionContext, input: CreateAlertManagerDefinitionRequest): HttpRequestBuilder {
                val builder = HttpRequestBuilder()
                builder.method = HttpMethod.POST
    builder.url {
                   
path.encodedSegments {
                add(PercentEncoding.Path.encode("workspaces"))
// The workspace ID is encoded with the label rule, and the fixed segments use the path rule.
add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
add(PercentEncoding.Path.encode("alertmanager"))
add(PercentEncoding.Path.encode("definition"))
            }
            }

                val payload = serializeCreateAlertManagerDefinitionOperationBody(context, input)
                builder.body = HttpBody.fromBytes(payload)
                // Content-Type is set only for a non-empty body, and setMissing leaves in place
                // any value already on the headers.
                if (builder.body !is HttpBody.Empty) {
                    builder.headers.setMissing("Content-Type", "application/json")
                }

                return builder
            }
        }

/**
 * The descriptors are built on each call and tie each input property to its JSON key.
 */
private fun serializeCreateAlertManagerDefinitionOperationBody(context: ExecutionContext, input: CreateAlertManagerDefinitionRequest): ByteArray {
                val serializer = JsonSerializer()

                val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken")    )

// Blob is the serial kind for the data bytes, and the JSON serializer writes it as a base64
// string.
val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("data")    )

val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(CLIENTTOKEN_DESCRIPTOR)
field(DATA_DESCRIPTOR)
}

serializer.serializeStruct(OBJ_DESCRIPTOR) {
// A missing client token is replaced by a generated idempotency token
field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
field(DATA_DESCRIPTOR,  input.data)
}
                // The bytes are taken after serializeStruct has closed the object, so the output
                // is one complete JSON object.
                return serializer.toByteArray()
            }
