/*
 * Serializable set of six surcharge amounts read from a JsonObject. Each is kept as the raw string
 * from its key and is left null when the key is absent. The JSON constructor is the only
 * constructor, so every instance starts from JSON data, and five of the fields can later be
 * replaced through setters.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

public class DeliverySurchargeModel implements Serializable {
    String waitTimeCourierIncrease;
    String cbdCourier;
    String deliveryPriceIncrease;
    String multipleItemsCourier;
    String fuelSurchargeCourier;
    /**
     * Filled from the "dangerous_goods_courier" key and read through getDGSurchargeCourier; it has
     * no setter.
     */
    String dgSurchargeCourier;

    public DeliverySurchargeModel(JsonObject data) {
        // All six reads share one try, so a JsonException stops at the failing key and leaves that
        // field and every later one null; the error is only printed. A null data argument throws a
        // NullPointerException that this handler does not catch.
        try {
            if (data.has("wait_time_courier_increase"))
                waitTimeCourierIncrease = data.getString("wait_time_courier_increase");
            if (data.has("cbd_courier"))
                cbdCourier = data.getString("cbd_courier");
            if (data.has("delivery_price_increase"))
                deliveryPriceIncrease = data.getString("delivery_price_increase");
            if (data.has("multiple_items_courier"))
                multipleItemsCourier = data.getString("multiple_items_courier");
            if (data.has("fuel_surcharge_courier"))
                fuelSurchargeCourier = data.getString("fuel_surcharge_courier");
            if (data.has("dangerous_goods_courier"))
                dgSurchargeCourier = data.getString("dangerous_goods_courier");
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public String getCbdCourier() {
        return cbdCourier;
    }

    public String getDGSurchargeCourier() {
        return dgSurchargeCourier;
    }

    public String getDeliveryPriceIncrease() {
        return deliveryPriceIncrease;
    }

    public String getFuelSurchargeCourier() {
        return fuelSurchargeCourier;
    }

    public String getMultipleItemsCourier() {
        return multipleItemsCourier;
    }

    public String getWaitTimeCourierIncrease() {
        return waitTimeCourierIncrease;
    }

    public void setCbdCourier(String cbdCourier) {
        this.cbdCourier = cbdCourier;
    }

    public void setDeliveryPriceIncrease(String deliveryPriceIncrease) {
        this.deliveryPriceIncrease = deliveryPriceIncrease;
    }

    public void setFuelSurchargeCourier(String fuelSurchargeCourier) {
        this.fuelSurchargeCourier = fuelSurchargeCourier;
    }

    public void setMultipleItemsCourier(String multipleItemsCourier) {
        this.multipleItemsCourier = multipleItemsCourier;
    }

    public void setWaitTimeCourierIncrease(String waitTimeCourierIncrease) {
        this.waitTimeCourierIncrease = waitTimeCourierIncrease;
    }

}
