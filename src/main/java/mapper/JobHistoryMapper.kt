/*
 * Builds the history list from a JobHistoryResponse in three passes. Each run becomes a RUN card
 * holding the deliveries whose runId matches it, and each slot a SLOT card holding those whose
 * slotId matches. Every delivery with neither id becomes its own JOB card. A null response, or
 * null runs, slots or deliveries, gives fewer cards or none rather than failing.
 */
package mapper

import app.delivery.CardType
import app.delivery.badge.BadgeType
import app.delivery.badge.DeliveryBadge
import app.delivery.badge.DeliveryBadges
import app.delivery.util.DeliveryUtils
import app.delivery2.JobStatusMapper
import app.util.FormatUtils
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.account.data.DeliveryHistoryItem
import com.syrivel.courier.prod.account.data.JobHistoryResponse
import delivery.CardPriceInfo
import delivery.ExpandableCardDetails
import delivery.HistoryCardData
import delivery.HistoryDetails
import delivery.JobCardData
import java.util.Date

/**
 * Turns a day's job history into the history screen's cards: runs, then slots, then the jobs that
 * belong to neither. A run's or slot's jobs are listed inside its card.
 */
object JobHistoryMapper {

    fun map(response: JobHistoryResponse?): List<HistoryCardData> {
        // orEmpty lets the filters below run when the delivery list is null.
        val deliveries = response?.deliveries.orEmpty()
        val cards = mutableListOf<HistoryCardData>()
        // The time shown is the first of delivered, failed or cancelled that is set. The title
        // uses the shortcode, or the id when there is none.
        response?.runs?.forEach { run ->
            val card = ExpandableCardDetails(
                CardPriceInfo(time(run.deliveredAt ?: run.failedAt ?: run.cancelledAt), "Run ${run.shortcode ?: run.id}",
                    FormatUtils.INSTANCE.formatCurrency(run.price), run.surcharges),
                DeliveryBadges.INSTANCE.runRouteLabel(run),
                deliveries.filter { it.runId != null && it.runId == run.id }.map(::jobCard),
                state(run.state)
            )
            cards.add(HistoryCardData(CardType.RUN, HistoryDetails(null, run = card)))
        }
        response?.slots?.forEach { slot ->
            val card = ExpandableCardDetails(
                CardPriceInfo(time(slot.deliveredAt ?: slot.failedAt ?: slot.cancelledAt), slot.businessName,
                    FormatUtils.INSTANCE.formatCurrency(slot.slotFinalPrice ?: slot.price), slot.surcharges),
                DeliveryBadges.INSTANCE.slotRouteLabel(slot),
                deliveries.filter { it.slotId != null && it.slotId == slot.id }.map(::jobCard),
                state(slot.state)
            )
            cards.add(HistoryCardData(CardType.SLOT, HistoryDetails(null, slot = card)))
        }
        // Deliveries with a runId or slotId never appear at the top level, only inside a matching
        // run or slot card above.
        deliveries.filter { it.runId == null && it.slotId == null }.forEach { cards.add(jobCard(it)) }
        return cards
    }

    private fun jobCard(item: DeliveryHistoryItem): HistoryCardData {
        // Jobs also fall back to refundedAt for their time, which runs and slots do not; the title
        // is the id prefixed with #.
        val job = JobCardData(
            CardPriceInfo(time(item.deliveredAt ?: item.failedAt ?: item.cancelledAt ?: item.refundedAt), "#${item.id}",
                FormatUtils.INSTANCE.formatCurrency(item.price), item.deliverySurcharge),
            DeliveryBadges.INSTANCE.routeLabel(item),
            DeliveryBadges.INSTANCE.itemSummary(item),
            badges(item),
            state(item.state),
            item.cancelReason
        )
        return HistoryCardData(CardType.JOB, HistoryDetails(job))
    }

    /** The job's badges, and a wait-time badge when it was paid for waiting at the pickup or drop-off. */
    private fun badges(item: DeliveryHistoryItem): List<DeliveryBadge> {
        // Either wait surcharge that parses to more than zero adds the badge. Null or unparsable
        // text counts as 0.0, so "0" and "abc" add nothing while "1.5" adds it.
        val waited = listOf(item.deliverySurcharge?.waitTimeIncreasePickUp, item.deliverySurcharge?.waitTimeIncreaseDropOff)
            .any { (it?.toDoubleOrNull() ?: 0.0) > 0.0 }
        return DeliveryBadges.INSTANCE.deliveryBadges(item) +
            listOfNotNull(if (waited) DeliveryBadge(R.drawable.ic_wait_time, BadgeType.WAIT_TIME) else null)
    }

    private fun time(date: Date?): String = DeliveryUtils.formatTime12h(date)

    /**
     * The code is parsed as a decimal and truncated, so "3.0" and "3.7" both give 3; null or
     * unparsable codes give 0.
     */
    private fun state(code: String?) = JobStatusMapper.INSTANCE.toJobState(code?.toDoubleOrNull()?.toInt() ?: 0, false)
}
