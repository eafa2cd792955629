/*
 * Sends the courier's safety-equipment answers, along with the chosen vehicle and a heavy flag, to
 * the couriers endpoint. It publishes the returned courier object on courierLiveData or an error
 * message on errorMessage. The equipment flags are read from the session courier at call time, and
 * getFilteredItems delegates to DeliveryConditions.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.ApiConfig;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.delivery.util.DeliveryConditions;
import app.delivery.util.DeliveryUtils;
import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class SafetyCheckViewModel extends ViewModel {
    MutableLiveData errorMessage = new MutableLiveData();
    MutableLiveData courierLiveData = new MutableLiveData();
    DeliveryConditions repository = new DeliveryConditions();

    public ArrayList getFilteredItems(boolean isAlcohol) {
        return this.repository.buildConditions(isAlcohol);
    }

    public void submitCourierVehicle(int position, boolean isAlcohol) {
        HashMap params = new HashMap();
        // The six equipment flags are sent only when a session courier exists; otherwise the body
        // holds just the vehicle id and the heavy flag.
        if (CourierSession.getInstance().courier != null) {
            params.put("has_mask", String.valueOf(CourierSession.getInstance().courier.getHasMask()));
            params.put("has_trolley", String.valueOf(CourierSession.getInstance().courier.getHasTrolley()));
            params.put("has_high_vis_vest", String.valueOf(CourierSession.getInstance().courier.getHasHighVest()));
            params.put("has_safety_boots", String.valueOf(CourierSession.getInstance().courier.getHasSafetyBoots()));
            params.put("has_helmet", String.valueOf(CourierSession.getInstance().courier.getHasHelmet()));
            params.put("has_delivery_case", String.valueOf(CourierSession.getInstance().courier.getHasCase()));
        }
        // The position argument is sent as courier_vehicle_id; for example, 3 becomes "3".
        params.put("courier_vehicle_id", "" + position);
        // The value of isAlcohol is sent under the "heavy" key, so true becomes "true".
        params.put("heavy", "" + isAlcohol);
        Log.d("mac", params.toString());
        CourierApiClient.getInstance().patchUrl(ApiConfig.getInstance().couriersUrl, params, new Task() {
            public void run() {
                if (tag != null) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has("courier")) {
                            // Posts the courier object without calling saveCourierSession here, so
                            // storing it is left to the observer.
                            SafetyCheckViewModel.this.courierLiveData.postValue(response.getJsonObject("courier"));
                        } else if (response.has("errors")) {
                            String errorMessage = DeliveryUtils.parseErrorMessage(response.getJsonObject("errors"));
                            SafetyCheckViewModel.this.errorMessage.postValue(errorMessage);
                        } else {
                            // A response with neither key is passed whole to parseErrorMessage.
                            String errorMessage2 = DeliveryUtils.parseErrorMessage(response);
                            SafetyCheckViewModel.this.errorMessage.postValue(errorMessage2);
                        }
                    } catch (JsonException e) {
                        // A JSON parsing failure reaches observers as the exception's text.
                        SafetyCheckViewModel.this.errorMessage.postValue(e.toString());
                    }
                } else {
                    // No response at all posts this fixed connection message.
                    SafetyCheckViewModel.this.errorMessage.postValue("Unable to connect to server, please check your internet connection.");
                }
            }
        });
    }

    public MutableLiveData getErrorMessage() {
        return this.errorMessage;
    }

    public MutableLiveData getCourierLiveData() {
        return this.courierLiveData;
    }
}
