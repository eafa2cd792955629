/*
 * Confirms and carries out deletion of the courier's account, then logs out, stops tracking and
 * realtime services, and restarts at the login screen. deleteNow asks for confirmation,
 * requestAccountDeletion calls the API, and only a response without an error key leads to
 * logoutAndRestart. When opened with the blacklist flag, the screen instead watches the realtime
 * blacklist status and closes with RESULT_OK once that status is false.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;
import com.syrivel.courier.prod.BaseObjects.LocationTracker;
import com.syrivel.courier.prod.R;

import app.config.AppConstants;
import app.config.AppFonts;
import app.config.AppSession;
import app.config.CourierApiClient;
import app.config.DialogHelper;
import app.config.NotificationHandler;
import app.config.RealtimeClient;

import app.databinding.DeleteAccountBinding;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.FontSpan;

import app.task.Task;

public class DeleteAccountActivity extends DeliveryContactActivity {

    DeleteAccountBinding binding5;
    /**
     * -1 is Activity.RESULT_OK. A true status leaves the screen open.
     */
    private void handleDeleteResult(Boolean blackListed) {
        if (!blackListed) {
            setResult(-1);
            finish();
        }
    }

    /**
     * Only the Yes button (yes_btn) goes on to delete; No just closes the alert.
     */
    public void deleteNow(View v) {
        CharSequence[] arr = {"No", "Yes"};
        DialogHelper.showAlert("Are you sure?", "This cannot be undone", arr, new View.OnClickListener() {
            public void onClick(View v) {
                DialogHelper.hideIndicator();
                if (v.getId() == R.id.yes_btn) {
                    requestAccountDeletion();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding5 = DeleteAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(binding5.getRoot());
        // Expects the message view to hold spannable text containing the phrase; 14 is the length
        // of "Privacy Policy", so all three spans cover exactly that phrase.
        Spannable message = (Spannable) binding5.message.getText();
        int startIndex = binding5.message.getText().toString().indexOf("Privacy Policy");
        FontSpan f = new FontSpan("", AppFonts.boldFont());
        message.setSpan(f, startIndex, startIndex + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.delivery_green)), startIndex, startIndex + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Add the underline span
        message.setSpan(new UnderlineSpan(), startIndex, startIndex + 14, 0);
        binding5.message.setText(message);


        // With the blacklist flag, the realtime status drives closing instead of
        // observeCourierStatus.
        if (getIntent() != null && getIntent().getBooleanExtra(AppConstants.blackListFlagKey, false)) {

            RealtimeClient.getInstance().getBlacklistStatus().observe(DeleteAccountActivity.this, (Observer<Boolean>) result -> handleDeleteResult(result));
        } else {
            observeCourierStatus(DeleteAccountActivity.this);
        }
    }

    public void closeDetailView(View v) {
        finish();
    }

    /**
     * Only a courier whose country code is NZ gets the NZ policy link; no courier or any other
     * code gets the default link.
     */
    public void openPrivacyPage(View view) {
        Intent intent = null;
        if (AppSession.getInstance().courier == null || !AppSession.getInstance().courier.getCountryCode().equals("NZ")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.privacyPolicyUrl));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.nzPrivacyPolicyUrl));
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button and finishes the screen.
        closeDetailView(null);
    }

    /**
     * A null tag shows nothing. An error key shows its message, with a default when it is empty; a
     * JSON failure is reported at INFO severity and shows the same default.
     */
    private void requestAccountDeletion() {
        CourierApiClient.getInstance().deleteProfile(new Task() {
            public void run() {
                if (this.tag != null) {
                    try {
                        DialogHelper.hideIndicator();
                        json.JsonObject obj = (json.JsonObject) this.tag;
                        if (obj.has("error")) {
                            String errorMessage = obj.getString("error");
                            if (errorMessage.isEmpty()) {
                                errorMessage = "Deleting my account was unsuccessful!";
                            }
                            DialogHelper.showOkAlert("Delete My Account", errorMessage);
                            return;
                        }
                        logoutAndRestart();
                    } catch (json.JsonException exception) {
                        Bugsnag.notify(exception, event -> {
                            event.setSeverity(Severity.INFO);
                            return true;
                        });
                        DialogHelper.showOkAlert("Delete My Account", "Deleting my account was unsuccessful!");
                    }
                }
            }
        });
    }

    /**
     * After logout it clears the notification alias, stops location tracking if running,
     * disconnects realtime and drops the cached avatar before opening login. 268468224 is
     * FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 | 0x8000), which clears the
     * old task; 1073741824 is FLAG_ACTIVITY_NO_HISTORY (0x40000000).
     */
    private void logoutAndRestart() {
        DeliveryUtils.logout(new Task() {
            public void run() {
                try {
                    NotificationHandler.getInstance().clearAlias();
                    LocationTracker locationTracker = LocationTracker.instance;
                    if (locationTracker != null) {
                        locationTracker.stop(DeleteAccountActivity.this);
                    }
                    RealtimeClient.getInstance().disconnect();
                    AppSession.getInstance().avatar = null;
                    Intent intent = new Intent(AppSession.getInstance().currentActivity, SCLoginActivity.class);
                    intent.addFlags(268468224);
                    intent.addFlags(1073741824);
                    AppSession.getInstance().currentActivity.startActivity(intent);
                } catch (IllegalStateException e) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e2) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }
}
