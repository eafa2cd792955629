/*
 * Bridges a location status callback into a task: the status and location received over binder go,
 * together with the stored completer, to TaskResults.completeWithResult.
 */
package location.internal;

import android.location.Location;

import com.google.android.gms.common.api.Status;

import callbacks.TaskResults;
import tasks.TaskCompleter;

final class LocationStatusResultCallback extends LocationStatusCallbackStub {
    final TaskCompleter completer;

    LocationStatusResultCallback(TaskCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onLocationStatus(Status status, Location location) {
        TaskResults.completeWithResult(status, location, this.completer);
    }
}
