/*
 * Mutable UI model for one stop and its ETA. Coordinates, address text, the raw ETA string and the
 * pick-up flag come from the constructor; dates, sequence number, urgency and a structured
 * AddressModel are set afterwards. getEtaMillis parses the ETA string through DeliveryUtils on
 * every call rather than caching the result. Equality, hash code and text form cover only the five
 * constructor values.
 */
package app.delivery;

import app.delivery.util.DeliveryUtils;
import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

public final class DeliveryEtaUiModel {
    private String latitude;
    private String longitude;
    private String address;
    private Date arrivalDate;
    private Date departureDate;
    /**
     * Raw ETA text that only getEtaMillis interprets, so its format has to suit
     * DeliveryUtils.parseIsoDateTimeMillis.
     */
    private String eta;
    private AddressModel addressModel;
    private boolean pickUp;
    private Integer sequenceNumber;
    private Boolean urgent;

    public DeliveryEtaUiModel(String lat, String lon, String addr, String eta, boolean pickUp) {
        this.latitude = lat;
        this.longitude = lon;
        this.address = addr;
        this.eta = eta;
        this.pickUp = pickUp;
    }

    public final String getLatitude() { return latitude; }
    public final String getLongitude() { return longitude; }
    public final String getAddress() { return address; }
    public final Date getArrivalDate() { return arrivalDate; }
    public final Date getDepartureDate() { return departureDate; }
    public final Integer getSequenceNumber() { return sequenceNumber; }
    public final Boolean getUrgent() { return urgent; }
    public final AddressModel getAddressModel() { return addressModel; }
    public final boolean isPickUp() { return pickUp; }

    /**
     * Returns 0 when parsing yields null, so a missing or unparseable ETA reads as epoch zero
     * instead of throwing.
     */
    public final long getEtaMillis() {
        Date d = DeliveryUtils.parseIsoDateTimeMillis(eta);
        return d != null ? d.getTime() : 0L;
    }

    public final void setArrivalDate(Date d) { arrivalDate = d; }
    public final void setDepartureDate(Date d) { departureDate = d; }
    public final void setSequenceNumber(Integer n) { sequenceNumber = n; }
    public final void setAddressModel(AddressModel a) { addressModel = a; }
    public final void setUrgent(Boolean u) { urgent = u; }

    public String toString() {
        return "DeliveryETAUIModel(lat=" + latitude + ", lon=" + longitude + ", address=" + address + ", eta=" + eta + ", isPickUp=" + pickUp + ")";
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeliveryEtaUiModel)) return false;
        DeliveryEtaUiModel o = (DeliveryEtaUiModel) other;
        if (!Intrinsics.areEqual(latitude, o.latitude)) return false;
        if (!Intrinsics.areEqual(longitude, o.longitude)) return false;
        if (!Intrinsics.areEqual(address, o.address)) return false;
        if (!Intrinsics.areEqual(eta, o.eta)) return false;
        return pickUp == o.pickUp;
    }

    /**
     * Standard 31-multiplier hash over the same five values that equals compares; for example,
     * with all strings null and pickUp true the result is 1.
     */
    public int hashCode() {
        int r = 0;
        r = (r + (latitude == null ? 0 : latitude.hashCode())) * 31;
        r += (longitude == null ? 0 : longitude.hashCode());
        r *= 31;
        r += (address == null ? 0 : address.hashCode());
        r *= 31;
        r += (eta == null ? 0 : eta.hashCode());
        r *= 31;
        r += pickUp ? 1 : 0;
        return r;
    }
}
