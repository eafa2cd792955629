/*
 * Maps channel identifiers to enum constants by exact, case-sensitive channel name.
 */
package app.messaging

enum class ChannelType(private val channelName: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString() = channelName

    fun matchesName(otherName: String): Boolean = channelName == otherName

    companion object {
        /**
         * Null or unmatched input, such as "IAM", falls back to NOTIFICATION.
         */
        fun fromString(s: String?): ChannelType =
            values().findLast { s?.let { string -> it.matchesName(string) } ?: false }
                ?: NOTIFICATION
    }
}
