/*
 * Describes one route stop built from a route JSON object and its address JSON object: location,
 * ready and deliver-by times, item details and a grouping key. The constructor parses what it can
 * and leaves the rest at defaults. It never sets id, readyIn, isAlcohol, delivery or the
 * late-highlight values; those are left for setters. getItem_description filters the stored text
 * through DeliveryUtils.censorProfanity, while every other getter returns its field unchanged.
 */
package com.syrivel.courier.prod.Models;

import android.util.Log;

import java.util.Date;

import json.JsonException;
import json.JsonObject;

import app.delivery.util.DeliveryUtils;

public class RouteModel {

    int id;
    String readyIn;
    Date readyAt;
    String time;
    String readyTime;
    String deliveryTime;
    String address;
    String lat;
    String lng;
    String city;
    String postcode;
    String item_description;
    int item_number;
    int total_weight;
    boolean check_id;
    boolean isPickup;
    boolean isAlcohol;
    long key;
    String addressId;

    int delivery_option;
    SBDeliveryModel delivery;
    /**
     * Starts at 0 and changes only through setNoNumberInGroup.
     */
    int noNumberInGroup = 0;
    /**
     * Starts as an empty string, not null, so getDeliveryLocState returns "" until the setter
     * runs.
     */
    String deliveryLocState = "";

    /**
     * A null description, or the empty-string literal the constructor stores when item_description
     * is absent, comes back unchanged. Any other text is passed through
     * DeliveryUtils.censorProfanity on every call, so the stored field keeps the raw text.
     */
    public String getItem_description() {
        if (this.item_description == null || this.item_description == "") {
            return this.item_description;
        }
        return DeliveryUtils.censorProfanity(this.item_description);
    }

    /**
     * Only the setter writes highlightAsLate. getHighlightAsLate returns it as set.
     */
    Boolean highlightAsLate;
    Date highlightAsLateFrom;
    Date userDeliverFor;

