// Stand-in for Play services Maps' BitmapDescriptorFactory: the real one makes its icons through Google Play
// services, which MapsInitializer can't reach here, so every call fails. This one wraps what each marker icon is
// made from (a drawable id, a bitmap or a hue) in the BitmapDescriptor the Maps classes carry.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    public static final float HUE_GREEN = 120.0F;
    public static final float HUE_VIOLET = 270.0F;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(ObjectWrapper.wrap(hue));
    }
}
