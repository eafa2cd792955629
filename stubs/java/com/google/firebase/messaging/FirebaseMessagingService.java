// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (FCM needs Google Play services,
// which aren't here): an Android Service whose callbacks the app overrides; a test or a local
// sender delivers messages by calling onMessageReceived / onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
