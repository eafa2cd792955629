/*
 * Drives acceptance of an offered delivery, from a notification through confirmation dialogs to
 * the server call that assigns it. bind builds a DeliveryInfo from the notification and must run
 * before showConfirmDialog, since every later step reads info and reports through callback. A Yes
 * on the confirm dialog starts a training check, and dismissing that leads to confirmAccept, which
 * may ask for a future-job confirmation and then a curfew confirmation before acceptDelivery.
 * acceptDelivery picks one of four server calls from the job state, and each reply becomes an
 * alert plus a ResultListener call.
 */
package delivery2;

import android.util.Log;
import android.view.View;

import com.syrivel.courier.prod.Models.AcceptDeliveryModel;
import com.syrivel.courier.prod.Models.NotificationModel;
import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.R;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.dialogs.FutureJobDialog;
import app.task.Task;
import app.training.AnnouncementCallback;
import app.training.BlockMode;
import app.training.TrainingPresenter;

import json.JsonException;
import json.JsonObject;

import java.util.Date;

public class AcceptDeliveryPresenter implements FutureJobDialog.AcceptListener {

    /**
     * Set at construction and handed to DeliveryInfo by bind; loadCourier replaces it with the
     * model returned by the profile call.
     */
    SBCourierModel courier;
    CourierApiClient api;

    /**
     * Set by bind and read by every step after it.
     */
    DeliveryInfo info;
    /**
     * Receives the outcome of an accept attempt; set by bind.
     */
    ResultListener callback;

    /**
     * success is true only when the server reply has no "error" key; retry is true only when a run
     * assignment fails with a non-RSAT error and the user clicks the alert showing it.
     */
    public interface ResultListener {
        void onResult(boolean success, boolean retry);
    }

    public AcceptDeliveryPresenter(SBCourierModel courier, CourierApiClient api) {
        this.courier = courier;
        this.api = api;
    }

    /**
     * Runs the delivery's required trainings for info's courier in NON_BLOCKING_AND_PASSED mode.
     * Dismissing the announcement continues to the accept confirmation, while completing it only
     * reloads the courier profile.
     */
    private void checkRequiredTrainings() {
        new TrainingPresenter(info.courier, BlockMode.NON_BLOCKING_AND_PASSED, info.getDelivery().getRequiredTrainings(), new AnnouncementCallback() {
            @Override
            public void onDismissed() {
                runConfirmation(AcceptDeliveryPresenter.this);
            }

            @Override
            public void onCompleted() {

                // No accept step follows here, so this path ends after the profile reload.
                loadCourier();
            }
        }).start();
    }

    /**
     * A future job whose FUTUREJOB preference is empty first opens FutureJobDialog, which reports
     * back through onAccept; every other case goes straight to the curfew check.
     */
    private void confirmAccept() {
        if (info.isScheduledFuture()) {
            FutureJobDialog dialog = new FutureJobDialog(CourierSession.getInstance().currentActivity, this);
            dialog.show();
        } else {
            if (info.isCurfewed()) {
                confirmCurfew();
            } else {
                acceptDelivery();
            }
        }
    }


    /**
     * Called by FutureJobDialog once the user agrees; repeats the curfew branch of confirmAccept
     * so a future job still gets the curfew warning.
     */
    @Override
    public void onAccept() {
        if (info.isCurfewed()) {
            confirmCurfew();
        } else {
            acceptDelivery();
        }
    }

