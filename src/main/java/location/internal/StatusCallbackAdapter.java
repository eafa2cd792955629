/*
 * Result callback that completes a task from the status alone, through
 * TaskResults.completeWithStatus, and releases the stored RemoteLocationCallback when onFinish is
 * called.
 */
package location.internal;

import callbacks.TaskResults;
import locationapi.RemoteLocationCallback;
import tasks.TaskCompleter;

final class StatusCallbackAdapter extends ResultCallback {
    final TaskCompleter taskCompletionSource;
    final RemoteLocationCallback listener;

    StatusCallbackAdapter(TaskCompleter completer, RemoteLocationCallback callback) {
        this.taskCompletionSource = completer;
        this.listener = callback;
    }

    @Override
    public final void onResult(Result result) {
        TaskResults.completeWithStatus(result.getStatus(), this.taskCompletionSource);
    }

    @Override
    public final void onFinish() {
        // Release is tied to onFinish, not onResult, so the callback stays held until that call
        // arrives.
        this.listener.release();
    }
}
