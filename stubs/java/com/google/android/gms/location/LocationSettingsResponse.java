// Stand-in for Play services' LocationSettingsResponse (see LocationServices): the answer of a
// settings check that passed.
package com.google.android.gms.location;

/**
 * Play services' response also carries getLocationSettingsStates.
 */
public class LocationSettingsResponse {
}
