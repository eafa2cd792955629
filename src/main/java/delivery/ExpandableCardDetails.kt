package delivery

import app.delivery2.DeliveryState

/**
 * A run or slot card: its time, heading and price, its summary text, the deliveries it expands
 * to and its state. All fields but deliveryData may be null; state defaults to null.
 */
data class ExpandableCardDetails(
    val earningsCardInfoData: CardPriceInfo?,      // optional
    val details: String?,
    val deliveryData: List<HistoryCardData>,
    val state: DeliveryState? = null
)
