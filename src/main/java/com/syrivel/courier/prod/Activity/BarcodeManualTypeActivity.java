/*
 * Lets the courier type a barcode by hand and checks it against the barcode items of either one
 * delivery or a bulk list of route entries, both passed in by the launching intent. onCreate reads
 * the mode flags and models from the intent and builds the route group lists. Each edit of the
 * input calls refreshSubmitButton. submitButtonPressed matches the trimmed text, in the normal
 * mode marks a matching item scanned, and shows a success, already-scanned or failed panel through
 * showScanStatus. The changed models, or in adding mode the new barcode text, go back to the
 * caller through setResult, and a success closes the screen one second later.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrivel.courier.prod.Enums.SCAN_STATUS;
import com.syrivel.courier.prod.Models.BarcodeModel;
import com.syrivel.courier.prod.Models.DeliveryItemModel;
import com.syrivel.courier.prod.Models.RouteGroupModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierSession;
import app.databinding.BarcodeManualTypeBinding;
import app.delivery2.OrderStatus;
import app.delivery.util.DeliveryUtils;

public final class BarcodeManualTypeActivity extends DeliveryContactActivity implements TextWatcher {
    BarcodeManualTypeBinding binding4;
    /**
     * When true, the typed code is treated as a new barcode to add rather than matched to an
     * existing item; it is read from the isAddingBarcode extra.
     */
    boolean isAddingBarcode;
    /**
     * Selects between the deliveries list (bulk) and the single inherited delivery field; each
     * branch of submitButtonPressed reads only the one that matches this flag.
     */
    boolean isBulk;
    /**
     * Codes the caller has already collected. A typed code equal to any of them is reported as
     * already scanned before any model is checked. This is null when the extra is absent.
     */
    ArrayList addedBarcodes;
    /**
     * RouteSingleModel entries from the deliveries extra, set only in bulk mode and sent back to
     * the caller after a bulk match.
     */
    ArrayList deliveries;

    /**
     * Cleared when the job is already picked up or has arrived for delivery. While true, the route
     * title and box are shown alongside the success and already-scanned panels.
     */
    boolean showDeliveryIndicators = true;
    /**
     * Both lists are handed to DeliveryUtils.buildRouteGroups in onCreate, and routeGroups is then
     * walked by setRouteNumberText.
     */
    ArrayList routeSingles = new ArrayList();
    ArrayList routeGroups = new ArrayList();


    /**
     * Uses smaller regular gray text when the view shows the barcode_na string, and larger bold
     * black text for anything else, such as a route number.
     */
    private void styleBarcodeText(TextView scannedText) {
        if (scannedText != null) {
            if (scannedText.getText() != null && scannedText.getText().equals(getString(R.string.barcode_na))) {
                scannedText.setTextSize(22);
                scannedText.setTypeface(AppFonts.regularFont());
                scannedText.setTextColor(ContextCompat.getColor(this, R.color.darkest_gray));
            } else {
                scannedText.setTextSize(34);
                scannedText.setTypeface(AppFonts.boldFont());
                scannedText.setTextColor(ContextCompat.getColor(this, R.color.black));
            }

        }
    }

    // Shows the 1-based position of the route group that holds the given delivery.
    private void setRouteNumberText(TextView scannedText, int deliverID) {

        // count starts at 1 and rises once per group of any type. A match in the third group
        // therefore shows 03, even when the first two groups are not delivery groups.
        int count = 1;
        for (Iterator iterator = routeGroups.iterator(); iterator.hasNext(); count++) {
            RouteGroupModel routeGroup = (RouteGroupModel) iterator.next();

            if (routeGroup.getType().equals("delivery")) {
                for (Iterator deliveryIterator = routeGroup.getItems().iterator(); deliveryIterator.hasNext(); ) {
                    RouteSingleModel routeSingle = (RouteSingleModel) deliveryIterator.next();

                    // Every match overwrites the text, so the last matching group wins. With no
                    // match, the view keeps whatever text it had before.
                    if (routeSingle.getDelivery().getId() == deliverID)
                        scannedText.setText(String.format("%02d", count));
                }
            }

        }

        // Styling runs after the text is set, so it reflects the final content.
        styleBarcodeText(scannedText);

    }

    /**
     * Shows one result panel now and schedules a reset one second later. The delayed task closes
     * the screen only on SUCCESS, so a result the caller sets right after this call is already in
     * place when finish runs.
     */
    private void showScanStatus(final SCAN_STATUS status) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (status == SCAN_STATUS.SUCCESS) {
                    finish();
                }
                binding4.successView.setVisibility(View.GONE);
                binding4.alreadyScannedView.setVisibility(View.GONE);
                binding4.failedView.setVisibility(View.GONE);
            }
        }, 1000);

        if (status == SCAN_STATUS.SUCCESS) {
            binding4.successView.setVisibility(View.VISIBLE);
            if (showDeliveryIndicators) {
                binding4.successRouteTitle.setVisibility(View.VISIBLE);
                binding4.successRouteBox.setVisibility(View.VISIBLE);
            }
            binding4.alreadyScannedView.setVisibility(View.GONE);
            binding4.failedView.setVisibility(View.GONE);
            // Only a success is logged to analytics, tagged as a keyboard read.
            Bundle params = new Bundle();
            params.putString("barcode_read_method", "keyboard");
            AnalyticsTracker.getInstance().logEvent("barcode_read", params);
        } else if (status == SCAN_STATUS.SCANNED) {
            binding4.successView.setVisibility(View.GONE);
            binding4.alreadyScannedView.setVisibility(View.VISIBLE);
            binding4.failedView.setVisibility(View.GONE);
            if (showDeliveryIndicators) {
                binding4.scannedRouteTitle.setVisibility(View.VISIBLE);
                binding4.scannedRouteBox.setVisibility(View.VISIBLE);
            }
        } else {
            // Any status other than SUCCESS or SCANNED, including FAILED, shows the failure panel.
            binding4.failedView.setVisibility(View.VISIBLE);
            binding4.alreadyScannedView.setVisibility(View.GONE);
            binding4.successView.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the icon, background, text color and enabled state together. An IllegalStateException
     * thrown along the way is logged and swallowed, so some of these changes may not be applied.
     */
    public void updateSubmitButton(boolean enabled) {
        try {
            if (enabled) {
                binding4.submitIcon.setBackgroundResource(2131231026);
                binding4.submitButton.setBackgroundResource(R.drawable.rounded_dark_green);
                binding4.submitButton.setTextColor(this.getResources().getColor(R.color.white));
                binding4.submitButton.setEnabled(true);
            } else {
                binding4.submitIcon.setBackgroundResource(2131231028);
                binding4.submitButton.setBackgroundResource(R.drawable.rounded_disabled);
                binding4.submitButton.setTextColor(this.getResources().getColor(R.color.disabled_text));
                binding4.submitButton.setEnabled(false);
            }

        } catch (IllegalStateException stateException) {
            Log.d("mac", "makeRevertPickupButton====> IllegalStateException");
        }
    }

    public void refreshSubmitButton() {
        // The length is taken before trimming, so " 1" enables submit even though it trims to one
        // character, while "1" alone does not.
        if (binding4.barcodeInput.getText().toString().length() < 2) {
            updateSubmitButton(false);
        } else {
            updateSubmitButton(true);
        }
    }

    @SuppressWarnings("unused")
    public void closeDetailView(View sender) {
        // Hides the keyboard before closing; no result is set on this path.
        DeliveryUtils.hideKeyboard();

        finish();
    }

    @SuppressWarnings("unchecked")
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding4 = BarcodeManualTypeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding4.getRoot());

        // The activity listens to its own input, so afterTextChanged keeps the submit button in
        // step with each edit.
        binding4.barcodeInput.addTextChangedListener(this);
        // Passes the session's pendingIds and both route lists to buildRouteGroups;
        // setRouteNumberText reads routeGroups afterwards.
        DeliveryUtils.buildRouteGroups(CourierSession.getInstance().pendingIds, routeSingles, routeGroups);

        Intent intent = getIntent();

        binding4.barcodeInput.setImeActionLabel("Done", KeyEvent.KEYCODE_ENTER);

        // The IME action hides the keyboard and refreshes the button, and returns true to consume
        // the event.
        binding4.barcodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                DeliveryUtils.hideKeyboard();
                refreshSubmitButton();
                return true;
            }
        });

        isBulk = intent.getBooleanExtra("isBulk", false);
        if (isBulk) {
            deliveries = (ArrayList) intent.getSerializableExtra("deliveries");

            binding4.titleLabel.setText("Scan for Pickup");

            // The title is rewritten for each entry, so it ends up matching the last entry in the
            // list. Any single entry in ARRIVED_DELIVER clears showDeliveryIndicators for the
            // whole screen.
            for (Iterator iterator4 = deliveries.iterator(); iterator4.hasNext(); ) {
                RouteSingleModel item = (RouteSingleModel) iterator4.next();
                if ((item.getDelivery().getState() == OrderStatus.ARRIVED_DELIVER)) {
                    binding4.titleLabel.setText("Scan for Delivery");
                    showDeliveryIndicators = false;
                } else {
                    binding4.titleLabel.setText("Scan for Pickup");
                }
            }
        } else {
            // Stored in the inherited delivery field, which the later matching and the returned
            // result both use.
            delivery = (SBDeliveryModel) intent.getSerializableExtra("delivery");

            binding4.titleLabel.setText("Job " + delivery.getId());

            if ((delivery.getState() == OrderStatus.PICKED_UP) || (delivery.getState() == OrderStatus.ARRIVED_DELIVER)) {
                showDeliveryIndicators = false;
            }
        }

        isAddingBarcode = intent.getBooleanExtra("isAddingBarcode", false);
        addedBarcodes = (ArrayList) intent.getSerializableExtra("addedBarcodes");

        // Submit starts disabled until the text watcher sees at least two characters.
        updateSubmitButton(false);

        AnalyticsTracker.getInstance().logScreenView("Scanner Manual Type");
    }

    @SuppressWarnings("unused")
    public void submitButtonPressed(View sender) {
        // Runs before the mode checks, so a code the caller already collected shows the
        // already-scanned panel and stops here in every mode.
        if (addedBarcodes != null) {
            for (Iterator iterator2 = addedBarcodes.iterator(); iterator2.hasNext(); ) {
                String addedBarcode = (String) iterator2.next();
                if (addedBarcode.equals(binding4.barcodeInput.getText().toString().trim())) {
                    showScanStatus(SCAN_STATUS.SCANNED);
                    return;
                }
            }
        }
        if (!isAddingBarcode) {
            if (isBulk) {
                boolean success = false;
                boolean exists = false;

                // For each entry, its barcode items are walked in order, and the first item whose
                // code equals the trimmed input decides the outcome. If that item is unscanned, it
                // becomes scanned and the result is SUCCESS; if it is already scanned, the result
                // is SCANNED.
                Iterator iteratorSingle = deliveries.iterator();
                while (iteratorSingle.hasNext()) {
                    RouteSingleModel routeSingle = (RouteSingleModel) iteratorSingle.next();

                    for (Iterator iterator3 = routeSingle.getDelivery().getDeliveryItems().iterator(); iterator3.hasNext(); ) {
                        DeliveryItemModel deliveryItem = (DeliveryItemModel) iterator3.next();

                        if (deliveryItem.getAdditionalInformation().equals("barcode")) {

                            if (deliveryItem.getCode().equals(binding4.barcodeInput.getText().toString().trim())) {
                                // Only this branch changes the model: the scanned flag and the
                                // ISO-formatted time are set on the same object that is returned
                                // in the result.
                                if (!((BarcodeModel) deliveryItem).isScanned()) {
                                    success = true;
                                    ((BarcodeModel) deliveryItem).setScanned(true);
                                    ((BarcodeModel) deliveryItem).setScannedAt(DeliveryUtils.formatIsoDateTime(new Date()));
                                    setRouteNumberText(binding4.successRouteNumber, ((BarcodeModel) deliveryItem).getDeliveryId());
                                    break;
                                }
                            }

                            if (deliveryItem.getCode().equals(binding4.barcodeInput.getText().toString().trim())) {
                                if (((BarcodeModel) deliveryItem).isScanned()) {
                                    exists = true;
                                    setRouteNumberText(binding4.scannedRouteNumber, ((BarcodeModel) deliveryItem).getDeliveryId());
                                    break;
                                }
                            }
                        }
                    }

                    // Stops at the first entry that produced a match, so later entries are not
                    // searched.
                    if (success || exists) break;
                }

                if (success) {
                    showScanStatus(SCAN_STATUS.SUCCESS);
                } else if (exists) {
                    showScanStatus(SCAN_STATUS.SCANNED);
                } else {
                    showScanStatus(SCAN_STATUS.FAILED);
                }

                // The result is set even when nothing matched, carrying the deliveries list back
                // under notificationIdEight.
                Intent result = new Intent();
                result.putExtra("deliveries", deliveries);
                setResult(AppConstants.notificationIdEight, result);
            } else {
                boolean success = false;
                boolean exists = false;
                // Same first-match rule as the bulk branch, applied to the one delivery's items,
                // with the result returned under notificationIdSeven.
                for (Iterator iterator3 = delivery.getDeliveryItems().iterator(); iterator3.hasNext(); ) {
                    DeliveryItemModel deliveryItem = (DeliveryItemModel) iterator3.next();
                    if (deliveryItem.getAdditionalInformation().equals("barcode")) {
                        if (deliveryItem.getCode().equals(binding4.barcodeInput.getText().toString().trim()) && !((BarcodeModel) deliveryItem).isScanned()) {
                            success = true;
                            ((BarcodeModel) deliveryItem).setScanned(true);
                            ((BarcodeModel) deliveryItem).setScannedAt(DeliveryUtils.formatIsoDateTime(new Date()));
                            setRouteNumberText(binding4.successRouteNumber, ((BarcodeModel) deliveryItem).getDeliveryId());
                            break;
                        }

                        if (deliveryItem.getCode().equals(binding4.barcodeInput.getText().toString().trim())) {
                            if (((BarcodeModel) deliveryItem).isScanned()) {
                                exists = true;
                                setRouteNumberText(binding4.scannedRouteNumber, ((BarcodeModel) deliveryItem).getDeliveryId());
                                break;
                            }
                        }
                    }
                }
                if (success) {
                    showScanStatus(SCAN_STATUS.SUCCESS);
                } else if (exists) {
                    showScanStatus(SCAN_STATUS.SCANNED);
                } else {
                    showScanStatus(SCAN_STATUS.FAILED);
                }
                Intent result = new Intent();
                result.putExtra("delivery", delivery);
                setResult(AppConstants.notificationIdSeven, result);
            }
        } else {
            // In adding mode the code must not belong to any existing barcode item. A match in any
            // entry shows SCANNED and returns without setting a result.
            if (isBulk) {
                for (Iterator iteratorSingle = deliveries.iterator(); iteratorSingle.hasNext(); ) {
                    RouteSingleModel routeSingle = (RouteSingleModel) iteratorSingle.next();
                    boolean exists = false;
                    for (Iterator iterator3 = routeSingle.getDelivery().getDeliveryItems().iterator(); iterator3.hasNext(); ) {
                        DeliveryItemModel deliveryItem = (DeliveryItemModel) iterator3.next();

                        if (deliveryItem.getAdditionalInformation().equals("barcode") && deliveryItem.getCode().equals(binding4.barcodeInput.getText().toString().trim())) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        showScanStatus(SCAN_STATUS.SCANNED);
                        return;
                    }
                }
            } else {
                for (Iterator iterator3 = delivery.getDeliveryItems().iterator(); iterator3.hasNext(); ) {
                    DeliveryItemModel deliveryItem = (DeliveryItemModel) iterator3.next();

                    if (deliveryItem.getAdditionalInformation().equals("barcode") && deliveryItem.getCode().equals(binding4.barcodeInput.getText().toString().trim())) {
                        showScanStatus(SCAN_STATUS.SCANNED);
                        return;
                    }
                }
            }

            // Reached only when no item holds the code. The trimmed text goes back under
            // notificationIdTen, and the screen closes after the one-second delay.
            showScanStatus(SCAN_STATUS.SUCCESS);
            Intent result = new Intent();
            result.putExtra("barcode", binding4.barcodeInput.getText().toString().trim());
            setResult(AppConstants.notificationIdTen, result);
        }
    }

    @SuppressWarnings("unused")
    @Override public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

    @SuppressWarnings("unused")
    @Override public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    /**
     * Re-evaluates the two-character rule after every edit.
     */
    @Override public void afterTextChanged(Editable editable) {
        refreshSubmitButton();
    }
}
