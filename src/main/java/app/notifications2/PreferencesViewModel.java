/*
 * Shows and saves one courier preference at a time. loadPreferences records the chosen position
 * and obtains the courier, either from the caller or through the inherited login. It replaces the
 * courier's navigation choice with the value from local prefs, picks the preference at that
 * position and posts it on savedLiveData. selectValue stores the option's wire value, and
 * savePreference patches it to the couriers URL under the preference's param. On success it saves
 * the returned courier and posts null on rsatLiveData; otherwise it posts an error message.
 * Because position, preference and paramValue are shared fields, the calls must run in the order
 * loadPreferences, then selectValue, then savePreference.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.syrivel.courier.prod.Models.PreferenceEntity;
import com.syrivel.courier.prod.Models.SBCourierModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.ApiConfig;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.task.Task;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class PreferencesViewModel extends CourierLoginViewModel {
    /**
     * Set in loadPreferences, and used by its callback to reach the current activity.
     */
    CourierSession appState;
    MutableLiveData errorLiveData = new MutableLiveData();
    /**
     * The wire value chosen through selectValue, for example "true" or "Waze Map".
     */
    String paramValue;
    /**
     * The index into the list from buildPreferences, which holds 0 to 3 when a courier is loaded.
     */
    int position;
    PreferenceEntity preference;
    MutableLiveData rsatLiveData = new MutableLiveData();
    MutableLiveData savedLiveData = new MutableLiveData();

    public PreferenceEntity getSelectedPreference() {
        // Rebuilds the list from the inherited courier on each call. It returns null when there is
        // no courier, and throws when position is beyond the last entry.
        ArrayList<PreferenceEntity> preferences = buildPreferences(this.courier);
        if (preferences.size() > 0) {
            return preferences.get(getPosition());
        }
        return null;
    }

    /**
     * Builds four entries in a fixed order, alcohol, heavy, contact preference and maps app, at
     * positions 0 to 3. It returns an empty list when mCourier is null. Each entry's value array
     * is parallel to its label array, so "Yes" maps to "true" and "SMS" maps to "1".
     */
    public ArrayList buildPreferences(SBCourierModel mCourier) {
        ArrayList<PreferenceEntity> preferences = new ArrayList<>();
        if (mCourier != null) {
            preferences.add(new PreferenceEntity("alcohol", "Alcohol Deliveries", new String[]{"Yes", "No"}, new String[]{"true", "false"}, "Are you happy to deliver alcohol?", "If not, we will hide alcohol deliveries from you.", mCourier.getAlcohol()));
            preferences.add(new PreferenceEntity("heavy", "Heavy Item Deliveries", new String[]{"Yes", "No"}, new String[]{"true", "false"}, "Are you happy & able to deliver heavy items (15kg+)?", "If not, we will hide heavy item deliveries from you.", mCourier.getHeavy()));
            // The flag is true when the courier's contact preference is 1, the value paired with
            // "SMS".
            preferences.add(new PreferenceEntity("contact_preference", "Contact Preference", new String[]{"SMS", "Call"}, new String[]{"1", "0"}, "Acme agents may contact you regarding your account, active and future deliveries. Please indicate your preferred method of contact.", "", mCourier.getContactPreference() == 1));
            // This entry has no param. Its flag is true unless the stored navigation is exactly
            // "Waze Map".
            preferences.add(new PreferenceEntity((String) null, "Default Maps App", new String[]{"Google Maps", "Waze"}, new String[]{"Google Map", "Waze Map"}, "", "", !mCourier.getPreferedNavigation().equals("Waze Map")));
        }
        return preferences;
    }

    public void loadPreferences(SBCourierModel member, int loaded) {
        // The position is stored before the courier loads, because the callback's
        // getSelectedPreference reads it.
        setPosition(loaded);
        this.appState = CourierSession.getInstance();
        Task task = new Task() {
            public void run() {
                super.run();
                if (tag != null) {
                    PreferencesViewModel.this.courier = (SBCourierModel) tag;
                    PreferencesViewModel preferencesViewModel = PreferencesViewModel.this;
                    // The local "map" value replaces the server's navigation choice before the
                    // list is rebuilt, so the maps entry reflects the device setting.
                    preferencesViewModel.courier.setPreferedNavigation(CourierPrefs.getString(preferencesViewModel.appState.currentActivity, "map"));
                    PreferencesViewModel.this.preference = PreferencesViewModel.this.getSelectedPreference();
                    PreferencesViewModel preferencesViewModel2 = PreferencesViewModel.this;
                    preferencesViewModel2.savedLiveData.postValue(preferencesViewModel2.preference);
                }
            }
        };
        // Uses the given courier directly, otherwise loads it first.
        if (member != null) {
            // Runs the callback right away on the calling thread, with the given courier as its
            // tag.
            task.tag = member;
            task.run();
            return;
        }
        // The inherited login receives the same task as its callback.
        login(task);
    }

    public void savePreference() {
        HashMap params = new HashMap();
        // Sends a single key and value. For example, with the alcohol preference loaded and
        // selectValue(1) called, the request body is {alcohol=false}.
        params.put(this.preference.getParam(), this.paramValue);
        Log.d("mac", "params: " + params.toString());
        CourierApiClient.getInstance().patchUrl(ApiConfig.getInstance().couriersUrl, params, new Task() {
            public void run() {
                String message = null;
                if (tag != null) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has("courier")) {
                            DeliveryUtils.saveCourierSession(response.getJsonObject("courier"));
                            // Success posts null here, while submitRsat posts "RSAT" on the same
                            // LiveData, so observers tell the two apart by value.
                            PreferencesViewModel.this.rsatLiveData.postValue(null);
                        } else if (response.has("errors")) {
                            // For the alcohol preference, the first string under errors.base is
                            // used. If there is none, or for any other preference,
                            // parseErrorMessage reads the whole errors object.
                            if (PreferencesViewModel.this.preference.getParam() != null && PreferencesViewModel.this.preference.getParam().equalsIgnoreCase("alcohol")) {
                                JsonObject errorObjects = response.getJsonObject("errors");
                                if (errorObjects.has("base")) {
                                    JsonArray errors = errorObjects.getJsonArray("base");
                                    if (errors != null && errors.length() > 0) {
                                        message = errors.getString(0);
                                    }
                                }
                            }
                            if (message == null) {
                                message = DeliveryUtils.parseErrorMessage(response.getJsonObject("errors"));
                            }
                            PreferencesViewModel.this.errorLiveData.postValue(message);
                        } else {
                            // A response without "courier" or "errors" is passed whole to
                            // parseErrorMessage.
                            String message2 = DeliveryUtils.parseErrorMessage(response);
                            PreferencesViewModel.this.errorLiveData.postValue(message2);
                        }
                    } catch (JsonException e) {
                    }
                } else {
                    PreferencesViewModel.this.errorLiveData.postValue("Unable to connect to server, please check your internet connection.");
                }
            }
        });
    }

    public int getPosition() {
        return this.position;
    }

    public MutableLiveData getErrorMessage() {
        return this.errorLiveData;
    }

    public PreferenceEntity getPreference() {
        return this.preference;
    }

    public MutableLiveData getRsatStatus() {
        return this.rsatLiveData;
    }

    public String getParamValue() {
        return this.paramValue;
    }

    public void submitRsat() {
        // Fetches the courier config and posts "RSAT" on rsatLiveData when the response contains
        // "successful".
        CourierApiClient.getInstance().getCourierConfig(new Task() {
            public void run() {
                if (tag != null) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has("successful")) {
                            PreferencesViewModel.this.rsatLiveData.postValue("RSAT");
                        } else if (response.has("errors")) {
                            PreferencesViewModel.this.errorLiveData.postValue(DeliveryUtils.parseErrorMessage(response.getJsonObject("errors")));
                        } else {
                            String errorMessage = DeliveryUtils.parseErrorMessage(response);
                            PreferencesViewModel.this.errorLiveData.postValue(errorMessage);
                        }
                    } catch (Exception ex) {
                        PreferencesViewModel.this.errorLiveData.postValue(ex.toString());
                    }
                }
            }
        });
    }

    public MutableLiveData getSaved() {
        return this.savedLiveData;
    }

    public void selectValue(int i) {
        // Indexes into the loaded preference's values. For example, index 0 on the contact
        // preference stores "1". An index outside the array throws.
        this.paramValue = this.preference.getValues()[i];
    }

    public void setPosition(int position2) {
        this.position = position2;
    }
}