    /**
     * Builds title and message just before showing them, so the wording reflects the current time;
     * info must already be set by bind.
     */
    public void showConfirmDialog() {
        info.buildMessages();
        // Falls back to the session courier only when info has none, keeping any courier passed
        // through bind.
        if ((info.getCourier() == null) &&
                (CourierSession.getInstance().courier != null)) {
            info.setCourier(CourierSession.getInstance().courier);
        }
        DialogHelper.showAlert(info.getTitle(), info.getMessage(), new CharSequence[]{"No", "Yes"},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.hideIndicator();
                        // Only the Yes button continues; No just closes the dialog without calling
                        // the callback.
                        if (view.getId() == R.id.yes_btn) {

                            runTrainingCheck(AcceptDeliveryPresenter.this);
                        }
                    }
                });
    }

    /**
     * The indicator shows for 10 seconds and each server callback hides it when the reply arrives.
     * A future job uses acceptJob(false), a future run acceptJob(true), a current run
     * assignToSlot, and a current single job assignToJob through acceptNow.
     */
    public void acceptDelivery() {
        DialogHelper.showIndicatorForSeconds("Please wait ...", 10);
        if (info.getState() == DeliveryInfo.JobState.JOB_FUTURE) {
            assignJob();
        } else if (info.getState() == DeliveryInfo.JobState.RUN_FUTURE) {
            assignRun();
        } else if (info.getState() == DeliveryInfo.JobState.RUN_NOW) {
            assignRunNow();
        } else {
            acceptNow();
        }
    }

    /**
     * Fetches the profile and, when the reply has a "courier" object and no error key, stores it
     * through DeliveryUtils.saveCourierSession and keeps the returned model in courier. A null
     * result or a JSON error leaves courier unchanged.
     */
    public void loadCourier() {
        DialogHelper.showIndicatorForSeconds("", 10);
        CourierApiClient.getInstance().getProfile(new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                if (result != null) {
                    try {
                        JsonObject response = (JsonObject) result;
                        if (!response.has(AppConstants.errorKey)) {
                            if (response.has("courier")) {
                                JsonObject courierObj = response.getJsonObject("courier");
                                courier = DeliveryUtils.saveCourierSession(courierObj);
                            }
                        }
                    } catch (JsonException je) {
                    }
                }
            }
        });
    }

    /**
     * The job counts as future when now is before open_at: with open_at an hour ahead,
     * today.compareTo returns a negative value and the flag is true. The delivery id must be a
     * decimal integer string, since Integer.parseInt throws NumberFormatException otherwise.
     */
    public void bind(NotificationModel notify, ResultListener callback) {
        this.callback = callback;
        Date today = new Date();
        info = new DeliveryInfo(courier,
                new AcceptDeliveryModel(Integer.parseInt(notify.getDeliveryId()),
                        notify.getDeliver_for(),
                        notify.getReady_at(),
                        notify.isRun(),
                        today.compareTo(notify.getOpen_at()) < 0,
                        notify.isAppleJob(),
                        notify.isPrescriptionMeds(),
                        false,
                        notify.getDelivery_price(),
                        notify.getDelivery_count(),
                        notify.getCurfew()),
                CourierSession.getInstance());
    }

    /**
     * Static hops to the private steps, called from the anonymous listeners.
     */
    static void runTrainingCheck(AcceptDeliveryPresenter p) {
        p.checkRequiredTrainings();
    }

    static void runConfirmation(AcceptDeliveryPresenter p) {
        p.confirmAccept();
    }


    /**
     * Accepts a future single job. Errors mentioning RSAT get an alert with a help link, other
     * errors a plain alert, both reporting (false, false); a null result is treated as a
     * connection failure and also reports (false, false).
     */
    private void assignJob() {
        CourierApiClient.getInstance().acceptJob(false, info.getDelivery().getId(), info.getDelivery().isAlcohol(), new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                if (result != null) {
                    try {
                        JsonObject resp = (JsonObject) result;
                        if (resp.has("error")) {
                            // Any error text containing RSAT is shown with the help link from
                            // AppConstants instead of a plain alert.
                            if (resp.getString("error").contains("RSAT")) {
                                DialogHelper.showAlertWithLink("Can't Assign Job", resp.getString("error"), new CharSequence[]{"OK"}, AppConstants.audriverRsatHelpUrl, null);
                                callback.onResult(false, false);
                            } else {
                                DialogHelper.showOkAlert("Accept Delivery!", resp.getString("error"));
                                callback.onResult(false, false);
                            }
                        } else {
                            DialogHelper.showOkAlert("Accept Delivery!", "Delivery has been accepted");
                            callback.onResult(true, false);
                        }
                    } catch (JsonException je) {
                    }
                } else {
                    callback.onResult(false, false);
                    DialogHelper.showOkAlert("Accept Delivery!", "Unable to connect to server, please check your internet connection.");
                }
            }
        });
    }

    /**
     * Accepts a current single job, passing the id as a string. Reply handling matches assignJob,
     * except that a JSON error while reading the reply also reports (false, false) and a null
     * result shows a try-again message.
     */
    private void acceptNow() {
        CourierApiClient.getInstance().assignToJob(info.getDelivery().getId() + "", info.getDelivery().isAlcohol(), new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();

                if (result != null) {
                    try {
                        JsonObject resp = (JsonObject) result;
                        if (resp.has("error")) {
                            if (resp.getString("error").contains("RSAT")) {
                                DialogHelper.showAlertWithLink("Can't Assign Job", resp.getString("error"), new CharSequence[]{"OK"}, AppConstants.audriverRsatHelpUrl, null);
                                callback.onResult(false, false);
                            } else {
                                DialogHelper.showOkAlert("Accept Delivery!", resp.getString("error"));
                                callback.onResult(false, false);
                            }
                        } else {
                            DialogHelper.showOkAlert("Accept Delivery!", "Delivery has been accepted");
                            callback.onResult(true, false);
                        }
                    } catch (JsonException je) {
                        callback.onResult(false, false);
                    }
                } else {
                    callback.onResult(false, false);
                    DialogHelper.showOkAlert("Accept Delivery!", "Error accepting delivery. Please try again!");
                }
            }
        });
    }


    /**
     * Accepts a future run with acceptJob(true, ...). A non-RSAT error reports (false, true) only
     * when the user clicks the alert, so the caller can offer another try; success reports (true,
     * false) without an alert.
     */
    private void assignRun() {
        CourierApiClient.getInstance().acceptJob(true, info.getDelivery().getId(), info.getDelivery().isAlcohol(), new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                if (result != null) {
                    try {
                        JsonObject resp = (JsonObject) result;
                        if (resp.has("error")) {
                            if (resp.getString("error").contains("RSAT")) {
                                DialogHelper.showAlertWithLink("Can't Assign Run", resp.getString("error"), new CharSequence[]{"OK"}, AppConstants.audriverRsatHelpUrl, null);
                                callback.onResult(false, false);
                            } else {
                                // The click listener holds back the callback until the user clicks
                                // the alert button.
                                DialogHelper.showAlertWithLink("Accept Run", resp.getString("error"), new CharSequence[]{"OK"}, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        callback.onResult(false, true);
                                    }
                                });
                            }
                        } else {
                            callback.onResult(true, false);
                        }
                    } catch (JsonException je) {
                        DialogHelper.showOkAlert("Accept Run", "Unable to connect to server, please check your internet connection.");
                        callback.onResult(false, false);
                    }
                } else {
                    DialogHelper.showOkAlert("Accept Run", "Unable to connect to server, please check your internet connection.");
                    callback.onResult(false, false);
                }
            }
        });
    }


    /**
     * Assigns a current run through assignToSlot, with the same reply handling as assignRun; the
     * non-RSAT error text is also logged under the RunDelivery tag.
     */
    private void assignRunNow() {
        CourierApiClient.getInstance().assignToSlot(info.getDelivery().getId() + "", info.getDelivery().isAlcohol(), new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                if (result != null) {
                    try {
                        JsonObject resp = (JsonObject) result;
                        if (resp.has("error")) {
                            if (resp.getString("error").contains("RSAT")) {
                                DialogHelper.showAlertWithLink("Can't Assign Run", resp.getString("error"), new CharSequence[]{"OK"}, AppConstants.audriverRsatHelpUrl, null);
                                callback.onResult(false, false);
                            } else {
                                Log.d("RunDelivery", "RunDelivery Error " + resp.getString("error"));
                                DialogHelper.showAlertWithLink("Accept Run", resp.getString("error"), new CharSequence[]{"OK"}, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        callback.onResult(false, true);
                                    }
                                });
                            }
                        } else {
                            callback.onResult(true, false);
                        }
                    } catch (JsonException je) {
                        DialogHelper.showOkAlert("Accept Run", "Unable to connect to server, please check your internet connection.");
                        callback.onResult(false, false);
                    }
                } else {
                    DialogHelper.showOkAlert("Accept Run", "Unable to connect to server, please check your internet connection.");
                    callback.onResult(false, false);
                }
            }
        });
    }

    /**
     * Shows the message for the delivery's curfew value; only Yes goes on to acceptDelivery, and
     * No ends the flow without a callback.
     */
    public void confirmCurfew() {
        DialogHelper.showAlertWithLink("Are you sure?", DeliveryUtils.getCurfewMessage(info.getDelivery().getCurfew()),
                new CharSequence[]{"No", "Yes"}, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogHelper.hideIndicator();
                        if (view.getId() == R.id.yes_btn) {
                            acceptDelivery();
                        }
                    }
                });
    }
}
