// Stand-in for the client runtime's percent-encoding (RFC 3986) of URL path parts.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Unreserved characters and those in [kept] stay; every other character becomes %XX of each of
 * its UTF-8 bytes.
 */
public class PercentEncoding private constructor(private val kept: String) {
    public fun encode(value: String): String = buildString {
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in UNRESERVED || char in kept) append(char) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

        /** For literal path segments: keeps "/". */
        @JvmField
        public val Path: PercentEncoding = PercentEncoding("/")

        /** For a label bound to one segment: "/" is encoded too. */
        @JvmField
        public val SmithyLabel: PercentEncoding = PercentEncoding("")
    }
}
