/*
 * Holds state shared by the pickup and drop-off screens and two helpers: a blacklist watcher tied
 * to a lifecycle owner, and access to the main-thread handler.
 */
package com.syrivel.courier.prod.Activity;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.ArrayList;

import app.config.RealtimeClient;

/**
 * Base of the screens a courier uses at a pickup or drop-off (barcode capture, manual entry and
 * review); RouteDeliveryFragment confirms a pickup only while one of them is shown.
 */
public class DeliveryContactActivity extends CourierBaseActivity {

    /**
     * The delivery being picked up or dropped off.
     */
    protected SBDeliveryModel delivery;

    /**
     * Barcodes added on this screen that are not yet on the delivery (they travel on as the
     * "addedBarcodes" extra).
     */
    protected ArrayList callOptions;

    /**
     * Follows the realtime blacklist status while the owner is started: once the courier is
     * blacklisted, the blacklisted-courier screen opens.
     */
    public void observeCourierStatus(LifecycleOwner owner) {
        // Registering with the owner ties the observer's lifetime to that owner; nothing here
        // removes it.
        RealtimeClient.getInstance().getBlacklistStatus().observe(owner, new Observer<Object>() {
            @Override
            public void onChanged(Object blacklisted) {
                // Boolean.TRUE.equals accepts any value: null, false or a non-Boolean status is
                // ignored, and only a true Boolean opens the blacklist screen.
                if (Boolean.TRUE.equals(blacklisted)) {
                    openBlacklist();
                }
            }
        });
    }

    /**
     * Main-thread handler for the screens' delayed UI updates.
     */
    public Handler getHandler() {
        return getMainHandler();
    }
}
