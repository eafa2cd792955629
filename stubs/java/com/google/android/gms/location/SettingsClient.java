// Stand-in for Play services' location settings client (see LocationServices): the settings are
// satisfied when Android's LocationManager has its GPS or network provider enabled; otherwise the
// check fails with status 6 (resolution required), as the real client reports location turned off.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // The request is not consulted, so any enabled GPS or network provider passes, whereas
        // Play services weighs each request's priority.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        return Tasks.forException(new ApiException(new Status(6)));
    }
}
