package aws.sdk.kotlin.services.amp

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Base64
import kotlin.test.assertEquals

val context = ExecutionContext()

/** Serializes [input] as a caller does, and checks the method and the encoded path. */
fun <T> HttpSerializer.NonStreaming<T>.request(input: T, method: HttpMethod, path: String): HttpRequestBuilder =
    serialize(context, input).also {
        assertEquals(method, it.method)
        assertEquals(path, it.url.path.toString())
    }

/** As [request], for a JSON body: checks its Content-Type and parses it. */
fun <T> HttpSerializer.NonStreaming<T>.jsonBody(input: T, method: HttpMethod, path: String): JsonNode {
    val request = request(input, method, path)
    assertEquals("application/json", request.headers["Content-Type"])
    return ObjectMapper().readTree((request.body as HttpBody.Bytes).bytes)
}

/** Hands a response to the deserializer as a caller does, with its body already read. */
fun <T> HttpDeserializer.NonStreaming<T>.read(body: String?, status: Int = 200, headers: Headers = Headers()): T =
    deserialize(context, HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), headers)), body?.toByteArray())

fun JsonNode.decoded(): String = String(Base64.getDecoder().decode(asText()))
