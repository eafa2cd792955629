/*
 * Reads the emergency contact from a JSON object key by key and keeps it serializable, so it can
 * travel between screens.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

/**
 * The courier's emergency contact. relationship is an index into RelationDialog.RELATIONS; a
 * missing one stays -1.
 */
public class EmergencyContactModel implements Serializable {
    String name;
    String phoneNumber;
    /**
     * Any value other than -1 is used as given; nothing here checks that it falls within the
     * RELATIONS range.
     */
    int relationship = -1;

    public EmergencyContactModel() {
    }

    /**
     * Each key is read only if present, so a missing name or phone stays null. A type error stops
     * the reads where it happens, because the exception is only logged. Fields already set keep
     * their values, and the rest stay at their defaults.
     */
    public EmergencyContactModel(JsonObject data) {
        try {
            this.name = data.has("name") ? data.getString("name") : null;
            this.phoneNumber = data.has("phone_number") ? data.getString("phone_number") : null;
            if (data.has("relationship")) this.relationship = data.getInt("relationship");
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
