/*
 * Runs the courier's pickup confirmation and proof-of-delivery steps for a single delivery, along
 * with batch handovers for route groups. onCreate reads the delivery and any pending barcodes from
 * the arguments. confirmPickup shows a timing-aware dialog. On Yes, pending barcodes go to the
 * server through submitBarcodes, and updateDeliveryStatus then either picks up the job or
 * validates the scanned items. Success either shows a temperature popup or finishes the current
 * activity with a result. Dialogs, toasts and POD launches all go through CourierSession's
 * currentActivity, not this fragment's own activity.
 */
package app.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syrivel.courier.prod.Activity.DeliveryContactActivity;
import com.syrivel.courier.prod.Models.BarcodeModel;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;

import app.dialogs.InstructionDialog;
import app.dialogs.TemperatureItemDialog;

import app.delivery2.OrderStatus;

import java.util.ArrayList;
import java.util.Date;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import app.task.Task;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.MapNavigator;

public class RouteDeliveryFragment extends JobOfferFragment implements InstructionDialog.InstructionListener {

    /**
     * Set by the bulk handlers. When non-null, those handlers skip launching the POD screen.
     */
    String recipientName;
    /**
     * Route group last passed to a bulk handler; its items are sent to PODActivity.
     */
    RouteGroupModel routeGroup;
    public SBDeliveryModel delivery;
    /**
     * Barcode strings scanned but not yet sent. They come from the arguments and are cleared after
     * a successful submit.
     */
    ArrayList addedBarcodes;
    /**
     * Server-confirmed items, each stamped with scanned_at. While this holds any entries,
     * updateDeliveryStatus validates them instead of calling pickUpJob.
     */
    JsonArray barcodeArray;
    /**
     * Created with the looper of the thread that constructs the fragment. Server callbacks post UI
     * work through it.
     */
    public Handler handler3 = new Handler();
    /**
     * Blocks a second pickUpJob request while one is pending; its callback resets the flag.
     */
    boolean isUpdating = false;
    /**
     * Set when the POD screen is opened for a delivery that needs a secure handover.
     */
    boolean secureHandoverDone = false;

