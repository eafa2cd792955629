/*
 * Pairs a raw list of marker options with the Google Maps PolylineOptions for one route; either
 * may be null.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import com.google.android.gms.maps.model.PolylineOptions;

public final class MarkerPolylineData {
    /**
     * Raw List, so the compiler checks no element type; the list is stored exactly as passed, not
     * copied.
     */
    private final List markerOptions;
    private PolylineOptions polylineOptions;

    public MarkerPolylineData(List markerOptions, PolylineOptions polylineOptions) {
        this.markerOptions = markerOptions;
        this.polylineOptions = polylineOptions;
    }

    public final List getMarkerOptions() { return markerOptions; }

    public final PolylineOptions getPolylineOptions() { return polylineOptions; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarkerPolylineData)) return false;
        MarkerPolylineData o = (MarkerPolylineData) other;
        // List equality compares elements in order; PolylineOptions equality depends on that
        // class's own equals.
        if (!Intrinsics.areEqual(markerOptions, o.markerOptions)) return false;
        if (!Intrinsics.areEqual(polylineOptions, o.polylineOptions)) return false;
        return true;
    }

    /**
     * Combines both hashes with 31, and a null part counts as 0.
     */
    public int hashCode() {
        int r = 0;
        r = (r + (markerOptions == null ? 0 : markerOptions.hashCode())) * 31;
        r += (polylineOptions == null ? 0 : polylineOptions.hashCode());
        return r;
    }

    public String toString() { return "MarkerPolylineData(markerOptions=" + markerOptions + ", polylineOptions=" + polylineOptions + ")"; }
}
