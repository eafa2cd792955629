package delivery

import app.delivery.badge.DeliveryBadge
import app.delivery2.DeliveryState

/**
 * A job card of the history: its time, heading and price, the route (title), the items (label),
 * its badges, its state chip and a note on how it ended (status).
 */
data class JobCardData(
    val earningsCardInfoData: CardPriceInfo?,
    val title: String?,
    val label: String?,
    val badges: List<DeliveryBadge>?,
    val state: DeliveryState?,
    val status: String? = null
)

/**
 * The earnings part of a card: when it ended (time), what it was (heading), what it paid (price,
 * formatted) and the surcharges within that price (extras).
 */
data class CardPriceInfo(
    val time: String?,
    val heading: String?,
    val price: String?,
    val extras: com.syrivel.courier.prod.findjobs.data.Surcharges?
)

/**
 * A price breakdown: its lines add up to the total. Serializable, so a dialog keeps it in its
 * arguments.
 */
data class PriceBreakdown(
    val title: String,
    val icon: Int?,
    val label: String,
    val priceLines: List<PriceLine>,
    val total: PriceLine,
    val learnMoreUrl: String?
) : java.io.Serializable

data class PriceLine(val label: String, val value: String?) : java.io.Serializable
