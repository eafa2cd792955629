/*
 * Lets listeners be registered to receive Event callbacks.
 */
package app.listeners;

public interface ListenerRegistry {

    interface Listener {
        void onEvent(Event event);
    }


    void register(Listener listener);

}
