/*
 * Holds one entry of a country list as a serializable bean. It is built either empty and filled by
 * setters, or complete through the four-argument constructor.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

/**
 * A country a courier can pick for a phone number: its name, ISO region code (e.g. "AU"), flag
 * name (e.g. "au") and calling code without the plus (e.g. "61").
 */
public class SBCountryModel implements Serializable {
    String name;
    String code;
    String flag;
    /**
     * Stored without a leading plus, so code that displays or dials the full number must add it.
     */
    String phoneCode;

    public SBCountryModel() {
    }

    /**
     * Takes name, code, flag, phoneCode in that order. All four are Strings, so swapped arguments
     * still compile.
     */
    public SBCountryModel(String name, String code, String flag, String phoneCode) {
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.phoneCode = phoneCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
