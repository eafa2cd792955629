// Stand-in for Play services Maps' CameraUpdateFactory: the real one makes its camera moves through Google Play
// services, which MapsInitializer can't reach here, so every call fails ("CameraUpdateFactory is not initialized").
// This one wraps what each move is made from (a position and zoom, bounds and padding, or a zoom) in the
// CameraUpdate the Maps classes carry.
package com.google.android.gms.maps;

import android.util.Pair;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Only these three moves; the real factory also offers newLatLng, newCameraPosition, zoomIn,
 * zoomOut and scrollBy.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(latLng, zoom)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(ObjectWrapper.wrap(Pair.create(bounds, padding)));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(ObjectWrapper.wrap(zoom));
    }
}
