/*
 * Reports a tapped badge together with its job card, which may be null.
 */
package app.jobhistory

import app.delivery.badge.DeliveryBadge
import delivery.JobCardData

/** A tap on a history job card's badge or price. */
interface JobHistoryCallbacks {
    fun onDrawableSelected(drawable: DeliveryBadge, job: JobCardData?)
}
