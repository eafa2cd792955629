/*
 * Fetches the courier profile from the API. When the response carries a courier object, it stores
 * that object as the session courier, puts the resulting model in the caller's task tag and runs
 * the task. A response with the error key is shown as an alert instead. A null response only hides
 * the progress indicator.
 */
package app.notifications2;

import androidx.lifecycle.ViewModel;

import com.syrivel.courier.prod.Models.SBCourierModel;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import json.JsonException;
import json.JsonObject;

public class CourierLoginViewModel extends ViewModel {
    SBCourierModel courier;

    public void login(Task callback) {

        CourierApiClient.getInstance().getProfile(new
                Task() {
                    @Override
                    public void run() {

                        DialogHelper.hideIndicator();

                        // The API task's tag holds the parsed response. When it is null, the
                        // caller's callback is never run, so the caller gets no signal.
                        if (tag != null) {
                            JsonObject json = (JsonObject) tag;
                            try {

                                if (json.has(AppConstants.errorKey)) {
                                    DialogHelper.showAlert("Login", json.getString(AppConstants.errorKey), new CharSequence[]{"OK"}, null);
                                } else if (json.has("courier")) {

                                    // The saved model comes back from the session helper, so the
                                    // callback receives the same object the session stores.
                                    SBCourierModel courier =
                                            DeliveryUtils.saveCourierSession(json.getJsonObject("courier"));

                                    // A null callback is allowed, and the session is still saved.
                                    if(callback != null) {
                                        callback.tag = courier;
                                        callback.run();
                                    }
                                }
                            } catch (JsonException e) {
                                // a malformed response is ignored
                            }
                        }
                    }
                }
        );
    }
}
