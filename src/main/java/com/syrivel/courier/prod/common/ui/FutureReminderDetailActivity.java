/*
 * Shows a future work reminder built from a serialized SBDeliveryMapModel in the intent.
 * readIntentExtras creates a FutureReminderViewModel, gives it the isRun flag and a reminder time,
 * and reads whether back is blocked. This is all done before FutureWorkReminderFragment is added.
 * onResume refreshes the countdown on the UI thread. While blocking, back shows a toast with no
 * deadline check, until allowBack clears the flag.
 */
package com.syrivel.courier.prod.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.Date;

import app.ui.FutureWorkReminderFragment;
import app.util.ErrorReporter;
import app.databinding.FutureReminderBinding;
import kotlin.jvm.internal.Intrinsics;
import app.schedule.FutureReminderViewModel;

public final class FutureReminderDetailActivity extends CourierBaseActivity {
    private FutureReminderBinding binding;
    private boolean isBlocking;
    /**
     * Null if the Model extra is missing or has another type; reloadReminder then does nothing.
     */
    private FutureReminderViewModel viewModel;

    private final void readIntentExtras() {
        Bundle extras;
        Object serializable;
        Bundle extras2;
        boolean z = false;
        Intent intent = getIntent();
        Long l = null;
        if (intent != null && (extras2 = intent.getExtras()) != null) {
            serializable = extras2.getSerializable("Model");
        } else {
            serializable = null;
        }
        SBDeliveryMapModel sBDeliveryMapModel = serializable instanceof SBDeliveryMapModel ? (SBDeliveryMapModel) serializable : null;
        if (sBDeliveryMapModel != null) {
            this.viewModel = (FutureReminderViewModel) new ViewModelProvider(this, FutureReminderViewModel.FutureReminderFactory.create(sBDeliveryMapModel)).get(FutureReminderViewModel.class);
            Intent intent2 = getIntent();
            Bundle extras3 = intent2 != null ? intent2.getExtras() : null;
            boolean z2 = false;
            if (extras3 != null) {
                z2 = extras3.getBoolean("isRun");
            }
            Intent intent3 = getIntent();
            if (intent3 != null && (extras = intent3.getExtras()) != null) {
                // getLong falls back to 0 when the timestamp key is absent.
                l = Long.valueOf(extras.getLong("timestamp", 0L));
            }
            Date date = new Date();
            // Example: timestamp 0 or missing keeps the current time; 1700000000000 sets the date
            // to those epoch milliseconds.
            if (l != null && l.longValue() != 0) {
                date.setTime(l.longValue());
            }
            FutureReminderViewModel futureReminderViewModel2 = this.viewModel;
            if (futureReminderViewModel2 != null) {
                // The isRun extra defaults to false when absent.
                futureReminderViewModel2.setReminder(z2, date);
            }
        }
        Intent intent4 = getIntent();
        if (intent4 != null) {
            Bundle extras4 = intent4.getExtras();
            if (extras4 != null) {
                z = extras4.getBoolean("isBlocking", false);
            }
        }
        this.isBlocking = z;
    }

    private static final void reloadReminder(FutureReminderDetailActivity futureReminderDetailActivity) {
        Intrinsics.checkNotNullParameter(futureReminderDetailActivity, "this$0");
        FutureReminderViewModel futureReminderViewModel = futureReminderDetailActivity.viewModel;
        if (futureReminderViewModel != null) {
            futureReminderViewModel.updateCountdown();
        }
    }

    public final void refreshOnUiThread() {
        try {
            runOnUiThread(() -> reloadReminder(this));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Refused for as long as isBlocking holds, whatever the reminder time.
        if (this.isBlocking) {
            Toast.makeText(this, getString(R.string.please_respond_to_this_reminder_first), 1).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = FutureReminderBinding.inflate(LayoutInflater.from(this));
        readIntentExtras();
        FutureReminderBinding futureReminderBinding = this.binding;
        setContentView(futureReminderBinding != null ? futureReminderBinding.getRoot() : null);
        updateExclusiveOfferView();
        // Added after readIntentExtras, so the view model and blocking flag are set first.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, new FutureWorkReminderFragment(), "FutureReminderFragment").commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the countdown each time the screen is resumed.
        refreshOnUiThread();
    }

    /**
     * Lets a caller release the back block once the reminder has been answered.
     */
    public final void allowBack() {
        this.isBlocking = false;
    }
}
