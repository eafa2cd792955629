/*
 * Lets a courier choose a vehicle and update courier details. getVehicles takes its choices from
 * DeliveryConditions. updateVehicleTerms sends the chosen vehicle id and then marks that vehicle
 * active in the session courier's vehicle list. updateCourierDetails patches the couriers URL and
 * saves the returned courier to the session. Both calls post null on successLiveData when they
 * succeed. Otherwise they post on messageLiveData a message taken from an "error" string, a parsed
 * "errors" object or a fixed text, or they post null.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrivel.courier.prod.Models.CourierVehicleModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.ApiConfig;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryConditions;
import app.delivery.util.DeliveryUtils;
import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class CourierVehicleViewModel extends ViewModel {
    MutableLiveData messageLiveData = new MutableLiveData();
    /**
     * Set by the setter, or by a successful updateVehicleTerms to the session's own vehicle object
     * rather than to the parsed copy.
     */
    CourierVehicleModel selectedVehicle;
    MutableLiveData successLiveData = new MutableLiveData();
    DeliveryConditions repository = new DeliveryConditions();

    public CourierVehicleModel getSelectedVehicle() {
        return this.selectedVehicle;
    }

    public void setSelectedVehicle(CourierVehicleModel selectedVehicle2) {
        this.selectedVehicle = selectedVehicle2;
    }

    public ArrayList getVehicles(boolean isAlcohol) {
        // Passes the alcohol flag through to DeliveryConditions.buildConditions.
        return this.repository.buildConditions(isAlcohol);
    }

    public void updateVehicleTerms(int vehicleId) {
        HashMap params = new HashMap();
        // The id is sent as a decimal string; for example, 7 becomes "7".
        params.put("id", "" + vehicleId);
        // Only the branch that receives a response hides this indicator.
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
        CourierApiClient.getInstance().updateRecordById(params, new Task() {
            public void run() {
                if (tag != null) {
                    DialogHelper.hideIndicator();
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has("courier_vehicle")) {
                            // The parsed vehicle is used only for its id in the loop below.
                            CourierVehicleModel courierVehicle = new CourierVehicleModel(response.getJsonObject("courier_vehicle"));
                            // Marks only the returned vehicle as active.
                            for (CourierVehicleModel courierVehicle2 : CourierSession.getInstance().courier.getVehicles()) {
                                // Matching is by id. If no session vehicle matches, all of them
                                // end up inactive and selectedVehicle keeps its previous value.
                                if (courierVehicle2.getId() == courierVehicle.getId()) {
                                    courierVehicle2.setActive(true);
                                    CourierVehicleViewModel.this.selectedVehicle = courierVehicle2;
                                } else {
                                    courierVehicle2.setActive(false);
                                }
                            }
                            // Success carries no value; observers react to the post itself.
                            CourierVehicleViewModel.this.successLiveData.postValue(null);
                        } else if (response.has("error")) {
                            String message = response.getString("error");
                            CourierVehicleViewModel.this.messageLiveData.postValue(message);
                        } else if (response.has("errors")) {
                            String message2 = DeliveryUtils.parseErrorMessage(response.getJsonObject("errors"));
                            CourierVehicleViewModel.this.messageLiveData.postValue(message2);
                        } else {
                            CourierVehicleViewModel.this.messageLiveData.postValue(null);
                        }
                    } catch (JsonException e) {
                    }
                } else {
                    CourierVehicleViewModel.this.messageLiveData.postValue(null);
                }
            }
        });
    }

    public void updateCourierDetails(HashMap params) {
        Log.d("mac", params.toString());
        CourierApiClient.getInstance().patchUrl(ApiConfig.getInstance().couriersUrl, params, new Task() {
            public void run() {
                if (tag != null) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has("courier")) {
                            // The session is saved before success is posted, so observers read the
                            // updated courier.
                            DeliveryUtils.saveCourierSession(response.getJsonObject("courier"));
                            CourierVehicleViewModel.this.successLiveData.postValue(null);
                        } else if (response.has("error")) {
                            String message = response.getString("error");
                            CourierVehicleViewModel.this.messageLiveData.postValue(message);
                        } else if (response.has("errors")) {
                            String message2 = DeliveryUtils.parseErrorMessage(response.getJsonObject("errors"));
                            CourierVehicleViewModel.this.messageLiveData.postValue(message2);
                        } else {
                            // A response with none of the expected keys is passed whole to
                            // parseErrorMessage.
                            String message3 = DeliveryUtils.parseErrorMessage(response);
                            CourierVehicleViewModel.this.messageLiveData.postValue(message3);
                        }
                    } catch (JsonException e) {
                        // A JSON parsing failure reaches observers as the exception's text.
                        CourierVehicleViewModel.this.messageLiveData.postValue(e.toString());
                    }
                } else {
                    CourierVehicleViewModel.this.messageLiveData.postValue("Unable to connect to server, please check your internet connection.");
                }
            }
        });
    }

    public MutableLiveData getSuccess() {
        return this.successLiveData;
    }

    public MutableLiveData getMessage() {
        return this.messageLiveData;
    }
}
