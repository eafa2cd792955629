/*
 * Runs after an ETA reschedule succeeds: hides the ETA panel, shows a confirmation snackbar, then
 * marks the delivery collected.
 */
package app.delivery.ui

import android.view.View
import app.training.SnackbarHelper

internal class EtaCompleteAction(private val fragment: DeliveryDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding?.etaView?.visibility = View.GONE
        // The binding must be non-null here, because root is forced with !!.
        SnackbarHelper.showMessage(fragment.activity, "ETA provided successfully",
            fragment.binding?.root!!, fragment.binding?.deliveryAction, null)
        fragment.detailsViewModel?.markCollected()
    }
}
