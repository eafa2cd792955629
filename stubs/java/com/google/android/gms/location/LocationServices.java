// Stand-in for Play services' fused location provider (com.google.android.gms.location), which needs
// Google's location service on the device: the clients here are fed from Android's LocationManager
// (whose fixes Robolectric can set). Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
