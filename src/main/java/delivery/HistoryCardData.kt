package delivery

import app.delivery.CardType

/**
 * UI model for a history card: its type (job, run or slot) and what it shows.
 */
data class HistoryCardData(
    val type: CardType,
    val details: HistoryDetails?
)

/**
 * The delivery of a job card, or the run or slot details of an expandable card.
 */
data class HistoryDetails(
    val job: JobCardData?,
    val run: ExpandableCardDetails? = null,
    val slot: ExpandableCardDetails? = null
)
