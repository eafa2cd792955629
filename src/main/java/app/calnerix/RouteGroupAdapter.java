/*
 * Binds the courier's route list with one row per RouteGroupModel; each group holds one or more
 * jobs of type "pickup" or "delivery", and its first job supplies the status, address and ETA
 * shown. bindGroup resets and fills a row, picks the single-job or multi-job layout, inflates
 * child rows and wires the arrival, batch and ETA controls. Listeners change flags on the models
 * (open, batched, arrived, ETA indices) or the shared CourierSession fields listItems and
 * locationShared, then call notifyDataSetChanged, so each change shows through a full rebind.
 * Server calls and screen changes go to the host RouteFragment, its view model and RouteCallbacks.
 */
package app.calnerix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import app.training.CommonDeliveryFeaturePopup;
import app.training.SnackbarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import app.databinding.RouteExpandableCellBindingBase;

import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.RealtimeClient;

import app.delivery.badge.BadgeType;

import app.dialogs.BatchPickupHelpDialog;
import app.dialogs.CrossingBoxDialog;
import app.dialogs.InstructionDialog;
import app.dialogs.LateDeliveryDialog;
import app.dialogs.DeliveryLate;
import app.dialogs.DeliveryStatus;

import app.fragments.RouteCallbacks;
import app.fragments.RouteFragment;

import app.delivery.ui.DismissCallback;
import app.delivery.ui.RsaDialog;

import app.brareria.EtaRepository;

import app.eta.dialog.ETAProvidedDialog;
import app.eta.dialog.ETAReasonDialog;
import app.eta.dialog.EtaReasonListener;

import app.route2.RouteDisplayHelper;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.FontSpan;
import app.delivery.util.MapNavigator;

import app.delivery2.OrderStatus;

import app.notifications2.DeliveryRouteViewModel;

import app.task.Task;

import json.JsonException;
import json.JsonObject;

/**
 * Also receives InstructionDialog results, which send a confirmed instruction on to map navigation
 * for the address saved in pendingAddress.
 */
public class RouteGroupAdapter extends RecyclerView.Adapter implements InstructionDialog.InstructionListener {

    /**
     * context is cast to NavHostActivity for snackbars and to Activity for starting PODActivity,
     * so it must be such an activity.
     */
    Context context;
    RouteFragment host;
    /**
     * A raw list; every element is cast to RouteGroupModel when read, so it must hold only those.
     * Several batch actions always work on the element at index 0.
     */
    ArrayList groups;
    /**
     * Receives ETA submissions, delivery starts, status changes and refresh requests from the row
     * controls.
     */
    RouteCallbacks callback;

    public RouteGroupAdapter(Context context, RouteFragment fragment, ArrayList groups, RouteCallbacks callback) {
        this.context = context;
        this.host = fragment;
        this.groups = groups;
        this.callback = callback;
    }

    /**
     * Holds the generated binding for one group row; all view access in this adapter goes through
     * it.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        RouteExpandableCellBindingBase binding;
        public GroupViewHolder(RouteExpandableCellBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(RouteExpandableCellBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Set each time an instruction dialog is opened for a pickup or delivery address, and read
     * when that dialog confirms. Only the most recently opened dialog's address is kept.
     */
    SBAddressModel pendingAddress;
    @Override
    public void onInstructionConfirmed(boolean confirmed) {
        MapNavigator.navigateTo(pendingAddress);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        bindGroup(groupHolder, position);
    }

