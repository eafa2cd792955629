/*
 * Lets the courier delete one vehicle from the session courier's list while keeping a vehicle
 * active. The request names the vehicle to delete and the vehicle id that should be active
 * afterwards. When the server returns the remaining vehicles, the session courier's list and its
 * incomplete registration flag are replaced and true is posted to the success stream. Any other
 * outcome posts a message string to the error stream. The courier and the API client are captured
 * once at construction, so loadCourier must be called again to pick up a different session
 * courier.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.Models.SBCourierModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;

public class VehicleListViewModel extends ViewModel {

    public MutableLiveData successLiveData;
    public MutableLiveData errorLiveData;
    SBCourierModel courier;
    CourierApiClient api;
    /**
     * Set by the screen. removeVehicle compares this value with vehicle ids, so it acts as the id
     * of the current active vehicle, not as a list position.
     */
    private int selectedIndex;

    public VehicleListViewModel() {
        successLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        loadCourier();
    }

    public void removeVehicle(int selectedIndex) {
        // An index at or past the list size makes no request and posts nothing.
        if (courier.getVehicles().size() > selectedIndex) {
            CourierVehicleModel vehicle = courier.getVehicles().get(selectedIndex);
            int activeVehicleId = -1;
            HashMap<String, String> params = new HashMap<String, String>();

            int currentVehicleId = this.getSelectedIndex();

            // Removing the active vehicle needs a replacement, so the first other vehicle that can
            // be activated is chosen. Example: with ids 5, 8, 9, a stored value of 8 and index 1
            // removed, vehicle 5 becomes active if it can be activated, and otherwise vehicle 9.
            if (currentVehicleId == vehicle.getId()) {

                // pick another vehicle that can become the active one
                for (CourierVehicleModel vehi : courier.getVehicles()) {
                    if (vehi.getId() != vehicle.getId() && vehi.isCanActivate()) {
                        activeVehicleId = vehi.getId();
                        break;
                    }
                }

                params.put("active_vehicle_id", activeVehicleId + "");
            } else {
                // Removing any other vehicle keeps the current one active. activeVehicleId is set
                // here only so that the check below passes.
                activeVehicleId = vehicle.getId();
                params.put("active_vehicle_id", currentVehicleId + "");
            }

            // With no replacement found, an error is posted and no delete request is sent.
            if (activeVehicleId == -1) {
                errorLiveData.postValue("You cannot remove this vehicle because unverified vehicle is only left");

                return;
            }
            params.put("ids", vehicle.getId() + "");

            api.deleteItems(params, new Task() {
                public void run() {
                    if (tag != null) {
                        try {
                            JsonObject jResponse = (JsonObject) tag;
                            if (jResponse.has("courier_vehicles")) {

                                ArrayList<CourierVehicleModel> vehicles = new ArrayList<>();
                                JsonArray jVehicles = jResponse.getJsonArray("courier_vehicles");

                                boolean hasIncompleteRecord = false;
                                // The list is rebuilt from the server's copy rather than edited
                                // locally. One vehicle that cannot be activated is enough to flag
                                // the registration as incomplete.
                                for (int i = 0; i < jVehicles.length(); i++) {
                                    JsonObject avehicle = jVehicles.getJsonObject(i);
                                    Log.d("mac", "vehicle: " + avehicle.toString());
                                    CourierVehicleModel vehicle = new CourierVehicleModel(avehicle);
                                    vehicles.add(vehicle);

                                    if (!vehicle.isCanActivate()) {
                                        hasIncompleteRecord = true;
                                    }
                                }
                                courier.setVehicles(vehicles);
                                courier.setIncompletedRego(hasIncompleteRecord);
                                successLiveData.postValue(true);
                            } else if (jResponse.has("error")) {
                                errorLiveData.postValue(jResponse.getString("error"));
                            } else if (jResponse.has("errors")) {
                                // The message is built from the errors object. When neither error
                                // key is present, the whole response is parsed instead.
                                String errorMessage = DeliveryUtils.parseErrorMessage(jResponse.getJsonObject("errors"));

                                errorLiveData.postValue(errorMessage);
                            } else {
                                String errorMessage = DeliveryUtils.parseErrorMessage(jResponse);

                                errorLiveData.postValue(errorMessage);
                            }
                        } catch (JsonException e) {
                            // A response that fails to parse gets the same connection message as
                            // no response at all.
                            errorLiveData.postValue("Unable to connect to server, please check your internet connection.");
                        }
                    } else {
                        errorLiveData.postValue("Unable to connect to server, please check your internet connection.");
                    }
                }
            });
        }
    }


    public void loadCourier() {
        courier = CourierSession.getInstance().courier;
        api = CourierApiClient.getInstance();
    }

    public SBCourierModel getCourier() {
        return courier;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayList<CourierVehicleModel> getVehicles() {
        return courier.getVehicles();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
