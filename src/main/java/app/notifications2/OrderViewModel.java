/*
 * Loads courier statistics for a given id and publishes the raw response on responseLiveData,
 * recording which id that response belongs to. reference is a plain value that callers set and
 * read.
 */
package app.notifications2;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.Serializable;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.task.Task;

import json.JsonObject;

public class OrderViewModel extends ViewModel implements Serializable {
    int orderId;
    String reference;
    public MutableLiveData resultLiveData = new MutableLiveData();
    public MutableLiveData responseLiveData = new MutableLiveData();

    public String getReference() {
        return this.reference;
    }

    /**
     * Stores the id with its response, so getOrderId names the period of the response that
     * responseLiveData holds, even when a later request is still pending.
     */
    public void loadOrder(int orderId2) {
        // The id is sent to getCourierStats as a decimal string.
        CourierApiClient.getInstance().getCourierStats("" + orderId2, new Task() {
            public void run() {
                if (tag != null) {
                    JsonObject response = (JsonObject) tag;
                    // orderId is updated only when a response arrives, and before the post, so an
                    // observer reading getOrderId sees the id that matches the response.
                    OrderViewModel.this.orderId = orderId2;
                    Log.d("mac", "response : " + response.toString());
                    OrderViewModel.this.responseLiveData.postValue(response);
                    return;
                }
                // With no response, only a short toast appears on the current activity; orderId
                // and responseLiveData keep their previous values.
                Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", 0).show();
            }
        });
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setReference(String reference2) {
        this.reference = reference2;
    }
}
