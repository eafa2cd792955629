package com.syrivel.courier.prod.Activity;

import android.os.Handler;

import com.syrivel.courier.prod.common.CourierBaseActivity;

/**
 * Base of the screens a courier uses at a pickup or drop-off (barcode capture, manual entry and
 * review); RouteDeliveryFragment confirms a pickup only while one of them is shown.
 */
public class DeliveryContactActivity extends CourierBaseActivity {

    /**
     * Main-thread handler for the screens' delayed UI updates.
     */
    public Handler getHandler() {
        return getMainHandler();
    }
}
