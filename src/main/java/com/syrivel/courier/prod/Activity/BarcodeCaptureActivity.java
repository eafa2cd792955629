/*
 * Runs the camera barcode scanner for courier jobs. A vision BarcodeDetector feeds detections to
 * onBarcodeFound, which matches each raw value against the barcode items of one delivery or of a
 * bulk set of deliveries. It marks matches scanned with a timestamp and posts success, repeat or
 * unknown feedback to the layout through handler2. A second mode, switched by setAdditionalScanUi
 * and kept in isAddingBarcode, collects extra codes into addedBarcodes, while manual entries wait
 * in pendingBarcodes until they are merged. State moves to and from the review, manual-entry and
 * proof-of-delivery screens as serializable intent extras, and onActivityResult acts on the
 * returned result codes. The camera source is built in onCreate or after the permission result,
 * started in onResume, stopped in onPause and released in onDestroy.
 */
package com.syrivel.courier.prod.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.barcode.camera.CameraSourcePreview;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.Models.BarcodeModel;
import com.syrivel.courier.prod.Models.DeliveryItemModel;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import app.databinding.BarcodeCaptureBinding;

import app.config.AppConstants;
import app.config.AnalyticsTracker;
import app.config.AppFonts;
import app.config.CourierSession;
import app.config.DialogHelper;

import com.google.android.gms.vision.CameraSource;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.barcode.Barcode;

import com.google.android.gms.vision.MultiProcessor;

import com.google.android.gms.common.GoogleApiAvailability;

import tracking.BarcodeTracker;
import tracking.BarcodeTrackerFactory;

import app.delivery.util.DeliveryUtils;

import app.delivery2.OrderStatus;

/**
 * Implements BarcodeTracker.Listener so that the tracker factory built in startCamera can hand
 * detections to onBarcodeFound. The delivery field it reads and replaces is inherited.
 */
public final class BarcodeCaptureActivity extends DeliveryContactActivity implements BarcodeTracker.Listener {

    /**
     * Created along with the activity, so it posts to the thread that constructed it. Every view
     * change in onBarcodeFound and showRouteIndex goes through it, and it also carries the
     * one-second delayed hide of the feedback bars.
     */
    Handler handler2 = new Handler();

    /**
     * Null until startCamera builds it. It is set back to null when starting the preview fails,
     * which makes later startCameraSource calls skip the start.
     */
    private CameraSource cameraSource;
    private CameraSourcePreview cameraSourcePreview;
    BarcodeCaptureBinding binding3;

    /**
     * True for a multi-delivery scan. It is set when a deliveries list arrives without
     * additionalScan, or read from the isBulk extra in additional-scan mode. It decides whether
     * barcodeModels or the delivery's own items are searched.
     */
    boolean isBulk;
    /**
     * RouteSingleModel entries taken from the intent or from a bulk-updated result;
     * updateBulkProgress flattens their barcode items into barcodeModels.
     */
    ArrayList deliveries;
    /**
     * Holds only items whose additional information is "barcode". It stays null until
     * updateBulkProgress runs, which the adding branch of onBarcodeFound allows for.
     */
    ArrayList barcodeModels;

    /**
     * Manual codes waiting to join addedBarcodes. The submit button and openManualTypeView merge
     * them in, and a scan-more result clears them.
     */
    ArrayList pendingBarcodes = new ArrayList<String>();
    /**
     * Extra codes gathered in adding mode. Only onCreate's additional-scan path and returned
     * results assign it, so the adding branch of onBarcodeFound and the merges of pendingBarcodes
     * rely on one of those having run.
     */
    ArrayList addedBarcodes;
    /**
     * Mirrors the last setAdditionalScanUi argument. It picks which half of onBarcodeFound runs
     * and what the close and submit buttons do.
     */
    boolean isAddingBarcode;
    /**
     * The 1-based position shown in 'Scan Item: n of m'. onBarcodeFound advances it by one per
     * successful match, while the progress methods recompute it from the scanned count.
     */
    int currentItemIndex = 1;
    /**
     * Title used for bulk scans. onCreate swaps it for the delivery title when the first delivery
     * has arrived for delivery, and the normal-mode label resets write it back.
     */
    String titleText = "Scans for Pickup";
    /**
     * Output lists for DeliveryUtils.buildRouteGroups in onCreate. Only routeGroups is read here,
     * by showRouteIndex.
     */
    ArrayList deliveryList = new ArrayList<>();
    ArrayList routeGroups = new ArrayList<>();
    /**
     * Taken from the additionalScan extra. It fixes the mode that the generic result branch
     * returns the labels to, and it gates hiding submitBlockButton once extra codes exist.
     */
    boolean additionalScan;
    /**
     * Read only by the submit button on the bulk new-POD path. When true, PODActivity opens as a
     * new screen; when false, the intent goes back to the caller as the result.
     */
    boolean isInitialScan = true;
    /**
     * Cleared for delivery-stage scans. While it is false, this class never makes the
     * successDelivery and failDelivery views visible.
     */
    boolean showExtraButtons = true;

