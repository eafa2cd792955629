/*
 * Shows the first screen for signed-out users, whose two buttons open sign-up or sign-in and then
 * finish this screen; creating it clears the stored checklist state through the base class.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syrivel.courier.prod.R;

import app.config.AnalyticsTracker;
import app.config.CourierSession;

public class SCPreLoginActivity extends EquipmentChecklistActivity {

    @Override
    public void onClick(View v) {

        // The first tap sets loading, so a second tap can't start a second screen; onResume clears
        // the flag.
        if (loading)
            return;
        loading = true;

        if (v.getId() == R.id.register_btn) {
            startActivity(new Intent(CourierSession.getInstance().currentActivity, SCSignupActivity.class));
            finish();
        }
        else if (v.getId() == R.id.login_btn) {
            startActivity(new Intent(CourierSession.getInstance().currentActivity, SCLoginActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login_screen);
        AnalyticsTracker.getInstance().logScreenView("Onboarding");
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        // Runs on each creation, so nothing from the checklist carries over to the next sign-in.
        super.clearChecklist();
    }

    @Override
    public void onResume() {
        super.onResume();
        loading = false;
    }
}
