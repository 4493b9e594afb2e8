// Stand-in for the client runtime's HTTP request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
}

public class PathBuilder {
    private val segments = mutableListOf<String>()

    /** The block adds segments that are already percent-encoded. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }

    /** The encoded path, such as /workspaces/ws-1. */
    override fun toString(): String = segments.joinToString("/", prefix = "/")
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}
