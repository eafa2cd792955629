/*
 * Holds the pickup and delivery details of a job together with optional earnings text. The two
 * details are required and fixed once built, while earnings can be replaced through setEarnings.
 * equals, hashCode and toString all cover the same three fields, so changing earnings changes both
 * equality and the hash.
 */
package app.delivery2;

import kotlin.jvm.internal.Intrinsics;

public final class AddressAndInstructions {
    private DeliveryData pickupDetails;
    private DeliveryData deliveryDetails;
    private String earnings;
    
    /**
     * Both details are checked with checkNotNullParameter and fail at construction when null;
     * earnings may be null.
     */
    public AddressAndInstructions(DeliveryData pickupDetails, DeliveryData deliveryDetails, String str) {
        Intrinsics.checkNotNullParameter(pickupDetails, "pickupDetails");
        Intrinsics.checkNotNullParameter(deliveryDetails, "deliveryDetails");
        this.pickupDetails = pickupDetails;
        this.deliveryDetails = deliveryDetails;
        this.earnings = str;
    }
    
    public final DeliveryData getPickupDetails() {
        return this.pickupDetails;
    }

    public final String getEarnings() {
        return this.earnings;
    }

    public final DeliveryData getDeliveryDetails() {
        return this.deliveryDetails;
    }

    public final void setEarnings(String str) {
        this.earnings = str;
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AddressAndInstructions)) return false;
        AddressAndInstructions addressAndInstructions = (AddressAndInstructions) object;
        if (!Intrinsics.areEqual(this.pickupDetails, addressAndInstructions.pickupDetails)) return false;
        if (!Intrinsics.areEqual(this.deliveryDetails, addressAndInstructions.deliveryDetails)) return false;
        return Intrinsics.areEqual(this.earnings, addressAndInstructions.earnings);
    }
    
    /**
     * The two details are hashed directly because the constructor rejects null for them. A null
     * earnings adds 0. Because earnings is mutable, an instance kept in a hash-based set or map
     * should not have setEarnings called on it.
     */
    public int hashCode() {
        int result = (this.pickupDetails.hashCode() * 31 + this.deliveryDetails.hashCode()) * 31;
        String str = this.earnings;
        return result + (str == null ? 0 : str.hashCode());
    }
    
    @Override
    public String toString() {
        DeliveryData deliveryData = this.pickupDetails;
        DeliveryData deliveryDetails = this.deliveryDetails;
        String str = this.earnings;
        return "AddressAndInstructions(pickupDetails=" + deliveryData + ", deliveryDetails=" + deliveryDetails + ", earnings=" + str + ")";
    }
}
