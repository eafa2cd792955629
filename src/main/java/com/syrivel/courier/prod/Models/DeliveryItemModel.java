/*
 * Serializable base for an item in a delivery, holding its code, id and delivery id. The fields
 * are package-private, so subclasses such as BarcodeModel set them directly.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;

public class DeliveryItemModel  implements Serializable {
    String code;
    int id;
    int deliveryId;

    public DeliveryItemModel(String code) {
        this.code = code;
    }

    public DeliveryItemModel() {
    }

    /**
     * The base answer is empty, and subclasses override it; BarcodeModel returns "barcode".
     */
    public String getAdditionalInformation() {
        return "";
    }

    public String getCode() {
        return code;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public int getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
