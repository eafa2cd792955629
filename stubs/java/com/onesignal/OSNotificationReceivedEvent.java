// Stand-in for OneSignal's OSNotificationReceivedEvent (see OneSignal.java): a received push and
// the decision whether to show it (complete(null) suppresses it).
package com.onesignal;

public class OSNotificationReceivedEvent {

    private final OSNotification notification;
    private OSNotification completedWith;
    private boolean completed;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * Nothing in this stub completes an event that is left open, unlike the SDK, which shows the
     * push itself after a timeout.
     */
    public synchronized void complete(OSNotification notificationToShow) {
        completed = true;
        completedWith = notificationToShow;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized OSNotification getCompletedWith() {
        return completedWith;
    }
}