    /**
     * Builds the detector and camera source but does not start them; startCameraSource does that
     * from onResume. The factory is given this activity as its listener, and the MultiProcessor
     * creates a tracker for each detected barcode.
     */
    private void startCamera(boolean autoFocus, boolean useFlash) {

        Context context = getApplicationContext();
        final BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(context)
                        .setBarcodeFormats(0)
                        .build();
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());

        // A detector that is not yet operational is only logged, and the camera source below is
        // still built with it.
        if (!barcodeDetector.isOperational()) {
            Log.w("Barcode-reader", "Detector dependencies are not yet available.");
            // Registering a null receiver returns the current sticky broadcast for the filter
            // without subscribing, so a non-null result means the low-storage broadcast is in
            // effect.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;
            if (hasLowStorage) {
                Toast.makeText(this, "Low storage", Toast.LENGTH_LONG).show();
                Log.w("Barcode-reader", "Low storage");
            }
        }
        // The requested preview size is the screen size in pixels. The focus mode is
        // continuous-picture when autoFocus is set and null otherwise.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(0)
                .setRequestedPreviewSize(metrics.widthPixels , metrics.heightPixels)
                .setRequestedFps(24.0f)
                .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
        // The vision CameraSource gives no torch control, so useFlash has no effect here.

        cameraSource = builder.build();
    }

    private void requestCameraPermission() {
        Log.w("Barcode-reader", "Camera permission is not granted. Requesting permission");

        // Request code 2 must match the check at the top of onRequestPermissionsResult, which
        // passes any other code to the superclass.
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When a rationale should be shown, a short note is shown before the request is made.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
        } else {
            Toast.makeText(this, "Camera permission required", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, permissions, 2);
        }
    }

    /**
     * Restores the scanning tip and its framed background, undoing the 'Please click Finish'
     * prompt and empty background that are set once all items are scanned.
     */
    private void showBarcodeHint() {
        binding3.focusText.setText("Make sure the photo clearly displays the barcode\nTip: Try holding your phone sideways");
        binding3.focusText.setBackgroundResource(R.drawable.camera_focus);
    }

    /**
     * Styles the route number that showRouteIndex wrote. The placeholder string barcode_na gets
     * smaller regular gray text, and anything else, such as '03', gets large bold black text. A
     * null view is ignored, and null text gets the large bold style.
     */
    private void styleStatusText(TextView textView) {
        if(textView != null) {
            if (textView.getText() != null && textView.getText().equals(getString(R.string.barcode_na))) {
                textView.setTextSize(22);
                textView.setTypeface(AppFonts.regularFont());
                textView.setTextColor(ContextCompat.getColor(this, R.color.darkest_gray));
            } else {
                textView.setTextSize(34);
                textView.setTypeface(AppFonts.boldFont());
                textView.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }
    }

    /**
     * Switches the labels between adding mode and normal mode, and sets isAddingBarcode last;
     * onBarcodeFound, closeDetailView and the submit button branch on that flag. The subtitle and
     * counters are left as they are.
     */
    private void setAdditionalScanUi(boolean visible) {
        if(visible) {
            binding3.titleLabel.setText("Scan Additional Item(s)");
            binding3.scanButton.setText("Scan all items you want to add & Finish\'");
            if(isBulk) {
                binding3.submitButton.setText("Finish Scanning & Assign to Job");
            }
            else {
                binding3.submitButton.setText("Finish Scanning & Review");
            }
            binding3.closeButton.setImageResource(R.drawable.close_2);
        }
        else {
            binding3.titleLabel.setText(titleText);
            binding3.scanButton.setText("Unable to find an item? Scan all available & \'Finish\'");
            binding3.submitButton.setText("Finish Scanning & Review");
            binding3.closeButton.setImageResource(R.drawable.close_24);
        }
        isAddingBarcode = visible;
    }

    /**
     * An availability error from GoogleApiAvailability only shows a dialog; the code still tries to
     * start the preview.
     */
    private void startCameraSource() {
        final int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        if (code != 0) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001);
            dlg.show();
        }
        // Skipped when no camera source exists, either because permission is still pending or
        // denied, or because an earlier start failed.
        if (cameraSource != null) {
            try {
                cameraSourcePreview.start(cameraSource);
            } catch (IOException e) {
                Log.e("Barcode-reader", "Unable to start camera source.", e);
                DialogHelper.showOkAlert("Barcode Scan", "Could not find requested camera. Please scan manually.");
                // Releasing and nulling the source makes later onResume calls skip the start until
                // startCamera builds a new one, so manual entry is the way forward.
                cameraSource.release();
                cameraSource = null;
            } catch (Exception e) {
                Log.e("Barcode-reader", "Unable to start camera source.", e);
                DialogHelper.showOkAlert("Barcode Scan", "Could not find requested camera. Please scan manually.");
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Rebuilds barcodeModels from deliveries, counts the scanned items and sets the subtitle and
     * index from that count, after resetting the labels to normal mode. For example, 3 barcode
     * items with 1 scanned give 'Scan Item: 2 of 3' and currentItemIndex 2. Callers reach it with
     * deliveries already set.
     */
    private void updateBulkProgress() {
        binding3.titleLabel.setText(titleText);
        binding3.scanButton.setText("Unable to find an item? Scan all available & \'Finish\'");
        binding3.submitButton.setText("Finish Scanning & Review");
        binding3.closeButton.setImageResource(R.drawable.close_24);
        barcodeModels = new ArrayList();
        int totalScanned = 0;

        for (RouteSingleModel routeSingleModel : (ArrayList<RouteSingleModel>) deliveries) {
            for (DeliveryItemModel deliveryItemModel : routeSingleModel.getDelivery()
                    .getDeliveryItems()) {
                // Only items tagged "barcode" are collected and cast to BarcodeModel; other item
                // types are skipped.
                if (deliveryItemModel.getAdditionalInformation().equals("barcode")) {
                    barcodeModels.add((BarcodeModel) deliveryItemModel);
                    if (((BarcodeModel) deliveryItemModel).isScanned()) {
                        totalScanned++;
                    }
                }
            }
        }
        // When every item is scanned, the subtitle shows the total twice and the index stays on
        // the last item. An empty set gives 0 == 0, so it reads 'Scan Item: 0 of 0' with the index
        // at 0.
        if(totalScanned == barcodeModels.size()) {
            binding3.subTitle.setText("Scan Item: " + barcodeModels.size() + " of " + barcodeModels.size());
            binding3.focusText.setText("Please click 'Finish Scanning & Review'");
            binding3.focusText.setBackgroundResource(R.drawable.empty_background);
            currentItemIndex = barcodeModels.size();
        }
        else {
            binding3.subTitle.setText("Scan Item: " + (totalScanned + 1) + " of " + barcodeModels.size());
            currentItemIndex = totalScanned + 1;
        }
        // submitBlockButton is only hidden here. onActivityResult shows it again on a rescan or a
        // reset.
        if (totalScanned > 0) {
            binding3.submitBlockButton.setVisibility(View.GONE);
        }
    }

    /**
     * The same count for the single delivery, except that every item is cast to BarcodeModel
     * without a tag check, and the all-scanned case leaves the subtitle unchanged. For example, 4
     * items with 2 scanned give 'Scan Item: 3 of 4' and index 3.
     */
    private void updateSingleProgress() {
        int totalScanned = 0;

        for (DeliveryItemModel deliveryItemModel : delivery.getDeliveryItems()) {
            if (((BarcodeModel) deliveryItemModel).isScanned()) {
                totalScanned++;
            }
        }

        if(totalScanned == delivery.getDeliveryItems().size()) {
            binding3.focusText.setText("Please click 'Finish Scanning & Review'");
            binding3.focusText.setBackgroundResource(R.drawable.empty_background);
            currentItemIndex = delivery.getDeliveryItems().size();
        }
        else {
            binding3.subTitle.setText("Scan Item: " + (totalScanned + 1) + " of " + delivery.getDeliveryItems().size());
            currentItemIndex = totalScanned + 1;
        }
        if (totalScanned > 0) {
            binding3.submitBlockButton.setVisibility(View.GONE);
        }
    }

    /**
     * Matching and model updates run on whatever thread calls this method; only the view changes
     * are posted to handler2. A null barcode is ignored.
     */
    @Override
    public void onBarcodeFound(Barcode barcode) {
        if (barcode != null) {
            Log.d("mac", "Scanning1....");
            // Queued before the result is posted, so whichever banner this detection shows is
            // hidden about one second later. Each detection queues its own hide.
            handler2.postDelayed(new Runnable() {
                public void run() {
                    binding3.successBar.setVisibility(View.GONE);
                    binding3.failBar.setVisibility(View.GONE);
                    binding3.wrongText.setVisibility(View.GONE);

                }
            }, 1000);
            // Normal mode marks items of the current job set as scanned, while adding mode (the
            // else branch) only collects new codes.
            if (!isAddingBarcode) {
                if (isBulk) {
                    boolean tempFound = false;
                    boolean alreadyScanned = false;

                    // The first item whose code matches decides the outcome. If it is unscanned,
                    // it is marked scanned with the current time in ISO form and success is
                    // reported; if it is already scanned, a repeat is reported. Later items with
                    // the same code are not checked.
                    for (DeliveryItemModel item : (ArrayList<DeliveryItemModel>) barcodeModels) {
                        if (item.getAdditionalInformation().equals("barcode") && item.getCode()
                                .equals(barcode.rawValue)
                                && !((BarcodeModel) item).isScanned()) {
                            tempFound = true;
                            ((BarcodeModel) item).setScanned(true);
                            ((BarcodeModel) item).setScannedAt(
                                    DeliveryUtils.formatIsoDateTime(new Date()));
                            // showRouteIndex posts its own update, so the route number appears on
                            // the success or repeat banner that the runnable below shows.
                            showRouteIndex(binding3.successRoute, ((BarcodeModel) item).getDeliveryId());
                            break;
                        } else if (item.getAdditionalInformation().equals("barcode")
                                && item.getCode().equals(barcode.rawValue)
                                && ((BarcodeModel) item).isScanned()) {
                            alreadyScanned = true;
                            showRouteIndex(binding3.scannedRoute, ((BarcodeModel) item).getDeliveryId());

                            break;
                        }

                    }

                    // Copied into final locals so that the posted runnable can read them.
                    final boolean found = tempFound;
                    final boolean wrong = alreadyScanned;

                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (found) {
                                Bundle params = new Bundle();
                                params.putString("barcode_read_method", "Camera");
                                AnalyticsTracker.getInstance().logEvent("barcode_read",params);
                                binding3.successBar.setVisibility(View.VISIBLE);
                                if(showExtraButtons) {
                                    binding3.successDelivery1.setVisibility(View.VISIBLE);
                                    binding3.successDelivery2.setVisibility(View.VISIBLE);
                                }
                                binding3.failBar.setVisibility(View.GONE);
                                binding3.wrongText.setVisibility(View.GONE);
                                // Advances the index on each success. With 3 items, index 2 shows
                                // 'Scan Item: 3 of 3' and becomes 3; the next success finds 3 + 1
                                // > 3 and shows the Finish prompt instead.
                                if(currentItemIndex + 1 > barcodeModels.size()) {
                                    binding3.focusText.setText("Please click 'Finish Scanning & Review'");
                                    binding3.focusText.setBackgroundResource(R.drawable.empty_background);

                                }
                                else {
                                    binding3.subTitle.setText(
                                            "Scan Item: " + (++currentItemIndex) + " of " +
                                                    barcodeModels.size());
                                }
                                binding3.submitBlockButton.setVisibility(View.GONE);
                            } else if (wrong) {
                                // A code that matched an already-scanned item shows the fail bar
                                // together with its route number.
                                binding3.wrongText.setVisibility(View.GONE);
                                binding3.failBar.setVisibility(View.VISIBLE);
                                if(showExtraButtons) {
                                    binding3.failDelivery1.setVisibility(View.VISIBLE);
                                    binding3.failDelivery2.setVisibility(View.VISIBLE);
                                }
                                binding3.successBar.setVisibility(View.GONE);
                            } else {
                                // A code that matches no item shows only wrongText.
                                binding3.wrongText.setVisibility(View.VISIBLE);
                                binding3.failBar.setVisibility(View.GONE);
                                binding3.successBar.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // Uses the same matching rule as the bulk branch, applied to the delivery's
                    // items instead of barcodeModels.
                    boolean tempFound = false;
                    boolean alreadyScanned = false;

                    for (DeliveryItemModel item : delivery.getDeliveryItems()) {
                        if (item.getAdditionalInformation().equals("barcode") && item.getCode()
                                .equals(barcode.rawValue)
                                && !((BarcodeModel) item).isScanned()) {
                            tempFound = true;
                            ((BarcodeModel) item).setScanned(true);
                            ((BarcodeModel)item).setScannedAt(DeliveryUtils.formatIsoDateTime(new Date()));
                            showRouteIndex(binding3.successRoute, ((BarcodeModel) item).getDeliveryId());

                            break;
                        } else if (item.getAdditionalInformation().equals("barcode")
                                && item.getCode().equals(barcode.rawValue)
                                && ((BarcodeModel) item).isScanned()) {
                            alreadyScanned = true;
                            showRouteIndex(binding3.scannedRoute, ((BarcodeModel) item).getDeliveryId());
                            break;
                        }
                    }

                    final boolean found = tempFound;
                    final boolean wrong = alreadyScanned;

                    handler2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (found) {
                                binding3.successBar.setVisibility(View.VISIBLE);
                                if(showExtraButtons) {
                                    binding3.successDelivery1.setVisibility(View.VISIBLE);
                                    binding3.successDelivery2.setVisibility(View.VISIBLE);
                                }
                                binding3.failBar.setVisibility(View.GONE);
                                binding3.wrongText.setVisibility(View.GONE);
                                Bundle params = new Bundle();
                                params.putString("barcode_read_method", "Camera");
                                AnalyticsTracker.getInstance().logEvent("barcode_read",params);
                                // The same bound as in the bulk branch, checked against the
                                // delivery's item count.
                                if(currentItemIndex + 1 > delivery.getDeliveryItems().size()) {
                                    binding3.focusText.setText("Please click 'Finish Scanning & Review'");
                                    binding3.focusText.setBackgroundResource(R.drawable.empty_background);

                                }
                                else {
                                    binding3.subTitle.setText(
                                            "Scan Item: " + (++currentItemIndex) + " of " +
                                                    delivery.getDeliveryItems().size());
                                }
                                binding3.submitBlockButton.setVisibility(View.GONE);
                            } else if (wrong) {
                                binding3.wrongText.setVisibility(View.GONE);
                                binding3.failBar.setVisibility(View.VISIBLE);
                                if(showExtraButtons) {
                                    binding3.failDelivery1.setVisibility(View.VISIBLE);
                                    binding3.failDelivery2.setVisibility(View.VISIBLE);
                                }
                                binding3.successBar.setVisibility(View.GONE);
                            } else {
                                binding3.wrongText.setVisibility(View.VISIBLE);
                                binding3.failBar.setVisibility(View.GONE);
                                binding3.successBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            } else { //add barcode

                //does it match current set
                final boolean found;
                // In bulk mode a code counts as a repeat if it matches an already-scanned item in
                // barcodeModels (a null list counts as empty) or any code in addedBarcodes.
                // Unscanned job items do not count, so their codes can be added as extras.
                if (isBulk) {
                    boolean tempFound = false;
                    for (DeliveryItemModel item : barcodeModels == null ? new ArrayList<DeliveryItemModel>() : (ArrayList<DeliveryItemModel>) barcodeModels) {
                        if (item.getAdditionalInformation().equals("barcode") && item.getCode()
                                .equals(barcode.rawValue) && ((BarcodeModel) item).isScanned()) {
                            tempFound = true;
                            break;
                        }
                    }
                    //does it match previous added sets

                    boolean matched = false;
                    // Requires addedBarcodes to be non-null, which onCreate guarantees only in
                    // additional-scan mode.
                    for (String s : (ArrayList<String>) addedBarcodes) {
                        if (s.equals(barcode.rawValue)) {
                            matched = true;
                            break;
                        }
                    }
                    found = matched || tempFound;
                    // A new code is recorded at once, so a second detection of the same code in
                    // this mode reports a repeat.
                    if (!found) {
                        addedBarcodes.add(barcode.rawValue);
                    }
                } else { //single delivery
                    // For a single delivery, any barcode item with the code counts as a repeat,
                    // whether it is scanned or not.
                    boolean tempFound = false;
                    for (DeliveryItemModel item : delivery.getDeliveryItems()) {
                        if (item.getAdditionalInformation().equals("barcode") && item.getCode()
                                .equals(barcode.rawValue)) {
                            tempFound = true;
                            break;
                        }
                    }
                    //does it match previous added sets

                    boolean matched = false;
                    for (String s : (ArrayList<String>) addedBarcodes) {
                        if (s.equals(barcode.rawValue)) {
                            matched = true;
                            break;
                        }
                    }
                    found = matched || tempFound;
                    if (!found) {
                        addedBarcodes.add(barcode.rawValue);
                    }
                }

                // Here success means a new extra code, and the subtitle shows the running count;
                // starting from an empty list, three new codes read '3 Item(s) Scanned'. A repeat
                // shows only the fail bar.
                handler2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!found) {
                            binding3.successBar.setVisibility(View.VISIBLE);
                            if(showExtraButtons) {
                                binding3.successDelivery1.setVisibility(View.VISIBLE);
                                binding3.successDelivery2.setVisibility(View.VISIBLE);
                            }
                            binding3.failBar.setVisibility(View.GONE);
                            binding3.wrongText.setVisibility(View.GONE);
                            binding3.subTitle.setText(addedBarcodes.size() + " Item(s) Scanned");
                            if(additionalScan) {
                                if (addedBarcodes.size() > 0) {
                                    binding3.submitBlockButton.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            binding3.successBar.setVisibility(View.GONE);
                            binding3.failBar.setVisibility(View.VISIBLE);
                            if(showExtraButtons) {
                                binding3.failDelivery1.setVisibility(View.VISIBLE);
                                binding3.failDelivery2.setVisibility(View.VISIBLE);
                            }
                            binding3.wrongText.setVisibility(View.GONE);
                        }
                    }
                });

            }

        }
    }

    /**
     * Handler for the close button. In adding mode it keeps the extra codes: the new POD flow
     * returns the full state to the caller with RESULT_OK and additionalScan set, and the older
     * flow opens BarcodeReviewActivity for a result. Unlike the submit button, it does not merge
     * pendingBarcodes into addedBarcodes.
     */
    public void closeDetailView(View view) {
        if(delivery.isNewPODFlow()) {
            if (isAddingBarcode) {
                Intent intent = new Intent();
                intent.putExtra("isBulk", isBulk);
                intent.putExtra("deliveries", deliveries);
                intent.putExtra("barcodeModels", barcodeModels);
                intent.putExtra("delivery", delivery);
                intent.putExtra("additionalScan", true);
                if (addedBarcodes != null) {
                    intent.putExtra("addedBarcodes", addedBarcodes);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
        else {
            if (isAddingBarcode) {
                Intent intent = new Intent(BarcodeCaptureActivity.this, BarcodeReviewActivity.class);
                intent.putExtra("isBulk", isBulk);
                intent.putExtra("deliveries", deliveries);
                intent.putExtra("barcodeModels", barcodeModels);
                intent.putExtra("delivery", delivery);
                if (addedBarcodes != null) {
                    intent.putExtra("addedBarcodes", addedBarcodes);
                }
                // Uses request code 0; the outcome comes back through onActivityResult, which
                // branches on the result code.
                startActivityForResult(intent, 0);
            } else {
                finish();
            }
        }
    }

    /**
     * Dispatches on resultCode alone and never checks the request code, so results from the review
     * screen and from the manual-entry screen share these branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returned addedBarcodes and delivery replace the local copies before any branch runs, so
        // the branches below see the returned state.
        if(data != null && data.getSerializableExtra("addedBarcodes") != null) {
            addedBarcodes = (ArrayList<String>) data.getSerializableExtra("addedBarcodes");
        }
        if(data != null && data.getSerializableExtra("delivery") != null) {
            delivery = (SBDeliveryModel) data.getSerializableExtra("delivery");
        }

        // Passes the finish code on to this screen's caller and closes this screen.
        if(resultCode == AppConstants.resultFinishFlow) {
            setResult(AppConstants.resultFinishFlow);
            finish();
        }
        else if(resultCode == AppConstants.resultScanMore) {
            // Reopens adding mode with the returned count and drops any pending manual codes.
            binding3.subTitle.setText(addedBarcodes.size() + " Item(s) Scanned");
            showBarcodeHint();
            setAdditionalScanUi(true);
            pendingBarcodes.clear();
            if(additionalScan) {
                if (addedBarcodes.size() > 0) {
                    binding3.submitBlockButton.setVisibility(View.GONE);
                }
            }
        }
        else if(resultCode == AppConstants.resultManualBarcode) {
            // In additional-scan mode the pending list holds only the latest manual code;
            // otherwise manual codes accumulate. For example, 2 added and 1 pending give '3
            // Item(s) Scanned'.
            if(additionalScan) {
                if(addedBarcodes != null) {
                    pendingBarcodes.clear();
                    pendingBarcodes.add(data.getStringExtra("barcode"));
                    binding3.subTitle.setText(
                            (addedBarcodes.size() + pendingBarcodes.size()) +
                                    " Item(s) Scanned");
                }
                setAdditionalScanUi(true);
                if (pendingBarcodes.size() > 0) {
                    binding3.submitBlockButton.setVisibility(View.GONE);
                }
            }
            else {
                if(addedBarcodes != null) {
                    pendingBarcodes.add(data.getStringExtra("barcode"));
                    binding3.subTitle.setText( (addedBarcodes.size() + pendingBarcodes.size())+ " Item(s) Scanned");
                }
            }
        }
        else {
            // Every remaining result code first resets the labels to the mode this screen was
            // launched in.
            setAdditionalScanUi(additionalScan);
            // A rescan starts over at item 1 of the delivery's items and shows the block button
            // and the tip again.
            if(resultCode == AppConstants.resultRescan) {
                binding3.subTitle.setText(
                        "Scan Item: " + 1 + " of " +
                                delivery.getDeliveryItems().size());
                showBarcodeHint();
                binding3.submitBlockButton.setVisibility(View.VISIBLE);
                currentItemIndex = 1;
            }
            else if(resultCode == AppConstants.resultRescanParent) {
                // The parent rescan code is turned into a plain rescan for the caller, and this
                // screen closes.
                setResult(AppConstants.resultRescan);
                finish();
            }
            else if(resultCode == AppConstants.resultSingleUpdated) {
                // Recounts from the delivery that was replaced by the returned extra above.
                updateSingleProgress();
            }
            else if(resultCode == AppConstants.resultBulkUpdated) {
                // Replaces deliveries with the returned list before updateBulkProgress rebuilds
                // barcodeModels from it. When the reset flag is set, the index, tip and block
                // button are reset first.
                deliveries = (ArrayList<RouteSingleModel>) data.getSerializableExtra("deliveries");
                if(data.getBooleanExtra("reset", false)) {
                    currentItemIndex = 1;
                    showBarcodeHint();
                    binding3.submitBlockButton.setVisibility(View.VISIBLE);
                }
                updateBulkProgress();
            }
        }
    }

    /**
     * Route groups and intent state are set up before any view text that depends on them. The
     * camera is only built here, not started; onResume starts it.
     */
    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);
        binding3 = BarcodeCaptureBinding.inflate(LayoutInflater.from(this));
        setContentView(binding3.getRoot());

        // Fills deliveryList and routeGroups from the session's routes, for use by showRouteIndex.
        DeliveryUtils.buildRouteGroups(CourierSession.getInstance().routes, deliveryList, routeGroups);
        AnalyticsTracker.getInstance().logScreenView("Scanner Camera");
        Intent intent = getIntent();
        delivery = (SBDeliveryModel) intent.getSerializableExtra("delivery");
        deliveries = (ArrayList<RouteSingleModel>) intent.getSerializableExtra("deliveries");
        additionalScan = intent.getBooleanExtra("additionalScan", false);
        isInitialScan = intent.getBooleanExtra("isInitialScan", true);

        // There are three setups: additional-scan mode with an empty extra list, bulk mode when a
        // deliveries list is given, and otherwise a single delivery.
        if(additionalScan) {
            isBulk = intent.getBooleanExtra("isBulk", false);
            addedBarcodes = new ArrayList<String>();
            binding3.subTitle.setText(addedBarcodes.size() + " Item(s) Scanned");
            showBarcodeHint();
            setAdditionalScanUi(true);
            pendingBarcodes.clear();
        }
        else {
            if(deliveries != null) {

                if(deliveries.size() > 0) {
                    // In bulk mode the first delivery stands for the whole set. Its state picks
                    // the title and whether the extra banner views show, and the submit button
                    // checks it later.
                    delivery = ((RouteSingleModel)deliveries.get(0)).getDelivery();
                    if (delivery.getState() == OrderStatus.ARRIVED_DELIVER) {
                        titleText = "Scan for Delivery";
                        showExtraButtons = false;
                    }
                }

                binding3.titleLabel.setText(titleText);
                // updateBulkProgress sets the title label again from titleText, along with the
                // other labels and the subtitle.
                isBulk = true;
                updateBulkProgress();
            }
            else {
                // Without a delivery the method shows a toast and returns here, before building
                // the camera or wiring the submit button.
                if(delivery == null) {
                    Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                delivery.clearbarcode();
                binding3.titleLabel.setText("Job " + delivery.getId());
                // currentItemIndex is still 1 at this point, so the subtitle reads 'Scan Item: 1
                // of n'.
                binding3.subTitle.setText("Scan Item: " + currentItemIndex + " of " + delivery.getDeliveryItems().size());
                // For jobs that are already picked up or have arrived for delivery, the extra
                // banner views stay hidden and the hint points to calling the sender.
                if (delivery.getState() == OrderStatus.PICKED_UP || delivery.getState() == OrderStatus.ARRIVED_DELIVER) {
                    showExtraButtons = false;
                    binding3.scanButton.setText("Item lost, stolen or misplaced? Call Sender via \'?\' above");
                }
            }
        }

        // Registers this screen as the session's current activity.
        CourierSession.getInstance().currentActivity = this;
        cameraSourcePreview = (CameraSourcePreview) findViewById(R.id.preview);

        // Runtime camera permission exists only from API 23 (M), so older versions build the
        // camera at once.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            int rc =
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.CAMERA);

            if (rc == PackageManager.PERMISSION_GRANTED) {
                startCamera(true, false);
            } else {
                // Without permission, the camera is built later in onRequestPermissionsResult.
                requestCameraPermission();
            }
        }
        else {
            startCamera(true, false);
        }

        // Keeps the toolbar and the bottom controls drawn above the camera preview.
        findViewById(R.id.toolbar).bringToFront();
        findViewById(R.id.bottomGroup).bringToFront();


        // Arrived jobs on the new POD flow go straight to PODActivity, and every other case goes
        // to BarcodeReviewActivity for a result.
        binding3.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(delivery.getState() == OrderStatus.ARRIVED_DELIVER && delivery.isNewPODFlow()) {
                    Intent intent = new Intent(BarcodeCaptureActivity.this, PODActivity.class);
                    intent.putExtra("isBulk", isBulk);
                    intent.putExtra("deliveries", deliveries);
                    intent.putExtra("barcodeModels", barcodeModels);
                    intent.putExtra("delivery", delivery);
                    // In adding mode, pending manual codes are merged into addedBarcodes before
                    // the list is sent.
                    if(isAddingBarcode) {
                        addedBarcodes.addAll(pendingBarcodes);
                        intent.putExtra("additionalScan", true);
                        intent.putExtra("addedBarcodes", addedBarcodes);
                    }
                    else {
                        if(addedBarcodes != null) {
                            intent.putExtra("addedBarcodes", addedBarcodes);
                        }
                    }

                    // A first bulk scan opens the POD screen as a new screen, while a later bulk
                    // scan and any single scan hand the intent back to the caller as the result.
                    // This screen closes in each case.
                    if(isBulk) {
                        if (isInitialScan) {
                            startActivity(intent);
                        } else {
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    }
                    else {
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                else {
                    Intent intent = new Intent(BarcodeCaptureActivity.this, BarcodeReviewActivity.class);
                    intent.putExtra("isBulk", isBulk);
                    intent.putExtra("deliveries", deliveries);
                    intent.putExtra("barcodeModels", barcodeModels);
                    intent.putExtra("delivery", delivery);
                    if (isAddingBarcode) {
                        addedBarcodes.addAll(pendingBarcodes);
                        intent.putExtra("addedBarcodes", addedBarcodes);
                    } else {
                        if (addedBarcodes != null) {
                            intent.putExtra("addedBarcodes", addedBarcodes);
                        }
                    }
                    startActivityForResult(intent, 0);
                }
            }
        });


    }

    /**
     * Releases the preview when the screen goes away. onPause only stops it, so onResume can start
     * it again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSourcePreview != null) {
            cameraSourcePreview.release();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stop();
        }
    }

    /**
     * Handles only request code 2 from requestCameraPermission and passes other codes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode != 2) {
            Log.d("Barcode-reader", "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array means the request was cancelled, and it is treated as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("Barcode-reader", "Camera permission granted - initialize the camera source");
            startCamera(true, false);
            return;
        }

        Log.e("Barcode-reader", "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        // On denial, the dialog's OK button closes the screen.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Multitracker sample")
                .setMessage("Camera permission required")
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * Starts the preview on each resume, as long as a camera source exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    /**
     * Merges pending codes into addedBarcodes and clears the pending list before opening manual
     * entry with request code 1, so the manual screen receives every code gathered so far.
     */
    public void openManualTypeView(View view) {
        Intent intent = new Intent(this, BarcodeManualTypeActivity.class);
        intent.putExtra("isBulk", isBulk);
        intent.putExtra("deliveries", deliveries);
        intent.putExtra("delivery", delivery);
        if(pendingBarcodes.size() > 0) {
            for(String s : (ArrayList<String>) pendingBarcodes) {
                addedBarcodes.add(s);
            }
            pendingBarcodes.clear();
        }
        intent.putExtra("addedBarcodes", addedBarcodes);
        intent.putExtra("isAddingBarcode", isAddingBarcode);
        startActivityForResult(intent, 1);
    }

    /**
     * Numbers a delivery by the 1-based position of its group among all route groups, counting
     * non-delivery groups too. For example, groups [pickup, delivery with job 7, delivery with job
     * 9] and deliveryId 9 give '03'. If several entries match, the last one wins; with no match,
     * the text keeps its previous value before styling.
     */
    private void showRouteIndex(TextView routeView,  int deliveryId ) {

        handler2.post(new Runnable() {
            @Override
            public void run() {
                int tempIndex = 1;
                for(RouteGroupModel rgm : (ArrayList<RouteGroupModel>) routeGroups) {
                    if(rgm.getType().equals("delivery")) {
                        for(RouteSingleModel rsm : rgm.getItems()) {
                            if(rsm.getDelivery().getId() == deliveryId) {
                                routeView.setText(String.format("%02d", tempIndex));
                            }
                        }
                    }
                    tempIndex++;
                }

                styleStatusText(routeView);
            }
        });


    }

    /**
     * Closes without setting a result, so nothing scanned is handed back, unlike the close button
     * in adding mode.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
