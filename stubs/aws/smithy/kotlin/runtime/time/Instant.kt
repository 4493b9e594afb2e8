// Stand-in for the client runtime's time types: an instant kept as epoch seconds and nanoseconds.
package aws.smithy.kotlin.runtime.time

public data class Instant(public val epochSeconds: Long, public val nanosecondsOfSecond: Int = 0) {
    /** ISO-8601 in UTC, such as 2023-11-14T22:13:20.500Z. */
    override fun toString(): String = java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong()).toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, nanoseconds: Int = 0): Instant = Instant(seconds, nanoseconds)
    }
}

public enum class TimestampFormat { EPOCH_SECONDS }
