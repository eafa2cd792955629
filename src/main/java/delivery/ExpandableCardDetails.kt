package delivery

import app.delivery2.DeliveryState

/**
 * All fields but deliveries may be null; status defaults to null.
 */
data class ExpandableCardDetails(
    val details: CardPriceInfo?,      // optional
    val infoText: String?,
    val deliveries: List<JobCardData>,
    val status: DeliveryState? = null
)
