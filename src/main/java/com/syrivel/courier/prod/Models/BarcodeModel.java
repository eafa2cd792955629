/*
 * A delivery item that also records whether its code was scanned and when, with the scan time kept
 * as a string.
 */
package com.syrivel.courier.prod.Models;

public class BarcodeModel extends DeliveryItemModel{
    boolean isScanned;
    String scannedAt;

    /**
     * Sets the inherited fields directly, which works because DeliveryItemModel leaves them
     * package-private.
     */
    public BarcodeModel(int deliveryId, String code, int id) {
        this.deliveryId = deliveryId;
        this.code = code;
        this.id = id;
    }

    public BarcodeModel() {
    }

    @Override
    public String getAdditionalInformation() {
        return "barcode";
    }

    public String getScannedAt() {
        return scannedAt;
    }

    public boolean isScanned() {
        return isScanned;
    }

    public void setScanned(boolean scanned) {
        isScanned = scanned;
    }

    public void setScannedAt(String scannedAt) {
        this.scannedAt = scannedAt;
    }
}
