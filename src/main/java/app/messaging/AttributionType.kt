package app.messaging

/**
 * Defines attribution types
 *
 * @property[DIRECT] directly attributed
 * @property[INDIRECT] indirectly attributed
 * @property[UNATTRIBUTED] not attributed
 * @property[DISABLED] attribution is disabled
 */
enum class AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    fun isDirect() = this == DIRECT
    fun isIndirect() = this == INDIRECT
    fun isAttributed() = isDirect() || isIndirect()
    fun isUnattributed() = this == UNATTRIBUTED
    fun isDisabled() = this == DISABLED

    companion object {
        fun fromString(s: String?): AttributionType =
            values().findLast { s?.let { string -> it.name.equals(string, true) } ?: false } ?: UNATTRIBUTED
    }
}
