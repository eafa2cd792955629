/*
 * Adds a screen-view log to the vehicle info screen and a separate close rule when fromAddForm is
 * set: with a selection made, a confirm-save dialog opens on the current activity, and with none
 * the screen finishes. In all other cases, closing and back defer to the parent.
 */
package com.syrivel.courier.prod.Activity;

import android.os.Bundle;
import android.view.View;

import app.config.AnalyticsTracker;
import app.config.AppSession;

import app.dialogs.ConfirmSaveDialog;

public class VehicleInfoActivity extends SCProfileVehicleInfoActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().logScreenView("Vehicle Type");
    }

    @Override
    public void closeView(View v) {
        if (!fromAddForm) {
            super.closeView(v);
        } else {
            if (hasSelection) {
                new ConfirmSaveDialog(AppSession.getInstance().currentActivity).show();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as closeView.
        if (!fromAddForm) {
            super.onBackPressed();
        } else {
            if (hasSelection) {
                new ConfirmSaveDialog(AppSession.getInstance().currentActivity).show();
            } else {
                finish();
            }
        }
    }
}
