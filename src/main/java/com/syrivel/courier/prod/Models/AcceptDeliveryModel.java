/*
 * Serializable holder for a delivery offer's times, flags, price, count and curfew. It is filled
 * either through the eleven-argument constructor or through setters after the empty one. That
 * constructor covers only some of the fields, so the temperature, dangerous-goods, deliver-now and
 * required-training values arrive only through their setters. Getters return fields as stored,
 * with no copying or checks.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AcceptDeliveryModel implements Serializable {
    int id;
    Date deliver_for;
    Date ready_at;
    boolean run;
    boolean future_job;
    boolean appleJob;
    boolean prescriptionMeds, alcohol;
    /**
     * Price and count are kept as strings, so callers must parse them before doing any arithmetic.
     */
    String price, delivery_count;
    CurfewModel curfew;
    /**
     * These three default to false, and neither constructor sets them.
     */
    boolean tempSensitive, dangerousGoods, deliverNow;
    /**
     * This stays null until setRequiredTrainings is called, and the getter hands back that same
     * list object, so changes made to it show here.
     */
    List<String> requiredTrainings;


    public AcceptDeliveryModel(int id, Date deliver_for, Date ready_at, boolean run, boolean future_job, boolean appleJob, boolean prescriptionMeds, boolean alcohol, String price, String delivery_count, CurfewModel curfew) {
        this.id = id;
        this.deliver_for = deliver_for;
        this.ready_at = ready_at;
        this.run = run;
        this.future_job = future_job;
        this.appleJob = appleJob;
        this.prescriptionMeds = prescriptionMeds;
        this.alcohol = alcohol;
        this.price = price;
        this.delivery_count = delivery_count;
        this.curfew = curfew;
    }

    /**
     * Leaves every field at its default: id is 0, the dates, strings, curfew and list are null,
     * and all flags are false.
     */
    public AcceptDeliveryModel() {
    }

    public CurfewModel getCurfew() {
        return curfew;
    }

    public Date getDeliver_for() {
        return deliver_for;
    }

    public String getDelivery_count() {
        return delivery_count;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public Date getReady_at() {
        return ready_at;
    }

    public List<String> getRequiredTrainings() {
        return requiredTrainings;
    }

    public boolean isAlcohol() {
        return alcohol;
    }

    public boolean isAppleJob() {
        return appleJob;
    }

    public boolean isDangerousGoods() {
        return dangerousGoods;
    }

    public boolean isDeliverNow() {
        return deliverNow;
    }

    public boolean isFuture_job() {
        return future_job;
    }

    public boolean isPrescriptionMeds() {
        return prescriptionMeds;
    }

    public boolean isRun() {
        return run;
    }

    public boolean isTempSensitive() {
        return tempSensitive;
    }

    public void setAlcohol(boolean alcohol) {
        this.alcohol = alcohol;
    }

    public void setAppleJob(boolean appleJob) {
        this.appleJob = appleJob;
    }

    public void setCurfew(CurfewModel curfew) {
        this.curfew = curfew;
    }

    public void setDeliver_for(Date deliver_for) {
        this.deliver_for = deliver_for;
    }

    public void setDelivery_count(String delivery_count) {
        this.delivery_count = delivery_count;
    }

    public void setFuture_job(boolean future_job) {
        this.future_job = future_job;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter is named setIsDangerousGoods while the getter is isDangerousGoods, and deliverNow
     * has the same split.
     */
    public void setIsDangerousGoods(boolean dangerousGoods) {
        this.dangerousGoods = dangerousGoods;
    }

    public void setIsDeliverNow(boolean deliverNow) {
        this.deliverNow = deliverNow;
    }

    public void setPrescriptionMeds(boolean prescriptionMeds) {
        this.prescriptionMeds = prescriptionMeds;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReady_at(Date ready_at) {
        this.ready_at = ready_at;
    }

    public void setRequiredTrainings(List<String> requiredTrainings) {
        this.requiredTrainings = requiredTrainings;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public void setTempSensitive(boolean tempSensitive) {
        this.tempSensitive = tempSensitive;
    }
}
