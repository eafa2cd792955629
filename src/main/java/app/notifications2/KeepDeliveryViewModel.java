/*
 * Confirms that the courier keeps the current delivery. It sends a job-start confirmation for the
 * id of the inherited deliveryMap, posts TRUE on keepDeliveryResult when the job is accepted, and
 * otherwise posts a message on the inherited errorLiveData.
 */
package app.notifications2;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.config.CourierApiClient;
import app.config.DialogHelper;
import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class KeepDeliveryViewModel extends DeliveryMapViewModel {
    MutableLiveData keepDeliveryResult = new MutableLiveData();

    public void keepDelivery() {
        Log.d("mac", "keepDelivery");
        DialogHelper.showIndicatorForSeconds("", 20);
        CourierApiClient.getInstance().confirmJobStart(true, this.deliveryMap.getId(), new Task() {
            public void run() {
                // Hidden first, so the indicator closes on every outcome.
                DialogHelper.hideIndicator();
                if (tag != null) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        Log.d("mac", "response : " + response.toString());
                        // The case of "successful" being true is handled here, so the next branch
                        // is reached only when the key is missing.
                        if (response.has("successful") && response.getBoolean("successful")) {
                            KeepDeliveryViewModel.this.keepDeliveryResult.postValue(Boolean.TRUE);
                        } else if (!response.has("successful") || response.getBoolean("successful")) {
                            if (response.has("error")) {
                                KeepDeliveryViewModel.this.errorLiveData.postValue(response.getString("error"));
                            }
                        } else {
                            KeepDeliveryViewModel.this.errorLiveData.postValue("Failed");
                        }
                    } catch (JsonException e) {
                    }
                } else {
                    // No response at all posts this fixed connection message.
                    KeepDeliveryViewModel.this.errorLiveData.postValue("Unable to connect to server, please check your internet connection.");
                }
            }
        });
    }

    public MutableLiveData getKeepDeliveryResult() {
        return this.keepDeliveryResult;
    }
}
