/*
 * Mutable holder of delivery-type display and availability flags, most of them nullable Boolean so
 * that unset differs from false. Only the run flag is fixed at construction, and it alone drives
 * equals, hashCode and toString. Any two run instances are therefore equal whatever their other
 * fields hold, and the same goes for any two non-run instances.
 */
package app.delivery;

import com.google.android.gms.maps.model.LatLng;

public final class DeliveryTypeData {
    private String title;
    private String subtitle;
    private Boolean expressed;
    private Boolean scheduled;
    private Integer count;
    private Boolean allowed;
    private Boolean available;
    private Boolean pickupAvailable;
    private Boolean dropoffAvailable;
    /**
     * Map coordinate held as a Google Maps LatLng; null until setLocation is called.
     */
    private LatLng location;
    private Boolean flagged;
    private boolean run;

    public DeliveryTypeData(boolean run) {
        this.run = run;
    }

    public final String getTitle() { return title; }
    public final String getSubtitle() { return subtitle; }
    public final Boolean getExpressed() { return expressed; }
    public final Boolean getScheduled() { return scheduled; }
    public final Integer getCount() { return count; }
    public final Boolean getAvailable() { return available; }
    public final Boolean getPickupAvailable() { return pickupAvailable; }
    public final Boolean getDropoffAvailable() { return dropoffAvailable; }
    public final LatLng getLocation() { return location; }

    public final void setTitle(String value) { title = value; }
    public final void setSubtitle(String value) { subtitle = value; }
    public final void setExpressed(Boolean value) { expressed = value; }
    public final void setScheduled(Boolean value) { scheduled = value; }
    public final void setCount(Integer value) { count = value; }
    public final void setAvailable(Boolean value) { available = value; }
    public final void setPickupAvailable(Boolean value) { pickupAvailable = value; }
    public final void setDropoffAvailable(Boolean value) { dropoffAvailable = value; }
    public final void setLocation(LatLng value) { location = value; }
    public final void setFlagged(Boolean value) { flagged = value; }
    public final void setAllowed(Boolean value) { allowed = value; }

    /**
     * Prints only the run flag, so titles, counts and availability flags never appear in logs.
     */
    public String toString() { return "DeliveryTypeData(isRun=" + run + ")"; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeliveryTypeData)) return false;
        DeliveryTypeData o = (DeliveryTypeData) other;
        return run == o.run;
    }

    public int hashCode() {
        // Hash is 1 for a run and 0 otherwise, matching an equals that looks at run alone.
        int r = 0 + (run ? 1 : 0);
        return r;
    }
}
