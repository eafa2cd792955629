package myjobs.ui

import app.delivery.TimedCard
import app.delivery.cards.CardIdsKt.cardIdOf

/**
 * Item key for the lazy lists: the card id of each item.
 */
internal object ItemKeyFactory : (Int, TimedCard) -> Any {
    /**
     * Keys ignore the index, so list positions can shift without losing item identity.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") index: Int, item: TimedCard): Any = cardIdOf(item)
}
