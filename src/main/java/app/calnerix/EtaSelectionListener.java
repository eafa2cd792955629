/*
 * Applies the courier's choice from the ETA time dialog to the first delivery of the group held by
 * EtaClickListener. The row icon is restored first, for every option including -1.
 */
package app.calnerix;

import app.eta.dialog.EtaReasonListener;

import app.brareria.EtaRepository;

class EtaSelectionListener implements EtaReasonListener {
    final EtaClickListener listener;

    EtaSelectionListener(EtaClickListener etaClickListener) {
        this.listener = etaClickListener;
    }

    @Override
    public void onReasonSelected(int option) {
        listener.holder.binding.routeInfo.etaRowIcon.setImageResource(2131231768);
        // Option 0 is sent at once through the adapter callback with the first time option's
        // description and no reason or note, and -1 changes nothing. Any other index is stored and
        // the list rebound, so the reason row appears and the send button then insists on a
        // reason.
        if (option == 0) {
            listener.adapter.callback.onScanResult(this.listener.group.getItems().get(0).getDelivery().getEtaRequest().getRequestType(), EtaRepository.INSTANCE.getTimeOptions().get(0).getDescription(), null, null);
        } else if (option != -1) {
            listener.group.getItems().get(0).getDelivery().getEtaRequest().setTimeIndex(option);
            listener.adapter.notifyDataSetChanged();
        }
    }
}
