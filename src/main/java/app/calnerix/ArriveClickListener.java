/*
 * Handles a tap on a route group's action button whenever that button is wired to this listener
 * rather than to the "On My Way" start action. A group already arrived at its pickup or drop-off
 * either opens for batch selection or shows the batch scan help. Any other group is marked
 * arrived, but the courier must confirm first when the current location is more than 150 from the
 * stored address. Those confirmations go to ArriveConfirmListener for pickups and to
 * DirectArriveConfirmListener for deliveries, and both read this listener's adapter and holder
 * fields.
 */
package app.calnerix;

import android.view.View;

import com.syrivel.courier.prod.Models.DeliveryItemModel;
import com.syrivel.courier.prod.Models.RouteGroupModel;

import app.config.CourierSession;
import app.config.DialogHelper;

import app.dialogs.BatchHelpDialog;
import app.dialogs.BatchPickupHelpDialog;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;

import app.fragments.RouteFragment;

import app.delivery2.OrderStatus;

class ArriveClickListener implements View.OnClickListener {
    final RouteGroupAdapter adapter;
    final int position;
    final RouteGroupAdapter.GroupViewHolder holder;

    /**
     * position is the index into adapter.groups at bind time. holder is the row whose current
     * adapter position is read later, when arrival is marked.
     */
    ArriveClickListener(RouteGroupAdapter adapter, final int position, final RouteGroupAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Status, items and addresses are all read from the first item's delivery, so the group
        // needs at least one item.
        RouteGroupModel model = (RouteGroupModel) this.adapter.groups.get(this.position);
        OrderStatus status = model.getItems().get(0).getDelivery().getDeliveryState().getStatus();
        // The batch branch needs both the arrived flag and an ARRIVED_DELIVER or ARRIVED_PICKUP
        // status. An arrived group with any other status falls through to the arrival-marking
        // branches below.
        if (model.isArrived() && (status == OrderStatus.ARRIVED_DELIVER || status == OrderStatus.ARRIVED_PICKUP)) {
            // A first delivery with no items, or whose first item's additional information is not
            // "barcode", goes to manual batch selection. Barcode groups only get the scan help
            // dialog and stay as they are.
            if (model.getItems().get(0).getDelivery().getDeliveryItems() == null || model.getItems().get(0).getDelivery().getDeliveryItems().size() <= 0 || !((DeliveryItemModel) model.getItems().get(0).getDelivery().getDeliveryItems().get(0)).getAdditionalInformation().equals("barcode")) {
                // The BATCHPICKUP preference limits the help dialog to one showing: it appears
                // while the flag is unset, and then the flag is stored as true.
                if (!CourierPrefs.getBool(CourierSession.getInstance().currentActivity, "BATCHPICKUP")) {
                    new BatchPickupHelpDialog(adapter.context, false, model.getType().equals("pickup")).show();
                    CourierPrefs.putBoolean(CourierSession.getInstance().currentActivity, "BATCHPICKUP", true);
                }
                // The open and batched flags make bindGroup show the child rows with their bulk
                // toggles and batch panels. notifyDataSetChanged rebinds every row so the new
                // flags are drawn.
                model.setOpen(true);
                model.setBatched(true);
                adapter.notifyDataSetChanged();
                holder.binding.headerContainer.setVisibility(0);

            } else {
                new BatchHelpDialog(adapter.context, model.getItems(), model.getType().equals("pickup")).show();
            }
        } else if (model.getType().equals("pickup")) {
            // runShortcode is cleared before it is recomputed, so a shortcode left from another
            // group cannot reach the pickup banner set after arrival.
            this.adapter.host.getViewModel().runShortcode = null;
            this.adapter.host.getViewModel().computeRunShortcode(model);
            // Arrival is only weighed when a device location and both pickup coordinates are
            // present. If any of them is missing, this tap does nothing more.
            if (CourierSession.getInstance().location != null && model.getItems() != null && model.getItems().get(0) != null && model.getItems().get(0).getDelivery() != null && !DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address()) && !DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getLongitude()) && !DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getLatitude())) {
                // The coordinates are stored as strings and parsed here. A result of 200 exceeds
                // 150, so the confirmation dialog appears and the method returns without marking;
                // a result of 90 marks arrival straight away.
                if (DeliveryUtils.distanceMetres(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude(), Double.parseDouble(model.getItems().get(0).getDelivery().getPickup_address().getLatitude()), Double.parseDouble(model.getItems().get(0).getDelivery().getPickup_address().getLongitude())) > 150.0f) {
                    DialogHelper.showAlert("Are You Sure", "Marking yourself as \u2018Arrived\u2019 before you reach the specified location may affect your eligibility for Wait Time fees. Are you sure you\u2019re at the exact address?", new CharSequence[]{"No", "Yes"}, new ArriveConfirmListener(this));
                    return;
                }
                // This near path marks arrival directly through the view model, without the RSA
                // check that handleArrival can run.
                this.adapter.host.getViewModel().markArrived(this.holder.getAdapterPosition());
                this.adapter.notifyDataSetChanged();
                // The banner is set only when computeRunShortcode produced a shortcode for this
                // group.
                if (this.adapter.host.getViewModel().runShortcode != null) {
                    RouteFragment routeFragment = this.adapter.host;
                    routeFragment.setPickupBanner(true, routeFragment.getViewModel().runShortcode, this.adapter.host.getViewModel().runItemCount);
                }
            }
        } else if (CourierSession.getInstance().location != null && model.getItems() != null && model.getItems().get(0) != null && model.getItems().get(0).getDelivery() != null && !DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address()) && !DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getLongitude()) && !DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getLatitude())) {
            if (DeliveryUtils.distanceMetres(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude(), Double.parseDouble(model.getItems().get(0).getDelivery().getDelivery_address().getLatitude()), Double.parseDouble(model.getItems().get(0).getDelivery().getDelivery_address().getLongitude())) > 150.0f) {
                // The group model goes into the confirm listener, which passes it to arriveGroup
                // when Yes is tapped.
                DialogHelper.showAlert("Are You Sure?", "Marking yourself as \u2018Arrived\u2019 before you reach the specified location may affect your eligibility for Wait Time fees. Are you sure you\u2019re at the exact address?", new CharSequence[]{"No", "Yes"}, new DirectArriveConfirmListener(this, model));
            } else {
                // Within 150: arrival goes through handleArrival, which may show RsaDialog before
                // marking.
                RouteGroupAdapter.arriveGroup(this.adapter, this.holder, model);
            }
        }
    }
}
