/*
 * Handles a chosen ETA reason by resetting the reason arrow image and, for a real selection,
 * storing it and showing its title.
 */
package app.delivery.ui

import app.eta.dialog.EtaReasonListener
import app.brareria.EtaRepository

class EtaClearListener(private val fragment: DeliveryDetailsFragment) : EtaReasonListener {
    override fun onReasonSelected(index: Int) {
        fragment.binding?.etaInnerBinding?.reasonArrow?.setImageResource(2131231768)
        // An index of -1 means nothing was chosen, so only the arrow is reset.
        if (index != -1) {
            fragment.delivery?.etaRequest?.reason = index
            fragment.binding?.etaInnerBinding?.reasonEdit?.setText(EtaRepository.reasonOptions()[index].title)
        }
    }
}
