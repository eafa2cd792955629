/*
 * Synchronized slot for the current listener holder: replacing it with a different holder first
 * calls a() on the outgoing one, and completion notification does nothing.
 */
package location.internal;

import com.google.android.gms.common.api.internal.d_2;

final class ListenerHolderNotifier implements ListenerHandle {

    private d_2 listenerHolder;

    @Override
    public final synchronized void setListener(d_2 other) {
        d_2 current = this.listenerHolder;
        // Passing the holder already stored is a no-op; if the constructor was given null, any
        // swap to a non-null holder throws NullPointerException.
        if (current != other) {
            current.a();
            this.listenerHolder = other;
        }
    }

    ListenerHolderNotifier(d_2 listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final synchronized d_2 getListener() {
        return this.listenerHolder;
    }

    @Override
    public final void onNotifyComplete() {
    }
}
