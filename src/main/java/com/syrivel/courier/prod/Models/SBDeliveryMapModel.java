/*
 * Holds one delivery job as shown on the courier map, built in one of three ways: from a JSON
 * object, from a full SBDeliveryModel, or empty and filled through setters. The JSON constructor
 * reads each optional key behind a has-check with a default. It parses dates through DeliveryUtils
 * and takes coordinates from the pickup address when one is present, otherwise from the top-level
 * latitude and longitude. getDeliveryModel goes the other way and builds a fresh SBDeliveryModel
 * with newly created address objects. The late-highlight flag is worked out on each read from
 * highlightAsLateFrom when that date is set, so it can flip over time without any setter call.
 */
package com.syrivel.courier.prod.Models;

import com.syrivel.courier.prod.Enums.DELIVERY_OPTION;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import app.delivery.util.DeliveryUtils;

public class SBDeliveryMapModel implements Serializable{

    /**
     * Boxed flag behind getRunLate and setRunLate; it starts as false rather than null.
     */
    Boolean isRunlate=false;
    public boolean isExpanded;
    boolean future_job = false;
    boolean isTomorrow = false;
    /**
     * -1 marks an unknown weight, and the JSON constructor also writes -1 when total_weight is
     * absent.
     */
    int total_weight =-1;
    /**
     * pickup_window is -1 when the JSON has no pickup_window key.
     */
    int id, pickup_window;
    SBAddressModel pickup_address , delivery_address;
    boolean heavy, alcohol, ageRestricted, check_id, trolley, highVis;
    String delivery_price, points_multiplier;
    /**
     * deliver_for and userDeliverFor come from courier_deliver_by and user_deliver_by, which the
     * JSON constructor parses only when a type is present.
     */
    Date deliver_for, ready_at, userDeliverFor;
    int distance_in_meters, duration_in_seconds;
    DELIVERY_OPTION delivery_option;
    String item_description, delivery_count;
    int item_number, numberOfStops;
    /**
     * Filled from city_from_to by the JSON constructor.
     */
    String addressFromTo;
    public boolean isOpen;
    boolean bulk,appleJob, prescriptionMeds;
    /**
     * surcharges comes from the JSON key surcharges and deliverySurchage from delivery_surcharge;
     * they are separate objects and either may be null.
     */
    DeliverySurchargeModel surcharges;
    DeliverySurchargeModel deliverySurchage;
    /**
     * When non-null, this date takes precedence over the stored highlightAsLate flag in
     * getHighlightAsLate.
     */
    Date highlightAsLateFrom;
    Boolean highlightAsLate =false;
    boolean isNew;
    SBVehicleModel vehicle;
    CurfewModel curfew;
    String type;
    String from;
    String to;
    boolean dangerousGoods;
    boolean deliverNow;
    List<String> trainings;
    boolean priceGuaranteed;
    /**
     * Boxed, so null until set. The JSON constructor writes -1 when the keys are absent and then
     * replaces both with the pickup address coordinates when a pickup_address exists.
     */
    Double latitude, longitude;
    String expected_item_price;
    boolean tempSensitive;
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isAppleJob() {
        return appleJob;
    }

    public void setAppleJob(boolean appleJob) {
        this.appleJob = appleJob;
    }

    public boolean isBulk() {
        return bulk;
    }

    public void setBulk(boolean bulk) {
        this.bulk = bulk;
    }

    public boolean isPriceGuaranteed() {
        return priceGuaranteed;
    }

