/*
 * Serializable description of a courier's vehicle, which can be built empty, copied from another
 * instance or read from a JsonObject. Fields the JSON lacks keep their defaults: id and
 * vehicleType are -1, both flags are false and the strings are null. Expiry dates stay as the
 * strings received and are never parsed here.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

public class CourierVehicleModel implements Serializable {
    /**
     * The value -1 remains when no "id" key was read, and vehicleType below works the same way.
     */
    int id = -1;
    boolean active = false;
    boolean canActivate = false;

    String licencePlate;
    int vehicleType = -1;
    String registrationExpiryDate, insuranceExpiryDate;

    public CourierVehicleModel() {
    }

    /**
     * Builds a new object field by field. data must not be null, or the first getter call throws a
     * NullPointerException. The strings are shared, which is harmless because strings are
     * immutable.
     */
    public static CourierVehicleModel copy(CourierVehicleModel data) {
        CourierVehicleModel courierVehicleModel = new CourierVehicleModel();
        courierVehicleModel.setVehicleType(data.getVehicleType());
        courierVehicleModel.setId(data.getId());
        courierVehicleModel.setActive(data.isActive());
        courierVehicleModel.setCanActivate(data.isCanActivate());
        courierVehicleModel.setRegistrationExpiryDate(data.getRegistrationExpiryDate());
        courierVehicleModel.setInsuranceExpiryDate(data.getInsuranceExpiryDate());
        courierVehicleModel.setLicencePlate(data.getLicencePlate());
        return courierVehicleModel;
    }


    /**
     * A null data argument throws a NullPointerException from the first has call, and the
     * JsonException handler does not catch it.
     */
    public CourierVehicleModel(JsonObject data) {
        // One try covers every read. If a get call throws JsonException, the keys after it are
        // skipped and the object keeps only what was set before; the error is printed, not
        // rethrown.
        try {
            if (data.has("id")) this.id = data.getInt("id");
            if (data.has("licence_plate")) this.licencePlate = data.getString("licence_plate");
            if (data.has("active")) this.active = data.getBoolean("active");
            if (data.has("can_activate"))
                this.canActivate = data.getBoolean("can_activate");
            if (data.has("vehicle_type")) this.vehicleType = data.getInt("vehicle_type");
            if (data.has("registration_expiry_date"))
                this.registrationExpiryDate = data.getString("registration_expiry_date");
            if (data.has("insurance_expiry_date"))
                this.insuranceExpiryDate = data.getString("insurance_expiry_date");

        } catch (JsonException e) {
            e.printStackTrace();
        }

    }

    public int getId() {
        return id;
    }

    public String getInsuranceExpiryDate() {
        return insuranceExpiryDate;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public String getRegistrationExpiryDate() {
        return registrationExpiryDate;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCanActivate() {
        return canActivate;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCanActivate(boolean canActivate) {
        this.canActivate = canActivate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsuranceExpiryDate(String insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public void setLicencePlate(String licencePlate) {
        this.licencePlate = licencePlate;
    }

    public void setRegistrationExpiryDate(String registrationExpiryDate) {
        this.registrationExpiryDate = registrationExpiryDate;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
