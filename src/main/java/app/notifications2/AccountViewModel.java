/*
 * Runs the courier account calls, which are the password login, the profile fetch and the password
 * change, and reports their results through two LiveData. userLiveData receives a profile response
 * that contains a courier; resultLiveData receives error responses, or null for any other failure.
 * Each callback is a Task whose tag holds the parsed JsonObject, or null when no response came
 * back. A successful password change chains into the login, which stores the returned tokens and
 * then fetches the profile, so the whole flow ends with a post to one of the two LiveData.
 */
package app.notifications2;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;
import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class AccountViewModel extends ViewModel {
    /**
     * Holds an error response, or null when a call produced nothing usable, so observers cannot
     * tell those failures apart by value.
     */
    MutableLiveData resultLiveData = new MutableLiveData();
    /**
     * Holds the whole profile response, not just the courier object inside it.
     */
    MutableLiveData userLiveData = new MutableLiveData();

    public void fetchCourier() {
        CourierApiClient.getInstance().getProfile(new Task() {
            public void run() {
                // The indicator is hidden before any branch runs, so it closes on every outcome,
                // including a null tag.
                DialogHelper.hideIndicator();
                if (tag != null) {
                    JsonObject response = (JsonObject) tag;
                    // The error key is checked before the courier key, so a response carrying both
                    // is treated as an error.
                    if (response.has(AppConstants.errorKey)) {
                        AccountViewModel.this.resultLiveData.postValue(response);
                    } else if (response.has("courier")) {
                        AccountViewModel.this.userLiveData.postValue(response);
                    } else {
                        AccountViewModel.this.resultLiveData.postValue(null);
                    }
                } else {
                    AccountViewModel.this.resultLiveData.postValue(null);
                }
            }
        });
    }

    public void submitRegistration(String email, String password) {
        // Logout happens before the request is sent, so the login starts from a logged-out
        // session.
        DeliveryUtils.logout(null);
        CourierApiClient.getInstance().loginWithPassword(email, password, new Task() {
            public void run() {
                if (tag != null) {
                    JsonObject response = (JsonObject) tag;
                    if (response.has(AppConstants.errorKey)) {
                        AccountViewModel.this.resultLiveData.postValue(response);
                        return;
                    }
                    try {
                        // Stores the returned tokens, then loads the courier profile.
                        SecurePrefs securePrefs = SecurePrefs.INSTANCE;
                        // If any token key is missing, getString throws, the catch posts null, and
                        // the profile is not fetched. Any tokens written before the missing key
                        // stay stored.
                        Activity activity = CourierSession.getInstance().currentActivity;
                        securePrefs.putString(activity, AppConstants.accessTokenKey, response.getString(AppConstants.accessTokenKey));
                        Activity activity2 = CourierSession.getInstance().currentActivity;
                        securePrefs.putString(activity2, AppConstants.refreshTokenKey, response.getString(AppConstants.refreshTokenKey));
                        Activity activity3 = CourierSession.getInstance().currentActivity;
                        securePrefs.putString(activity3, AppConstants.tokenTypeKey, response.getString(AppConstants.tokenTypeKey));
                        AccountViewModel.this.fetchCourier();
                    } catch (JsonException e) {
                        e.printStackTrace();
                        AccountViewModel.this.resultLiveData.postValue(null);
                    }
                } else {
                    AccountViewModel.this.resultLiveData.postValue(null);
                }
            }
        });
    }

    public MutableLiveData getUser() {
        return this.userLiveData;
    }

    public MutableLiveData getResult() {
        return this.resultLiveData;
    }

    public void signIn(String password, String code) {
        // Forwards both arguments to login unchanged.
        login(password, code);
    }

    /**
     * Changes the password with the given code. On success it logs in again with the session
     * courier's email address, passing code as the password.
     */
    public void login(String password, String code) {
        CourierApiClient.getInstance().changePassword(password, code, new Task() {
            public void run() {
                if (tag != null) {
                    JsonObject response = (JsonObject) tag;
                    // Only the presence of the "successful" key is tested; its value is not read.
                    if (response.has("successful")) {
                        AccountViewModel accountViewModel = AccountViewModel.this;
                        accountViewModel.submitRegistration(CourierSession.getInstance().courier.getEmailAddress(), code);
                    } else if (response.has(AppConstants.errorsKey)) {
                        AccountViewModel.this.resultLiveData.postValue(response);
                    } else {
                        AccountViewModel.this.resultLiveData.postValue(null);
                    }
                } else {
                    AccountViewModel.this.resultLiveData.postValue(null);
                }
            }
        });
    }
}
