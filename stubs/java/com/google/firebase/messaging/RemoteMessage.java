// Stand-in for Firebase Cloud Messaging's RemoteMessage (FCM needs Google Play services, which
// aren't here): a push message with its data payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Firebase's RemoteMessage has no Map constructor; it is built from a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data != null ? new HashMap<>(data) : new HashMap<String, String>();
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
