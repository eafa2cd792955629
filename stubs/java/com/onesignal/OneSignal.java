// Stand-in for the OneSignal Android SDK 4.x (com.onesignal.OneSignal): the real SDK registers the
// device with OneSignal's remote service, which isn't here. Only the members the app calls, kept in
// memory: the app id, tags and handlers. Pushes are delivered locally through
// deliverForegroundNotification / deliverOpenedNotification (stand-in entry points, e.g. for tests).
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** Called for a push that arrives while the app is in the foreground. */
    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    /** Called when the user opens a push or taps one of its buttons. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** The app's notification service extension: called for every push before it is shown. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    private static Context appContext;
    private static String appId;
    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static boolean unsubscribeWhenDisabled = true;
    private static OSNotificationWillShowInForegroundHandler foregroundHandler;
    private static OSNotificationOpenedHandler openedHandler;
    private static final Map<String, String> tags = new LinkedHashMap<>();

    private OneSignal() {
    }

    /**
     * The visual level is ignored in this stub, unlike the SDK, which shows on-screen alerts for
     * messages at that level.
     */
    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }

    public static void setAppId(String id) {
        appId = id;
        if (logLevel.ordinal() >= LOG_LEVEL.DEBUG.ordinal()) {
            Log.d("OneSignal", "app id " + id + " (stand-in: no device registration)");
        }
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        // The flag is only stored in this stub and nothing reads it, unlike the SDK, which
        // unsubscribes the device while notifications are turned off.
        unsubscribeWhenDisabled = set;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        foregroundHandler = handler;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Merges the tags; an empty value deletes a tag, as OneSignal does. */
    public static void sendTags(JSONObject keyValues) {
        if (keyValues == null) return;
        synchronized (tags) {
            Iterator<String> keys = keyValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = keyValues.optString(key, "");
                if (value.isEmpty()) tags.remove(key);
                else tags.put(key, value);
            }
        }
    }

    // ---- stand-in state and delivery ------------------------------------------------------

    public static String getAppId() {
        return appId;
    }

    public static Map<String, String> getTags() {
        synchronized (tags) {
            return new LinkedHashMap<>(tags);
        }
    }

    /**
     * Delivers a push received while the app is in front; returns the event. As the SDK does, the
     * app's service extension (manifest meta-data com.onesignal.NotificationServiceExtension) gets
     * it first; a push it completes with null is not shown.
     */
    public static OSNotificationReceivedEvent deliverForegroundNotification(OSNotification notification) {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(notification);
        OSRemoteNotificationReceivedHandler extension = serviceExtension();
        if (extension != null) {
            extension.remoteNotificationReceived(appContext, event);
            if (event.isCompleted() && event.getCompletedWith() == null) {
                return event;
            }
            // The foreground handler gets the push as the extension completed it.
            if (event.isCompleted()) {
                event = new OSNotificationReceivedEvent(event.getCompletedWith());
            }
        }
        if (foregroundHandler != null) {
            foregroundHandler.notificationWillShowInForeground(event);
        }
        return event;
    }

    private static OSRemoteNotificationReceivedHandler serviceExtension() {
        if (appContext == null) return null;
        try {
            android.os.Bundle meta = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            String name = meta != null ? meta.getString("com.onesignal.NotificationServiceExtension") : null;
            return name == null ? null : (OSRemoteNotificationReceivedHandler) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.w("OneSignal", "no notification service extension: " + e);
            return null;
        }
    }

    /** Delivers the opening of a push (actionId: the tapped button, or null for the body). */
    public static void deliverOpenedNotification(OSNotification notification, String actionId) {
        // With no handler set, the open is dropped in this stub, unlike the SDK, which holds it
        // until a handler is set.
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(notification, new OSNotificationAction(actionId)));
        }
    }
}
