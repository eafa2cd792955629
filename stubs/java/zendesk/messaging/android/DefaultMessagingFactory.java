// Stand-in for the Zendesk messaging SDK's DefaultMessagingFactory (the SDK is not on this
// build's class path): its Messaging has no Zendesk chat screen to open, so it keeps each request
// to show the conversation (the screen it was asked from) and logs it.
package zendesk.messaging.android;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zendesk.android.Zendesk;

public final class DefaultMessagingFactory implements Zendesk.MessagingFactory {

    /** The screens a support chat was started from, oldest first. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    @Override
    public Zendesk.Messaging create(Context context) {
        return new Zendesk.Messaging() {
            @Override
            public void showMessaging(Context ctx) {
                requests.add(ctx == null ? "" : ctx.getClass().getName());
                Log.i("Zendesk", "showMessaging from " + requests.get(requests.size() - 1));
            }
        };
    }
}
