/*
 * Serializable address record, filled from a JSON object or through setters, with every field
 * stored as text except the integer id. The JSON constructor substitutes defaults for missing
 * keys, so a sparse object still yields an instance with values in every field. The no-argument
 * constructor leaves every string null and id 0. Coordinates stay strings here, unlike the double
 * lat and lng in RouteSingleModel.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

public class SBAddressModel implements Serializable {
    String city;
    String contact_name;
    String country;
    String formatted_address;
    int id;
    String instruction;
    String latitude;
    String longitude;
    String phone;
    String postal_code;
    String state;
    String street_address;
    String street_number;
    String unit;
    String validated_address;

    /**
     * Each key is checked with has before it is read, so absence never throws. A JsonException
     * from a present key is printed, and that field and all later ones stay at their Java
     * defaults: null, or id 0 if the id read itself failed.
     */
    public SBAddressModel(JsonObject address) {
        // Shared empty default for the optional text fields.
        String str = "";
        try {
            // A missing id becomes -1 rather than the int default 0.
            this.id = address.has("id") ? address.getInt("id") : -1;
            this.formatted_address = address.has("formatted_address") ? address.getString("formatted_address") : str;
            this.validated_address = address.has("validated_address") ? address.getString("validated_address") : str;
            this.street_number = address.has("street_number") ? address.getString("street_number") : str;
            this.street_address = address.has("street_address") ? address.getString("street_address") : str;
            this.city = address.has("city") ? address.getString("city") : str;
            this.state = address.has("state") ? address.getString("state") : str;
            this.postal_code = address.has("postal_code") ? address.getString("postal_code") : str;
            this.country = address.has("country") ? address.getString("country") : str;
            // Missing coordinates become the string "-1", not an empty string, so a caller parsing
            // them as numbers gets -1 instead of a NumberFormatException. Longitude is read before
            // latitude.
            this.longitude = address.has("longitude") ? address.getString("longitude") : "-1";
            this.latitude = address.has("latitude") ? address.getString("latitude") : "-1";
            this.unit = address.has("unit") ? address.getString("unit") : str;
            this.contact_name = address.has("contact_name") ? address.getString("contact_name") : str;
            // The JSON key is plural, instructions, while the field and getter use the singular.
            this.instruction = address.has("instructions") ? address.getString("instructions") : str;
            // Read from phone_number, not phone.
            this.phone = address.has("phone_number") ? address.getString("phone_number") : str;
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves all strings null rather than the empty defaults the JSON constructor supplies, and
     * leaves id at 0 rather than -1.
     */
    public SBAddressModel() {
    }

    public String getCity() {
        return this.city;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public String getCountry() {
        return this.country;
    }

    public String getFormatted_address() {
        return this.formatted_address;
    }

    public int getId() {
        return this.id;
    }

    public String getInstruction() {
        return this.instruction;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPostal_code() {
        return this.postal_code;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet_address() {
        return this.street_address;
    }

    public String getStreet_number() {
        return this.street_number;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getValidated_address() {
        return this.validated_address;
    }

    public void setCity(String city2) {
        this.city = city2;
    }

    public void setContact_name(String contact_name2) {
        this.contact_name = contact_name2;
    }

    public void setCountry(String country2) {
        this.country = country2;
    }

    public void setFormatted_address(String formatted_address2) {
        this.formatted_address = formatted_address2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstruction(String instruction2) {
        this.instruction = instruction2;
    }

    /**
     * Takes the coordinate as text; nothing here checks that it is numeric.
     */
    public void setLatitude(String latitude2) {
        this.latitude = latitude2;
    }

    public void setLongitude(String longitude2) {
        this.longitude = longitude2;
    }

    public void setPhone(String phone2) {
        this.phone = phone2;
    }

    public void setPostal_code(String postal_code2) {
        this.postal_code = postal_code2;
    }

    public void setState(String state2) {
        this.state = state2;
    }

    public void setStreet_address(String street_address2) {
        this.street_address = street_address2;
    }

    public void setStreet_number(String street_number2) {
        this.street_number = street_number2;
    }

    public void setUnit(String unit2) {
        this.unit = unit2;
    }

    public void setValidated_address(String validated_address2) {
        this.validated_address = validated_address2;
    }
}
