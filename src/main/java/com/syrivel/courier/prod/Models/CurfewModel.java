/*
 * Serializable named time window with start and finish dates, read from a JsonObject or filled
 * through setters after the empty constructor.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.Date;

import json.JsonException;
import json.JsonObject;

import app.delivery.util.DeliveryUtils;

public class CurfewModel implements Serializable {
    String name;
    Date startAt;
    Date finishAt;

    public CurfewModel(JsonObject data) {
        try {
            // A missing name becomes an empty string, and a missing start or finish is left null;
            // dates are parsed by DeliveryUtils.parseIsoDateTimeMillis. If a read throws
            // JsonException, the fields after it stay null.
            this.name = data.has("name") ? data.getString("name") : "";
            this.startAt = data.has("start") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("start")) : null;
            this.finishAt = data.has("finish") ? DeliveryUtils.parseIsoDateTimeMillis(data.getString("finish")) : null;
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public CurfewModel() {
    }

    public Date getFinishAt() {
        return finishAt;
    }

    public String getName() {
        return name;
    }

    public Date getStartAt() {
        return startAt;
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }
}
