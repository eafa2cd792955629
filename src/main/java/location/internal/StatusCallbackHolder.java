/*
 * Result callback that completes a task with the result's status plus a fixed key object supplied
 * at construction; onFinish does nothing, so there is nothing to release.
 */
package location.internal;

import com.google.android.gms.common.api.Status;

import callbacks.TaskResults;
import tasks.TaskCompleter;

final class StatusCallbackHolder extends ResultCallback {

    final Object key;
    final TaskCompleter completer;

    @Override
    public final void onResult(Result result) {
        Status status = result.getStatus();
        TaskResults.completeWithResult(status, this.key, this.completer);
    }

    @Override
    public final void onFinish() {
    }

    StatusCallbackHolder(Object obj, TaskCompleter completer) {
        this.key = obj;
        this.completer = completer;
    }
}
