/*
 * Holds a recipient's instruction, made of an attendance number and an optional message, read from
 * JSON.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

import json.JsonException;
import json.JsonObject;

public class RecipientInstructionModel implements Serializable {
    int attendance;
    String message;

    /**
     * The two reads sit in separate try blocks, so a failed attendance read still lets the message
     * be read; that failure leaves attendance at 0. An absent message key leaves message null.
     */
    public RecipientInstructionModel(JsonObject jsonObject) {
        try {
            this.attendance = jsonObject.getInt("attendance");
        } catch (JsonException e) {
            e.printStackTrace();
        }

        try {
            if (jsonObject.has("message")) {
                this.message = jsonObject.getString("message");
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public RecipientInstructionModel() {
    }

    public int getAttendance() {
        return this.attendance;
    }

    public String getMessage() {
        return this.message;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
