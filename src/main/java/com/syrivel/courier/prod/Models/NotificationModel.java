/*
 * Serializable holder for one notification and the delivery it refers to: message, action, ids,
 * times, stops, prices, curfew, list index and several display flags. It has only the implicit
 * empty constructor, so every value arrives through setters. The creation time is kept as a
 * string, while the open, ready, deliver and expiry times are Dates.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.Date;

public class NotificationModel  implements Serializable {
    String message;
    String action;
    /**
     * The delivery id is kept as a string here, while AcceptDeliveryModel uses an int id.
     */
    String deliveryId;
    String deliveryKey;
    String created_at;
    /**
     * All four dates stay null until their setters are called.
     */
    Date open_at, ready_at, deliver_for, expires_at;
    int numberOfStops;
    /**
     * Each flag defaults to false. goToDetailOnClick is reached only through getHandleItemClick
     * and setHandleItemClick.
     */
    boolean isOpen, isSelected, goToDetailOnClick, isRun, appleJob, prescriptionMeds, isRead;
    String delivery_count;
    /**
     * price and delivery_price are separate strings with separate getters and setters, and nothing
     * here links or parses them.
     */
    String price;
    String delivery_price;
    /**
     * CurfewModel is Serializable, so a curfew that has been set is serialized along with this
     * object.
     */
    CurfewModel curfew;
    /**
     * Defaults to 0 until setIndex is called, and numberOfStops likewise starts at 0.
     */
    int index;

    public String getAction() {
        return action;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CurfewModel getCurfew() {
        return curfew;
    }

    public Date getDeliver_for() {
        return deliver_for;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryKey() {
        return deliveryKey;
    }

    public String getDelivery_count() {
        return delivery_count;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public Date getExpires_at() {
        return expires_at;
    }

    public boolean getHandleItemClick() {
        return goToDetailOnClick;
    }

    public int getIndex() {
        return index;
    }

    public String getMessage() {
        return message;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public Date getOpen_at() {
        return open_at;
    }

    public String getPrice() {
        return price;
    }

    public Date getReady_at() {
        return ready_at;
    }

    public boolean isAppleJob() {
        return appleJob;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isPrescriptionMeds() {
        return prescriptionMeds;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isRun() {
        return isRun;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppleJob(boolean appleJob) {
        this.appleJob = appleJob;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurfew(CurfewModel curfew) {
        this.curfew = curfew;
    }

    public void setDeliver_for(Date deliver_for) {
        this.deliver_for = deliver_for;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryKey(String deliveryKey) {
        this.deliveryKey = deliveryKey;
    }

    public void setDelivery_count(String delivery_count) {
        this.delivery_count = delivery_count;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setExpires_at(Date expires_at) {
        this.expires_at = expires_at;
    }

    public void setHandleItemClick(boolean goToDetailOnClick) {
        this.goToDetailOnClick = goToDetailOnClick;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumberOfStops(int numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    /**
     * Changes only the isOpen flag; open_at is set separately through setOpen_at.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOpen_at(Date open_at) {
        this.open_at = open_at;
    }

    public void setPrescriptionMeds(boolean prescriptionMeds) {
        this.prescriptionMeds = prescriptionMeds;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * setRead, setRun and setSelected write the is-prefixed fields behind isRead, isRun and
     * isSelected.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setReady_at(Date ready_at) {
        this.ready_at = ready_at;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
