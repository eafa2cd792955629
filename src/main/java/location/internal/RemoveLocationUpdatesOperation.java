/*
 * Operation that unregisters a location listener once it is given a client. The client must be a
 * StatusCallbackService, and the listener goes to removeLocationListener together with its
 * interface's simple name and the value LocationApi.access$1800 supplies.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.e_2;

import locationapi.LocationUpdateListener;

final class RemoveLocationUpdatesOperation extends ApiOperation {
    final LocationUpdateListener locationListener;

    @Override
    protected final void o(com.google.android.gms.common.api.a_2.b_2 client) {
        StatusCallbackService service = (StatusCallbackService) client;
        // The label is always "LocationUpdateListener", whatever class the listener object has.
        service.removeLocationListener(e_2.c(this.locationListener, LocationUpdateListener.class.getSimpleName()), true, LocationApi.access$1800(this));
    }

    RemoveLocationUpdatesOperation(LocationApi locationApi, GoogleApiClient googleApiClient, LocationUpdateListener listener) {
        super(googleApiClient);
        this.locationListener = listener;
    }
}
