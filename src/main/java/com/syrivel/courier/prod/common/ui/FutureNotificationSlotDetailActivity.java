/*
 * Shows a slot reminder for a delivery, passed as a serialized SBDeliveryModel in the intent.
 * readIntentExtras builds a SlotReminderViewModel for that model, picks the first or second
 * reminder slot, and reads whether back is blocked. All of this happens before the view is set and
 * SlotReminderFragment is added. onResume refreshes the remaining time on the UI thread. allowBack
 * lets callers lift the back block.
 */
package com.syrivel.courier.prod.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.Calendar;

import app.ui.ReminderSlot;
import app.ui.SlotReminderFragment;
import app.util.ErrorReporter;
import app.databinding.FutureReminderBinding;
import app.delivery.util.DeliveryUtils;
import kotlin.jvm.internal.Intrinsics;
import app.delivery3.SlotReminderViewModel;

public final class FutureNotificationSlotDetailActivity extends CourierBaseActivity {
    private FutureReminderBinding binding;
    /**
     * Set from the isBlocking extra, false if it is absent; cleared only by allowBack.
     */
    private boolean isBlocking;
    /**
     * Stays null if the Model extra is missing or is not an SBDeliveryModel; every use null-checks
     * it.
     */
    private SlotReminderViewModel viewModel;

    private final void readIntentExtras() {
        Bundle extras;
        Object serializable;
        boolean z = false;
        Intent intent = getIntent();
        Object obj = null;
        if (intent != null && (extras = intent.getExtras()) != null) {
            serializable = extras.getSerializable("Model");
        } else {
            serializable = null;
        }
        if (serializable instanceof SBDeliveryModel) {
            obj = serializable;
        }
        SBDeliveryModel sBDeliveryModel = (SBDeliveryModel) obj;
        if (sBDeliveryModel != null) {
            // ViewModelProvider returns the existing instance after a configuration change, so the
            // factory model is used only the first time.
            this.viewModel = (SlotReminderViewModel) new ViewModelProvider(this, SlotReminderViewModel.Companion.factory(sBDeliveryModel)).get(SlotReminderViewModel.class);
            Intent intent2 = getIntent();
            Bundle extras2 = intent2 != null ? intent2.getExtras() : null;
            boolean z2 = false;
            if (extras2 != null) {
                // A missing isFirstReminder reads as false, which selects the second reminder
                // slot.
                z2 = extras2.getBoolean("isFirstReminder");
            }
            SlotReminderViewModel slotReminderViewModel = this.viewModel;
            if (slotReminderViewModel != null) {
                slotReminderViewModel.setSlot(z2 ? ReminderSlot.SLOT_FIRST_REMINDER : ReminderSlot.SLOT_SECOND_REMINDER);
            }
        }
        Intent intent3 = getIntent();
        if (intent3 != null) {
            Bundle extras3 = intent3.getExtras();
            if (extras3 != null) {
                z = extras3.getBoolean("isBlocking", false);
            }
        }
        this.isBlocking = z;
    }

    private static final void reloadSlot(FutureNotificationSlotDetailActivity futureNotificationSlotDetailActivity) {
        Intrinsics.checkNotNullParameter(futureNotificationSlotDetailActivity, "this$0");
        SlotReminderViewModel slotReminderViewModel = futureNotificationSlotDetailActivity.viewModel;
        if (slotReminderViewModel != null) {
            slotReminderViewModel.updateRemainingTime();
        }
    }

    public final void refreshOnUiThread() {
        try {
            // On the UI thread runOnUiThread runs the refresh at once, so the catch also covers
            // exceptions thrown by updateRemainingTime.
            runOnUiThread(() -> reloadSlot(this));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onBackPressed() {
        // With isBlocking false, back always takes the default path.
        if (this.isBlocking) {
            SlotReminderViewModel slotReminderViewModel = this.viewModel;
            Calendar deadline;
            // Back is refused only while blocking and DeliveryUtils.isAfterNow reports true for
            // the deadline. A null model or deadline passes null to it.
            if (DeliveryUtils.isAfterNow((slotReminderViewModel == null || (deadline = slotReminderViewModel.getDeadline()) == null) ? null : deadline.getTime())) {
                // Length 1 is Toast.LENGTH_LONG.
                Toast.makeText(this, "Please respond to this reminder first", 1).show();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = FutureReminderBinding.inflate(LayoutInflater.from(this));
        readIntentExtras();
        FutureReminderBinding futureReminderBinding = this.binding;
        setContentView(futureReminderBinding != null ? futureReminderBinding.getRoot() : null);
        updateExclusiveOfferView();
        // This runs after readIntentExtras, so the view model and blocking flag are already set
        // when the fragment is added.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container, new SlotReminderFragment(), "ReminderFragment").commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the remaining time each time the screen returns to the foreground.
        refreshOnUiThread();
    }

    public final void allowBack() {
        this.isBlocking = false;
    }
}
