/*
 * OneSignal hook that restyles each incoming push before display and stores it locally.
 * remoteNotificationReceived derives a timeout from the push's additional data via
 * getNotificationTtl and attaches an extender that applies applyNotificationStyle with that
 * timeout. It then completes the event with the modified copy and saves body and data to
 * NotificationHandler. Failures are reported to Bugsnag as info-level events.
 */
package com.syrivel.courier.prod.BaseObjects;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.NotificationCompat;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.syrivel.courier.prod.Enums.PUSH_NOTIFICATION_TYPE;

import app.training.NotificationChannelCleaner;

import java.math.BigInteger;

import json.JsonObject;

import app.config.NotificationHandler;
import app.config.AppConstants;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    /**
     * Returns the auto-dismiss delay in ms: 60000 by default, 0 for pushes that must stay until
     * handled. The type is read from "state" if present, else from "action". Example:
     * {"state":"job_reminder"} gives 0, {"action":"feedback"} gives 60000; any exception, such as
     * neither key present, leaves 60000.
     */
    private int getNotificationTtl(OSNotification notification) {
        int ttl = 60000; // 1 Minute

        try {
            if (notification == null || notification.getAdditionalData() == null)
                return ttl;

            JsonObject customObj = new JsonObject(notification.getAdditionalData());

            if (customObj != null) {
                String strPushType = customObj.has("state") ?
                        customObj.getString("state") : customObj.getString("action");
                PUSH_NOTIFICATION_TYPE pushType =
                        PUSH_NOTIFICATION_TYPE.fromString(strPushType);
                if (pushType == PUSH_NOTIFICATION_TYPE.ETA_REQUEST)
                    ttl = 0;
                else if (pushType == PUSH_NOTIFICATION_TYPE.JOB_REMINDER)
                    ttl = 0;
                else if (pushType == PUSH_NOTIFICATION_TYPE.PROMPT_PICKUP)
                    ttl = 0;
                else if (customObj.has("action") &&
                        customObj.getString("action").equals(AppConstants.ejoTurnedOffType))
                    ttl = 0;
            }
        }catch (Exception ignore) {}
        return ttl;
    }

    /**
     * Sets a black accent color and black spans over title and body; a ttl of 0 sets no timeout,
     * so the notification stays until dismissed.
     */
    private static NotificationCompat.Builder applyNotificationStyle(OSNotification notification, int ttl,
                                                   NotificationCompat.Builder builtNotification) {
        String hexColor = "000000";
        // Parses the hex string in base 16 into the color int passed to setColor.
        int colorBg = new BigInteger(hexColor,16).
                intValue();
        builtNotification.setColor(colorBg);
        // The body is restyled only when a title exists.
        if (notification != null && notification.getTitle() != null) {
            Spannable redTitle = new SpannableString(notification.getTitle()); // converting String
            // to
            // SpanableStringMode
            redTitle.setSpan(new ForegroundColorSpan(android.graphics.Color.BLACK), 0,
                    notification.getTitle().length(), 0); // sets the color
            builtNotification.setContentTitle(redTitle);

            Spannable redMessage = new SpannableString(notification.getBody()); // converting String
            // to
            // SpanableStringMode
            redMessage.setSpan(new ForegroundColorSpan(android.graphics.Color.BLACK), 0,
                    notification.getBody().length(), 0); // sets the color
            builtNotification.setContentText(redMessage);
        }
        if (ttl != 0)
            builtNotification.setTimeoutAfter(ttl);
        return builtNotification;
    }

    @Override
    public void remoteNotificationReceived(Context context,
                                           OSNotificationReceivedEvent notificationReceivedEvent) {
        try {
            OSNotification notification =
                    notificationReceivedEvent.getNotification();
            int ttl = getNotificationTtl(notification);

            OSMutableNotification mutableNotification =
                    notification.mutableCopy();

            // The extender runs when OneSignal builds the notification, using the captured
            // notification and ttl.
            mutableNotification
                    .setExtender(builtNotification ->
                            applyNotificationStyle(notification, ttl, builtNotification));
            // Hands the modified copy back to OneSignal for display.
            notificationReceivedEvent.complete(mutableNotification);

            NotificationHandler.getInstance().saveNotification(notification.getBody(),
                    notification.getAdditionalData() == null ? null : new JsonObject(notification.getAdditionalData()));
        } catch (Exception e) {
            // A failure bumps the unread count and schedules channel cleanup only while that count
            // is 2 or less; past that it is only reported.
            if (context != null &&
                    NotificationHandler.getInstance().getUnreadCount() <= 2) {
                NotificationHandler.getInstance().incrementUnreadCount();
                NotificationChannelCleaner.INSTANCE.scheduleCleanup(context);
            }

            // Returning true keeps the event so Bugsnag sends it.
            Bugsnag.notify(e, event -> {
                event.setSeverity(Severity.INFO);
                return true;
            });
        }
    }
}
