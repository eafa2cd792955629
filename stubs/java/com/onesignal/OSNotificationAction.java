// Stand-in for OneSignal's OSNotificationAction (see OneSignal.java): the id of the tapped action
// button (null when the push body itself was opened).
package com.onesignal;

public class OSNotificationAction {

    private final String actionId;

    public OSNotificationAction(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }
}
