/*
 * Delivers push messages straight to the app's handlers and checks what each leaves behind. That
 * is an entry in default shared preferences, a notification posted on a given channel, and a tap
 * that starts NavHostActivity. FCM messages go through FirebaseMessagingService.onMessageReceived,
 * and OneSignal ones through OneSignal.deliverForegroundNotification. The event that OneSignal
 * call completes is then styled onto a new builder to read its timeout and text. One courier is
 * added for the class and signed in before every test.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OSMutableNotification;
import com.onesignal.OneSignal;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubs.server.CourierServer;

/** Push messages reaching a logged-in courier: FCM (Twilio and chat) and OneSignal through the service extension. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        server.addCourier("pia@example.com", "secret56", "Pia", "Push", "+61400000056", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn("pia@example.com", "secret56"));
        // Posting notifications needs this permission, so it is granted before any message
        // arrives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void twilioMessageIsSavedPostedAndOpensMainScreen() throws Exception {
        // Built through Robolectric so onCreate runs; messages are then passed to the service
        // directly.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("twi_message_id", "IM1", "twi_body", "Your job 7 moved to Friday",
                "action", "job_moved", "id", "7")));

        // An action the app has no type for counts as "others", which is the kind kept in the local list.
        String saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("NOTIFICATION_1", "");
        // The empty default makes a missing entry fail the check, and the assertion message shows
        // whatever was stored.
        assertTrue(saved, saved.contains("Your job 7 moved to Friday"));
        Notification posted = onlyNotification();
        assertEquals("TwilioChannelID", posted.getChannelId());
        // For this kind of message the body becomes the notification's title.
        assertEquals("Your job 7 moved to Friday", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertOpensMainScreen(posted);
    }

    @Test
    public void chatMessagePostsItsTextAndOtherDataTypesPostNothing() throws Exception {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Map.of("data", "{\"type\":\"zd.other\",\"message\":\"Ignored\"}")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Checked before the chat message, so onlyNotification below can only find the chat one.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        service.onMessageReceived(new RemoteMessage(Map.of("data", "{\"type\":\"zd.chat.msg\",\"message\":\"Hi, how can we help?\"}")));
        Notification posted = onlyNotification();
        assertEquals("ChatChannelID", posted.getChannelId());
        // Here the message lands in the notification text, not the title.
        assertEquals("Hi, how can we help?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertOpensMainScreen(posted);
    }

    @Test
    public void oneSignalPushGoesThroughTheServiceExtension() throws Exception {
        OSNotificationReceivedEvent event = OneSignal.deliverForegroundNotification(
                new OSNotification("Job update", "Job 9 was given to another courier", new JSONObject("{\"action\":\"job_moved\",\"id\":9}"), 3));
        assertTrue("the extension completes the push", event.isCompleted());
        String saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("NOTIFICATION_1", "");
        assertTrue(saved, saved.contains("Job 9 was given to another courier"));
        // An ordinary push shows for a minute; an ETA request stays until answered.
        assertEquals(60000L, styled(event).getTimeoutAfter());

        OSNotificationReceivedEvent eta = OneSignal.deliverForegroundNotification(
                new OSNotification("ETA", "When will you arrive?", new JSONObject("{\"action\":\"eta_request\",\"id\":10}"), 4));
        // 0 means no timeout, so the ETA request stays until answered.
        assertEquals(0L, styled(eta).getTimeoutAfter());
        assertEquals("When will you arrive?", styled(eta).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static Notification styled(OSNotificationReceivedEvent event) {
        // The extension completes the event with this notification. Its extender is applied to a
        // throwaway builder on a "test" channel so the styling can be read back.
        OSMutableNotification shown = (OSMutableNotification) event.getCompletedWith();
        return shown.getExtender().extend(new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "test")).build();
    }

    private static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted; more or fewer fails.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Tapping the notification starts the main screen. */
    private static void assertOpensMainScreen(Notification posted) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The started-activity queue is drained just before this, so the activity awaited below
        // can only come from this tap.
        posted.contentIntent.send();
        Intent opened = AppLauncher.awaitStarted(5);
        // Null means nothing was started during the wait.
        assertNotNull("the tap opens a screen", opened);
        assertEquals(NavHostActivity.class.getName(), opened.getComponent().getClassName());
    }
}
