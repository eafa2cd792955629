/*
 * An immutable sign-up payload whose JSON keys come from Gson's SerializedName annotations rather
 * than from the field names. Every value is set once in the constructor and read back through the
 * getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The sign-up form as sent to the server. workDays holds the indexes of the chosen days and hours
 * the index of the chosen weekly-hours option.
 */
public class SerializableRequest implements Serializable {
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("mobile_phone")
    private final String mobile;
    @SerializedName("country_code")
    private final String countryCode;
    @SerializedName("address")
    private final String address;
    /**
     * The vehicleType value is sent under the vehicle_id key.
     */
    @SerializedName("vehicle_id")
    private final String vehicleType;
    /**
     * As a raw List, it accepts any element type; Gson writes it as a JSON array.
     */
    @SerializedName("preferred_work_days")
    private final List workDays;
    /**
     * A primitive int is always serialized, so an unset value is sent as 0 rather than left out.
     */
    @SerializedName("estimated_weekly_hours")
    private final int hours;
    /**
     * The password is part of the body, so both this object's JSON and its Java serialization
     * contain it.
     */
    @SerializedName("password")
    private final String password;
    /**
     * This primitive boolean is always sent and is false unless the caller passes true.
     */
    @SerializedName("accept_terms")
    private final boolean terms;

    public SerializableRequest(String firstName, String lastName, String email, String mobile,
                               String countryCode, String address, String vehicleType, List workDays,
                               int hours, String password, boolean terms) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.address = address;
        this.vehicleType = vehicleType;
        this.workDays = workDays;
        this.hours = hours;
        this.password = password;
        this.terms = terms;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAddress() {
        return address;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public List getWorkDays() {
        return workDays;
    }

    public int getHours() {
        return hours;
    }

    public String getPassword() {
        return password;
    }

    public boolean isTerms() {
        return terms;
    }
}
