// Stand-in for OneSignal's OSNotification (see OneSignal.java): one push with its title, body,
// additional data and Android notification id.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    private final String title;
    private final String body;
    private final JSONObject additionalData;
    private final int androidNotificationId;

    public OSNotification(String title, String body, JSONObject additionalData, int androidNotificationId) {
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
        this.androidNotificationId = androidNotificationId;
    }

    protected OSNotification(OSNotification other) {
        this(other.title, other.body, other.additionalData, other.androidNotificationId);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public int getAndroidNotificationId() {
        return androidNotificationId;
    }

    public OSMutableNotification mutableCopy() {
        return new OSMutableNotification(this);
    }
}
