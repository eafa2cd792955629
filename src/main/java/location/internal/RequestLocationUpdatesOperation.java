/*
 * Operation that registers for location updates on a client cast to StatusCallbackService, passing
 * the stored request and the value LocationApi.access$1800 returns for this operation.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.location.LocationRequest;

final class RequestLocationUpdatesOperation extends ApiOperation {
    final d_2 listenerHolder;
    final LocationRequest locationRequest;

    /**
     * A new ListenerHolderNotifier wraps the stored holder on each run, so a later swap through it
     * replaces only that wrapper's slot, never this operation's final field.
     */
    @Override
    protected final void o(com.google.android.gms.common.api.a_2.b_2 client) {
        ((StatusCallbackService) client).requestLocationUpdates(new ListenerHolderNotifier(this.listenerHolder), this.locationRequest, LocationApi.access$1800(this));
    }

    RequestLocationUpdatesOperation(LocationApi locationApi, GoogleApiClient googleApiClient, d_2 listenerHolder, LocationRequest locationRequest) {
        super(googleApiClient);
        this.listenerHolder = listenerHolder;
        this.locationRequest = locationRequest;
    }
}
