// Stand-in for the Zendesk Android SDK (zendesk.android.Zendesk, messaging) -- the SDK is not on
// this build's class path. Only the members the app calls; initialization succeeds at once and
// showMessaging opens nothing (there is no Zendesk service here).
package zendesk.android;

import android.content.Context;
import android.util.Log;

public final class Zendesk {

    /** Result callbacks of {@link #initialize}. */
    public interface SuccessCallback<T> {
        void onSuccess(T value);
    }

    public interface FailureCallback<E> {
        void onFailure(E error);
    }

    /** Builds the messaging component for an initialized Zendesk. */
    public interface MessagingFactory {
        Messaging create(Context context);
    }

    /** The messaging screen component. */
    public interface Messaging {
        void showMessaging(Context context);
    }

    private static Zendesk instance;

    private final String channelKey;
    private final Messaging messaging;

    private Zendesk(String channelKey, Messaging messaging) {
        this.channelKey = channelKey;
        this.messaging = messaging;
    }

    public static void initialize(Context context, String channelKey, SuccessCallback<Zendesk> success,
                                  FailureCallback<Throwable> failure, MessagingFactory messagingFactory) {
        try {
            Messaging messaging = messagingFactory != null ? messagingFactory.create(context) : null;
            // Any channel key, null included, is accepted in this stub, while the SDK fetches the
            // channel's settings and calls failure when that fails.
            instance = new Zendesk(channelKey, messaging);
            if (success != null) success.onSuccess(instance);
        } catch (RuntimeException e) {
            if (failure != null) failure.onFailure(e);
        }
    }

    public static Zendesk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Zendesk is not initialized");
        }
        return instance;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public Messaging getMessaging() {
        return messaging;
    }

    static void log(String message) {
        Log.i("Zendesk", message);
    }
}