    /**
     * Fills one group row. Holders are recycled, so every view whose state depends on the model is
     * reset or set on each call. The steps run in order: ETA controls, position number, header
     * address and due time, the single-job or multi-job body, then the navigation and arrival
     * controls. Listeners capture this bind's model and holder, and many of them change the model
     * and rebind the whole list.
     */
    public void bindGroup(final GroupViewHolder holder, final int position) {
        // Child rows are added to extraContainer on every bind, so they are cleared first. Without
        // this, a recycled row would stack the previous group's children under its own.
        holder.binding.extraContainer.removeAllViews();
        final RouteGroupModel model = (RouteGroupModel) groups.get(position);
        // Each bind attaches new listeners tied to this position's model, replacing those left by
        // the holder's previous group.
        holder.binding.routeInfo.etaRow.setOnClickListener(new EtaClickListener(this, holder, model));
        holder.binding.routeInfo.etaChooserRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes while the reason dialog is open and is restored on any
                // selection.
                holder.binding.routeInfo.etaChooserIcon.setImageResource(2131231175);
                new ETAReasonDialog(model.getItems().get(0).getDelivery(), new EtaReasonListener() {
                    @Override
                    public void onReasonSelected(int option) {
                        Log.d("mac", "selection: " + option);
                        holder.binding.routeInfo.etaChooserIcon.setImageResource(2131231768);
                        // -1 keeps the stored reason. Any other index is saved and the list
                        // rebound so the reason text appears in the row.
                        if (option != -1) {
                            model.getItems().get(0).getDelivery().getEtaRequest().setReasonIndex(option);
                            notifyDataSetChanged();
                        }
                    }
                }).show(host.getChildFragmentManager(), "");
            }
        });
        holder.binding.routeInfo.etaSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delay time is needed, and a delay time that was picked needs a reason before
                // anything is sent.
                if (model.getItems().get(0).getDelivery().getEtaRequest().getTimeIndex() == null) {
                    SnackbarHelper.INSTANCE.showMessage(context, "Please select ETA", ((NavHostActivity) context).getDefaultView().getRootView(), ((NavHostActivity) context).getSnackbarAnchor(), null, null);
                    return;
                }
                if (model.getItems().get(0).getDelivery().getEtaRequest().getTimeIndex() != null && model.getItems().get(0).getDelivery().getEtaRequest().getReasonIndex() == null) {
                    SnackbarHelper.INSTANCE.showMessage(context, "Please select reason", ((NavHostActivity) context).getDefaultView().getRootView(), ((NavHostActivity) context).getSnackbarAnchor(), null, null);
                    return;
                }
                // The last reason option needs a note: with five reason options, reason index 4
                // and an empty note field stop the send.
                if (holder.binding.routeInfo.etaNoteField.getText().toString().isEmpty() && model.getItems().get(0).getDelivery().getEtaRequest().getReasonIndex() == EtaRepository.INSTANCE.getReasonOptions().size() - 1) {
                    SnackbarHelper.INSTANCE.showMessage(context, "Note required", ((NavHostActivity) context).getDefaultView().getRootView(), ((NavHostActivity) context).getSnackbarAnchor(), null, null);
                    return;
                }
                // The keyboard is hidden before sending, using whichever view has focus in the
                // session's current activity.
                if (CourierSession.getInstance().currentActivity.getCurrentFocus() != null) {
                    View view = CourierSession.getInstance().currentActivity.getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) CourierSession.getInstance().currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Both indices are used to look up option descriptions here. The guards above
                // ensure a time exists and a reason exists whenever a time exists.
                callback.onScanResult(model.getItems().get(0).getDelivery().getEtaRequest().getRequestType(), EtaRepository.INSTANCE.getTimeOptions().get(model.getItems().get(0).getDelivery().getEtaRequest().getTimeIndex()).getDescription(), EtaRepository.INSTANCE.getReasonOptions().get(model.getItems().get(0).getDelivery().getEtaRequest().getReasonIndex()).getDescription(), holder.binding.routeInfo.etaNoteField.getText().toString());
            }
        });
        holder.binding.thirdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ETAProvidedDialog(model.getItems().get(0).getDelivery()).show(host.getChildFragmentManager(), "");
            }
        });
        // These ETA views are reset to hidden or empty before the checks below decide whether this
        // group shows them.
        holder.binding.thirdIcon.setVisibility(View.GONE);
        holder.binding.routeInfo.etaReasonRow.setVisibility(View.GONE);
        holder.binding.footerLayout.setVisibility(View.GONE);
        holder.binding.routeInfo.etaText.setText("");
        if (model.getItems().get(0).getDelivery().getEtaRequest() != null) {
            // The ETA-provided icon applies to pickups whose first delivery is in an active state
            // and to deliveries that are not, and only when a deadline is set.
            if ((model.getType().equals("pickup") && DeliveryUtils.isActiveState(model.getItems().get(0).getDelivery())) || (model.getType().equals("delivery") && !DeliveryUtils.isActiveState(model.getItems().get(0).getDelivery()))) {
                if (model.getItems().get(0).getDelivery().getEtaRequest().getDeadline() != null) {
                    holder.binding.thirdIcon.setVisibility(View.VISIBLE);
                }
            }
            // The editable ETA footer appears only on the row of the delivery held in
            // DeliveryRouteViewModel.selectedDeliveryId, where -1 means none is selected. It also
            // appears only while no ETA time is recorded.
            if (DeliveryRouteViewModel.selectedDeliveryId != -1 && model.getItems().get(0).getDelivery().getId() == DeliveryRouteViewModel.selectedDeliveryId) {
                if ((model.getType().equals("pickup") && DeliveryUtils.isActiveState(model.getItems().get(0).getDelivery())) || (model.getType().equals("delivery") && !DeliveryUtils.isActiveState(model.getItems().get(0).getDelivery()))) {
                    if (model.getItems().get(0).getDelivery().getEtaRequest().getEtaTime() == null) {
                        holder.binding.footerLayout.setVisibility(View.VISIBLE);
                        // The hint names the stage, using the same active-state test as above.
                        if (DeliveryUtils.isActiveState(model.getItems().get(0).getDelivery())) {
                            holder.binding.routeInfo.etaText.setHint("ETA to pick up");
                        } else {
                            holder.binding.routeInfo.etaText.setHint("ETA to drop-off");
                        }
                    }
                    // A time index above 0 is a delay that needs a reason, since index 0 is sent
                    // straight from EtaSelectionListener. The reason row is shown, and both texts
                    // are looked up by index in EtaRepository.
                    if (model.getItems().get(0).getDelivery().getEtaRequest().getTimeIndex() != null && model.getItems().get(0).getDelivery().getEtaRequest().getTimeIndex() > 0) {
                        holder.binding.routeInfo.etaReasonRow.setVisibility(View.VISIBLE);
                        if (model.getItems().get(0).getDelivery().getEtaRequest().getReasonIndex() != null) {
                            holder.binding.routeInfo.etaReasonText.setText(EtaRepository.INSTANCE.getReasonOptions().get(model.getItems().get(0).getDelivery().getEtaRequest().getReasonIndex()).getValue());
                        }
                        holder.binding.routeInfo.etaText.setText(EtaRepository.INSTANCE.getTimeOptions().get(model.getItems().get(0).getDelivery().getEtaRequest().getTimeIndex()).getValue());
                    }
                }
            }
        }

        // The position is shown 1-based with at least two digits: position 0 shows "01", position
        // 11 shows "12", and position 99 shows "100".
        DecimalFormat numberFormat = new DecimalFormat("00");
        holder.binding.noteText.setText(numberFormat.format(position + 1));
        holder.binding.positionContainer.setVisibility(View.VISIBLE);
        holder.binding.titleText.setText("", TextView.BufferType.NORMAL);
        // The first icon appears only for deliver-now groups and opens the deliver-now feature
        // popup.
        if (model.isDeliverNow()) {
            holder.binding.firstIcon.setVisibility(View.VISIBLE);
            holder.binding.firstIcon.setOnClickListener(view -> openDeliverNow(view));
        } else {
            holder.binding.firstIcon.setVisibility(View.GONE);
        }
        // Wires the action button from the label text currently in the row.
        // bindArrivedPickupButton and bindArrivedDeliveryButton, reached later in this bind for
        // some groups, set the label and wire the button again.
        bindActionButton(holder, position);

        // The badge cancels batch mode. It clears the session's unattended list and locationShared
        // flag, hides the batch header, unbatches the group and each of its jobs, then rebinds.
        holder.binding.badgeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourierSession.getInstance().listItems = null;
                CourierSession.getInstance().locationShared = false;
                holder.binding.titleValueText.setVisibility(View.GONE);
                holder.binding.headerContainer.setVisibility(View.GONE);
                model.setBatched(false);
                for (RouteSingleModel item : model.getItems()) {
                    item.setBatched(false);
                }
                notifyDataSetChanged();
            }
        });
        // Shows the batch help dialog, in its pickup form for pickup groups.
        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchPickupHelpDialog dialog = new BatchPickupHelpDialog(context, false, model.getType().equals("pickup"));
                dialog.show();
            }
        });
        // Hidden by default. The multi-job branch shows it again only for an open, batched
        // delivery group.
        holder.binding.rightColumn.setVisibility(View.GONE);
        if (model.getType().equals("pickup")) {
            holder.binding.endContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a pickup instruction exists, the dialog is shown and the address kept
                    // for onInstructionConfirmed; when none exists, navigation starts directly.
                    if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getInstruction())) {
                        InstructionDialog dialog = new InstructionDialog(CourierSession.getInstance().currentActivity, model.getItems().get(0).getDelivery(), true, RouteGroupAdapter.this);
                        dialog.show();
                        pendingAddress = model.getItems().get(0).getDelivery().getPickup_address();
                    } else {
                        MapNavigator.navigateTo(model.getItems().get(0).getDelivery().getPickup_address());
                    }
                }
            });
            holder.binding.pickupMarker.setVisibility(View.VISIBLE);
            holder.binding.deliveryMarker.setVisibility(View.GONE);
            holder.binding.thirdMetaText.setText("Pickup");

            // The pieces join as "number street" and a newline, then "city state postcode", each
            // part only when not empty. Number N, street S, city C, state T and postcode P give "N
            // S\nC T P".
            String address = "";
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getStreet_number())) {
                address = model.getItems().get(0).getDelivery().getPickup_address().getStreet_number();
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getStreet_address())) {
                address = address + " " + model.getItems().get(0).getDelivery().getPickup_address().getStreet_address();
            }
            address = address.trim();
            // The newline is added only when a street part exists, so an address with only city,
            // state and postcode starts on the first line.
            if (!address.equals("")) {
                address = address + "\n";
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getCity())) {
                address = address + model.getItems().get(0).getDelivery().getPickup_address().getCity();
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getState())) {
                address = address + " " + model.getItems().get(0).getDelivery().getPickup_address().getState();
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getPostal_code())) {
                address = address + " " + model.getItems().get(0).getDelivery().getPickup_address().getPostal_code();
            }
            holder.binding.titleText.setText(address);

            holder.binding.secondMetaText.setText("Ready ");
            holder.binding.secondMetaText.setVisibility(View.VISIBLE);
            // These are reset because the delivery branch may have left a background, drawable or
            // click listener on this recycled view.
            holder.binding.firstMetaText.setText("");
            holder.binding.firstMetaText.setBackground(null);
            holder.binding.firstMetaText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.binding.firstMetaText.setOnClickListener(null);
            Date now = new Date();
            if (model.getItems().get(0).getDelivery().getReady_at() != null) {
                long diff = model.getItems().get(0).getDelivery().getReady_at().getTime() - now.getTime();
                // The time to or since ready_at is formatted from its absolute value. 95 minutes
                // gives "1h35m", 65 gives "1h05m", and 1500 gives "1d1h" (1500 / 1440 is 1 day,
                // and the 60 minutes left are 1 hour). A ready time already passed shows "Now"
                // instead.
                double minutes = (double) diff / 1000 / 60;
                minutes = Math.abs(minutes);
                String timeStr = "";
                if (minutes < 24 * 60) {
                    int amtMinutes = (int) (minutes % 60);
                    int amtHours = (int) (minutes / 60);
                    if (amtHours == 0) {
                        timeStr = amtMinutes + "m";
                    } else {
                        if (amtMinutes < 10) {
                            timeStr = amtHours + "h0" + amtMinutes + "m";
                        } else {
                            timeStr = amtHours + "h" + amtMinutes + "m";
                        }
                    }
                } else {
                    int amtDays = (int) (minutes / (24 * 60));
                    timeStr = amtDays + "d" + (int) ((minutes % (24 * 60)) / 60) + "h";
                }
                if (diff < 0) {
                    timeStr = "Now";
                }
                holder.binding.firstMetaText.setText(timeStr);
            }

        } else {
            holder.binding.endContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A delivery navigates directly only when it has neither an address
                    // instruction nor a recipient instruction message. Otherwise the instruction
                    // dialog is shown and the address kept for onInstructionConfirmed.
                    if (DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getInstruction()) && (DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getRecipient_instruction()) || DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getRecipient_instruction().getMessage()))) {
                        MapNavigator.navigateTo(model.getItems().get(0).getDelivery().getDelivery_address());
                    } else {
                        InstructionDialog dialog = new InstructionDialog(CourierSession.getInstance().currentActivity, model.getItems().get(0).getDelivery(), false, RouteGroupAdapter.this);
                        dialog.show();
                        pendingAddress = model.getItems().get(0).getDelivery().getDelivery_address();
                    }
                }
            });
            holder.binding.pickupMarker.setVisibility(View.GONE);
            holder.binding.deliveryMarker.setVisibility(View.VISIBLE);
            holder.binding.thirdMetaText.setText("Delivery");

            holder.binding.secondMetaText.setText("Due ");
            String address = "";
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getStreet_number())) {
                address = model.getItems().get(0).getDelivery().getDelivery_address().getStreet_number();
            }
            holder.binding.secondMetaText.setVisibility(View.VISIBLE);
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getStreet_address())) {

                address = address + " " + model.getItems().get(0).getDelivery().getDelivery_address().getStreet_address();
            }
            address = address.trim();
            if (!address.equals("")) {
                address = address + "\n";
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getCity())) {
                address = address + model.getItems().get(0).getDelivery().getDelivery_address().getCity();
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getState())) {
                address = address + " " + model.getItems().get(0).getDelivery().getDelivery_address().getState();
            }
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getPostal_code())) {
                address = address + " " + model.getItems().get(0).getDelivery().getDelivery_address().getPostal_code();
            }
            // The recipient line is appended after the address and made bold by
            // highlightRecipient.
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getContact_name())) {
                address = address + "\nRecipient: " + model.getItems().get(0).getDelivery().getDelivery_address().getContact_name();
                holder.binding.titleText.setText(address);
                highlightRecipient(holder.binding.titleText, "Recipient: " + model.getItems().get(0).getDelivery().getDelivery_address().getContact_name());
            } else {
                holder.binding.titleText.setText(address);
            }
            holder.binding.secondMetaText.setText("Due ");
            Date now = new Date();
            // Without a deliver_for time, no due text is set in this branch.
            if (model.getItems().get(0).getDelivery().getDeliver_for() != null) {
                SBDeliveryModel delivery = model.getItems().get(0).getDelivery();
                long diff = model.getItems().get(0).getDelivery().getDeliver_for().getTime() - now.getTime();
                // A past due time on a job flagged highlightAsLate marks it late for the driver
                // and turns diff positive, so the overdue amount is formatted and later shown with
                // a minus sign. The flag is written on the delivery model during binding.
                if (diff < 0 && delivery.getHighlightAsLate()) {
                    delivery.setDeliveryLateForDriver(true);
                    diff = diff * -1;
                } else {
                    delivery.setDeliveryLateForDriver(false);
                }
                double minutes = (double) diff / 1000 / 60;
                minutes = Math.abs(minutes);
                String timeStr = "";
                if (minutes < 24 * 60) {
                    int amtMinutes = (int) (minutes % 60);
                    int amtHours = (int) (minutes / 60);
                    if (amtHours == 0) {
                        timeStr = amtMinutes + "m";
                    } else {
                        if (amtMinutes < 10) {
                            timeStr = amtHours + "h0" + amtMinutes + "m";
                        } else {
                            timeStr = amtHours + "h" + amtMinutes + "m";
                        }
                    }
                } else {
                    int amtDays = (int) (minutes / (24 * 60));
                    timeStr = amtDays + "d" + (int) ((minutes % (24 * 60)) / 60) + "h";
                }
                // diff is still negative only for a past due time on a job not flagged
                // highlightAsLate, and that shows "ASAP".
                if (diff < 0) {
                    timeStr = "ASAP";
                }
                // Flagged jobs get a yellow rounded badge with the late icon, tinted red with the
                // red late icon once overdue; 20 minutes overdue reads "  Due -20m ". Tapping the
                // badge opens LateDeliveryDialog with the user deliver-for and deliver-for times.
                if (delivery.getHighlightAsLate()) {
                    holder.binding.secondMetaText.setVisibility(View.GONE);
                    holder.binding.firstMetaText.setBackgroundResource(R.drawable.rounded_corner_yellow_rectangle);
                    holder.binding.firstMetaText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_job_late, 0);
                    DeliveryLate lateDeliveryInfo = new DeliveryLate(delivery.getUserDeliverFor(), delivery.getDeliver_for(), false);
                    if (delivery.isDeliveryLateForDriver()) {
                        timeStr = "-" + timeStr;
                        holder.binding.firstMetaText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_tint)));
                        holder.binding.firstMetaText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delivery_late_red, 0);
                        lateDeliveryInfo.setType(DeliveryStatus.LATE);
                    } else {
                        holder.binding.firstMetaText.setBackgroundTintList(null);
                    }
                    holder.binding.firstMetaText.setText("  Due " + timeStr + " ");
                    holder.binding.firstMetaText.setCompoundDrawablePadding(5);
                    holder.binding.firstMetaText.setOnClickListener(v -> showLateInfo(lateDeliveryInfo, v));
                } else {
                    // Unflagged jobs show plain "Due" text, with the badge styling and listener
                    // cleared.
                    holder.binding.secondMetaText.setVisibility(View.GONE);
                    holder.binding.firstMetaText.setText("Due " + timeStr);
                    holder.binding.firstMetaText.setBackground(null);
                    holder.binding.firstMetaText.setBackgroundResource(0);
                    holder.binding.firstMetaText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.binding.firstMetaText.setOnClickListener(null);
                }

            }
        }

        // A single-job group shows that job's id, reference fields and realtime update mark in the
        // header, and tapping its start area opens PODActivity for the job.
        if (model.getItems().size() == 1) {
            // For deliveries the contact name has already been added above, so only pickups
            // append it here. highlightRecipient bolds only the first match.
            if (model.getType().equals("pickup") && model.getItems().get(0).getDelivery().getDelivery_address().getContact_name() != null) {
                holder.binding.titleText.setText(holder.binding.titleText.getText().toString() + "\nRecipient: " + model.getItems().get(0).getDelivery().getDelivery_address().getContact_name());
                highlightRecipient(holder.binding.titleText, "Recipient: " + model.getItems().get(0).getDelivery().getDelivery_address().getContact_name());
            }
            holder.binding.countText.setVisibility(View.VISIBLE);
            holder.binding.dateText.setVisibility(View.GONE);
            holder.binding.countText.setText("Job");

            holder.binding.idText.setText(model.getItems().get(0).getDelivery().getId() + "");
            holder.binding.extraLayout.setVisibility(View.VISIBLE);
            // The footer icon marks a job that RealtimeClient reports as updated.
            if (RealtimeClient.getInstance().isUpdated(model.getItems().get(0).getDelivery().getId())) {
                holder.binding.footerIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.footerIcon.setVisibility(View.GONE);
            }

            // An empty internal id shows "-" in silver. One longer than 11 characters shows only
            // its last 11, so a 15-character id drops its first 4.
            if (model.getItems().get(0).getDelivery().getInternalId().equals("")) {
                holder.binding.extraText.setText("-");
                holder.binding.extraText.setTextColor(context.getResources().getColor(R.color.silver));
            } else {
                if (model.getItems().get(0).getDelivery().getInternalId().length() > 11) {
                    holder.binding.extraText.setText(model.getItems().get(0).getDelivery().getInternalId().substring(model.getItems().get(0).getDelivery().getInternalId().length() - 11, model.getItems().get(0).getDelivery().getInternalId().length()));
                } else {
                    holder.binding.extraText.setText(model.getItems().get(0).getDelivery().getInternalId());
                }
                holder.binding.extraText.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The consignment number follows the same rule: "-" when empty, otherwise at most its
            // last 11 characters.
            if (model.getItems().get(0).getDelivery().getConsignmentNumber().equals("")) {
                holder.binding.statusText.setText("-");
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.silver));
            } else {
                if (model.getItems().get(0).getDelivery().getConsignmentNumber().length() > 11) {
                    holder.binding.statusText.setText(model.getItems().get(0).getDelivery().getConsignmentNumber().substring(model.getItems().get(0).getDelivery().getConsignmentNumber().length() - 11, model.getItems().get(0).getDelivery().getConsignmentNumber().length()));
                } else {
                    holder.binding.statusText.setText(model.getItems().get(0).getDelivery().getConsignmentNumber());
                }
                holder.binding.statusText.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.binding.startContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PODActivity.class);
                    // The job is passed as the "delivery" extra, and the result is requested with
                    // AppConstants.notificationIdTwo.
                    intent.putExtra("delivery", model.getItems().get(0).getDelivery());
                    ((Activity) context).startActivityForResult(intent, AppConstants.notificationIdTwo);
                }
            });
        } else {
            // A multi-job group shows its job count in the header and lists its jobs as child rows
            // in extraContainer, which is visible only while the group is open.
            holder.binding.countText.setVisibility(View.GONE);
            holder.binding.footerIcon.setVisibility(View.GONE);
            if (model.isOpen()) {
                holder.binding.markerIcon.setImageResource(2131231175);
                holder.binding.extraContainer.setVisibility(View.VISIBLE);
                // The right-hand batch buttons appear only for an open delivery group in batch
                // mode.
                if (model.isBatched() && model.getType().equals("delivery")) {
                    holder.binding.rightColumn.setVisibility(View.VISIBLE);
                }
            } else {
                holder.binding.markerIcon.setImageResource(2131231768);
                holder.binding.extraContainer.setVisibility(View.GONE);
            }
            // The group is stored as the tag on both views so the shared toggleOpenListener can
            // find which model to flip.
            holder.binding.startContainer.setTag(model);
            holder.binding.dateText.setTag(model);
            holder.binding.startContainer.setOnClickListener(toggleOpenListener);
            holder.binding.dateText.setOnClickListener(toggleOpenListener);

            holder.binding.dateText.setVisibility(View.VISIBLE);
            holder.binding.idText.setText(model.getItems().size() + " Jobs");
            holder.binding.extraLayout.setVisibility(View.GONE);
            // The side button confirms and submits a batch pickup of the selected jobs.
            holder.binding.sideContainerA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmBatchPickUp(holder);
                }
            });
            // When jobs are split into runs, jobs with no run are listed first. Each run then gets
            // a header bar before its first job, showing its key, the pickup shortcode when known,
            // and "1 Job" or a count such as "3 Jobs".
            if (model.getRunItems() != null && model.getRunItems().keySet() != null) {
                if (model.getNoRunItems() != null) {
                    for (int i = 0; i < model.getNoRunItems().size(); i++) {
                        RouteSingleModel singleModel = model.getNoRunItems().get(i);
                        View view = LayoutInflater.from(context).inflate(R.layout.view_route_child, null, false);
                        holder.binding.extraContainer.addView(view);
                        bindChildRow(holder, view, model, singleModel, i);
                    }
                }
                for (String key : model.getRunItems().keySet()) {
                    ArrayList<RouteSingleModel> singleItems = model.getRunItems().get(key);
                    // i restarts at 0 for each run, so the alternating child backgrounds restart
                    // with every run.
                    for (int i = 0; i < singleItems.size(); i++) {
                        RouteSingleModel singleModel = singleItems.get(i);
                        if (i == 0) {
                            View view = LayoutInflater.from(context).inflate(R.layout.view_route_run_bar, null, false);
                            if (singleModel.getDelivery().getRun() != null && singleModel.getDelivery().getRun().getShortcode() != null) {
                                ((TextView) view.findViewById(R.id.runTitleText)).setText("Run " + key + " / PU-" + singleModel.getDelivery().getRun().getShortcode());
                            } else {
                                ((TextView) view.findViewById(R.id.runTitleText)).setText("Run " + key);
                            }
                            if (singleItems.size() == 1) {
                                ((TextView) view.findViewById(R.id.runNumberText)).setText("1 Job");
                            } else {
                                ((TextView) view.findViewById(R.id.runNumberText)).setText(singleItems.size() + " Jobs");
                            }
                            holder.binding.extraContainer.addView(view);
                        }
                        View view = LayoutInflater.from(context).inflate(R.layout.view_route_child, null, false);
                        holder.binding.extraContainer.addView(view);
                        bindChildRow(holder, view, model, singleModel, i);
                    }
                }
            } else if (model.getItems() != null) {
                // Without run grouping, every job is listed in order.
                for (int i = 0; i < model.getItems().size(); i++) {
                    RouteSingleModel singleModel = model.getItems().get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.view_route_child, null, false);
                    holder.binding.extraContainer.addView(view);
                    bindChildRow(holder, view, model, singleModel, i);
                }
            }

        }

        // The first row, and any row marked as a shared pickup, get the full navigation and
        // arrival controls. Every other row goes through bindSharedPickupRow, which keeps those
        // controls only for multi-job pickups.
        if (position != 0 && !model.isSharedPickup()) {
            bindSharedPickupRow(holder, position, model);
        } else {
            bindSingleGroup(holder, model);
        }
    }

    /**
     * Sets the navigation label and arrival controls for a fully bound row; the label capitalises
     * the type, so "pickup" becomes "Navigate to Pickup". Multi-job groups get the cancel-batch
     * text and a batch arrival button built with position 0, so its listeners read groups.get(0).
     * Single jobs get the per-job action views, and the batch panels are hidden.
     */
    private void bindSingleGroup(final GroupViewHolder holder, final RouteGroupModel model) {
        holder.binding.endContainer.setVisibility(View.VISIBLE);
        holder.binding.timeText.setText("Navigate to " + model.getType().substring(0, 1).toUpperCase() + model.getType().substring(1).toLowerCase());
        if (model.getType().equals("pickup") && model.getItems().size() > 1) {
            holder.binding.leftColumn.setVisibility(View.VISIBLE);
            holder.binding.valueText.setText("Cancel Batch Pick Up");
            bindArrivedPickupButton(holder, 0, model);
        } else if (model.getType().equals("delivery") && model.getItems().size() > 1) {
            holder.binding.leftColumn.setVisibility(View.VISIBLE);
            holder.binding.valueText.setText("Cancel Batch Delivery");
            bindArrivedDeliveryButton(holder, 0, model);
        } else {
            if (model.getType().equals("pickup")) {
                bindPickupActions(holder, model);
            } else if (model.getType().equals("delivery")) {
                bindDeliveryActions(holder, model);
            }
            holder.binding.leftColumn.setVisibility(View.GONE);
            holder.binding.headerContainer.setVisibility(View.GONE);
            holder.binding.sideContainerA.setVisibility(View.GONE);
            holder.binding.footerContainer.setVisibility(View.GONE);
            holder.binding.rightColumn.setVisibility(View.GONE);
        }
    }

    /**
     * Only a multi-job pickup past the first row keeps its navigation and arrival controls, and
     * its end container is hidden while the group is closed. Every other row has the navigation
     * and batch panels hidden.
     */
    private void bindSharedPickupRow(final GroupViewHolder holder, final int position, final RouteGroupModel model) {
        if (position > 0 && model.getType().equals("pickup") && model.getItems().size() > 1) {
            holder.binding.endContainer.setVisibility(View.VISIBLE);
            holder.binding.timeText.setText("Navigate to " + model.getType().substring(0, 1).toUpperCase() + model.getType().substring(1).toLowerCase());
            if (model.isOpen()) {
                holder.binding.leftColumn.setVisibility(View.VISIBLE);
            } else {
                holder.binding.endContainer.setVisibility(View.GONE);
            }
            holder.binding.valueText.setText("Cancel Batch Pick Up");
            bindArrivedPickupButton(holder, position, model);
        } else {
            holder.binding.endContainer.setVisibility(View.GONE);
            holder.binding.endContainer.setVisibility(View.GONE);
            holder.binding.sideContainerA.setVisibility(View.GONE);
            holder.binding.footerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the tap action from the label text currently shown. With "On My Way" a tap starts
     * the group's first job and a long press asks the callback to refresh; with any other label
     * ArriveClickListener handles the tap.
     */
    private void bindActionButton(final GroupViewHolder holder, final int position) {
        if (holder.binding.labelText.getText() == "On My Way") {
            holder.binding.actionContainer.setOnClickListener(view -> startGroupItem(position, view));
            holder.binding.actionContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callback.onRefresh2();
                    return true;
                }
            });
        } else {
            holder.binding.actionContainer.setOnClickListener(new ArriveClickListener(this, position, holder));
        }
    }

    /**
     * Marks a group arrived, running the RSA dialog first when the group contains alcohol and
     * DeliveryUtils reports the alcohol checklist as due.
     */
    private void handleArrival(GroupViewHolder holder, RouteGroupModel model) {
        // RsaDialog is only shown while the host fragment has an activity that is not finishing.
        // In every other case, or when no checklist is due, arrival is marked at once.
        if (host != null && host.getActivity() != null && !host.getActivity().isFinishing()) {
            if (RouteDisplayHelper.INSTANCE.containsAlcohol(model) && DeliveryUtils.isAlcoholChecklistDue()) {
                RsaDialog rsaDialog = new RsaDialog(RouteDisplayHelper.INSTANCE.getFirstAddressState(model), new DismissCallback() {
                    @Override
                    public void onDismiss() {
                        // Marking waits until the dialog is dismissed and uses the holder's
                        // position at that moment.
                        host.getViewModel().markArrived(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    }
                });
                rsaDialog.show(host.getActivity().getSupportFragmentManager(), "");
            } else {
                host.getViewModel().markArrived(holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        } else {
            host.getViewModel().markArrived(holder.getAdapterPosition());
            notifyDataSetChanged();
        }
    }

    // Entry point for the arrival listeners of this package.
    static void arriveGroup(RouteGroupAdapter adapter, GroupViewHolder holder, RouteGroupModel model) {
        adapter.handleArrival(holder, model);
    }

    /**
     * Passes the group's first job, whether the group is a pickup, and the position to the
     * callback.
     */
    private void startGroupItem(int position, View view) {
        RouteGroupModel model = (RouteGroupModel) groups.get(position);
        callback.onDeliveryAction(model.getItems().get(0).getDelivery(), model.getType().equals("pickup"), position);
    }

    /**
     * Asks the courier to confirm a batch pickup of the selected jobs in the holder's group. On an
     * empty list nothing is shown.
     */
    private void confirmBatchPickUp(final GroupViewHolder holder) {
        if (groups.size() > 0) {
            String alertStr = "Are you sure you want to set these jobs as picked up?";
            // Only the first selected job with an active curfew adds its curfew message; the loop
            // stops there.
            for (RouteSingleModel model : ((RouteGroupModel) groups.get(holder.getAdapterPosition())).getItems()) {
                if (model.isBatched() && DeliveryUtils.isCurfewActive(model.getDelivery().getCurfew(), true)) {
                    alertStr += " " + DeliveryUtils.getCurfewMessage(model.getDelivery().getCurfew());
                    break;
                }
            }
            DialogHelper.showAlert("Confirm Batch Pick Up?", alertStr, new CharSequence[]{"Cancel", "Yes"}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.yes_btn) {
                        // The holder's position is read when Yes is tapped, not when the dialog
                        // was created.
                        submitBatch(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Sends the selected jobs of one group to the server as ready. A missing location stops with a
     * GPS toast before anything is sent.
     */
    private void submitBatch(final int position) {
        if (CourierSession.getInstance().location == null) {
            Toast.makeText(CourierSession.getInstance().currentActivity, "Please check your GPS", Toast.LENGTH_LONG).show();
            return;
        }
        if (groups.size() > position) {
            // Builds a comma-separated list of the selected jobs' ids: ids 101, 102 and 105 give
            // "101,102,105". With no selected jobs the call is still made, with an empty string.
            String deliveriesStr = "";
            int amt = 0;
            for (RouteSingleModel model : ((RouteGroupModel) groups.get(position)).getItems()) {
                if (model.isBatched()) {
                    if (amt == 0) {
                        deliveriesStr = model.getDelivery().getId() + "";
                    } else {
                        deliveriesStr += "," + model.getDelivery().getId();
                    }
                    amt++;
                }
            }
            // A progress indicator is shown for 15 seconds while the request runs.
            DialogHelper.showIndicatorForSeconds("Bulk Submitting...", 15);
            CourierApiClient.getInstance().markItemsReady(deliveriesStr, new Task() {
                @Override
                public void run() {
                    // tag holds the server response, and null is handled as a connection failure.
                    // Every outcome below ends by reloading deliveries, so the list reflects the
                    // server's state.
                    if (tag != null) {
                        try {
                            JsonObject object = (JsonObject) tag;
                            if (object != null) {
                                if (object.has("error")) {
                                    Toast.makeText(CourierSession.getInstance().currentActivity, object.getString("error"), Toast.LENGTH_LONG).show();
                                    host.getViewModel().loadDeliveries();
                                } else {
                                    // On success the realtime connection is reopened with the
                                    // current coordinates as strings, provided a courier and a
                                    // location are present.
                                    if (object.has("successful")) {
                                        if (CourierSession.getInstance().courier != null) {
                                            if (CourierSession.getInstance().location != null) {
                                                RealtimeClient.getInstance().connect(CourierSession.getInstance().location.getLatitude() + "", CourierSession.getInstance().location.getLongitude() + "");
                                            }
                                        }
                                        // The reload runs 1000 ms later on the host's handler3
                                        // instead of at once.
                                        host.handler3.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                host.getViewModel().loadDeliveries();

                                            }
                                        }, 1000);

                                    } else {
                                        Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                        host.getViewModel().loadDeliveries();
                                    }
                                }
                            } else {
                                Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                host.getViewModel().loadDeliveries();
                            }
                        } catch (JsonException exp) {
                            Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            host.getViewModel().loadDeliveries();
                        }
                    } else {
                        Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                        host.getViewModel().loadDeliveries();
                    }
                }
            });
        }
    }

    /**
     * Handles the two batch delivery buttons, always for the group at index 0. The signature
     * button starts the bulk recipient flow; the other button starts the leave-unattended flow.
     */
    View.OnClickListener batchActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.signatureButton) {
                host.delivery = null;
                // A selected job that needs an id check but has no contact name stops the whole
                // action. host.delivery ends as the last selected job that is age-restricted,
                // alcohol or id-checked, or as the first selected job when none is.
                for (RouteSingleModel singleModel : ((RouteGroupModel) groups.get(0)).getItems()) {
                    if (singleModel.isBatched()) {
                        if (singleModel.getDelivery().isCheck_id() && DeliveryUtils.isEmptyValue(singleModel.getDelivery().getDelivery_address().getContact_name())) {
                            Toast.makeText(CourierSession.getInstance().currentActivity, "Specified Recipient Only", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (host.delivery == null) {
                            host.delivery = singleModel.getDelivery();
                        }
                        if (singleModel.getDelivery().isAgeRestricted()) {
                            host.delivery = singleModel.getDelivery();
                        }
                        if (singleModel.getDelivery().isAlcohol()) {
                            host.delivery = singleModel.getDelivery();
                        }
                        if (singleModel.getDelivery().isCheck_id()) {
                            host.delivery = singleModel.getDelivery();
                        }
                        if (singleModel.getDelivery().isAlcohol() && singleModel.getDelivery().isCheck_id()) {
                            host.delivery = singleModel.getDelivery();
                        }
                    }
                }
                host.handleBulkRecipientDelivery((RouteGroupModel) groups.get(0), null);
            } else {
                // The unattended flow picks host.delivery by the same rule, applied to the jobs
                // that can be left unattended.
                host.delivery = null;
                if (((RouteGroupModel) groups.get(0)).getItems() != null) {
                    // listItems records the jobs that may be left unattended. isInBatch and the
                    // child row tap read it to show the return label and to start the no-one flow.
                    CourierSession.getInstance().listItems = DeliveryUtils.getLeaveUnattendedDeliveries(((RouteGroupModel) groups.get(0)).getItems());
                    ArrayList<SBDeliveryModel> unattendedDeliveries = DeliveryUtils.getUnattendedDeliveries(((RouteGroupModel) groups.get(0)).getItems(), true);
                    if (unattendedDeliveries.size() > 0) {
                        for (SBDeliveryModel item : unattendedDeliveries) {
                            if (host.delivery == null) {
                                host.delivery = item;
                            }
                            if (item.isAlcohol() || item.isAgeRestricted()) {
                                host.delivery = item;
                            }
                            if (item.isCheck_id()) {
                                host.delivery = item;
                            }
                            if (item.isAlcohol() && item.isCheck_id()) {
                                host.delivery = item;
                            }
                        }
                        // When every selected job can be left unattended, the bulk no-one flow
                        // starts. Otherwise the courier is warned and may continue with only the
                        // unattended ones.
                        if (unattendedDeliveries.size() == DeliveryUtils.countBatched(((RouteGroupModel) groups.get(0)).getItems())) {
                            host.handleNoOneBulk((RouteGroupModel) groups.get(0), null, false);
                        } else {
                            DialogHelper.showAlert("Not all jobs have ATL", "Some jobs in this group cannot be left unattended. Once you've batch delivered other jobs in this group, please log a return for remaining jobs by going into each individual delivery's details.", new CharSequence[]{"Cancel", "Okay"}, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Okay sets locationShared, which makes bindBatchState show
                                    // titleValueText on multi-job groups, and tapping that view
                                    // starts handleNoOneBulk. Cancel clears both session fields.
                                    if (v.getId() == R.id.yes_btn) {
                                        notifyDataSetChanged();
                                        CourierSession.getInstance().locationShared = true;
                                    } else {
                                        CourierSession.getInstance().listItems = null;
                                        CourierSession.getInstance().locationShared = false;
                                    }
                                }
                            });
                        }
                    } else {
                        // With no unattended jobs at all, the courier is told to log returns one
                        // by one, and the list is rebound.
                        DialogHelper.showOkAlert("No jobs have ATL", "None of the items in this group can be left unattended. Please log a return for all the jobs by going into each individual delivery's details.");
                        notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Enables or disables both batch delivery buttons together. Disabled buttons lose their
     * listener as well as their colours, so taps on them do nothing.
     */
    public void setBatchEnabled(boolean enabled, GroupViewHolder holder) {
        if (enabled) {
            holder.binding.secondaryButton.setEnabled(true);
            holder.binding.secondaryButton.setBackgroundResource(R.color.delivery_green);
            holder.binding.secondaryButton.setTextColor(context.getResources().getColor(R.color.white));

            holder.binding.primaryButton.setEnabled(true);
            holder.binding.primaryButton.setBackgroundResource(R.color.delivery_color);
            holder.binding.primaryButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.primaryButton.setOnClickListener(batchActionListener);
            holder.binding.secondaryButton.setOnClickListener(batchActionListener);
        } else {
            holder.binding.secondaryButton.setEnabled(false);
            holder.binding.secondaryButton.setBackgroundResource(R.color.disabled_color);
            holder.binding.secondaryButton.setTextColor(context.getResources().getColor(R.color.disabled_text));

            holder.binding.primaryButton.setEnabled(false);
            holder.binding.primaryButton.setBackgroundResource(R.color.disabled_color);
            holder.binding.primaryButton.setTextColor(context.getResources().getColor(R.color.disabled_text));
            holder.binding.primaryButton.setOnClickListener(null);
            holder.binding.secondaryButton.setOnClickListener(null);
        }
    }

    /**
     * Flips the open flag of the group stored in the tapped view's tag, then rebinds so the child
     * rows appear or disappear.
     */
    View.OnClickListener toggleOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RouteGroupModel item = (RouteGroupModel) v.getTag();
            item.setOpen(!item.isOpen());
            notifyDataSetChanged();
        }
    };

    /**
     * Updates the batch panels of one row from its jobs' selection flags without a full rebind.
     * hasOne is true when any job is selected, and hasCurfew when any selected job has an active
     * curfew.
     */
    private void bindBatchState(final GroupViewHolder holder, RouteGroupModel model) {
        boolean hasOne = false;
        boolean hasCurfew = false;
        for (RouteSingleModel singleModel : model.getItems()) {
            if (singleModel.isBatched()) {
                if (DeliveryUtils.isCurfewActive(singleModel.getDelivery().getCurfew(), false)) {
                    hasCurfew = true;
                    hasOne = true;
                } else {
                    hasOne = true;
                }
            }
        }
        // Pickups show the confirm-pickup side button while at least one job is selected, and the
        // footer when none is.
        if (model.getType().equals("pickup")) {
            if (hasOne) {
                holder.binding.sideContainerA.setVisibility(View.VISIBLE);
                holder.binding.footerContainer.setVisibility(View.GONE);
            } else {
                holder.binding.sideContainerA.setVisibility(View.GONE);
                holder.binding.footerContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Deliveries enable the batch buttons while at least one job is selected. The curfew
            // info button appears only when a selected job is under curfew.
            setBatchEnabled(hasOne, holder);
            if (hasOne && hasCurfew) {
                holder.binding.curfewInfoButton.setVisibility(View.VISIBLE);
                holder.binding.curfewInfoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrossingBoxDialog dialog = new CrossingBoxDialog(CourierSession.getInstance().currentActivity, "Can't Deliver During Curfew", "To adhere with RSA regulations in your area, you cannot deliver alcohol jobs during a curfew period.\n\nThe 'Deliver By' promise to the recipient must still be met.", null);
                        dialog.show();
                    }
                });
            } else {
                holder.binding.curfewInfoButton.setVisibility(View.GONE);
            }
        }
        // The shared-location link is shown only on multi-job groups once the partial unattended
        // batch was accepted.
        if (model.getItems().size() > 1 && CourierSession.getInstance().locationShared) {
            holder.binding.titleValueText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.titleValueText.setVisibility(View.GONE);
        }
    }

    private void showLateInfo(DeliveryLate lateDeliveryInfo, View v) {
        new LateDeliveryDialog(context, lateDeliveryInfo, false).show();
    }

    /**
     * Re-sets the text as spannable so the cast succeeds, then bolds the first occurrence of
     * recipient. On "12 X\nRecipient: Ann", the span covers the characters from "R" through "n".
     */
    private void highlightRecipient(TextView textView, String recipient) {
        textView.setText(textView.getText().toString(), TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) textView.getText();
        str.setSpan(new FontSpan("", AppFonts.boldFont()), (int) (textView.getText().toString().indexOf(recipient)), (int) (textView.getText().toString().indexOf(recipient) + recipient.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Pickups open the instruction dialog when a pickup instruction exists and otherwise navigate
     * directly. Deliveries navigate directly only when neither an address instruction nor a
     * recipient instruction message exists.
     */
    private void showInstructionDialog(RouteGroupModel model, Boolean pickup) {
        if (pickup) {
            if (!DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getPickup_address().getInstruction())) {
                InstructionDialog dialog = new InstructionDialog(CourierSession.getInstance().currentActivity, model.getItems().get(0).getDelivery(), true, RouteGroupAdapter.this);
                dialog.show();
                pendingAddress = model.getItems().get(0).getDelivery().getPickup_address();
            } else {
                MapNavigator.navigateTo(model.getItems().get(0).getDelivery().getPickup_address());
            }
        } else {
            if (DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getDelivery_address().getInstruction()) && (DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getRecipient_instruction()) || DeliveryUtils.isEmptyValue(model.getItems().get(0).getDelivery().getRecipient_instruction().getMessage()))) {
                MapNavigator.navigateTo(model.getItems().get(0).getDelivery().getDelivery_address());
            } else {
                InstructionDialog dialog = new InstructionDialog(CourierSession.getInstance().currentActivity, model.getItems().get(0).getDelivery(), false, RouteGroupAdapter.this);
                dialog.show();
                pendingAddress = model.getItems().get(0).getDelivery().getDelivery_address();
            }
        }
    }

    /**
     * The popup is shown only while the host fragment has an activity that is not finishing.
     */
    private void openDeliverNow(View v) {
        if (context != null && host != null && host.getActivity() != null && !host.getActivity().isFinishing()) {
            new CommonDeliveryFeaturePopup(BadgeType.DELIVER_NOW, false, null).show(host.getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Sets the batch pickup action button to one of three states: arrived, near or on the way, or
     * not yet started. The button's look, label and tap action follow that state.
     */
    private void bindArrivedPickupButton(final GroupViewHolder holder, final int position, final RouteGroupModel model) {

        // With no known location, 8888 is passed for both the latitude and the longitude in place
        // of the device position.
        float distance = DeliveryUtils.distanceMetres((CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLatitude() : 8888, (CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLongitude() : 8888, Double.parseDouble(model.getItems().get(0).getDelivery().getPickup_address().getLatitude()), Double.parseDouble(model.getItems().get(0).getDelivery().getPickup_address().getLongitude()));
        // Arrived groups get the green batch button. Its label reads "Start batch scan" when the
        // first delivery's first item is a barcode item, and "Start batch pick up" otherwise.
        if (model.isArrived()) {
            holder.binding.sideContainerB.setVisibility(View.GONE);
            holder.binding.spacerView.setVisibility(View.GONE);
            holder.binding.iconImage.setImageResource(R.drawable.ic_batch_pickup);
            holder.binding.iconImage.setImageTintList(null);
            holder.binding.labelText.setTextColor(Color.WHITE);
            holder.binding.actionContainer.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
            holder.binding.actionContainer.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.delivery_green)));
            if (model.getItems().get(0).getDelivery().getDeliveryItems() != null && model.getItems().get(0).getDelivery().getDeliveryItems().size() > 0 && model.getItems().get(0).getDelivery().getDeliveryItems().get(0).getAdditionalInformation().equals("barcode")) {
                holder.binding.labelText.setText("Start batch scan");
            } else {
                holder.binding.labelText.setText("Start batch pick up");
            }
        } else if ((model.getItems().get(0).getDelivery().getDeliveryState().getStatus() == OrderStatus.PAID && distance < 300.0F) || model.getItems().get(0).getDelivery().getDeliveryState().getStatus() == OrderStatus.ON_MY_WAY_PICKUP) {
            holder.binding.sideContainerB.setVisibility(View.VISIBLE);
            holder.binding.spacerView.setVisibility(View.VISIBLE);
            holder.binding.sideContainerB.setOnClickListener(view -> onPickupInstructionsClick(model, view));
            holder.binding.iconImage.setImageResource(R.drawable.ic_arrived);
            holder.binding.iconImage.setImageTintList(null);
            holder.binding.labelText.setText("Arrived");
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.delivery_green));
            holder.binding.actionContainer.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
            holder.binding.actionContainer.setBackgroundTintList(null);
            // Rewired after the label change, so bindActionButton attaches ArriveClickListener for
            // this label.
            bindActionButton(holder, position);
        } else {
            holder.binding.sideContainerB.setVisibility(View.GONE);
            holder.binding.spacerView.setVisibility(View.GONE);
            holder.binding.iconImage.setImageResource(R.drawable.ic_on_my_way_without_bg);
            holder.binding.iconImage.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            holder.binding.labelText.setText("On My Way");
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.white));
            // Rewired after the label is set to "On My Way", so the tap starts the group's first
            // job.
            bindActionButton(holder, position);
            holder.binding.actionContainer.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
            holder.binding.actionContainer.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.delivery_green)));
        }
    }

    /**
     * Sets the batch delivery action button using the same three states as the pickup version.
     * Here the arrived state comes from the ARRIVED_DELIVER status rather than the group's arrived
     * flag.
     */
    private void bindArrivedDeliveryButton(final GroupViewHolder holder, final int position, final RouteGroupModel model) {
        float distance = DeliveryUtils.distanceMetres((CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLatitude() : 8888, (CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLongitude() : 8888, Double.parseDouble(model.getItems().get(0).getDelivery().getDelivery_address().getLatitude()), Double.parseDouble(model.getItems().get(0).getDelivery().getDelivery_address().getLongitude()));
        if (model.getItems().get(0).getDelivery().getDeliveryState().getStatus() == OrderStatus.ARRIVED_DELIVER) {
            holder.binding.sideContainerB.setVisibility(View.GONE);
            holder.binding.spacerView.setVisibility(View.GONE);
            holder.binding.iconImage.setImageResource(R.drawable.ic_batch_delivery);
            holder.binding.iconImage.setImageTintList(null);
            holder.binding.labelText.setTextColor(Color.WHITE);
            holder.binding.actionContainer.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
            holder.binding.actionContainer.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.delivery_green)));
            if (model.getItems().get(0).getDelivery().getDeliveryItems() != null && model.getItems().get(0).getDelivery().getDeliveryItems().size() > 0 && model.getItems().get(0).getDelivery().getDeliveryItems().get(0).getAdditionalInformation().equals("barcode")) {
                holder.binding.labelText.setText("Start batch scan");
            } else {
                holder.binding.labelText.setText("Start batch delivery");
            }
        } else if ((model.getItems().get(0).getDelivery().getDeliveryState().getStatus() == OrderStatus.PICKED_UP && distance < 300.0F) || model.getItems().get(0).getDelivery().getDeliveryState().getStatus() == OrderStatus.ON_MY_WAY_DELIVERY) {
            holder.binding.sideContainerB.setVisibility(View.VISIBLE);
            holder.binding.spacerView.setVisibility(View.VISIBLE);
            holder.binding.sideContainerB.setOnClickListener(view -> onDeliveryInstructionsClick(model, view));
            holder.binding.iconImage.setImageResource(R.drawable.ic_arrived);
            holder.binding.iconImage.setImageTintList(null);
            holder.binding.labelText.setText("Arrived");
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.delivery_green));
            holder.binding.actionContainer.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
            holder.binding.actionContainer.setBackgroundTintList(null);
            bindActionButton(holder, position);
        } else {
            holder.binding.sideContainerB.setVisibility(View.GONE);
            holder.binding.spacerView.setVisibility(View.GONE);
            holder.binding.iconImage.setImageResource(R.drawable.ic_on_my_way_without_bg);
            holder.binding.iconImage.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            holder.binding.labelText.setText("On My Way");
            holder.binding.labelText.setTextColor(context.getResources().getColor(R.color.white));
            bindActionButton(holder, position);
            holder.binding.actionContainer.setBackgroundResource(R.drawable.rounded_white_cell_blue_border);
            holder.binding.actionContainer.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.delivery_green)));

        }
    }

    private void onPickupInstructionsClick(RouteGroupModel model, View view) {
        showInstructionDialog(model, true);
    }

    private void onDeliveryInstructionsClick(RouteGroupModel model, View view) {
        showInstructionDialog(model, false);

    }

    /**
     * Sets the single-job delivery controls from the group's state status. Statuses other than
     * PICKED_UP, ON_MY_WAY_DELIVERY and ARRIVED_DELIVER match no branch, and the views keep their
     * earlier state.
     */
    private void bindDeliveryActions(final GroupViewHolder holder, final RouteGroupModel model) {
        float distance = DeliveryUtils.distanceMetres((CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLatitude() : 8888, (CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLongitude() : 8888, Double.parseDouble(model.getItems().get(0).getDelivery().getDelivery_address().getLatitude()), Double.parseDouble(model.getItems().get(0).getDelivery().getDelivery_address().getLongitude()));
        // This test runs first, so a picked-up job within 300 takes the stop view and never
        // reaches the PICKED_UP branch below. A tap on the row reports a delivery status change to
        // the callback.
        if ((distance < 300.0F && model.getStateModel().getStatus() == OrderStatus.PICKED_UP) || model.getStateModel().getStatus() == OrderStatus.ON_MY_WAY_DELIVERY) {
            holder.binding.markerContainer.setVisibility(View.GONE);
            holder.binding.stopContainer.setVisibility(View.VISIBLE);
            holder.binding.summaryLayout.setVisibility(View.GONE);
            holder.binding.stopContainer.setOnClickListener(null);
            holder.binding.markerContainer.setOnClickListener(null);
            holder.binding.rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDeliveryStatusChanged(model.getItems().get(0).getDelivery(), false, 0);
                }
            });
            holder.binding.detailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInstructionDialog(model, false);
                }
            });
        } else if (model.getStateModel().getStatus() == OrderStatus.PICKED_UP) {
            holder.binding.markerContainer.setVisibility(View.VISIBLE);
            holder.binding.stopContainer.setVisibility(View.GONE);
            holder.binding.summaryLayout.setVisibility(View.GONE);
            holder.binding.stopContainer.setOnClickListener(null);
            holder.binding.summaryLayout.setOnClickListener(null);
            holder.binding.markerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDeliveryAction(model.getItems().get(0).getDelivery(), false, 0);
                }
            });
            holder.binding.markerContainer.setOnLongClickListener(view -> onDeliveryLongClick(view));
        } else if (model.getStateModel().getStatus() == OrderStatus.ARRIVED_DELIVER) {
            holder.binding.markerContainer.setVisibility(View.GONE);
            holder.binding.stopContainer.setVisibility(View.GONE);
            holder.binding.summaryLayout.setVisibility(View.VISIBLE);

            holder.binding.summaryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PODActivity.class);
                    intent.putExtra("delivery", model.getItems().get(0).getDelivery());
                    ((Activity) context).startActivityForResult(intent, AppConstants.notificationIdTwo);
                }
            });
            holder.binding.stopContainer.setOnClickListener(null);
            holder.binding.markerContainer.setOnClickListener(null);

        }
    }

    /**
     * A long press asks the callback to refresh and consumes the event.
     */
    private boolean onDeliveryLongClick(View v) {
        callback.onRefresh2();
        return true;
    }

    private boolean onPickupLongClick(View v) {
        callback.onRefresh2();
        return true;
    }

    /**
     * Sets the single-job pickup controls. Arrived groups show the summary, and a paid job within
     * 300 or one already on its way shows the stop view. Every other job falls to the marker
     * branch.
     */
    private void bindPickupActions(final GroupViewHolder holder, final RouteGroupModel model) {
        float distance = DeliveryUtils.distanceMetres((CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLatitude() : 8888, (CourierSession.getInstance().location != null) ? CourierSession.getInstance().location.getLongitude() : 8888, Double.parseDouble(model.getItems().get(0).getDelivery().getPickup_address().getLatitude()), Double.parseDouble(model.getItems().get(0).getDelivery().getPickup_address().getLongitude()));
        if (model.isArrived()) {
            holder.binding.markerContainer.setVisibility(View.GONE);
            holder.binding.stopContainer.setVisibility(View.GONE);
            holder.binding.summaryLayout.setVisibility(View.VISIBLE);
            holder.binding.stopContainer.setOnClickListener(null);
            holder.binding.summaryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PODActivity.class);
                    intent.putExtra("delivery", model.getItems().get(0).getDelivery());
                    ((Activity) context).startActivityForResult(intent, AppConstants.notificationIdTwo);
                }
            });
        } else if ((distance < 300.0F && model.getStateModel().getStatus() == OrderStatus.PAID) || model.getStateModel().getStatus() == OrderStatus.ON_MY_WAY_PICKUP) {
            holder.binding.markerContainer.setVisibility(View.GONE);
            holder.binding.stopContainer.setVisibility(View.VISIBLE);
            holder.binding.summaryLayout.setVisibility(View.GONE);
            holder.binding.markerContainer.setOnClickListener(null);
            holder.binding.summaryLayout.setOnClickListener(null);
            holder.binding.rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDeliveryStatusChanged(model.getItems().get(0).getDelivery(), true, 0);
                }
            });
            holder.binding.detailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInstructionDialog(model, true);
                }
            });
        } else {
            holder.binding.markerContainer.setVisibility(View.VISIBLE);
            holder.binding.stopContainer.setVisibility(View.GONE);
            holder.binding.summaryLayout.setVisibility(View.GONE);
            holder.binding.stopContainer.setOnClickListener(null);
            holder.binding.summaryLayout.setOnClickListener(null);
            holder.binding.markerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the pickup; a long press on the marker requests a refresh.
                    callback.onDeliveryAction(model.getItems().get(0).getDelivery(), true, 0);
                }
            });
            holder.binding.markerContainer.setOnLongClickListener(view -> onPickupLongClick(view));
        }
    }

    /**
     * Fills one child row for a job in a multi-job group. It wires the bulk toggle and the row
     * tap, then shows the ids, address or goods, and due time. position is the row's index within
     * its list or run and only sets the background parity.
     */
    public void bindChildRow(final GroupViewHolder holder, View viewRow, final RouteGroupModel model, final RouteSingleModel modelSingle, final int position) {
        final SBDeliveryModel delivery = modelSingle.getDelivery();
        final ImageButton bulkButton = (ImageButton) viewRow.findViewById(R.id.bulkButton);
        final View rightArrow = viewRow.findViewById(R.id.rightArrow);
        bulkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelSingle.isBatched()) {
                    bulkButton.setImageResource(R.drawable.bulk_unselected);
                } else {
                    bulkButton.setImageResource(R.drawable.bulk_selected);
                }
                // The image is chosen from the old flag before it is flipped. bindBatchState then
                // refreshes the group panels without a full rebind.
                modelSingle.setBatched(!modelSingle.isBatched());
                bindBatchState(holder, model);
            }
        });
        final View returnMeText = viewRow.findViewById(R.id.returnMeText);
        returnMeText.setVisibility(View.GONE);
        // The return label shows for barcode jobs that are in the session's unattended list.
        if (modelSingle.getDelivery().getDeliveryItems() != null && modelSingle.getDelivery().getDeliveryItems().size() > 0 && modelSingle.getDelivery().getDeliveryItems().get(0).getAdditionalInformation().equals("barcode") && isInBatch(modelSingle.getDelivery())) {
            returnMeText.setVisibility(View.VISIBLE);
        }


        // In batch mode each row shows its bulk toggle instead of the arrow and refreshes the
        // group panels.
        if (model.isBatched()) {
            bulkButton.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
            if (modelSingle.isBatched()) {
                bulkButton.setImageResource(R.drawable.bulk_selected);
                if (isInBatch(modelSingle.getDelivery())) {
                    returnMeText.setVisibility(View.VISIBLE);
                }
            } else {
                bulkButton.setImageResource(R.drawable.bulk_unselected);
            }
            bindBatchState(holder, model);
        } else {
            // Outside batch mode, each child bind hides the group's batch panels again.
            holder.binding.titleValueText.setVisibility(View.GONE);
            holder.binding.headerContainer.setVisibility(View.GONE);
            holder.binding.sideContainerA.setVisibility(View.GONE);
            holder.binding.footerContainer.setVisibility(View.GONE);
            bulkButton.setVisibility(View.GONE);
            rightArrow.setVisibility(View.VISIBLE);
        }
        holder.binding.titleValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the bulk no-one flow, always for the group at index 0.
                host.handleNoOneBulk((RouteGroupModel) groups.get(0), null, true);
            }
        });

        viewRow.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PODActivity.class);
                boolean showNoOneFlow = false;
                // Jobs opened from a multi-job pickup group are flagged as a batch pickup before
                // being passed to PODActivity.
                if (model.getType().equals("pickup") && model.getItems().size() > 1) {
                    delivery.setBatchPickUp(true);
                }
                intent.putExtra("delivery", delivery);


                // showNoOneFlow is true only when this job's id is in the session's unattended
                // list.
                if (CourierSession.getInstance().listItems != null) {
                    for (SBDeliveryModel item : CourierSession.getInstance().listItems) {
                        if (item.getId() == delivery.getId()) {
                            showNoOneFlow = true;
                            break;
                        }
                    }
                }


                intent.putExtra("showNoOneFlow", showNoOneFlow);
                ((Activity) context).startActivityForResult(intent, AppConstants.notificationIdTwo);
            }
        }));

        TextView idText = (TextView) viewRow.findViewById(R.id.idText);
        TextView timeTitle = (TextView) viewRow.findViewById(R.id.timeTitle);
        TextView timeContents = (TextView) viewRow.findViewById(R.id.timeContents);
        TextView consText = (TextView) viewRow.findViewById(R.id.consText);
        TextView refText = (TextView) viewRow.findViewById(R.id.refText);
        idText.setText(delivery.getId() + "");
        View v = viewRow.findViewById(R.id.updatedMark);
        // The updated mark follows RealtimeClient's per-job update state.
        if (RealtimeClient.getInstance().isUpdated(delivery.getId())) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }

        // The reference and consignment texts show "-" in silver when empty, and otherwise at most
        // their last 11 characters.
        if (delivery.getInternalId().equals("")) {
            refText.setText("-");
            refText.setTextColor(context.getResources().getColor(R.color.silver));
        } else {
            if (delivery.getInternalId().length() > 11) {
                refText.setText(delivery.getInternalId().substring(delivery.getInternalId().length() - 11, delivery.getInternalId().length()));
            } else {
                refText.setText(delivery.getInternalId());
            }
            refText.setTextColor(context.getResources().getColor(R.color.black));
        }


        if (delivery.getConsignmentNumber().equals("")) {
            consText.setText("-");
            consText.setTextColor(context.getResources().getColor(R.color.silver));
        } else {
            if (delivery.getConsignmentNumber().length() > 11) {
                consText.setText(delivery.getConsignmentNumber().substring(delivery.getConsignmentNumber().length() - 11, delivery.getConsignmentNumber().length()));
            } else {
                consText.setText(delivery.getConsignmentNumber());
            }
            consText.setTextColor(context.getResources().getColor(R.color.black));
        }
        TextView addressText = (TextView) viewRow.findViewById(R.id.addressText);
        // Both job types read the delivery address. A pickup child row shows the full address with
        // its recipient; a delivery child row shows the unit, the recipient and the goods.
        SBAddressModel address = delivery.getDelivery_address();
        boolean contactFound = false;
        if (modelSingle.getType().equals("pickup")) {
            String addressString = "";
            if (!DeliveryUtils.isEmptyValue(address.getStreet_number())) {
                addressString = address.getStreet_number();
            }
            if (!DeliveryUtils.isEmptyValue(address.getStreet_address())) {
                addressString = addressString + " " + address.getStreet_address();
            }
            addressString = addressString.trim();
            if (!addressString.equals("")) {
                addressString = addressString + "\n";
            }
            if (!DeliveryUtils.isEmptyValue(address.getCity())) {
                addressString = addressString + address.getCity();
            }
            if (!DeliveryUtils.isEmptyValue(address.getState())) {
                addressString = addressString + " " + address.getState();
            }
            if (!DeliveryUtils.isEmptyValue(address.getPostal_code())) {
                addressString = addressString + " " + address.getPostal_code();
            }
            if (!DeliveryUtils.isEmptyValue(address.getContact_name())) {
                addressString = addressString + "\nRecipient: " + address.getContact_name();
                contactFound = true;
            }
            addressText.setText(addressString);
        } else {
            timeTitle.setText("Due ");
            String addressString = "";
            if (!DeliveryUtils.isEmptyValue(address.getUnit())) {
                addressString = address.getUnit();
            }
            addressString = addressString.trim();

            if (!addressString.equals("")) {
                addressString = addressString + "\n";
            }
            if (!DeliveryUtils.isEmptyValue(address.getContact_name())) {
                addressString = addressString + "Recipient: " + address.getContact_name();
                contactFound = true;
            }
            addressString = addressString.trim();
            if (!addressString.equals("")) {
                addressString = addressString + "\n";
            }
            // Goods are shown by weight when one is set and by count when the weight is -1. Weight
            // 2.5 and description D give "2.5kg - D"; weight -1 and 3 items give "3 x D".
            if (!DeliveryUtils.isEmptyValue(delivery.getItem_description())) {
                if (delivery.getTotal_weight() != -1) {
                    addressString = addressString + delivery.getTotal_weight() + "kg - " + delivery.getItem_description();
                } else {
                    addressString = addressString + delivery.getItem_number() + " x " + delivery.getItem_description();
                }
            }
            addressText.setText(addressString);
            // In a multi-job group the address and due-time views of delivery rows are hidden.
            if (model.getItems().size() > 1) {
                addressText.setVisibility(View.GONE);
                timeTitle.setVisibility(View.GONE);
                timeContents.setVisibility(View.GONE);
            }
        }
        if (contactFound) {
            highlightRecipient(addressText, "Recipient: " + address.getContact_name());
        }
        timeTitle.setText("Due ");
        Date now = new Date();
        // The due time is formatted as in the header: a job flagged highlightAsLate and already
        // past due is marked late and shown with a minus sign, and any other past due time shows
        // "ASAP".
        if (delivery.getDeliver_for() != null) {
            long diff = delivery.getDeliver_for().getTime() - now.getTime();
            if (diff < 0 && delivery.getHighlightAsLate()) {
                delivery.setDeliveryLateForDriver(true);
                diff = diff * -1;
            } else {
                delivery.setDeliveryLateForDriver(false);
            }
            double minutes = (double) diff / 1000 / 60;
            minutes = Math.abs(minutes);
            String timeStr = "";
            if (minutes < 24 * 60) {
                int amtMinutes = (int) (minutes % 60);
                int amtHours = (int) (minutes / 60);
                if (amtHours == 0) {
                    timeStr = amtMinutes + "m";
                } else {
                    if (amtMinutes < 10) {
                        timeStr = amtHours + "h0" + amtMinutes + "m";
                    } else {
                        timeStr = amtHours + "h" + amtMinutes + "m";
                    }
                }
            } else {
                int amtDays = (int) (minutes / (24 * 60));
                timeStr = amtDays + "d" + (int) ((minutes % (24 * 60)) / 60) + "h";
            }
            if (diff < 0 && !delivery.getHighlightAsLate()) {
                timeStr = "ASAP";
            }
            if (delivery.getHighlightAsLate()) {
                timeTitle.setVisibility(View.GONE);
                timeContents.setBackgroundResource(R.drawable.rounded_corner_yellow_rectangle);
                timeContents.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_job_late, 0);
                timeContents.setCompoundDrawablePadding(5);
                DeliveryLate lateDeliveryInfo = new DeliveryLate(delivery.getUserDeliverFor(), delivery.getDeliver_for(), false);
                if (delivery.isDeliveryLateForDriver()) {
                    timeStr = "-" + timeStr;
                    timeContents.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red_tint)));
                    timeContents.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delivery_late_red, 0);
                    timeContents.setCompoundDrawablePadding(5);
                    lateDeliveryInfo.setType(DeliveryStatus.LATE);
                }
                timeContents.setText("Due " + timeStr);
                timeContents.setOnClickListener(view -> showLateInfo(lateDeliveryInfo, view));
            } else {
                timeTitle.setVisibility(View.GONE);
                timeContents.setText("Due " + timeStr);
                timeContents.setBackground(null);
                timeContents.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                timeContents.setOnClickListener(null);
            }
        }
        // Even indices get the rounded background and odd ones plain white, so rows alternate
        // within each list or run.
        if (position % 2 == 0) {
            viewRow.setBackgroundResource(R.drawable.rounded_route);
        } else {
            viewRow.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Searches the session's unattended list by job id; with no list, the job counts as not in it.
     */
    private boolean isInBatch(SBDeliveryModel delivery) {
        if (CourierSession.getInstance().listItems != null) {
            for (SBDeliveryModel item : CourierSession.getInstance().listItems) {
                if (item.getId() == delivery.getId()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

}
