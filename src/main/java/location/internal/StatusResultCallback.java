/*
 * Binder status callback that, when the remote side reports a Status, passes it with the stored
 * key object and completer to TaskResults.completeWithResult.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

import callbacks.StatusCallback;
import callbacks.TaskResults;
import tasks.TaskCompleter;

final class StatusResultCallback extends StatusCallback.Stub {

    final Object key;
    final TaskCompleter completer;

    @Override
    public final void onResult(Status status) {
        TaskResults.completeWithResult(status, this.key, this.completer);
    }

    StatusResultCallback(Object obj, TaskCompleter completer) {
        this.key = obj;
        this.completer = completer;
    }
}
