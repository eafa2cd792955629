/*
 * Reacts to a chosen ETA time index: a positive index fills in the time, while index 0 reschedules
 * at once.
 */
package app.delivery.ui

import android.view.View
import app.eta.dialog.EtaReasonListener
import app.brareria.EtaRepository

class EtaSelectionListener(private val fragment: DeliveryDetailsFragment) : EtaReasonListener {
    override fun onEtaIndexChanged(index: Int) {
        fragment.binding?.etaInnerBinding?.timeArrow?.setImageResource(2131231768)
        // For example, index 2 shows timeOptions()[2].title, reveals the reason row and stores 2
        // as etaTime; negative indexes only reset the arrow.
        if (index > 0) {
            fragment.binding?.etaInnerBinding?.etaTimeEdit?.text = EtaRepository.timeOptions()[index].title
            fragment.binding?.etaInnerBinding?.reasonView?.visibility = View.VISIBLE
            fragment.delivery?.etaRequest?.etaTime = index
        } else if (index == 0) {
            // Sends the first option's value, or -1 when there is no request id; EtaCompleteAction
            // runs on completion, and nothing happens without jobViewModel.
            fragment.jobViewModel?.let { jobViewModel ->
                jobViewModel.reschedule(
                        fragment.delivery?.etaRequest?.id ?: -1,
                        EtaRepository.timeOptions()[0].value ?: "",
                        "",
                        "",
                        EtaCompleteAction(fragment)
                )
            }
        }
    }
}
