/*
 * Serializable record for one stop inside a route group. It holds the stop's address and delivery
 * models, coordinates as doubles, its position, type and batching flag, and a unique key. It also
 * records the outcome of handling the stop as a success code plus a reason and a reason index.
 * Only the unique key is set at construction; everything else comes through setters.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

public class RouteSingleModel implements Serializable {
    SBAddressModel address;

    int position;
    SBDeliveryModel delivery;
    boolean isBatched;
    double lat;
    double lng;
    /**
     * -1 together with a null reason marks that no reason has been recorded; clearbarcode restores
     * this state.
     */
    int reasonIndex = -1;
    String reason = null;

    int success;
    String type;
    String uniqueKey = null;

    /**
     * Resets the outcome fields to their starting values (reasonIndex -1, reason null, success 0)
     * and leaves address, delivery, position and the unique key untouched.
     */
    public void clearbarcode() {
        this.reasonIndex = -1;
        this.reason = null;
        this.success = 0;
    }

    /**
     * The only constructor, so every instance is given a key; a null key is stored as is.
     */
    public RouteSingleModel(String uniqueKey2) {
        this.uniqueKey = uniqueKey2;
    }

    public SBAddressModel getAddress() {
        return this.address;
    }

    public SBDeliveryModel getDelivery() {
        return this.delivery;
    }

    public double getLat() {
        return this.lat;
    }

    public double getLng() {
        return this.lng;
    }

    public int getPosition() {
        return this.position;
    }

    public String getReason() {
        return this.reason;
    }

    public int getReasonIndex() {
        return this.reasonIndex;
    }

    public int getSuccess() {
        return this.success;
    }

    public String getType() {
        return this.type;
    }

    public String getUniqueKey() {
        return this.uniqueKey;
    }

    public boolean isBatched() {
        return this.isBatched;
    }

    public void setAddress(SBAddressModel address2) {
        this.address = address2;
    }

    public void setBatched(boolean batched) {
        this.isBatched = batched;
    }

    public void setDelivery(SBDeliveryModel delivery2) {
        this.delivery = delivery2;
    }

    public void setLat(double lat2) {
        this.lat = lat2;
    }

    public void setLng(double lng2) {
        this.lng = lng2;
    }

    public void setPosition(int position2) {
        this.position = position2;
    }

    public void setReason(String reason2) {
        this.reason = reason2;
    }

    public void setReasonIndex(int reasonIndex2) {
        this.reasonIndex = reasonIndex2;
    }

    public void setSuccess(int success2) {
        this.success = success2;
    }

    public void setType(String type2) {
        this.type = type2;
    }

    public void setUniqueKey(String uniqueKey2) {
        this.uniqueKey = uniqueKey2;
    }
}
