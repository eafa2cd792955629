/*
 * Holds one courier run, either parsed from a JSON object or created empty and filled through
 * setters. The JSON constructor reads each key only when it is present and otherwise uses a
 * written default. show_reminder_at is parsed with DeliveryUtils, and a nested surcharges object
 * becomes a DeliverySurchargeModel.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.Date;

import json.JsonException;
import json.JsonObject;

import app.delivery.util.DeliveryUtils;

public class SBRunModel implements Serializable{

    int id;
    int duration_in_seconds;
    String run_price;
    int pickup_window;
    boolean priceGuaranteed;
    boolean canUnAssign;
    boolean bulk;
    int deliveryCount;
    /**
     * Built from the JSON key surcharges and exposed through getSurchages; null when the key is
     * absent.
     */
    DeliverySurchargeModel surchages;
    Date show_reminder_at;
    String shortcode;

    /**
     * A JsonException stops parsing at the failing key. Fields already read keep their values, and
     * the rest keep Java defaults (0, false, null) rather than the defaults written here. For
     * example, if reading pickup_window throws, pickup_window stays 0 instead of -1, deliveryCount
     * stays 0 instead of 1, and canUnAssign stays false.
     */
    public SBRunModel(JsonObject object) {
        try {
            // -1 marks a missing id, and run_price defaults to an empty string rather than null.
            id = object.has("id") ? object.getInt("id") : -1;
            duration_in_seconds = object.has("duration_in_seconds") ? object.getInt("duration_in_seconds") : 0;
            run_price = object.has("price") ? object.getString("price") : "";
            pickup_window = object.has("pickup_window") ? object.getInt("pickup_window") : -1;
            // A run without delivery_count counts as one delivery. canUnAssign defaults to true,
            // so a run can be unassigned unless the JSON says otherwise.
            deliveryCount = object.has("delivery_count") ? object.getInt("delivery_count") : 1;
            priceGuaranteed = object.has("price_guaranteed") ? object.getBoolean("price_guaranteed") : false;
            canUnAssign = object.has("can_unassign") ? object.getBoolean("can_unassign") : true;
            bulk = object.has("bulk") ? object.getBoolean("bulk") : false;
            surchages = object.has("surcharges") ? new DeliverySurchargeModel(object.getJsonObject("surcharges")) : null;
            show_reminder_at = object.has("show_reminder_at") ? DeliveryUtils.parseIsoDateTimeMillis(object.getString("show_reminder_at")) : null;
            shortcode = object.has("shortcode") ? object.getString("shortcode") : null;
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }



    /**
     * Leaves every field at its Java default, so id is 0 and canUnAssign is false, unlike the JSON
     * defaults.
     */
    public SBRunModel() {
    }

    /**
     * Returns canUnAssign, which is true by default only for runs built from JSON.
     */
    public boolean canUnAsisgnRun() {
        return canUnAssign;
    }

    public void setCanUnAssign(boolean canUnAssign) {
        this.canUnAssign = canUnAssign;
    }

    public String getRun_price() {
        return run_price;
    }

    public void setRun_price(String run_price) {
        this.run_price = run_price;
    }

    public int getPickup_window() {
        return pickup_window;
    }

    public void setPickup_window(int pickup_window) {
        this.pickup_window = pickup_window;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public DeliverySurchargeModel getSurchages() {
        return surchages;
    }

    public int getDuration_in_seconds() {
        return duration_in_seconds;
    }

    public void setDuration_in_seconds(int duration_in_seconds) {
        this.duration_in_seconds = duration_in_seconds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPriceGuaranteed() {
        return priceGuaranteed;
    }

    public void setPriceGuaranteed(boolean priceGuaranteed) {
        this.priceGuaranteed = priceGuaranteed;
    }

    public Date getShow_reminder_at() {
        return show_reminder_at;
    }

    public void setShow_reminder_at(Date show_reminder_at) {
        this.show_reminder_at = show_reminder_at;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public boolean isBulk() {
        return bulk;
    }

    public void setBulk(boolean bulk) {
        this.bulk = bulk;
    }
}
