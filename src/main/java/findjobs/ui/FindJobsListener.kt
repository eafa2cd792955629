/*
 * Declares the callbacks a Find Jobs card row sends to its host. ViewListFragment's rows reach it
 * through their parent fragment, and FindJobsEventsFragment implements it itself.
 */
package findjobs.ui

import android.view.View
import app.delivery.DataCard
import app.delivery.JobDetails
import app.delivery.badge.BadgeType

/**
 * What the Find Jobs list asks of its host page (FindJobsFragment): accept a card, open it, show
 * a job's details, explain a badge, confirm an accepted job.
 */
interface FindJobsListener {
    fun showDeliveryDetails(model: JobDetails)

    fun showDeliveryItem(model: DataCard, deliveryListener: View.OnClickListener?)

    fun showDeliveryDetail(model: DataCard, deliveryListener: View.OnClickListener?)

    fun showTypeDialog(type: BadgeType, showText: Boolean, text: String?)

    fun showConfirmDialog(showText: Boolean)
}
