/*
 * Saves the vehicle given to setVehicle as form parameters, then merges the saved vehicle from the
 * response into the session courier's vehicle list. It sends an id only when the vehicle's id is
 * not -1. Success is reported by posting true to vehicleSaved. Errors are shown directly in an
 * alert titled Add Vehicle rather than through live data. setVehicle must be called before
 * saveVehicle.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.Models.SBCourierModel;

import java.util.HashMap;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import json.JsonException;
import json.JsonObject;

public class VehicleViewModel extends ViewModel {
    SBCourierModel courier;
    CourierVehicleModel vehicle;
    public MutableLiveData vehicleSaved;

    public VehicleViewModel() {
        vehicleSaved = new MutableLiveData();
        // The session courier is read once here, and saved vehicles are merged into this same
        // object.
        courier = CourierSession.getInstance().courier;
    }

    public void saveVehicle() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Boolean, number and date values are sent as their string forms, and a null date becomes
        // the text null.
        params.put("licence_plate", getVehicle().getLicencePlate());
        params.put("vehicle_type", getVehicle().getVehicleType() + "");
        params.put("active", getVehicle().isActive() + "");
        params.put("registration_expiry_date", getVehicle().getRegistrationExpiryDate() + "");
        params.put("insurance_expiry_date", getVehicle().getInsuranceExpiryDate() + "");
        // An id of -1 is left out, so that request carries no id parameter.
        if (getVehicle().getId() != -1)
            params.put("id",  + getVehicle().getId() + "");

        Log.d("mac", "" + params.toString());
        // The indicator times out after 15 seconds if no response hides it first.
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
        CourierApiClient.getInstance().saveRecord(params, new Task() {
            public void run() {
                if (tag != null) {
                    try {
                        JsonObject jResponse = (JsonObject) tag;
                        // The keyboard and indicator are hidden before any key is read, so a parse
                        // failure below still leaves them hidden.
                        DeliveryUtils.hideKeyboard();
                        DialogHelper.hideIndicator();
                        if (jResponse.has("courier_vehicle")) {
                            JsonObject jVehicle = jResponse.getJsonObject("courier_vehicle");
                            CourierVehicleModel vehicle = new CourierVehicleModel(jVehicle);
                            // Linear search by id. For list ids 3 and 7, a saved vehicle with id 7
                            // stops at index 1 and replaces that entry. Id 12 runs to index 2,
                            // equal to the size, and is appended.
                            int index = 0;
                            for (CourierVehicleModel item : courier.getVehicles()) {
                                if (item.getId() == vehicle.getId()) {
                                    break;
                                }
                                index++;
                            }

                            if (index < courier.getVehicles().size()) {
                                courier.getVehicles().set(index, vehicle);
                            } else {
                                courier.getVehicles().add(vehicle);
                            }
                            // The flag is set to true after every successful save, whatever the
                            // vehicle's own state.
                            courier.setIncompletedRego(true);

                            vehicleSaved.postValue(true);

                        } else {
                            // Error messages are tried in order: the errors object, then the error
                            // string, then whatever can be parsed from the whole response.
                            if (jResponse.has("errors")) {
                                String errorMessage = DeliveryUtils.parseErrorMessage(jResponse.getJsonObject("errors"));
                                DialogHelper.hideIndicator();

                                DialogHelper.showOkAlert("Add Vehicle", errorMessage);
                            } else if (jResponse.has("error")) {
                                DialogHelper.hideIndicator();
                                DialogHelper.showOkAlert("Add Vehicle", jResponse.getString("error"));
                            } else {
                                String errorMessage = DeliveryUtils.parseErrorMessage(jResponse);
                                DialogHelper.hideIndicator();
                                DialogHelper.showOkAlert("Add Vehicle", errorMessage);
                            }
                        }
                    } catch (JsonException e) {
                        // a malformed response is ignored
                    }
                } else {
                    // A null tag shows the connection alert, since there is no response to parse.
                    DialogHelper.hideIndicator();
                    DialogHelper.showOkAlert("Add Vehicle", "Unable to connect to server, please check your internet connection.");
                }
            }
        });

    }

    public CourierVehicleModel getVehicle() {
        return vehicle;
    }

    public void setVehicle(CourierVehicleModel vehicle) {
        this.vehicle = vehicle;
    }

}
