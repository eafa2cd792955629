/*
 * Delivery detail screens call setupScreen after setting their content, and it runs the shared
 * initBaseViews setup.
 */
package com.syrivel.courier.prod.delivery.ui;

import com.syrivel.courier.prod.common.CourierBaseActivity;

/**
 * Base of the delivery detail screens.
 */
public class BaseDeliveryActivity extends CourierBaseActivity {

    /**
     * Prepares the screen once its content view is set.
     */
    public void setupScreen() {
        initBaseViews();
    }
}
