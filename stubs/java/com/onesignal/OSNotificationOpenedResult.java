// Stand-in for OneSignal's OSNotificationOpenedResult (see OneSignal.java): the opened push and the
// action (button) used.
package com.onesignal;

public class OSNotificationOpenedResult {

    private final OSNotification notification;
    private final OSNotificationAction action;

    public OSNotificationOpenedResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public OSNotificationAction getAction() {
        return action;
    }
}
