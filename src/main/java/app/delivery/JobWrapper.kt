/*
 * card and title read through job on each access, so both are null whenever job is null.
 */
package app.delivery

import app.delivery.cards.DeliveryCardData

/**
 * The card picked on My Jobs, as the trip detail reads it: the card itself (job), its data (card)
 * and its title.
 */
class JobWrapper(val job: TimedCard?) {
    val card: DeliveryCardData? get() = job?.rideInfo
    val title: String? get() = job?.label
}
