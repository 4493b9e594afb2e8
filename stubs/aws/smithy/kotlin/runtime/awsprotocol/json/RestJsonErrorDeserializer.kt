// Stand-in for the client runtime's reader of JSON protocol error responses.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public object RestJsonErrorDeserializer {
    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's code or __type; only
     * what stands after a '#' and before a ':' is kept. The message comes from the body's message,
     * Message or errorMessage. A body that is not a JSON object throws.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            val codeKeys = listOf("code", "__type").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val messageKeys = listOf("message", "Message", "errorMessage").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val descriptor = SdkObjectDescriptor.build { (codeKeys + messageKeys).forEach { field(it) } }
            JsonDeserializer(payload).deserializeStruct(descriptor) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    when {
                        codeKeys.any { it.index == index } -> deserializeString().let { if (code == null) code = it }
                        messageKeys.any { it.index == index } -> message = deserializeString()
                        else -> skipValue()
                    }
                }
            }
        }
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
