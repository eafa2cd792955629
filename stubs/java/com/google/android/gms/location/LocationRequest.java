// Stand-in for Play services' LocationRequest (see LocationServices): the interval and displacement
// are handed to Android's LocationManager; priority and fastest interval are kept.
package com.google.android.gms.location;

public class LocationRequest {

    private long interval = 3600000;
    private long fastestInterval = 600000;
    private int priority = 102;
    private float smallestDisplacement;

    /**
     * No range checks here; Play services rejects negative intervals and displacements, and
     * unknown priorities, with IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
