/*
 * Mutable value holding a delivery address: city and street come from the constructor, and
 * landmark and zip code start null until they are set. Equality, hash code and text form use only
 * city and street, so two addresses that differ only in landmark or zip code count as equal.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public final class AddressModel {
    private String cityName;
    private String landmark;
    private String zipCode;
    private String streetName;

    public AddressModel(String city, String street) {
        this.cityName = city;
        this.streetName = street;
    }

    public final String getCityName() { return cityName; }
    public final String getLandmark() { return landmark; }
    public final String getZipCode() { return zipCode; }
    public final String getStreetName() { return streetName; }

    public final void setCityName(String city) { this.cityName = city; }
    public final void setLandmark(String lm) { this.landmark = lm; }
    public final void setZipCode(String zip) { this.zipCode = zip; }
    public final void setStreetName(String street) { this.streetName = street; }

    /**
     * Compares city and street null-safely and leaves landmark and zipCode out, which keeps equals
     * consistent with hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddressModel)) return false;
        AddressModel o = (AddressModel) other;
        if (!Intrinsics.areEqual(cityName, o.cityName)) return false;
        if (!Intrinsics.areEqual(streetName, o.streetName)) return false;
        return true;
    }

    public int hashCode() {
        return (cityName == null ? 0 : cityName.hashCode()) * 31
                + (streetName == null ? 0 : streetName.hashCode());
    }

    public String toString() { return "Address(cityName=" + cityName + ", streetName=" + streetName + ")"; }
}
