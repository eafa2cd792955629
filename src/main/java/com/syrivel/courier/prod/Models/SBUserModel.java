/*
 * Copies the customer fields of a job's user object into a serializable record, reading each key
 * only when it is present. phonePreference belongs with the two phone fields: it names which of
 * the two numbers is the one to use.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

/**
 * The customer (sender) of a delivery job, as sent in the job's "user" object. Missing keys keep
 * their defaults: null strings, phone preference 0 (mobile) and partial scans allowed.
 */
public class SBUserModel implements Serializable {
    /**
     * -1 marks a user object without an id.
     */
    int id = -1;
    String businessName;
    String mobilePhone;
    String homePhone;
    int phonePreference = 0;
    boolean partialScans = true;

    public SBUserModel() {
    }

    /**
     * A JsonException is only logged. Fields read before the bad key keep their values, and later
     * ones stay at their defaults, so partialScans stays true. For example, a non-numeric
     * phone_preference leaves it at 0 and partialScans at true.
     */
    public SBUserModel(JsonObject data) {
        try {
            if (data.has("id")) this.id = data.getInt("id");
            if (data.has("business_name")) this.businessName = data.getString("business_name");
            if (data.has("mobile_phone")) this.mobilePhone = data.getString("mobile_phone");
            if (data.has("home_phone")) this.homePhone = data.getString("home_phone");
            // 1 selects the home phone, anything else the mobile phone.
            if (data.has("phone_preference")) this.phonePreference = data.getInt("phone_preference");
            if (data.has("partial_scans")) this.partialScans = data.getBoolean("partial_scans");
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public int getPhonePreference() {
        return phonePreference;
    }

    /**
     * Whether the customer accepts a job where only some of its items were scanned.
     */
    public boolean isPartialScans() {
        return partialScans;
    }
}
