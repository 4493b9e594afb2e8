// Stand-in for the client runtime's text utilities: base64 of bytes.
package aws.smithy.kotlin.runtime.util

public fun ByteArray.encodeBase64String(): String = java.util.Base64.getEncoder().encodeToString(this)
