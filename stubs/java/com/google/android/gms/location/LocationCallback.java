// Stand-in for Play services' LocationCallback (see LocationServices).
package com.google.android.gms.location;

public abstract class LocationCallback {

    /**
     * No onLocationAvailability here, unlike Play services.
     */
    public void onLocationResult(LocationResult result) {
    }
}
