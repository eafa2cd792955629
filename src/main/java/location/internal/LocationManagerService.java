/*
 * Binder interface of the remote location manager service. LocationManagerServiceProxy implements
 * each method as one transaction that writes the arguments in their declared order. Methods that
 * return a CancelToken or a Location read it from the reply, while the void ones get no value back
 * but still throw any exception the service reports.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.LocationRequest;

import callbacks.StatusCallback;
import common.CancelToken;
import locationapi.LastLocationQuery;
import locationapi.LocationQuery;
import locationapi.SettingsRequest;

public interface LocationManagerService extends IInterface {
    CancelToken getLocationAvailability(LocationQuery query, LocationStatusCallback callback);

    void removeLocationUpdates(LastLocationQuery query, LocationStatusCallback callback);

    void requestLocationUpdates(LocationCallback locationCallback, LocationRequest request, StatusCallback statusCallback);

    void removeLocationUpdatesFor(LastLocationQuery query, LocationCallback locationCallback);

    CancelToken getLocationAvailabilityFor(LocationQuery query, LocationCallback locationCallback);

    void setUpdateRequest(LocationUpdateRequest updateRequest);

    void requestLocationUpdatesWithCallback(LocationCallback locationCallback, StatusCallback statusCallback);

    void checkLocationSettings(SettingsRequest settingsRequest, SettingsCallback callback, String str);

    Location getLastLocation();
}
