/*
 * Hides the ETA panel and shows a confirmation snackbar, like EtaCompleteAction but without
 * marking the delivery collected.
 */
package app.delivery.ui

import android.view.View
import app.training.SnackbarHelper

internal class EtaSuccessAction(private val fragment: DeliveryDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding?.etaView?.visibility = View.GONE
        SnackbarHelper.show(fragment.activity, "ETA provided successfully",
            fragment.binding?.root!!, fragment.binding?.deliveryAction, null)
    }
}
