/*
 * Hosts the scan review step for one delivery or a bulk list of route entries, choosing
 * BarcodeReviewFragment or BulkReviewFragment in onCreate from the isBulk extra. The activity acts
 * as the fragments' index listener: index 2 pushes a BarcodeReturnFragment onto the back stack and
 * index 0 goes back. stepCount tracks these steps, so the back button pops them before offering to
 * discard. Discarding clears every barcode item's scanned flag and the shared added-barcode list
 * (callOptions), then returns the models to the caller and finishes.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.DialogHelper;
import app.delivery2.OrderStatus;
import app.dialogs.AdditionalScanDialog;
import app.fragments.BarcodeReturnFragment;
import app.fragments.BarcodeReviewFragment;
import app.fragments.BulkReviewFragment;
import app.swipe.IndexListener;

import com.syrivel.courier.prod.Models.BarcodeModel;
import com.syrivel.courier.prod.Models.DeliveryItemModel;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class BarcodeReviewActivity extends DeliveryContactActivity implements IndexListener {
    public TextView titleView;
    /**
     * Default title. onCreate switches it to the delivery wording when the first bulk entry is in
     * ARRIVED_DELIVER, and onBackPressed restores it in bulk mode.
     */
    String titleText = "Review Scans for Pickup";
    boolean isBulk;
    ArrayList deliveries;

    /**
     * While above zero, the back button pops a fragment instead of asking to discard.
     */
    int stepCount = 0;
    ArrayList barcodeModels;

    private void showDiscardDialog() {
        DialogHelper.showAlert("Discard All Scans?", "If you go back you will lose any existing scans. Are you sure?",
                new CharSequence[]{"Cancel", "Yes"}, new View.OnClickListener() {
                    @Override public void onClick(View sender) {
                        // Only the Yes button triggers resetScans(false); the listener does
                        // nothing for any other button.
                        if (sender.getId() == R.id.yes_btn) {
                            resetScans(false);
                        }
                    }
                }
        );
    }

    @SuppressWarnings("unchecked")
    public void resetScans(boolean isFinished) {

        // callOptions is emptied in place before it is put in the result, so the caller receives
        // an empty added-barcode list along with the unscanned models.
        callOptions.clear();
        if (isBulk) {
            for (Iterator iterator2 = deliveries.iterator(); iterator2.hasNext(); ) {
                RouteSingleModel item = (RouteSingleModel) iterator2.next();

                item.clearbarcode();
                for (Iterator iterator3 = item.getDelivery().getDeliveryItems().iterator(); iterator3.hasNext(); ) {
                    DeliveryItemModel deliveryItem = (DeliveryItemModel) iterator3.next();
                    if (deliveryItem.getAdditionalInformation().equals("barcode")) {
                        ((BarcodeModel) deliveryItem).setScanned(false);
                    }
                }
            }
            Intent result = new Intent();
            result.putExtra("deliveries", deliveries);
            result.putExtra("reset", true);
            result.putExtra("addedBarcodes", callOptions);
            // isFinished only picks the result code in bulk mode: notificationIdSix when finished,
            // notificationIdEight when discarded.
            if (isFinished) {
                setResult(AppConstants.notificationIdSix, result);
            } else {
                setResult(AppConstants.notificationIdEight, result);
            }
            finish();
        } else {
            for (Iterator iterator3 = delivery.getDeliveryItems().iterator(); iterator3.hasNext(); ) {
                DeliveryItemModel deliveryItem = (DeliveryItemModel) iterator3.next();
                if (deliveryItem.getAdditionalInformation().equals("barcode")) {
                    ((BarcodeModel) deliveryItem).setScanned(false);
                }
            }

            delivery.clearbarcode();

            Intent result = new Intent();
            result.putExtra("delivery", delivery);
            result.putExtra("addedBarcodes", callOptions);
            // The single-delivery path always answers with notificationIdFour, whatever isFinished
            // is.
            setResult(AppConstants.notificationIdFour, result);

            finish();
        }
    }

    @Override public void onIndexChanged(int index) {
        FragmentManager fManager = getSupportFragmentManager();
        if (index == 2) {
            // Built from the inherited delivery, which in bulk mode is the first entry's delivery
            // set in onCreate.
            BarcodeReturnFragment returnFragment = BarcodeReturnFragment.newInstance(delivery, callOptions);
            returnFragment.setResultListener(this);
            FragmentTransaction transaction = fManager.beginTransaction();
            transaction.replace(R.id.frame, returnFragment)
                    .addToBackStack(null).commit();
        } else if (index == 0) {
            onBackPressed();
        }
        // Incremented for every index value, including 0.
        stepCount++;
    }

    @Override public void onBackPressed() {
        if (isBulk) {
            // Puts back the bulk title, which the review fragments may change.
            titleView.setText(titleText);
        }
        if (stepCount > 0) {
            FragmentManager fManager = getSupportFragmentManager();

            fManager.popBackStack();
            stepCount--;
        } else {
            showDiscardDialog();
        }
    }

    @SuppressWarnings("unused")
    public void closeDetailView(View sender) {
        onBackPressed();
    }

    @SuppressWarnings("unchecked")
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.barcode_review);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Intent intent = getIntent();
        isBulk = intent.getBooleanExtra("isBulk", false);
        if (intent.getSerializableExtra("addedBarcodes") != null) {
            callOptions = (ArrayList) intent.getSerializableExtra("addedBarcodes");
        }

        // Falls back to a new empty list when the extra is missing, so the fragments and
        // resetScans can rely on a list being present.
        if (callOptions == null) {
            callOptions = new ArrayList();
        }
        titleView = (TextView) findViewById(R.id.titleLabel);

        if (isBulk) {
            deliveries = (ArrayList) intent.getSerializableExtra("deliveries");

            barcodeModels = (ArrayList) intent.getSerializableExtra("barcodeModels");
            if (deliveries != null && deliveries.size() > 0) {
                // Only the first entry's state decides the bulk title; with an empty or missing
                // list, delivery is not set here.
                delivery = ((RouteSingleModel) deliveries.get(0)).getDelivery();

                if (delivery.getState() == OrderStatus.ARRIVED_DELIVER) {
                    titleText = "Review Scans for Delivery";
                }
            }

            titleView.setText(this.titleText);
            BulkReviewFragment bulkReviewFragment = BulkReviewFragment.newInstance(deliveries, barcodeModels, callOptions);

            // Registers this activity as the fragment's index listener, so onIndexChanged drives
            // navigation.
            bulkReviewFragment.setRoute(this);
            transaction.add(R.id.frame, bulkReviewFragment);
            transaction.commit();
        } else {
            delivery = (SBDeliveryModel) intent.getSerializableExtra("delivery");

            titleView.setText("Job " + delivery.getId());

            BarcodeReviewFragment barcodeReviewFragment = BarcodeReviewFragment.newInstance(delivery, callOptions);
            barcodeReviewFragment.setResultListener(this);

            transaction.add(R.id.frame, barcodeReviewFragment);
            transaction.commit();
        }

        AnalyticsTracker.getInstance().logScreenView("Scanner Review");
    }

    @SuppressWarnings("unused")
    public void openAdditionalDialog(View sender) {
        // In bulk mode the dialog gets the first entry's delivery and in single mode the stored
        // delivery, both with the shared callOptions list.
        AdditionalScanDialog additionalScanDialog = new AdditionalScanDialog(this);
        if (isBulk) {
            additionalScanDialog.setData(((RouteSingleModel) deliveries.get(0)).getDelivery(), callOptions);
        } else {
            additionalScanDialog.setData(delivery, callOptions);
        }
        additionalScanDialog.show();
    }
}
