/*
 * Fixed listener holder paired with a task: the holder cannot be replaced, and completion
 * notification resolves the task with a null result.
 */
package location.internal;

import com.google.android.gms.common.api.internal.d_2;

import tasks.TaskCompleter;

final class ListenerReleasable implements ListenerHandle {
    final d_2 listenerHolder;
    final TaskCompleter completer;

    @Override
    public final void setListener(d_2 listener) {
        // The holder is final, so any attempt to swap it is rejected outright.
        throw new IllegalStateException();
    }

    @Override
    public final d_2 getListener() {
        return this.listenerHolder;
    }

    @Override
    public final void onNotifyComplete() {
        this.completer.setResult(null);
    }

    ListenerReleasable(StatusCallbackService service, d_2 listenerHolder, TaskCompleter completer) {
        this.listenerHolder = listenerHolder;
        this.completer = completer;
    }
}