    public void setPriceGuaranteed(boolean priceGuaranteed) {
        this.priceGuaranteed = priceGuaranteed;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    public String getExpected_item_price() {
        return expected_item_price;
    }

    public void setExpected_item_price(String expected_item_price) {
        this.expected_item_price = expected_item_price;
    }

    public void setHighlightAsLateFrom(Date highlightAsLateFrom) {
        this.highlightAsLateFrom = highlightAsLateFrom;
    }

    /**
     * With a highlight date, the result is true once DeliveryUtils.isAfterNow reports the date is
     * no longer in the future. For a date of 14:00, a call at 13:59 returns false and a call at
     * 14:01 returns true. Without that date it falls back to the stored flag.
     */
    public Boolean getHighlightAsLate() {
        if (highlightAsLateFrom != null) {
            return !DeliveryUtils.isAfterNow(highlightAsLateFrom);
        } else {
            return highlightAsLate;
        }
    }

    public void setHighlightAsLate(Boolean highlightAsLate) {
        this.highlightAsLate = highlightAsLate;
    }

    public DeliverySurchargeModel getDeliverySurchage() {
        return deliverySurchage;
    }

    public void setDeliverySurchage(DeliverySurchargeModel deliverySurchage) {
        this.deliverySurchage = deliverySurchage;
    }

    public DeliverySurchargeModel getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(DeliverySurchargeModel surcharges) {
        this.surcharges = surcharges;
    }



    public String getDelivery_count() {
        return delivery_count;
    }

    public void setDelivery_count(String delivery_count) {
        this.delivery_count = delivery_count;
    }

    public Boolean getRunLate() {
        return isRunlate;
    }

    public void setRunLate(Boolean runLate) {
        isRunlate = runLate;
    }

    public SBDeliveryMapModel(){

    }


    /**
     * Builds a new SBDeliveryModel from this map entry. Both addresses are new SBAddressModel
     * instances filled field by field, so the result's addresses do not share objects with this
     * model's addresses. Coordinates and cities are turned into strings with + "".
     */
    public SBDeliveryModel getDeliveryModel(){
        SBDeliveryModel item = new SBDeliveryModel();
        item.id = id;
        item.setPickup_address(new SBAddressModel());
        item.setDelivery_address(new SBAddressModel());
        // With a pickup address, the coordinates and the from city come from it. Without one, the
        // top-level latitude and longitude and the from and to strings read from JSON are used
        // instead.
        if (pickup_address != null) {
            item.getPickup_address().setLatitude(pickup_address.latitude + "");
            item.getPickup_address().setLongitude(pickup_address.longitude + "");
            item.getPickup_address().setCity(pickup_address.city + "");
            item.getPickup_address().setStreet_address(pickup_address.street_address);
            item.getPickup_address().setPostal_code(pickup_address.postal_code);
            item.setFrom(pickup_address.city + "");
        } else {
            item.getPickup_address().setLatitude(latitude + "");
            item.getPickup_address().setLongitude(longitude + "");
            item.setTo(to);
            item.setFrom(from);
        }
        // A delivery address replaces any to value set in the else branch above with the delivery
        // city. For example, with no pickup address, to "A" and a delivery address in city "B",
        // the result's to is "B".
        if (delivery_address != null) {
            item.getDelivery_address().setLatitude(delivery_address.latitude + "");
            item.getDelivery_address().setLongitude(delivery_address.longitude + "");
            item.getDelivery_address().setCity(delivery_address.city + "");
            item.getDelivery_address().setStreet_address(delivery_address.street_address);
            item.getDelivery_address().setPostal_code(delivery_address.postal_code);
            item.setTo(delivery_address.city + "");
        }
        item.setType(type);
        item.setDelivery_price(delivery_price);
        item.setDeliver_for(deliver_for);
        item.setUserDeliverFor(userDeliverFor);
        item.setHighlightAsLate(highlightAsLate);
        item.setDelivery_option(delivery_option);
        item.setVehicle(vehicle);
        item.setCheck_id(check_id);
        item.setAlcohol(alcohol);
        item.setHighVis(highVis);
        item.setAgeRestricted(ageRestricted);
        item.setTempSensitive(tempSensitive);
        item.setDeliverNow(deliverNow);
        item.setHeavy(heavy);
        item.setDistance_in_meters(distance_in_meters);
        item.setDuration_in_seconds(duration_in_seconds);
        item.setReady_at(ready_at);
        item.setItem_description(item_description);
        item.setItem_number(item_number);
        item.setTotal_weight(total_weight);
        item.setDangerousGoods(dangerousGoods);
        item.setRequiredTrainings(trainings);
        return item;
    }

    /**
     * Copies fields from an SBDeliveryModel by reference, so the address, date and trainings
     * objects are shared with the source. Fields not read here, such as latitude, longitude, from
     * and to, keep their defaults, with the boxed coordinates left null.
     */
    public SBDeliveryMapModel(SBDeliveryModel item){
        id = item.getId();
        pickup_address = item.getPickup_address();
        delivery_address = item.getDelivery_address();
        heavy = item.isHeavy();
        alcohol = item.isAlcohol();
        highVis = item.isHighVis();
        trolley = item.isTrolley();
        ageRestricted = item.isAgeRestricted();
        check_id = item.isCheck_id();
        delivery_price = item.getDelivery_price();
        deliver_for = item.getDeliver_for();
        userDeliverFor = item.getUserDeliverFor();
        highlightAsLate = item.getHighlightAsLate();
        distance_in_meters = item.getDistance_in_meters();
        duration_in_seconds = item.getDuration_in_seconds();
        ready_at = item.getReady_at();
        item_description = item.getItem_description();
        delivery_option = item.getDelivery_option();
        item_number = item.getItem_number();
        total_weight = item.getTotal_weight();
        curfew = item.getCurfew();
        type = item.getType();
        tempSensitive = item.isTempSensitive();
        dangerousGoods = item.isDangerousGoods();
        deliverNow = item.isDeliverNow();
        trainings = item.getRequiredTrainings();
    }

    /**
     * Reads id without a has-check, unlike the other keys. Each optional key falls back to a
     * default: -1 for missing counts and windows, false for flags, 0 for distance and duration,
     * null for objects and strings.
     */
    public SBDeliveryMapModel(JsonObject object){
        try {
            id = object.getInt("id");
            numberOfStops = object.has("number_of_stops") ? object.getInt("number_of_stops") : -1;
            type = object.has("type") ? object.getString("type") : null;
            // Coordinates default to -1 when absent; a pickup_address found further down replaces
            // them.
            longitude = object.has("longitude") ? object.getDouble("longitude") : -1;
            latitude = object.has("latitude") ? object.getDouble("latitude") : -1;
            addressFromTo = object.has("city_from_to") ? object.getString("city_from_to") : null;
            from = object.has("from") ? object.getString("from") : null;
            to = object.has("to") ? object.getString("to") : null;
            // curfew and the two surcharge objects are built from nested JSON objects only when
            // their keys exist, and are otherwise null.
            priceGuaranteed = object.has("price_guaranteed") ? object.getBoolean("price_guaranteed") : false;
            curfew = object.has("curfew") ? new CurfewModel(object.getJsonObject("curfew")) : null;
            bulk = object.has("bulk") ? object.getBoolean("bulk") : false;
            check_id = object.has("check_id") ? object.getBoolean("check_id") : false;
            alcohol = object.has("alcohol") ? object.getBoolean("alcohol") : false;
            appleJob = object.has("apple_job") ? object.getBoolean("apple_job") : false;
            highVis = object.has("high_vis") ? object.getBoolean("high_vis") : false;
            prescriptionMeds = object.has("prescription_meds") ? object.getBoolean("prescription_meds") : false;
            ageRestricted = object.has("age_restricted") ? object.getBoolean("age_restricted") : false;
            // The && form reads the boolean only when the key exists, and gives the same result as
            // the ternary-with-false pattern above.
            tempSensitive = object.has("temperature_sensitive") && object.getBoolean("temperature_sensitive");
            deliverySurchage = object.has("delivery_surcharge") ? new DeliverySurchargeModel(object.getJsonObject("delivery_surcharge")) : null;
            surcharges = object.has("surcharges") ? new DeliverySurchargeModel(object.getJsonObject("surcharges")) : null;
            dangerousGoods = object.has("dangerous_goods") && object.getBoolean("dangerous_goods");
            deliverNow = object.has("deliver_immediately") && object.getBoolean("deliver_immediately");
            trolley = object.has("trolley") && object.getBoolean("trolley");
            // heavy starts true whenever heaviest_item_weight is present, whatever its value, and
            // an explicit heavy key then overrides that. For example, {heaviest_item_weight: 3}
            // gives true, and adding heavy: false gives false.
            heavy = object.has("heaviest_item_weight");
            if (object.has("heavy")) {
                heavy = object.getBoolean("heavy");
            }
            points_multiplier = object.has("points_multiplier") ? object.getString("points_multiplier") : null;
            pickup_window = object.has("pickup_window") ? object.getInt("pickup_window") : -1;
            // Without a type, only price, delivery_count, distance and duration are read. With a
            // type, the deadline dates and the late-highlight date are parsed as well, while
            // delivery_count is not read.
            if (type == null) {
                delivery_price = object.has("price") ? object.getString("price") : null;
                delivery_count = object.has("delivery_count") ? object.getString("delivery_count") : null;
                distance_in_meters = object.has("distance_in_meters") ? object.getInt("distance_in_meters") : 0;
                duration_in_seconds = object.has("duration_in_seconds") ? object.getInt("duration_in_seconds") : 0;
            } else {
                delivery_price = object.has("price") ? object.getString("price") : null;
                // The nested ternary yields null when the key is absent or its string is null, and
                // the parsed date otherwise.
                deliver_for = object.has("courier_deliver_by") ? (object.getString("courier_deliver_by") != null) ? DeliveryUtils.parseIsoDateTimeMillis(object.getString("courier_deliver_by")) : null : null;
                userDeliverFor = object.has("user_deliver_by") ? DeliveryUtils.parseIsoDateTimeMillis(object.getString("user_deliver_by")) : null;
                highlightAsLateFrom = object.has("highlight_as_late_by") ? DeliveryUtils.parseIsoDateTimeMillis(object.getString("highlight_as_late_by")) : null;
                // Sets the stored flag once at construction; getHighlightAsLate recomputes it from
                // highlightAsLateFrom on every call while that date is set.
                highlightAsLate = !DeliveryUtils.isAfterNow(highlightAsLateFrom);
                distance_in_meters = object.has("distance_in_meters") ? object.getInt("distance_in_meters") : 0;
                duration_in_seconds = object.has("duration_in_seconds") ? object.getInt("duration_in_seconds") : 0;
            }


            // The pickup address holds its coordinates as strings. Double.parseDouble turns them
            // into numbers that replace the top-level latitude and longitude, and it throws
            // NumberFormatException on non-numeric text.
            if (object.has("pickup_address")) {
                pickup_address = object.has("pickup_address") ? new SBAddressModel(object.getJsonObject("pickup_address")) : null;
                longitude = Double.parseDouble(pickup_address.getLongitude());
                latitude = Double.parseDouble(pickup_address.getLatitude());
            }
            if (object.has("delivery_address")) {
                delivery_address = object.has("delivery_address") ? new SBAddressModel(object.getJsonObject("delivery_address")) : null;
            }
            // DELIVERY_OPTION.fromInt maps the integer code; a missing key leaves the option null.
            delivery_option = object.has("delivery_option") ? DELIVERY_OPTION.fromInt(object.getInt("delivery_option")) : null;
            // total_weight falls back to -1 and item_number to 0, so a consumer can tell an
            // unknown weight from a zero item count.
            total_weight = object.has("total_weight") ? object.getInt("total_weight") : -1;
            item_number = object.has("item_number") ? object.getInt("item_number") : 0;
            item_description = object.has("item_description") ? object.getString("item_description") : null;
            ready_at = object.has("ready_at") ? DeliveryUtils.parseIsoDateTimeMillis(object.getString("ready_at")) : null;
            expected_item_price = object.has("expected_item_price") ? object.getString("expected_item_price") : null;
        } catch (JsonException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Trainings are parsed in their own try, so a bad entry does not undo the fields
            // above. The list is created, or cleared, before filling, and a failure partway leaves
            // the entries added up to that point.
            if (object.has("trainings")) {
                if (this.trainings == null) {
                    this.trainings = new ArrayList<>();
                } else {
                    this.trainings.clear();
                }
                JsonArray requiredTrainings = object.getJsonArray("trainings");
                for (int i =0; i < requiredTrainings.length(); i++) {
                    this.trainings.add(requiredTrainings.getString(i));
                }
            }
        } catch (Exception ignore) {
            // malformed trainings are ignored
        }


        try {
            // The JSON carries only the vehicle id, so a bare SBVehicleModel is created to hold
            // just that id.
            if (object.has("vehicle_id")) {
                vehicle = new SBVehicleModel();
                vehicle.id = object.getInt("vehicle_id");
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }

    }

    public Date getDeliver_for() {
        return deliver_for;
    }

    public void setDeliver_for(Date deliver_for) {
        this.deliver_for = deliver_for;
    }

    public Date getReady_at() {
        return ready_at;
    }

    public void setReady_at(Date ready_at) {
        this.ready_at = ready_at;
    }

    public int getDistance_in_meters() {
        return distance_in_meters;
    }

    public void setDistance_in_meters(int distance_in_meters) {
        this.distance_in_meters = distance_in_meters;
    }

    public int getDuration_in_seconds() {
        return duration_in_seconds;
    }

    public void setDuration_in_seconds(int duration_in_seconds) {
        this.duration_in_seconds = duration_in_seconds;
    }

    public int getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(int total_weight) {
        this.total_weight = total_weight;
    }

    public boolean isFuture_job() {
        return future_job;
    }

    public void setFuture_job(boolean future_job) {
        this.future_job = future_job;
    }

    public CurfewModel getCurfew() {
        return curfew;
    }

    public boolean isHeavy() {
        return heavy;
    }

    public void setHeavy(boolean heavy) {
        this.heavy = heavy;
    }

    public boolean isAlcohol() {
        return alcohol;
    }

    public void setAlcohol(boolean alcohol) {
        this.alcohol = alcohol;
    }

    public boolean isAgeRestricted() {
        return ageRestricted;
    }

    public void setAgeRestricted(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    public boolean isCheck_id() {
        return check_id;
    }

    public void setCheck_id(boolean check_id) {
        this.check_id = check_id;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public DELIVERY_OPTION getDelivery_option() {
        return delivery_option;
    }

    public void setDelivery_option(DELIVERY_OPTION delivery_option) {
        this.delivery_option = delivery_option;
    }

    public int getItem_number() {
        return item_number;
    }

    public void setItem_number(int item_number) {
        this.item_number = item_number;
    }

    /**
     * Non-null descriptions are passed through DeliveryUtils.censorProfanity on every read. The
     * stored text is not changed, and setItem_description stores raw text.
     */
    public String getItem_description() {
        if (item_description != null && item_description != "") {
            return DeliveryUtils.censorProfanity(item_description);
        } else return item_description;
    }
    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SBAddressModel getPickup_address() {
        return pickup_address;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isTomorrow() {
        return isTomorrow;
    }

    public void setTomorrow(boolean tomorrow) {
        isTomorrow = tomorrow;
    }

    public int getPickup_window() {
        return pickup_window;
    }

    public void setPickup_window(int pickup_window) {
        this.pickup_window = pickup_window;
    }

    public boolean isTrolley() {
        return trolley;
    }

    public void setTrolley(boolean trolley) {
        this.trolley = trolley;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getPoints_multiplier() {
        return points_multiplier;
    }

    public void setPoints_multiplier(String points_multiplier) {
        this.points_multiplier = points_multiplier;
    }
    public boolean isHighVis() {
        return highVis;
    }

    public void setHighVis(boolean highVis) {
        this.highVis = highVis;
    }

    public boolean isPrescriptionMeds() {
        return prescriptionMeds;
    }

    public void setPrescriptionMeds(boolean prescriptionMeds) {
        this.prescriptionMeds = prescriptionMeds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isTempSensitive() {
        return tempSensitive;
    }

    public void setTempSensitive(boolean tempSensitive) {
        this.tempSensitive = tempSensitive;
    }

    public boolean isDangerousGoods() {
        return dangerousGoods;
    }

    public void setDangerousGoods(boolean dangerousGoods) {
        this.dangerousGoods = dangerousGoods;
    }
    public boolean isDeliverNow() {
        return deliverNow;
    }

    public void setDeliverNow(boolean deliverNow) {
        this.deliverNow = deliverNow;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this model.
     */
    public List<String> getTrainings() {
        return trainings;
    }

    public Date getUserDeliverFor() {
        return userDeliverFor;
    }

    public void setUserDeliverFor(Date userDeliverFor) {
        this.userDeliverFor = userDeliverFor;
    }
}
