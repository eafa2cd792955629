// Stand-in for the Zendesk messaging SDK's DefaultMessagingFactory (the SDK is not on this
// build's class path): its Messaging logs the request instead of opening Zendesk's chat screen.
package zendesk.messaging.android;

import android.content.Context;
import android.util.Log;

import zendesk.android.Zendesk;

public final class DefaultMessagingFactory implements Zendesk.MessagingFactory {

    @Override
    public Zendesk.Messaging create(Context context) {
        return new Zendesk.Messaging() {
            @Override
            public void showMessaging(Context ctx) {
                Log.i("Zendesk", "showMessaging: no Zendesk messaging service in this build");
            }
        };
    }
}
