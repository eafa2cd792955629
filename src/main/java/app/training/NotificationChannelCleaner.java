/*
 * On API 26 and later, scheduleCleanup starts a background thread that prunes notification
 * channels by name against the fixed allow-list in keepChannels. Exceptions during the pass go to
 * Bugsnag at INFO severity instead of propagating. The private INSTANCE provides the helper
 * methods the static pass calls.
 */
package app.training;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Severity;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationChannelCleaner {

    public static final NotificationChannelCleaner INSTANCE = new NotificationChannelCleaner();
    /**
     * Matching is an exact, case-sensitive comparison against the channel's name, not its id.
     */
    private static List keepChannels = CollectionsKt.listOf(new String[]{"Miscellaneous", "Restored", "LOCATION_TRACKING", "Other Notification", "New/Active Jobs", "Exclusive Offers", "Live Chat Notifications"});

    // Once more than 20 channels exist, deletes every channel whose name is not in keepChannels
    private static final void deleteStaleChannels(Context context) {
        try {
            Object systemService = null;
            // A null context, or a service that is not a NotificationManager, leaves the manager
            // null, and the pass then does nothing.
            Object service = context != null ? context.getSystemService("notification") : null;
            if (service instanceof NotificationManager) {
                systemService = service;
            }
            NotificationManager notificationManager = (NotificationManager) systemService;
            List notificationChannels = notificationManager != null ? notificationManager.getNotificationChannels() : null;
            // At 20 or fewer channels nothing is deleted. Past that, every unlisted name goes; for
            // example, 25 channels with 3 kept names lose 22.
            if (notificationChannels != null && notificationChannels.size() > 20) {
                Iterator it = notificationChannels.iterator();
                while (it.hasNext()) {
                    NotificationChannel notificationChannel = (NotificationChannel) it.next();
                    NotificationChannelCleaner notificationChannelCleaner = INSTANCE;
                    // A null channel or null name becomes empty, and isProtectedChannel never
                    // treats an empty name as protected.
                    CharSequence name = "";
                    if (notificationChannel != null) {
                        CharSequence channelName = notificationChannel.getName();
                        if (channelName == null) {
                            channelName = "";
                        }
                        name = channelName;
                    }
                    if (!notificationChannelCleaner.isProtectedChannel(name)) {
                        notificationManager.deleteNotificationChannel(notificationChannel.getId());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the pass at the channel where it occurs. Earlier deletions stand,
            // later channels are not examined, and the exception is reported rather than thrown.
            INSTANCE.reportError(e);
        }
    }

    private final boolean isProtectedChannel(CharSequence name) {
        return !(name == null || name.length() == 0) && CollectionsKt.contains(keepChannels, name);
    }

    private final void reportError(Exception e) {
        // Returning true lets the event still be sent, now at INFO severity.
        Bugsnag.notify(e, event -> {
            event.setSeverity(Severity.INFO);
            return true;
        });
    }

    public final void scheduleCleanup(final Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Starts a new thread on each call, so deletion never runs on the caller's thread.
            // Below API 26 channels do not exist and nothing starts.
            new Thread(() -> {
                deleteStaleChannels(context);
            }).start();
        }
    }

    private NotificationChannelCleaner() {
    }
}
