/*
 * Reads the requested vehicle's id and name from JSON into a serializable record.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

/**
 * The vehicle type a delivery job asks for, from the job's "vehicle" object. A missing id stays
 * null.
 */
public class SBVehicleModel implements Serializable {
    /**
     * Boxed, so a missing id can be null rather than a default number. Callers that unbox it must
     * check for null first.
     */
    Integer id;
    String name;

    public SBVehicleModel() {
    }

    public SBVehicleModel(JsonObject data) {
        try {
            this.id = data.has("id") ? data.getInt("id") : null;
            this.name = data.has("name") ? data.getString("name") : null;
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
