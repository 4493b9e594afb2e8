/*
 * Builds the JSON request body for creating a workspace: it describes three fields (alias,
 * clientToken and tags), writes whichever the request supplies into one JSON object, and returns
 * the bytes. The clientToken field is always written, with a token from the execution context
 * filling in when the caller gives none.
 */
package aws.sdk.kotlin.services.amp.transform

import aws.sdk.kotlin.services.amp.model.CreateWorkspaceRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateWorkspaceOperationBody(context: ExecutionContext, input: CreateWorkspaceRequest): ByteArray {
    val serializer = JsonSerializer()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("alias"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // Field descriptors are built on every call and tie each property to its JSON key before the
    // struct is written.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.alias?.let { field(ALIAS_DESCRIPTOR, it) }
        // A caller-supplied token wins; otherwise the context's idempotency token provider makes
        // one.
        if (input.clientToken != null) {
            input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        } else {
            // No token supplied by the caller, so generate one
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        // A null tag map leaves the tags key out entirely, while a non-null map writes each
        // key/value pair as one entry.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
