/*
 * Turns a JSON object of a courier's notification switches into plain boolean fields and exposes
 * them through getters. The JSON constructor fills every flag, while the three-argument
 * constructor fills only the SMS flags and leaves the rest false and ejoLastTurnedOffBy null.
 * After construction, only exclusiveJobOffer and the three SMS flags can be changed, through their
 * setters.
 */
package com.syrivel.courier.prod.Models;

import json.JsonException;
import json.JsonObject;

public class NotificationPreferenceModel{
    boolean smsAssignedDeliveries;
    boolean smsNotifyDirect;
    boolean smsOtherMessages;

    boolean pnNewJob;
    boolean pnPriceIncrease;
    boolean pnAssignUnassign;
    boolean pnJobPaid;
    boolean pnJobUpdate;
    boolean pnJobCancel;
    boolean pnJobTrainingUpdate;
    boolean exclusiveJobOffer;
    boolean cbdDelivery;
    boolean groceryDelivery;


    String ejoLastTurnedOffBy;
    boolean notifyNewJobs;


    /**
     * Reads the fields in declaration order inside one try block. Every key up to
     * exclusive_job_offer, plus the two ejo_ keys, is read without a has check. If any of those
     * reads throws JsonException, the trace is printed and construction still succeeds, but that
     * field and every later one keep their defaults: false, or null for ejoLastTurnedOffBy.
     */
    public NotificationPreferenceModel(JsonObject jsonObject){
        try {
            smsAssignedDeliveries = jsonObject.getBoolean("sms_assigned_deliveries");
            smsNotifyDirect = jsonObject.getBoolean("sms_notify_direct");
            smsOtherMessages = jsonObject.getBoolean("sms_other_messages");

            pnNewJob = jsonObject.getBoolean("pn_new_job");
            pnPriceIncrease = jsonObject.getBoolean("pn_price_increase");
            pnAssignUnassign = jsonObject.getBoolean("pn_assign_unassign");
            pnJobPaid = jsonObject.getBoolean("pn_job_paid");
            pnJobUpdate = jsonObject.getBoolean("pn_job_update");
            pnJobCancel = jsonObject.getBoolean("pn_job_cancel");
            // The JSON key is pn_training_update, without the job part of the field name.
            pnJobTrainingUpdate = jsonObject.getBoolean("pn_training_update");
            exclusiveJobOffer = jsonObject.getBoolean("exclusive_job_offer");

            // These two flags come from ejo_-prefixed keys, although the field names drop the
            // prefix.
            cbdDelivery = jsonObject.getBoolean("ejo_cbd_delivery");
            groceryDelivery = jsonObject.getBoolean("ejo_grocery_delivery");

            // Optional: an absent key gives an empty string instead of throwing.
            ejoLastTurnedOffBy = jsonObject.has("ejo_last_turned_off_by")?jsonObject.getString("ejo_last_turned_off_by"):"";
            // The && short-circuits, so getBoolean runs only when the key exists, and an absent
            // key means false.
            notifyNewJobs = jsonObject.has("notify_new_jobs") && jsonObject.getBoolean("notify_new_jobs");
        } catch (JsonException e) {
            e.printStackTrace();
        }

    }

    public NotificationPreferenceModel(boolean smsAssignedDeliveries, boolean smsNotifyDirect, boolean smsOtherMessages) {
        this.smsAssignedDeliveries = smsAssignedDeliveries;
        this.smsNotifyDirect = smsNotifyDirect;
        this.smsOtherMessages = smsOtherMessages;
    }

    public String getEjoLastTurnedOffBy() {
        return ejoLastTurnedOffBy;
    }

    public boolean isCBDDelivery() {
        return cbdDelivery;
    }

    public boolean isExclusiveJobOffer() {
        return exclusiveJobOffer;
    }

    public boolean isGroceryDelivery() {
        return groceryDelivery;
    }

    public boolean isNotifyNewJobs() {
        return notifyNewJobs;
    }

    public boolean isPnAssignUnassign() {
        return pnAssignUnassign;
    }

    public boolean isPnJobCancel() {
        return pnJobCancel;
    }

    public boolean isPnJobPaid() {
        return pnJobPaid;
    }

    public boolean isPnJobTrainingUpdate() {
        return pnJobTrainingUpdate;
    }

    public boolean isPnJobUpdate() {
        return pnJobUpdate;
    }

    public boolean isPnNewJob() {
        return pnNewJob;
    }

    public boolean isPnPriceIncrease() {
        return pnPriceIncrease;
    }

    public boolean isSmsAssignedDeliveries() {
        return smsAssignedDeliveries;
    }

    public boolean isSmsNotifyDirect() {
        return smsNotifyDirect;
    }

    public boolean isSmsOtherMessages() {
        return smsOtherMessages;
    }

    /**
     * The only setter for a non-SMS flag; the JSON key it mirrors is exclusive_job_offer.
     */
    public void setIsExclusiveJobOffer(boolean ismNotify){
       this.exclusiveJobOffer = ismNotify;
    }

    public void setSmsAssignedDeliveries(boolean smsAssignedDeliveries) {
        this.smsAssignedDeliveries = smsAssignedDeliveries;
    }

    public void setSmsNotifyDirect(boolean smsNotifyDirect) {
        this.smsNotifyDirect = smsNotifyDirect;
    }

    public void setSmsOtherMessages(boolean smsOtherMessages) {
        this.smsOtherMessages = smsOtherMessages;
    }

}