    private void submitBarcodes() {
        // Each pending code is wrapped as an object: ["A1","B2"] becomes
        // [{"barcode":"A1"},{"barcode":"B2"}].
        JsonArray addingBarcodeArray = new JsonArray();
        for (String barcode : (ArrayList<String>) addedBarcodes) {
            JsonObject object = new JsonObject();
            try {
                object.put("barcode", barcode);
            } catch (JsonException e) {
                e.printStackTrace();
            }
            addingBarcodeArray.put(object);
        }

        DialogHelper.showProgress("Submitting...", 15);
        Log.d("mac", "addingBarcodeArray: " + addingBarcodeArray.toString());

        // The server response arrives in the task's tag. A JsonObject is expected; a null tag
        // means no response.
        CourierApiClient.getInstance().addDeliveryItems(delivery.getId(), addingBarcodeArray, new Task() {
            @Override
            public void run() {
                final Object result = this.tag;
                // With no response, the progress dialog is dismissed and a generic error shown.
                if (result != null) {
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.dismissProgress();
                            try {
                                // A message under "error" is shown as is. A response with neither
                                // "error" nor "delivery_items" counts as a generic failure, as
                                // does a JSON parse error.
                                JsonObject object = (JsonObject) result;
                                if (object != null) {
                                    if (object.has("error")) {
                                        Toast.makeText(CourierSession.getInstance().currentActivity, object.getString("error"), Toast.LENGTH_LONG).show();
                                    } else if (object.has("delivery_items")) {
                                        if (object.has("delivery_items") && object.getJSONArray("delivery_items") != null) {
                                            for (int i = 0; i < object.getJSONArray("delivery_items").length(); i++) {
                                                // Each returned item becomes a scanned BarcodeModel
                                                // on the delivery, plus a JSON copy stamped with
                                                // scanned_at in barcodeArray. updateDeliveryStatus
                                                // reads that JSON copy.
                                                JsonObject jsonBarcode = object.getJSONArray("delivery_items").getJSONObject(i);
                                                BarcodeModel barcodeModel = new BarcodeModel();
                                                barcodeModel.setScanned(true);
                                                barcodeModel.setCode(jsonBarcode.getString("barcode"));
                                                barcodeModel.setScannedAt(DeliveryUtils.formatDateTime(new Date()));
                                                barcodeModel.setDeliveryId(delivery.getId());
                                                barcodeModel.setId(jsonBarcode.getInt("id"));
                                                delivery.getDeliveryItems().add(barcodeModel);
                                                jsonBarcode.put("scanned_at", DeliveryUtils.formatDateTime(new Date()));
                                                barcodeArray.put(jsonBarcode);
                                            }
                                        }
                                        // Cleared only on success, so a failed submit can be
                                        // retried with the same codes. Once items have been added,
                                        // updateDeliveryStatus takes the validation path.
                                        addedBarcodes.clear();
                                        updateDeliveryStatus();
                                    } else {
                                        Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                }
                            } catch (JsonException e2) {
                                Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.dismissProgress();
                            Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * Hook for subclasses and callers; it runs the same checks and dialog as confirmPickup.
     */
    protected void onPickupConfirmed() {
        confirmPickup();
    }

    private void openPodActivity() {
        if (delivery != null && delivery.isSecureHandover()) {
            secureHandoverDone = true;
        }
        Intent intent = new Intent(CourierSession.getInstance().currentActivity, PODActivity.class);
        // Pending barcodes and the delivery travel as extras. The result goes back to
        // currentActivity under request code notificationIdTwo.
        intent.putExtra("addedBarcodes", addedBarcodes);
        intent.putExtra("delivery", delivery);
        CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.notificationIdTwo);
    }

    /**
     * Acts on currentActivity, not on the fragment's host. The result code notificationIdThree
     * tells the caller the job moved on.
     */
    public void finishWithResult() {
        CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdThree);
        CourierSession.getInstance().currentActivity.finish();
    }

    public void checkTemperaturePopup(final boolean isTemp, boolean isDeliverNow) {
        String hidePopupValue = CourierPrefs.getString(CourierSession.getInstance().currentActivity, "HIDE_TEMPERATURE_POPUP");
        // The popup shows only for temperature-sensitive jobs while HIDE_TEMPERATURE_POPUP is
        // empty or "false". With isTemp true and the pref set to "true", the activity finishes at
        // once. The deliver-now flag is not consulted.
        if (isTemp && (DeliveryUtils.isEmpty(hidePopupValue) || hidePopupValue.equals("false"))) {
            showTemperaturePopup();
        } else {
            finishWithResult();
        }
    }

    /**
     * Preconditions, checked in this order: a delivery exists, its state is ARRIVED_PICKUP, and
     * currentActivity is a DeliveryContactActivity. A delivery in any other state gets a
     * wait-for-payment alert; a failure of either other check returns without any message.
     */
    public void confirmPickup() {
        if (delivery == null) {
            return;
        }
        if (delivery.getState() != OrderStatus.ARRIVED_PICKUP) {
            DialogHelper.showAlert("Confirm Pickup", "Please wait for customer to pay!");
            return;
        }
        if (CourierSession.getInstance().currentActivity == null || !(CourierSession.getInstance().currentActivity instanceof DeliveryContactActivity)) {
            return;
        }
        String message;
        // The first matching case sets the message: active curfew, then running late, then early,
        // then the normal deadline. Example: ready_at 10:00, deliver_for 12:00, now 09:30 is not
        // late but is before ready_at, so the early-pickup message names 10:00 and 12:00.
        if (DeliveryUtils.isCurfewActive(delivery.getCurfew(), true)) {
            Log.d("mac", "now: " + new Date());
            Log.d("mac", "start: " + delivery.getCurfew().getStartAt());
            Log.d("mac", "compareTo: " + (delivery.getCurfew().getStartAt().compareTo(new Date()) < 0 ? true : false));
            message = "Are you sure you want to set this job as picked up? " + DeliveryUtils.getCurfewText(delivery.getCurfew());
        } else if ((delivery.getDeliver_for().getTime() - new Date().getTime()) < 0) {
            message = "This delivery is running late, please deliver ASAP";
        } else if (delivery.getReady_at().compareTo(new Date()) > 0) {
            message = "You're picking up this delivery early, please make sure you deliver it between " + DeliveryUtils.formatTime(delivery.getReady_at()) + " and " + DeliveryUtils.formatTime(delivery.getDeliver_for());
        } else {
            message = "Please make sure you deliver before " + DeliveryUtils.formatTime(delivery.getDeliver_for());
        }
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Yes button acts; Cancel just closes the dialog. Pending barcodes must
                // be submitted first, and that success path calls updateDeliveryStatus itself.
                if (v.getId() == R.id.yes_btn) {
                    if (addedBarcodes != null && addedBarcodes.size() > 0) {
                        submitBarcodes();
                    } else {
                        updateDeliveryStatus();
                    }
                }
            }
        };
        DialogHelper.showDialog("Confirm Pickup", message, new CharSequence[]{"Cancel", "Yes"}, buttonListener);
    }

    public void updateDeliveryStatus() {
        // The progress dialog is shown before either branch and is dismissed in the callbacks.
        DialogHelper.showProgress("Updating delivery status...", 10);
        if (barcodeArray == null || barcodeArray.length() <= 0) {
            if (this.isUpdating) {
                return;
            }
            this.isUpdating = true;
            Task callback = new Task() {
                @Override
                public void run() {
                    DialogHelper.dismissProgress();
                    isUpdating = false;
                    if (this.tag != null) {
                        try {
                            JsonObject object = (JsonObject) this.tag;
                            if (object != null) {
                                // Every outcome except success shows a message and finishes
                                // currentActivity. An explicit "successful": true leads on to the
                                // temperature check.
                                if (object.has("error")) {
                                    Toast.makeText(CourierSession.getInstance().currentActivity, object.getString("error"), Toast.LENGTH_LONG).show();
                                    CourierSession.getInstance().currentActivity.finish();
                                } else if (object.has("successful") && object.getBoolean("successful")) {
                                    checkTemperaturePopup((delivery != null) && delivery.isTempSensitive(), delivery != null && delivery.isDeliverNow());
                                } else {
                                    Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                    CourierSession.getInstance().currentActivity.finish();
                                }
                            } else {
                                Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                CourierSession.getInstance().currentActivity.finish();
                            }
                        } catch (JsonException e) {
                            Toast.makeText(CourierSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            CourierSession.getInstance().currentActivity.finish();
                        }
                    } else {
                        Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                        CourierSession.getInstance().currentActivity.finish();
                    }
                }
            };

            // Needs a non-null delivery; the id is sent as a string.
            CourierApiClient.getInstance().pickUpJob("" + delivery.getId(), callback);
        } else {
            Task callback = new Task() {
                @Override
                public void run() {
                    final Object result = this.tag;
                    handler3.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the pickUpJob path, failures here only show a toast and keep
                            // the activity open. A JSON parse error leaves the screen unchanged
                            // after the dialog is dismissed.
                            DialogHelper.dismissProgress();
                            if (result != null) {
                                try {
                                    JsonObject object = (JsonObject) result;
                                    if (object.has("error")) {
                                        Log.d("mac", object.getString("error"));
                                        Toast.makeText(CourierSession.getInstance().currentActivity, object.getString("error"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Log.d("mac", "success");

                                        // Any response without "error" counts as success here; no
                                        // "successful" flag is checked.
                                        RouteDeliveryFragment.this.checkTemperaturePopup((delivery != null) && delivery.isTempSensitive(),
                                                delivery != null && delivery.isDeliverNow());
                                    }
                                } catch (JsonException e) {
                                }
                            } else {
                                Log.d("mac", "error");
                                Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            };
            CourierApiClient.getInstance().validateScannedItems(barcodeArray, callback);
        }
    }

    /**
     * Records the group and recipient name, which stay set even when the method stops early.
     */
    public void handleNoOneBulk(RouteGroupModel routeGroup, String recipientName, Boolean isRecipientAvailable) {
        Log.d("mac", "### nooneButtonPressedByBulk ### ");
        this.routeGroup = routeGroup;
        this.recipientName = recipientName;
        Date orderReadyAt = new Date();
        // Deliveries that can be left unattended skip the window check. For the others, trying
        // before ready_at shows the delivery window and stops, so no return can be logged early.
        if (delivery != null && !delivery.isLeave_unattended()) {
            if (orderReadyAt.compareTo(delivery.getReady_at()) < 0) {
                DialogHelper.showDialog(
                        "Oops",
                        "The delivery window for this job is " + DeliveryUtils.formatTime(delivery.getReady_at()) + " - " + DeliveryUtils.formatTime(delivery.getDeliver_for()) + ". You will not be able to log a return until " + DeliveryUtils.formatTime(delivery.getReady_at()),
                        new CharSequence[]{"OK"}, null);
                return;
            }
        }

        if (delivery != null && delivery.isNewPODFlow()) {
            // The POD screen opens only when no recipient name was given.
            if (recipientName == null) {
                Intent intent = new Intent(CourierSession.getInstance().currentActivity, PODActivity.class);
                // Boolean.TRUE.equals treats null as false. With a recipient present, only group
                // items whose delivery may be left unattended are passed on: in a group of three
                // with one such item, a list of one is sent.
                if (Boolean.TRUE.equals(isRecipientAvailable)) {
                    intent.putExtra("isRecipientAvailable", true);
                    ArrayList<RouteSingleModel> leaveUnattendedDeliveries = new ArrayList<>();
                    for (RouteSingleModel it : routeGroup.getItems()) {
                        if (it != null && it.getDelivery() != null && it.getDelivery().isLeave_unattended()) {
                            leaveUnattendedDeliveries.add(it);
                        }
                    }
                    intent.putExtra("deliveries", leaveUnattendedDeliveries);
                } else {
                    intent.putExtra("isRecipientAvailable", false);
                    // With no recipient, every item in the group is sent.
                    intent.putExtra("deliveries", routeGroup.getItems());
                }
                intent.putExtra("isBatchDelivery", true);
                intent.putExtra("delivery", delivery);
                CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.notificationIdTwo);
            }
        }
    }

    /**
     * Does nothing without a current activity. Otherwise the dialog's button finishes the activity
     * with a result.
     */
    public void showTemperaturePopup() {
        if (CourierSession.getInstance().currentActivity != null) {
            TemperatureItemDialog dialog = new TemperatureItemDialog(CourierSession.getInstance().currentActivity, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishWithResult();
                }
            });
            dialog.show();
        }
    }

    /**
     * Records the group and recipient name before the checks, so they stay set even if the method
     * stops early.
     */
    public void handleBulkRecipientDelivery(RouteGroupModel routeGroup, String recipientName) {
        this.recipientName = recipientName;
        this.routeGroup = routeGroup;
        // Jobs that need an ID check must have a contact name on the delivery address; without
        // one, a toast is shown and nothing opens.
        if ((delivery != null) && delivery.isCheck_id() && DeliveryUtils.isEmpty(delivery.getDelivery_address().getContact_name())) {
            Toast.makeText(CourierSession.getInstance().currentActivity, "Specified Recipient Only", Toast.LENGTH_LONG).show();
            return;
        }
        if (delivery != null && delivery.isNewPODFlow()) {
            if (recipientName == null) {
                Intent intent = new Intent(CourierSession.getInstance().currentActivity, PODActivity.class);
                intent.putExtra("isRecipientAvailable", true);
                intent.putExtra("isBatchDelivery", true);
                // Opens a batch POD with a recipient present, passing every item in the group.
                intent.putExtra("deliveries", routeGroup.getItems());
                intent.putExtra("delivery", delivery);
                CourierSession.getInstance().currentActivity.startActivityForResult(intent, AppConstants.notificationIdTwo);
            }
        }
    }

    /**
     * Assumes delivery is already set; unlike the bulk handlers it has no null guard. The ID check
     * here uses a dialog instead of a toast.
     */
    public void validateAndStartPod() {
        if (delivery.isCheck_id() && DeliveryUtils.isEmpty(delivery.getDelivery_address().getContact_name())) {
            DialogHelper.showDialog("Specified Recipient Only", "Recipient name is missing", new CharSequence[]{"OK"}, null);
            return;
        }
        if (delivery.isNewPODFlow()) {
            openPodActivity();
        }
    }

    @Override
    public void onInstructionConfirmed(boolean navToPickup) {
        // Chooses pickup or delivery address. The coordinate strings go through
        // Double.parseDouble, which throws on null or non-numeric text, before MapNavigator is
        // handed the address.
        if (navToPickup) {
            Location location = new Location("Pickup Address");
            location.setLatitude(Double.parseDouble(delivery.getPickup_address().getLatitude()));
            location.setLongitude(Double.parseDouble(delivery.getPickup_address().getLongitude()));
            MapNavigator.navigateTo(delivery.getPickup_address());
        } else {
            Location location = new Location("Delivery Address");
            location.setLatitude(Double.parseDouble(delivery.getDelivery_address().getLatitude()));
            location.setLongitude(Double.parseDouble(delivery.getDelivery_address().getLongitude()));
            MapNavigator.navigateTo(delivery.getDelivery_address());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Bulk Scan ", "Bulk Scan ROUTE FRAGMENT onActivityResult requestCode : " + requestCode + " result : " + resultCode);
        Log.d("mac", "ROUTE FRAGMENT onActivityResult requestCode : " + requestCode + " result : " + resultCode);

        // Takes the delivery from the result only when none is set yet, so a delivery from the
        // arguments is never replaced.
        if (delivery == null && data != null) {
            delivery = (SBDeliveryModel) data.getSerializableExtra("delivery");
        }

        // For request code 4 with result notificationIdThree, the isNoOne extra is read but not
        // acted on.
        if (requestCode == 4 && resultCode == AppConstants.notificationIdThree && data != null) {
            data.getBooleanExtra("isNoOne", false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();

        // Each argument is applied only if present, so a missing key leaves the field as it was.
        if (bundle != null) {
            if (bundle.getSerializable("delivery") != null) {
                delivery = (SBDeliveryModel) bundle.getSerializable("delivery");
            }
            if (bundle.getSerializable("addedBarcodes") != null) {
                addedBarcodes = (ArrayList) bundle.getSerializable("addedBarcodes");
            }
        }
    }


}
