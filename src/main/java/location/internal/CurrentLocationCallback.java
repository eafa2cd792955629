/*
 * Completes its task from a location result and then asks the service to remove this same callback
 * under the label "GetCurrentLocation".
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationResultCallback;
import tasks.TaskCompleter;

final class CurrentLocationCallback extends LocationResultCallback {

    final StatusCallbackService service;
    final TaskCompleter completer;

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // The task is completed before removal is attempted, so a failing removal cannot hold back
        // the result.
        completer.setResult(locationResult.c());
        try {
            // Keeps the catch clause legal; the binder call may still throw RemoteException.
            if (false) {
                throw (RemoteException) null;
            }
            // The fresh TaskCompleter passed here is held by no one, and a RemoteException from
            // this call is swallowed because the result is already delivered.
            this.service.removeLocationCallback(e_2.c(this, "GetCurrentLocation"), false, new TaskCompleter());
        } catch (RemoteException e) {
        }
    }

    CurrentLocationCallback(StatusCallbackService service, TaskCompleter completer) {
        this.service = service;
        this.completer = completer;
    }
}
