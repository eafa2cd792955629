/*
 * Decides where the app goes at launch. onCreate records itself as the session's current activity
 * and calls checkInternetAndProceed, which either reuses a saved session or fetches a client
 * token, retrying every second until it succeeds. proceedToNextScreen then runs checkAppVersion,
 * whose Task tag chooses between retrying, loading the courier and going to pre-login.
 * loadCourierInfo fetches the splash config, saves the courier and routes to PIN verification, the
 * daily equipment checklist or the main nav host, falling back to pre-login on failure. Callbacks
 * pass results through each Task's tag field.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import java.util.Date;
import java.util.Objects;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.LocationReporter;
import app.config.NetworkMonitor;
import app.config.NotificationHandler;

import json.JsonException;
import json.JsonObject;

import app.task.Task;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;

public class SCSplashScreenActivity extends CourierBaseActivity {
    /**
     * For an approved courier the checklist is needed only when nothing is stored. Otherwise it is
     * needed unless the stored value equals today's ISO-formatted date, so a value stored
     * yesterday gives true.
     */
    private Boolean needsEquipmentChecklist() {
        if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getApproved()) {
            return DeliveryUtils.isEmptyValue(CourierPrefs.getString2(this, "equipment_checklist"));
        }
        return !Objects.equals(CourierPrefs.getString2(this, "equipment_checklist"), DeliveryUtils.formatIsoDate(new Date()));
    }

    /**
     * While offlineMode is false, this checks again every 1.5 seconds without contacting the
     * server; it moves on only once offlineMode is true, which checkInternetAndProceed sets for
     * saved sessions.
     */
    @Override
    public void checkAppVersion(final Task task) {
        if (!CourierSession.getInstance().offlineMode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAppVersion(task);
                }
            }, 1500L);
        } else {
            CourierApiClient.getInstance().checkAppVersion(new Task() {
                @Override
                public void run() {
                    // If the response has "delivery_proof_ids", its JSON text is stored as the
                    // session deviceId and in CourierPrefs; parse errors are ignored.
                    if (tag != null) {
                        try {
                            JsonObject jsonObject = (JsonObject) tag;
                            if (jsonObject.has("delivery_proof_ids")) {
                                JsonObject deliveryProofIds = jsonObject.getJsonObject("delivery_proof_ids");
                                CourierSession.getInstance().deviceId = deliveryProofIds.toString();
                                CourierPrefs.putString(CourierSession.getInstance().currentActivity, AppConstants.deliveryProofIdsKey, deliveryProofIds.toString());
                            }
                        } catch (JsonException e) {
                        }
                    }
                    // The caller's task is always completed with false, whatever the response
                    // held.
                    task.tag = false;
                    task.run();
                }
            });
        }
    }

    /**
     * When online with a saved session, sets offlineMode and proceeds at once. When online without
     * one, it fetches a client token: a non-null tag proceeds, and a null tag retries after one
     * second. When offline, it shows an alert whose OK button retries after one second.
     */
    public void checkInternetAndProceed() {
        if (NetworkMonitor.getInstance().isOnline()) {
            if (DeliveryUtils.hasSavedSession()) {
                CourierSession.getInstance().offlineMode = true;
                DeliveryUtils.emptyHook();
                proceedToNextScreen();
                return;
            }
            CourierApiClient.getInstance().fetchClientToken(new Task() {
                @Override
                public void run() {
                    if (tag != null) {
                        proceedToNextScreen();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkInternetAndProceed();
                            }
                        }, 1000L);
                    }
                }
            });
            return;
        }
        DialogHelper.showAlert("No internet connection", "Unable to connect to server, please check your internet connection.", new CharSequence[]{"OK"}, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkInternetAndProceed();
                    }
                }, 1000L);
            }
        });
    }

    /**
     * The caller's task gets false before the alert appears and pre-login opens.
     */
    void onCourierLoadFailed(Task task) {
        if (task != null) {
            task.tag = false;
            task.run();
        }
        DialogHelper.showOkAlert("Login", "Error loading courier information!");
        goToPreLogin();
    }

    public void fetchCourierInfo() {
        // The indicator is hidden when loadCourierInfo completes this task; otherwise it ends
        // after its ten-second limit.
        DialogHelper.showIndicatorForSeconds("Retrieving courier information...", 10);
        loadCourierInfo(new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
            }
        });
    }

    public void goToPreLogin() {
        // Uses the session's current activity, set in onCreate, as the launching context.
        startActivity(new Intent(CourierSession.getInstance().currentActivity, SCPreLoginActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come first, because the callbacks build intents and store prefs through this
        // reference.
        CourierSession.getInstance().currentActivity = this;
        setContentView(R.layout.activity_splash_screen);
        AnalyticsTracker.getInstance().logScreenView("Splash");
        checkInternetAndProceed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Static entry point that the anonymous Task in loadCourierInfo calls with
     * SCSplashScreenActivity.this.
     */
    static Boolean needsEquipmentChecklist(SCSplashScreenActivity sCSplashScreenActivity) {
        return sCSplashScreenActivity.needsEquipmentChecklist();
    }

    /**
     * A null tag shows the no-connection alert and retries after one second. A false tag loads the
     * courier if a session is saved and opens pre-login if not, and true does nothing. With this
     * class's checkAppVersion the tag is always false.
     */
    public void proceedToNextScreen() {
        checkAppVersion(new Task() {
            @Override
            public void run() {
                if (this.tag != null) {
                    if (!((Boolean) this.tag).booleanValue()) {
                        if (DeliveryUtils.hasSavedSession()) {
                            DeliveryUtils.emptyHook();
                            fetchCourierInfo();
                            return;
                        }
                        goToPreLogin();
                        return;
                    }
                    return;
                }
                DialogHelper.showAlert("No internet connection", "Unable to connect to server, please check your internet connection.", new CharSequence[]{"OK"}, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                proceedToNextScreen();
                            }
                        }, 1000L);
                    }
                });
            }
        });
    }

    /**
     * A null tag, a JsonException or a body with neither an error key nor "courier" all go to
     * onCourierLoadFailed.
     */
    public void loadCourierInfo(final Task task) {
        CourierApiClient.getInstance().getSplashConfig(new Task() {
            @Override
            public void run() {
                if (tag != null) {
                    try {
                        JsonObject jsonObject = (JsonObject) tag;
                        if (jsonObject.has(AppConstants.errorKey)) {
                            // "invalid_client" completes the task with false, other errors show
                            // their description, and both then open pre-login.
                            if (jsonObject.getString(AppConstants.errorKey).equalsIgnoreCase("invalid_client")) {
                                if (task != null) {
                                    task.tag = false;
                                    task.run();
                                }
                            } else {
                                DialogHelper.showAlert("Login", jsonObject.getString(AppConstants.errorDescriptionKey), new CharSequence[]{"OK"}, null);
                            }
                            goToPreLogin();
                        } else if (jsonObject.has("courier")) {
                            // The courier is saved before the task is completed with true, so the
                            // routing below reads it from the session.
                            DeliveryUtils.saveCourierSession(jsonObject.getJsonObject("courier"));
                            if (task != null) {
                                task.tag = true;
                                task.run();
                            }
                            // An approved courier first reports location and registers
                            // notification tags by courier id, then gets the checklist or the nav
                            // host. An unapproved courier with an unconfirmed mobile goes to PIN
                            // verification, and any other goes to the checklist or the nav host.
                            if (DeliveryUtils.isCourierApproved(CourierSession.getInstance().courier)) {
                                LocationReporter.getInstance().reportLocation();
                                NotificationHandler.getInstance().updateTags(CourierSession.getInstance().courier.getId());
                                Intent intent = SCSplashScreenActivity.needsEquipmentChecklist(SCSplashScreenActivity.this).booleanValue() ?
                                        new Intent(CourierSession.getInstance().currentActivity, DailyEquipmentCheckListActivity.class) :
                                        new Intent(CourierSession.getInstance().currentActivity, NavHostActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (!CourierSession.getInstance().courier.getMobileConfirmed()) {
                                Intent intent2 = new Intent(CourierSession.getInstance().currentActivity, SCVerifyMobilePinActivity.class);
                                startActivity(intent2);
                                finish();
                            } else {
                                Intent intent = SCSplashScreenActivity.needsEquipmentChecklist(SCSplashScreenActivity.this).booleanValue() ?
                                        new Intent(CourierSession.getInstance().currentActivity, DailyEquipmentCheckListActivity.class) :
                                        new Intent(CourierSession.getInstance().currentActivity, NavHostActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            onCourierLoadFailed(task);
                        }
                    } catch (JsonException e) {
                        onCourierLoadFailed(task);
                    }
                } else {
                    onCourierLoadFailed(task);
                }
            }
        });
    }
}
