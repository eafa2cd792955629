/*
 * Lets the courier withdraw from a job, or from the whole run it belongs to, and shows a trolley
 * notice. showUnassignDialog collects a reason and sends it to the API client. A response without
 * an error clears the unassigning flag and closes the screen with RESULT_OK. An error body or a
 * connection failure shows an alert and leaves both the flag and the screen as they were.
 * Subclasses share the flag through its getter and setter.
 */
package com.syrivel.courier.prod.Activity;

import android.view.View;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import app.config.CourierApiClient;
import app.config.DialogHelper;
import app.dialogs.UnassignReasonDialog;
import app.task.Task;
import app.withdraw.WithdrawReason;
import json.JsonObject;

/**
 * Base of the future-job detail screens from which the courier can give a job or run back. While
 * "unassigning" is set (the screen was opened to confirm availability), the screens keep the
 * courier from leaving.
 */
public class UnassignJobActivity extends CourierBaseActivity {

    /**
     * Cleared here only after a successful withdrawal, so every failure path keeps whatever value
     * it had.
     */
    private boolean unassigning;

    public boolean isUnassigning() {
        return unassigning;
    }

    public void setUnassigning(boolean unassigning) {
        this.unassigning = unassigning;
    }

    /**
     * Asks for the reason, then withdraws the courier from the job (or its run); on success the
     * screen closes with RESULT_OK.
     */
    public void showUnassignDialog(final SBDeliveryModel delivery) {
        if (delivery == null) {
            return;
        }
        // A delivery that belongs to a run withdraws the whole run. The enum name, lower-cased
        // (RUN becomes "run"), is the type string the API receives.
        final WithdrawReason type = delivery.getRun() != null ? WithdrawReason.RUN : WithdrawReason.JOB;
        new UnassignReasonDialog(this, delivery.getId(), "", new UnassignReasonDialog.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(String reason) {
                // The indicator has a 15-second cap, but both callbacks hide it as soon as the
                // request answers.
                DialogHelper.showIndicatorForSeconds("", 15);
                CourierApiClient.getInstance().withdrawJob(type.name().toLowerCase(), delivery.getId(), reason, new Task() {
                    @Override
                    public void run() {
                        DialogHelper.hideIndicator();
                        // A JSON response with an "error" key counts as a failure: its message is
                        // shown and the screen stays open. If that value cannot be read as a
                        // string, a generic message is shown instead.
                        if (tag instanceof JsonObject && ((JsonObject) tag).has("error")) {
                            try {
                                DialogHelper.showOkAlert("Unassign", ((JsonObject) tag).getString("error"));
                            } catch (Exception e) {
                                DialogHelper.showOkAlert("Unassign", "Something went wrong. Please try again!");
                            }
                            return;
                        }
                        // Any tag that is not a JSON object with "error", including a null tag,
                        // reaches this success path.
                        setUnassigning(false);
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Task() {
                    // The second task is the failure path: it only hides the indicator and shows a
                    // connection message.
                    @Override
                    public void run() {
                        DialogHelper.hideIndicator();
                        DialogHelper.showOkAlert("Unassign", "Unable to connect to server, please check your internet connection.");
                    }
                });
            }
        }).show();
    }

    /**
     * Listener for the trolley icons: tells the courier the job needs a trolley.
     */
    public View.OnClickListener getTrolleyClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showOkAlert("Trolley", "This job needs a trolley to move its items.");
            }
        };
    }
}
