/*
 * Shows a blocking screen to a courier whose account is flagged, while watching a realtime
 * blacklist status. When that status becomes false, or the delete-account screen returns RESULT_OK
 * while the status is false, exitConfirmEnabled is cleared and the activity closes without asking.
 * Otherwise, back either gives way to a visible job-history fragment or opens an exit confirmation
 * dialog. The buttons refresh offers, open job history in history_container, or launch
 * DeleteAccountActivity through a result launcher registered in onCreate.
 */
package com.syrivel.courier.prod.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.syrivel.courier.prod.Activity.DeleteAccountActivity;
import com.syrivel.courier.prod.R;

import java.util.Arrays;

import app.util.FragmentNavigator;
import app.databinding.SignupPendingBinding;
import app.config.AppConstants;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.RealtimeClient;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class BlackListActivity extends CourierBaseActivity {
    private SignupPendingBinding binding;
    /**
     * Null until registerDeleteAccountLauncher runs in onCreate; the delete click handler skips
     * the launch while it is null.
     */
    private ActivityResultLauncher deleteAccountLauncher;
    /**
     * True while the courier is still flagged. When false, back skips the dialog, sets
     * RESULT_CANCELED and closes.
     */
    private boolean exitConfirmEnabled = true;

    private final void bindViews() {
        View view;
        View view2;
        View view3;
        SignupPendingBinding signupPendingBinding = this.binding;
        if (signupPendingBinding != null && (view3 = signupPendingBinding.resendButton) != null) {
            view3.setOnClickListener(view1 -> onBackClick(this, view1));
        }
        SignupPendingBinding signupPendingBinding2 = this.binding;
        if (signupPendingBinding2 != null && (view2 = signupPendingBinding2.signOutButton) != null) {
            view2.setOnClickListener(view1 -> openHistory(this, view1));
        }
        SignupPendingBinding signupPendingBinding3 = this.binding;
        if (signupPendingBinding3 != null && (view = signupPendingBinding3.cancelButton) != null) {
            view.setOnClickListener(view1 -> onDeleteAccountClick(this, view1));
        }
        SignupPendingBinding signupPendingBinding4 = this.binding;
        TextView textView = signupPendingBinding4 != null ? signupPendingBinding4.title : null;
        if (textView != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = getString(R.string.app_version);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_version)");
            // Fills the single format placeholder in app_version with the fixed version literal.
            String format = String.format(string, Arrays.copyOf(new Object[]{"2.9.11"}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
        }
        SignupPendingBinding signupPendingBinding5 = this.binding;
        View root = signupPendingBinding5 != null ? signupPendingBinding5.getRoot() : null;
        if (root != null) {
            // The handler is empty, but attaching it makes the root clickable, so taps on the
            // background are consumed here.
            root.setOnClickListener(view1 -> onRootClick(view1));
        }
    }

    private static final void onBackClick(BlackListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refreshOffers();
    }

    private static final void openHistory(BlackListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FragmentNavigator.INSTANCE.showJobHistory(activity, R.id.history_container);
    }

    private static final void onDeleteAccountClick(BlackListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity, DeleteAccountActivity.class);
        // The flag extra tells DeleteAccountActivity it was opened from this screen.
        intent.putExtra(AppConstants.blackListFlagKey, true);
        ActivityResultLauncher launcher = activity.deleteAccountLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    /**
     * Runs for any dialog button, but only yes_btn sets RESULT_OK (-1) and finishes; any other id
     * just dismisses.
     */
    private static final void onExitConfirmed(BlackListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (view.getId() == R.id.yes_btn) {
            activity.setResult(-1);
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!this.exitConfirmEnabled) {
            setResult(0);
            super.onBackPressed();
            return;
        }
        // If the job history fragment is showing, back goes to default handling instead of the
        // exit dialog.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.history_container);
        boolean isVisible = fragment != null ? fragment.isVisible() : false;
        if (isVisible) {
            super.onBackPressed();
        } else {
            DialogHelper.showDialog(getString(R.string.are_you_sure_text), getString(R.string.you_want_to_exit_sherpa_driver), new CharSequence[]{getString(R.string.cancel_text), getString(R.string.exit_text)}, view -> onExitConfirmed(this, view));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers this screen as the session's current activity; the launcher callback sets it
        // again on return.
        CourierSession.getInstance().currentActivity = this;
        SignupPendingBinding inflate = SignupPendingBinding.inflate(LayoutInflater.from(this));
        this.binding = inflate;
        setContentView(inflate != null ? inflate.getRoot() : null);
        RealtimeClient.getInstance().getBlacklistStatus().observe(this, new Observer<Boolean>() {
            public void onStatusChanged(boolean z) {
                // A true status means the courier is still flagged, so nothing changes.
                if (z) {
                    return;
                }
                // Cleared before finish so any later back press closes without the dialog.
                BlackListActivity.this.exitConfirmEnabled = false;
                BlackListActivity.this.finish();
            }

            @Override
            public void onChanged(Boolean bool) {
                onStatusChanged(bool.booleanValue());
            }
        });
        bindViews();
        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // is called from onCreate.
        registerDeleteAccountLauncher();
    }

    private static final void onRootClick(View view) {
    }

    private final void registerDeleteAccountLauncher() {
        this.deleteAccountLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult activityResult) {
                Intrinsics.checkNotNullParameter(activityResult, "result");
                CourierSession.getInstance().currentActivity = BlackListActivity.this;
                // Example: the delete screen returns -1 while the status is FALSE. The flag is
                // cleared, so onBackPressed sets result 0 and closes. Any other code, or a status
                // that is true or null, leaves the screen open.
                if (activityResult.getResultCode() == -1 && Intrinsics.areEqual(RealtimeClient.getInstance().getBlacklistStatus().getValue(), Boolean.FALSE)) {
                    BlackListActivity.this.exitConfirmEnabled = false;
                    BlackListActivity.this.onBackPressed();
                }
            }
        });
    }
}
