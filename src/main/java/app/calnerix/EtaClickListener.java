/*
 * Opens the ETA time picker for a group's first delivery when the ETA row is tapped. The row icon
 * changes to another image while the dialog is open, and EtaSelectionListener changes it back and
 * applies the choice.
 */
package app.calnerix;

import android.view.View;

import com.syrivel.courier.prod.Models.RouteGroupModel;

import app.eta.dialog.EtaTimeDialog;

class EtaClickListener implements View.OnClickListener {
    final RouteGroupAdapter adapter;
    final RouteGroupAdapter.GroupViewHolder holder;
    final RouteGroupModel group;

    EtaClickListener(RouteGroupAdapter adapter, RouteGroupAdapter.GroupViewHolder holder, RouteGroupModel routeGroupModel) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = routeGroupModel;
    }

    @Override
    public void onClick(View view) {
        holder.binding.routeInfo.etaRowIcon.setImageResource(2131231175);
        new EtaTimeDialog(this.group.getItems().get(0).getDelivery(), new EtaSelectionListener(this))
                .show(this.adapter.host.getChildFragmentManager(), "");
    }
}