    /**
     * Reads address fields first and route fields second, inside one try block. city, postal_code,
     * formatted_address, latitude, longitude and ready_at are read without a has check. If one of
     * them throws JsonException, the trace is printed, and that field and all later ones keep
     * their Java defaults. isAddressPickup and pickupTime come from the caller, not from the JSON.
     */
    public RouteModel(JsonObject route, JsonObject address, String pickupTime, boolean isAddressPickup) {
        try {
            this.city = address.getString("city");
            this.postcode = address.getString("postal_code");
            this.address = address.getString("formatted_address");
            this.lat = address.getString("latitude");
            this.lng = address.getString("longitude");
            this.isPickup = isAddressPickup;
            // ready_at is read three times: it is parsed into readyAt here and stored raw in both
            // time and readyTime below.
            this.readyAt = DeliveryUtils.parseIsoDateTimeMillis(route.getString("ready_at"));
            String str = "";
            this.check_id = route.has("check_id") && route.getBoolean("check_id");
            this.time = route.getString("ready_at");
            this.item_description = route.has("item_description") ? route.getString("item_description") : str;
            // Absent keys give item_number 0 and total_weight -1, so a missing weight can be told
            // apart from a weight of zero.
            this.item_number = route.has("item_number") ? route.getInt("item_number") : 0;
            this.total_weight = route.has("total_weight") ? route.getInt("total_weight") : -1;
            this.readyTime = route.getString("ready_at");
            // deliveryTime is null when courier_deliver_by is absent or its read returns null;
            // otherwise it holds the raw string.
            this.deliveryTime = (!route.has("courier_deliver_by") || route.getString("courier_deliver_by") == null) ? null : route.getString("courier_deliver_by");
            this.userDeliverFor = route.has("user_deliver_by") ? DeliveryUtils.parseIsoDateTimeMillis(route.getString("user_deliver_by")) : null;
            // Logs the parsed deliver-by date, or null, under the RunValue tag.
            Log.d("RunValue", "RunValue User deliver for " + this.userDeliverFor);
            // addressId joins the latitude and longitude strings with no separator: for example,
            // "51.5" and "-0.12" give "51.5-0.12". The strings are read from the address object
            // again rather than taken from lat and lng.
            StringBuilder sb = new StringBuilder();
            sb.append(address.getString("latitude"));
            sb.append(address.getString("longitude"));
            this.addressId = sb.toString();
            // A null pickupTime gives key 0; otherwise the key is the parsed time in epoch
            // milliseconds.
            this.key = pickupTime != null ? DeliveryUtils.parseIsoDateTimeMillis(pickupTime).getTime() : 0;
            // A missing delivery_option gives 0.
            this.delivery_option = route.has("delivery_option") ? route.getInt("delivery_option") : 0;
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public RouteModel() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getAddressId() {
        return this.addressId;
    }

    public String getCity() {
        return this.city;
    }

    public SBDeliveryModel getDelivery() {
        return this.delivery;
    }

    public String getDeliveryLocState() {
        return this.deliveryLocState;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public int getDelivery_option() {
        return this.delivery_option;
    }

    public Boolean getHighlightAsLate() {
        // Returns the value last passed to setHighlightAsLate, or null if it was never set.
        return this.highlightAsLate;
    }

    public int getId() {
        return this.id;
    }

    public int getItem_number() {
        return this.item_number;
    }

    public long getKey() {
        return this.key;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLng() {
        return this.lng;
    }

    public int getNoNumberInGroup() {
        return this.noNumberInGroup;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public Date getReadyAt() {
        return this.readyAt;
    }

    public String getReadyIn() {
        return this.readyIn;
    }

    public String getReadyTime() {
        return this.readyTime;
    }

    public String getTime() {
        return this.time;
    }

    public int getTotal_weight() {
        return this.total_weight;
    }

    public Date getUserDeliverFor() {
        return this.userDeliverFor;
    }

    public boolean isAlcohol() {
        return this.isAlcohol;
    }

    public boolean isCheck_id() {
        return this.check_id;
    }

    public boolean isPickup() {
        return this.isPickup;
    }

    public void setAddress(String address2) {
        this.address = address2;
    }

    public void setAddressId(String addressID) {
        this.addressId = addressID;
    }

    public void setAlcohol(boolean isAlcohol2) {
        this.isAlcohol = isAlcohol2;
    }

    public void setCheck_id(boolean check_id2) {
        this.check_id = check_id2;
    }

    public void setCity(String city2) {
        this.city = city2;
    }

    public void setDelivery(SBDeliveryModel delivery2) {
        this.delivery = delivery2;
    }

    public void setDeliveryLocState(String locstate) {
        this.deliveryLocState = locstate;
    }

    public void setDeliveryTime(String deliveryTime2) {
        this.deliveryTime = deliveryTime2;
    }

    public void setDelivery_option(int delivery_option2) {
        this.delivery_option = delivery_option2;
    }

    public void setHighlightAsLate(Boolean highlightAsLate2) {
        this.highlightAsLate = highlightAsLate2;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the text raw; censoring happens only when getItem_description reads it.
     */
    public void setItem_description(String item_description2) {
        this.item_description = item_description2;
    }

    public void setItem_number(int item_number2) {
        this.item_number = item_number2;
    }

    public void setKey(long key2) {
        this.key = key2;
    }

    public void setLat(String lat2) {
        this.lat = lat2;
    }

    public void setLng(String lng2) {
        this.lng = lng2;
    }

    public void setNoNumberInGroup(int no) {
        this.noNumberInGroup = no;
    }

    public void setPickup(boolean pickup) {
        this.isPickup = pickup;
    }

    public void setPostcode(String postcode2) {
        this.postcode = postcode2;
    }

    public void setReadyAt(Date readyAt2) {
        this.readyAt = readyAt2;
    }

    public void setReadyIn(String readyIn2) {
        this.readyIn = readyIn2;
    }

    public void setReadyTime(String readyTime2) {
        this.readyTime = readyTime2;
    }

    public void setTime(String time2) {
        this.time = time2;
    }

    public void setTotal_weight(int total_weight2) {
        this.total_weight = total_weight2;
    }

    public void setUserDeliverFor(Date userDeliverFor2) {
        this.userDeliverFor = userDeliverFor2;
    }
}
