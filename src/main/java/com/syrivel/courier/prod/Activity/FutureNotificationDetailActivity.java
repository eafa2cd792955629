/*
 * Shows one future delivery offer and lets the courier accept it, unassign it or open a
 * return-reason dialog. onCreate inflates the layout, then loadDelivery reads the serialized
 * delivery from the intent and fills the views through showOptionalBadges and bindViews. It also
 * asks the map fragment for its map so the session's pendingCache can show the delivery on it. An
 * optional intent timestamp drives the expiry countdown. Accepting runs keepClicked, which may ask
 * for confirmation when the courier is far from pickup, then keepDelivery, which sends the request
 * and closes the screen on success.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;
import com.syrivel.courier.prod.Models.FutureWorkModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import config.DialogHelper;
import app.config.FutureWorkManager;
import app.databinding.FutureNotificationDetailBinding;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.FontSpan;
import dialogs.ConfirmDialogData;
import dialogs.NavigationHelper;
import dialogs.ReturnReason;
import app.task.Task;

public class FutureNotificationDetailActivity extends UnassignJobActivity {
    /**
     * Holds the notification timestamp from the intent, not the expiry itself; startExpiryTimer
     * adds 30 minutes to it. It stays null when no timestamp was passed, and the timer then does
     * nothing.
     */
    Date expiryDate;
    /**
     * Assigned in onCreate before loadDelivery runs, so every view access below depends on that
     * order.
     */
    FutureNotificationDetailBinding binding;
    /**
     * Set by loadDelivery from the intent's "delivery" extra; the binding methods read it without
     * a null check.
     */
    SBDeliveryMapModel delivery;
    /**
     * Stays null until the map fragment's callback delivers a value, so loadDelivery sets up the
     * map only on its first run.
     */
    private ya.c_2 googleMap;

    private void showStatus(String message) {

        DialogHelper.showOkAlert("Future Job", message);
    }


    /**
     * Fills the detail views from delivery. Each badge pair is shown or hidden by its own flag on
     * the delivery model, so this can override what showOptionalBadges set just before.
     */
    public void bindViews() {
        binding.firstIcon.setOnClickListener(getIconClickListener());
        binding.secondIcon.setOnClickListener(getIconClickListener());
        binding.leftIcon.setOnClickListener(getIconClickListener());
        binding.rightIcon.setOnClickListener(getIconClickListener());

        if (delivery.isHeavy()) {
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.rightIcon.setVisibility(View.VISIBLE);
        } else {
            binding.leftIcon.setVisibility(View.GONE);
            binding.rightIcon.setVisibility(View.GONE);
        }

        binding.actionIcon.setOnClickListener(getIconClickListener());
        binding.closeIcon.setOnClickListener(getIconClickListener());

        if (delivery.isAlcohol()) {
            binding.actionIcon.setVisibility(View.VISIBLE);
            binding.closeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.actionIcon.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.GONE);
        }
        // For trolley deliveries, the first and second icons replace the generic listener set
        // above with the trolley listener.
        if (delivery.isTrolley()) {
            binding.firstIcon.setVisibility(View.VISIBLE);
            binding.secondIcon.setVisibility(View.VISIBLE);
            binding.firstIcon.setOnClickListener(getTrolleyClickListener());
            binding.secondIcon.setOnClickListener(getTrolleyClickListener());
        } else {
            binding.firstIcon.setVisibility(View.GONE);
            binding.secondIcon.setVisibility(View.GONE);
        }

        // The surcharge badge appears only when the price increase parses to a positive number.
        // The image depends on the delivery option, and TWO_HOUR and FOUR_HOUR share one resource.
        // Double.parseDouble throws on non-numeric text, and nothing in this method catches that.
        if (delivery.getDeliverySurchage() != null) {
            if (delivery.getDeliverySurchage().getDeliveryPriceIncrease() != null) {
                double priceIncrease = Double.parseDouble(delivery.getDeliverySurchage().getDeliveryPriceIncrease()) * 1.0d;
                if (priceIncrease > 0.0d) {
                    binding.avatarIcon.setVisibility(View.VISIBLE);
                    if (delivery.getDelivery_option() == DELIVERY_OPTION.ONE_HOUR) {
                        binding.avatarIcon.setImageResource(2131231774);
                    } else if (delivery.getDelivery_option() == DELIVERY_OPTION.TWO_HOUR) {
                        binding.avatarIcon.setImageResource(2131231074);
                    } else if (delivery.getDelivery_option() == DELIVERY_OPTION.FOUR_HOUR) {
                        binding.avatarIcon.setImageResource(2131231074);
                    } else {
                        binding.avatarIcon.setImageResource(2131231330);
                    }
                }
            }
        }

        // Selecting and focusing the item text lets a single-line TextView with marquee settings
        // scroll. The same two calls are repeated once the map is ready.
        binding.amountText.setSelected(true);
        binding.amountText.setFocusable(true);

        String pickupAddress = DeliveryUtils.formatAddress(delivery.getDeliveryModel().getPickup_address());
        String deliveryAddress = DeliveryUtils.formatAddress(delivery.getDeliveryModel().getDelivery_address());

        binding.titleText.setText(pickupAddress.trim());
        binding.descriptionText.setText(deliveryAddress.trim());

        binding.subtitleText.setText(delivery.getDeliveryModel().getFrom());
        binding.dateText.setText(delivery.getDeliveryModel().getTo());
        binding.primaryLabel.setTypeface(AppFonts.boldFont());
        binding.secondaryLabel.setTypeface(AppFonts.boldFont());
        binding.reminderText.setTypeface(AppFonts.boldFont());
        binding.repeatText.setTypeface(AppFonts.boldFont());
        binding.durationText.setTypeface(AppFonts.boldFont());
        binding.noteSubtext.setTypeface(AppFonts.boldFont());
        binding.startText.setTypeface(AppFonts.boldFont());
        binding.endText.setTypeface(AppFonts.boldFont());

        binding.dividerTop.setBackgroundResource(DeliveryUtils.getDepartureCircleRes(delivery));
        binding.dividerBottom.setBackgroundResource(DeliveryUtils.getDestinationCircleRes(delivery));
        binding.dividerMiddle.setBackgroundResource(DeliveryUtils.getDepartureCircleRes(delivery));
        binding.dividerSpacer.setBackgroundResource(DeliveryUtils.getDestinationCircleRes(delivery));

        // Distances under 1000 are shown in whole metres, for example 750 gives "750m". Larger
        // values become kilometres with one decimal, for example 1500 gives "1.5km".
        NumberFormat pf = new DecimalFormat("#0.00");
        NumberFormat dtF = new DecimalFormat("#0.0");
        if (delivery.getDistance_in_meters() < 1000) {
            binding.reminderText.setText(delivery.getDistance_in_meters() + "m");
        } else {
            float kilometers = Float.parseFloat(delivery.getDistance_in_meters() + "") / 1000f;
            binding.reminderText.setText(dtF.format(kilometers) + "km");
        }

        // A parseable price gets two decimals, for example "12.5" becomes "$12.50". Text that
        // fails to parse is shown as is, without the dollar sign.
        try {
            binding.startText.setText("$" + pf.format(Float.parseFloat(delivery.getDelivery_price())));
        } catch (Exception e) {
            binding.startText.setText(delivery.getDelivery_price());
        }

        // The text is set as SPANNABLE so it can be cast to Spannable below. Offset 16 is the
        // length of "Pickup Ready at ", so the label is semibold and the time after it is bold.
        binding.fromText.setText("Pickup Ready at " + DeliveryUtils.formatTime12h(delivery.getReady_at()), TextView.BufferType.SPANNABLE);
        Spannable s3 = (Spannable) binding.fromText.getText();
        s3.setSpan(new FontSpan("", AppFonts.semiboldFont()), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3.setSpan(new FontSpan("", AppFonts.boldFont()), 16, binding.fromText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Same pattern as above: offset 11 is the length of "Deliver By ".
        binding.labelText.setText("Deliver By " + DeliveryUtils.formatTime12h(delivery.getDeliver_for()), TextView.BufferType.SPANNABLE);
        Spannable s4 = (Spannable) binding.labelText.getText();
        s4.setSpan(new FontSpan("", AppFonts.semiboldFont()), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s4.setSpan(new FontSpan("", AppFonts.boldFont()), 11, binding.labelText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.amountText.setText(delivery.getItem_description());


        // A total weight of -1 means no weight is known, so the item count is shown instead, for
        // example "3 x " in place of "2.5kg - ".
        if (delivery.getTotal_weight() != -1) {
            binding.secondLabel.setText(delivery.getTotal_weight() + "kg - ");
        } else {
            binding.secondLabel.setText(delivery.getItem_number() + " x ");
        }
        binding.durationText.setText(DeliveryUtils.formatDuration(delivery));
        binding.primaryLabel.setText(DeliveryUtils.formatDeliverFor(delivery));

        // Only the exact text "ASAP" gets the red colour. onCreate later replaces this label's
        // text, but the colour stays.
        if (binding.primaryLabel.getText().toString().equals("ASAP")) binding.primaryLabel.setTextColor(Color.parseColor("#AF3C3A"));

    }


    /**
     * Accepts the offer on the server. The loading indicator is shown for up to 20 seconds and
     * hidden when the callback runs. The unassigning flag is cleared before the request, so
     * onBackPressed stops blocking even if the request fails.
     */
    public void keepDelivery() {
        Log.d("mac", "keepDelivery");
        DialogHelper.showIndicatorForSeconds("", 20);
        setUnassigning(false);
        CourierApiClient.getInstance().confirmJobStart(false, delivery.getId(), new Task() {

            @Override
            public void run() {
                DialogHelper.hideIndicator();

                // A null tag is treated as no server response. Otherwise the response is checked
                // in order: a "successful" key, then an "error" key, then a generic message. Any
                // lk.b_2 thrown while reading it also falls back to the generic message.
                if (tag != null) {
                    try {
                        lk.c_2 response = (lk.c_2) tag;
                        Log.d("mac", "response : " + response.toString());
                        if (response.n("successful") && response.f("successful")) {
                            DialogHelper.showOkAlertWithListener("Future Job", "Delivery Accepted", view -> {
                                onAccepted(view);

                            });
                        } else if (response.n("successful") && !response.f("successful")) {
                            DialogHelper.showOkAlert("Future Job", "Failed");
                        } else if (response.n("error")) {
                            showStatus(response.m("error"));
                        } else {
                            showStatus("Something went wrong. Please try again later.");
                        }
                    } catch (lk.b_2 e) {
                        showStatus("Something went wrong. Please try again later.");
                    }
                } else {
                    showStatus("Unable to connect to server, please check your internet connection.");
                }

            }

            // Runs only after the user dismisses the success alert. It returns RESULT_OK to the
            // caller, closes the screen and restarts FutureWorkManager's timer.
            private void onAccepted(View view) {
                setResult(RESULT_OK);
                finish();
                FutureWorkManager.getInstance().resetTimer();
            }
        });
    }

    /**
     * Badges are set before bindViews, and both need delivery to be read first. The "isBlocking"
     * extra defaults to false, which leaves the back button enabled.
     */
    public void loadDelivery() {
        Intent intent = getIntent();
        delivery = (SBDeliveryMapModel) intent.getSerializableExtra("delivery");
        showOptionalBadges();
        bindViews();
        setUnassigning(intent.getBooleanExtra("isBlocking", false));

        if (googleMap == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map3);
            // If the layout has no map3 fragment, the method returns here, and the menu button
            // listener below is never attached either.
            if (mapFragment == null) return;

            // The menu button forwards clicks to pendingCache only while the session holds one.
            binding.menuButton.setOnClickListener(v -> {
                if (CourierSession.getInstance().pendingCache != null) {
                    CourierSession.getInstance().pendingCache.handleClick();
                }
            });
            // The map arrives asynchronously. Once stored, it is handed to pendingCache through
            // attachMap, prepareMap and then showDelivery for this delivery, in that order.
            mapFragment.a(new ya.g_2() {
                @Override
                public void a(ya.c_2 map) {
                    googleMap = map;
                    if (googleMap != null) {
                        googleMap.H(CourierSession.getInstance().pendingCache);
                        googleMap.f().d(true);
                        googleMap.f().i(false);

                        googleMap.C(new ya.c_2.l_2() {
                            @Override
                            public void a(LatLng point) {
                                Log.d("mac", "google map is clicked");
                            }
                        });

                        CourierSession.getInstance().pendingCache.attachMap(googleMap);
                        CourierSession.getInstance().pendingCache.prepareMap();
                        CourierSession.getInstance().pendingCache.showDelivery(delivery.getDeliveryModel(), true);
                        binding.amountText.setSelected(true);
                        binding.amountText.setFocusable(true);
                    }
                }
            });
        }
    }

    /**
     * Only turns badges on, never off. High-vis and age-restricted icons also get the generic
     * click listener here.
     */
    public void showOptionalBadges() {
        if (delivery.isAlcohol()) {
            binding.actionIcon.setVisibility(View.VISIBLE);
            binding.closeIcon.setVisibility(View.VISIBLE);
        }

        if (delivery.isHighVis()) {
            binding.topIcon.setVisibility(View.VISIBLE);
            binding.bottomIcon.setVisibility(View.VISIBLE);
            binding.topIcon.setOnClickListener(getIconClickListener());
            binding.bottomIcon.setOnClickListener(getIconClickListener());
        }

        if (delivery.isAgeRestricted()) {
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.ageRestrictedIcon.setVisibility(View.VISIBLE);
            binding.statusIcon.setOnClickListener(getIconClickListener());
            binding.ageRestrictedIcon.setOnClickListener(getIconClickListener());
        }
    }


    /**
     * Runs once on the UI thread, so the label reflects the moment it was called. Expiry is 30
     * minutes after expiryDate.
     */
    public void startExpiryTimer() {
        if (expiryDate == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Date date = new Date();
                // The offer expires 30 minutes after the notification timestamp.
                Date expiryDateAfterLauch = DeliveryUtils.addMinutes(expiryDate, 30);
                long result = (expiryDateAfterLauch.getTime() - date.getTime());
                // Math.abs makes the gap positive whether expiry is ahead or already passed. For
                // example, 12 minutes left gives "Expires:12 mins".
                double diffInMinutes = Math.abs(result / 1000.0 / 60.0);

                // Gaps under a day are reduced modulo 60, so 90 minutes shows as 30. A gap under
                // one minute truncates to 0 and closes the current activity.
                if (diffInMinutes < (60 * 24)) {
                    diffInMinutes = diffInMinutes % 60;
                    binding.toText.setText("Expires:" + (int) diffInMinutes + " mins");
                    if ((int) diffInMinutes == 0) {
                        CourierSession.getInstance().currentActivity.finish();
                        return;
                    }
                }
                // Closes the current activity once now is past the expiry, even if the label was
                // just updated.
                if (date.compareTo(expiryDateAfterLauch) > 0) {
                    CourierSession.getInstance().currentActivity.finish();
                }
            }
        });
    }

    /**
     * Does nothing unless the courier's location, the delivery and both pickup coordinates are
     * present. A pickup more than 80000 metres away asks the courier to confirm, and only the yes
     * button goes on to keepDelivery.
     */
    public void keepClicked(View view) {
        if (CourierSession.getInstance().location != null && delivery != null && delivery.getPickup_address() != null && !DeliveryUtils.isEmptyValue(delivery.getPickup_address().getLatitude()) && !DeliveryUtils.isEmptyValue(delivery.getPickup_address().getLongitude())) {
            float distance = DeliveryUtils.distanceMetres(CourierSession.getInstance().location.getLatitude(), CourierSession.getInstance().location.getLongitude(), Double.parseDouble(delivery.getPickup_address().getLatitude()), Double.parseDouble(delivery.getPickup_address().getLongitude()));
            if (distance > 80000) {
                String messages = "Based on your current location it appears you won't be able to complete this delivery in time. Please only accept if you can.";
                DialogHelper.showAlert("Are you Sure?",
                        messages, new CharSequence[]{"No", "Yes"},
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.yes_btn) {
                                    keepDelivery();
                                }
                            }
                        });
            } else {
                keepDelivery();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the unassigning flag is set, back is swallowed and a toast asks the courier to
        // confirm availability first.
        if (isUnassigning()) {
            Toast.makeText(this, R.string.please_confirm_availability_first, Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before loadDelivery, which both reads it and sets delivery for the
        // lines after it.
        binding = FutureNotificationDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        loadDelivery();
        // Shows the ready-time layout. The primary label from bindViews is overwritten with the
        // ready time.
        binding.readyInfoLayout.setVisibility(View.VISIBLE);
        binding.defaultInfoLayout.setVisibility(View.GONE);
        binding.readyAtText.setText("Ready for Pick Up at " + DeliveryUtils.formatTime12h(delivery.getReady_at()));
        binding.primaryLabel.setText(DeliveryUtils.formatTime12h(delivery.getReady_at()));
        binding.secondaryLabel.setText("Ready At");

        Intent intent = getIntent();
        // A missing intent or a timestamp extra of -1 shows "N/A" and starts no timer.
        if (intent == null || intent.getLongExtra("timestamp", -1) == -1) {
            binding.toText.setText("N/A");
        } else {
            expiryDate = new Date();
            expiryDate.setTime(intent.getLongExtra("timestamp", -1));
            startExpiryTimer();
        }
        // Counts future work items whose reminder time has already passed. The counter badge shows
        // only when there are two or more, for example "3"; with 0 or 1 it is hidden.
        Date now = new Date();
        int futureNotfCount = 0;
        for (FutureWorkModel futureWorkModel : FutureWorkManager.getInstance().futureWorkItems) {
            if (now.compareTo(futureWorkModel.getShowReminderAt()) > 0) {
                futureNotfCount++;
            }
        }
        if (futureNotfCount < 2) {
            binding.timeText.setVisibility(View.GONE);
        } else {
            binding.timeText.setText(futureNotfCount + "");
            binding.timeText.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Opens a ReturnReason dialog on the session's current activity rather than on this instance.
     */
    public void questionMarkPressed(View v) {
        new ReturnReason(CourierSession.getInstance().currentActivity, false).show();
    }

    /**
     * Nothing happens when no delivery is loaded. Otherwise a confirmation dialog built from the
     * unassign strings is shown, and its confirm action calls performUnassign.
     */
    public void unassignClicked(View view) {
        if (delivery != null) {
            FutureNotificationDetailActivity activity = FutureNotificationDetailActivity.this;
            ConfirmDialogData dialogData = new ConfirmDialogData(
                    getString(R.string.unassign_job),
                    getString(R.string.unassign_title_text),
                    getString(R.string.unassign_cannot_be_undone_note_text),
                    getString(R.string.yes_unassign_button_text),
                    view1 -> activity.performUnassign(view1)
            );
            NavigationHelper dialog = new NavigationHelper(CourierSession.getInstance().currentActivity, dialogData);
            dialog.show();
        }
    }

    /**
     * Passes the delivery's inner model to the inherited showUnassignDialog, which is only reached
     * through the confirmation above.
     */
    private void performUnassign(View view) {
        showUnassignDialog(delivery.getDeliveryModel());
    }
}
