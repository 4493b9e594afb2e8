// Plays the library's caller: it serializes a request, then hands responses to the deserializer.
import aws.sdk.kotlin.services.amp.model.DescribeWorkspaceRequest
import aws.sdk.kotlin.services.amp.serde.DescribeWorkspaceOperationDeserializer
import aws.sdk.kotlin.services.amp.serde.DescribeWorkspaceOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Runs three steps against one shared ExecutionContext: build a request, decode a success body,
 * then decode an error response that is expected to throw.
 */
fun main() {
    val context = ExecutionContext()
    // The serializer turns the request model into an HTTP request, and workspaceId is the only
    // field set on it.
    val request = DescribeWorkspaceOperationSerializer().serialize(context, DescribeWorkspaceRequest { workspaceId = "ws-1234" })
    println("${request.method} ${request.url.path}")

    // The body bytes are passed to deserialize separately, because the response below is built
    // with only a status code.
    val body = """{"workspace":{"workspaceId":"ws-1234","arn":"arn:ws-1234","createdAt":1700000000.5,"status":{"statusCode":"ACTIVE"}}}"""
    val ok = HttpCall(request, HttpResponse(HttpStatusCode(200)))
    val workspace = DescribeWorkspaceOperationDeserializer().deserialize(context, ok, body.toByteArray()).workspace
    // workspace and its nested fields are nullable on the response, so each access uses a safe
    // call.
    println("workspace ${workspace?.workspaceId}: ${workspace?.status?.statusCode}, created ${workspace?.createdAt}")

    // The error code travels in the X-Amzn-ErrorType header, while the JSON body holds only the
    // message and resource fields.
    val headers = Headers().apply { this["X-Amzn-ErrorType"] = "ResourceNotFoundException" }
    val notFound = HttpCall(request, HttpResponse(HttpStatusCode(404), headers))
    val error = """{"message":"Workspace ws-1234 not found","resourceId":"ws-1234","resourceType":"Workspace"}"""
    try {
        DescribeWorkspaceOperationDeserializer().deserialize(context, notFound, error.toByteArray())
    } catch (e: ServiceException) {
        // simpleName prints the concrete exception class, which shows what type the error code was
        // mapped to.
        println("${e::class.simpleName}: ${e.message} (error code ${e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode]})")
    }
}
