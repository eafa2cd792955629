package delivery

/**
 * UI model for a history card: the delivery with optional run and slot details.
 */
data class HistoryCardData(
    val delivery: JobCardData?,
    val run: ExpandableCardDetails? = null,
    val slot: ExpandableCardDetails? = null
)
