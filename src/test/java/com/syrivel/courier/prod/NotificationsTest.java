/*
 * Runs the alerts tab and the notification preferences through the real main screen under
 * Robolectric, against one shared CourierServer courier. Each test first puts announcements,
 * notifications, a held job or a preference value on the server. It then signs in through
 * openNavHost, switches the bottom bar and finds Compose elements through the merged semantics
 * tree, where a clickable element carries its children's text. Screens the app starts are caught
 * with AppLauncher.awaitStarted and built by hand from the caught intent, then checked for what
 * the server sent and for what reaches the server after a press.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrivel.courier.prod.Activity.NotificationPrefActivity;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import announcement.AnnouncementPopupFragment;
import java.util.function.BooleanSupplier;

import stubs.server.CourierServer;

/** The alerts tab and the notification preferences of a logged-in courier, against the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Set once in startServer and shared by all three tests, so whatever one test adds stays on
     * the server for the others.
     */
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("nel@example.com", "secret45", "Nel", "Alerts", "+61400000045", true, true);
        // A vehicle is registered for the courier up front, before any test signs in.
        server.addVehicle(courier.id, "NEL045", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void alertsTabListsAnnouncementsAndNotifications() throws Exception {
        server.addAnnouncement("Holiday bonus", "Earn more this weekend", "#0097A9", null, null, null, false);
        server.addNotification(courier.id, "information", "delivery", 77, "Your documents were approved");
        // The notification and announcement already exist when the main screen first loads.
        Activity nav = openNavHost();
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.announcement);
        View screen = nav.getWindow().getDecorView();
        // The alerts tab first shows the notification centre, so the notification is expected
        // there before anything is tapped.
        assertTrue("the notification centre lists the server's notification",
                waitFor(() -> find(screen, "Your documents were approved", false) != null));

        // Taps look only for clickable nodes. In the merged tree a clickable element carries its
        // label, so the node found has a click action of its own.
        tap(find(screen, "Announcements", true));
        assertTrue("the announcements list the server's announcement", waitFor(() -> find(screen, "Holiday bonus", false) != null));

        // A tap on the announcement opens it in a popup, which its close mark dismisses.
        tap(find(screen, "Holiday bonus", true));
        // The popup is looked up among the activity's fragments, since the tap added it there.
        androidx.fragment.app.FragmentManager fragments = ((NavHostActivity) nav).getSupportFragmentManager();
        AnnouncementPopupFragment popup = (AnnouncementPopupFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof AnnouncementPopupFragment).findFirst().orElse(null);
        assertNotNull("the announcement opens", popup);
        // The popup's content sits in its own dialog window, so it is searched from that window
        // and not from the main screen.
        View shown = popup.requireDialog().getWindow().getDecorView();
        assertTrue(waitFor(() -> find(shown, "Holiday bonus", false) != null));
        // The close mark has no text and is matched by its content description.
        tap(find(shown, "Close Popup", true));
        // The popup counts as closed only once its fragment has left the fragment manager.
        assertTrue("the popup closes", waitFor(() -> !fragments.getFragments().contains(popup)));
    }

    @Test
    public void aTappedNotificationOpensItsJobLoadedFromTheServer() throws Exception {
        CourierServer.Delivery job = PickupScanTest.holdJob(server, courier, "9 Pier St, Darwin NT", "4 Bay Rd, Darwin NT", "23.50", "assigned");
        // A notification that names the held job by its id, so tapping it can open that job.
        server.addNotification(courier.id, "assign_delivery", "Delivery", job.id, "You have been assigned job #" + job.id);
        Activity nav = openNavHost();
        PickupScanTest.standAtPickup(job);
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.announcement);
        View screen = nav.getWindow().getDecorView();
        // The clickable match is wanted here because the next step taps that same node.
        assertTrue(waitFor(() -> find(screen, "You have been assigned job #" + job.id, true) != null));
        tap(find(screen, "You have been assigned job #" + job.id, true));
        // The app only asks for PODActivity to start, so the activity is built by hand from the
        // caught intent.
        Intent opened = AppLauncher.awaitStarted(10);
        assertEquals(PODActivity.class.getName(), opened.getComponent().getClassName());
        View pod = Robolectric.buildActivity(PODActivity.class, opened).setup().get().getWindow().getDecorView();
        // The pickup screen is ready once its arrival button is shown.
        assertTrue(waitFor(() -> PickupScanTest.composeTexts(pod).contains("Arrived for Pick Up")));
        assertTrue(PickupScanTest.clickCompose(pod, "Overview"));
        idle();
        java.util.List<String> shown = PickupScanTest.composeTexts(pod);
        // The overview must show the pickup and drop-off addresses and the price exactly as the
        // server holds them. The full list of texts is the failure message.
        assertTrue(shown.toString(), shown.contains("9 Pier St, Darwin NT") && shown.contains("4 Bay Rd, Darwin NT") && shown.contains("23.50"));
        assertTrue(PickupScanTest.clickCompose(pod, "Arrived for Pick Up"));
        // Pressing the arrival button changes the job's state on the server itself.
        assertTrue("the arrival reaches the server", waitFor(() -> "arrived_pickup".equals(job.state)));
    }

    @Test
    public void preferenceShowsTheServersValueAndAToggleReachesIt() throws Exception {
        // Set on the server before the screen loads, so the toggle below must show this value
        // rather than a default.
        courier.preferences.put("pn_new_job", "false");
        Activity nav = openNavHost();
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.account);
        idle();
        // The settings button on the account tab starts the preferences screen as a new activity.
        nav.findViewById(R.id.notification_preference_button).performClick();
        Intent opened = AppLauncher.awaitStarted(10);
        assertNotNull("the settings icon opens the preferences", opened);
        View screen = Robolectric.buildActivity(NotificationPrefActivity.class, opened).setup().get().getWindow().getDecorView();
        // The section's row is a plain view, found by its text once the preferences have loaded.
        assertTrue(waitFor(() -> AppLauncher.withText(screen, "Jobs and Runs Nearby") != null));
        View row = AppLauncher.withText(screen, "Jobs and Runs Nearby");
        while (!row.isClickable()) row = (View) row.getParent();
        // The row's text is not clickable itself, so the click goes to its nearest clickable
        // ancestor.
        row.performClick();
        // The section's page: its one toggle, Push.
        assertTrue(waitFor(() -> screen.findViewById(R.id.toggle) != null));
        android.widget.CompoundButton push = screen.findViewById(R.id.toggle);
        // The toggle's title sits beside it in the same parent, which confirms this is the Push
        // toggle.
        assertEquals("Push", ((android.widget.TextView) ((View) push.getParent()).findViewById(R.id.titleText)).getText().toString());
        // Unchecked because the server holds "false" for this preference.
        assertEquals("the server's value", false, push.isChecked());
        push.performClick();
        // One press flips it, and the server's stored value becomes the string "true".
        assertTrue("the change reaches the server", waitFor(() -> "true".equals(courier.preferences.get("pn_new_job"))));
    }

    /** Signs in, passes the daily checklist and returns the main screen. */
    private static Activity openNavHost() throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn("nel@example.com", "secret45"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = AppLauncher.launchPastChecklist();
        // setup runs the activity through create, start and resume, using the intent the checklist
        // led to.
        Activity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        idle();
        return nav;
    }

    /**
     * Depth-first through the view tree. For each Compose host it searches the merged semantics
     * tree and returns the first match found under any host.
     */
    private static SemanticsNode find(View view, String shown, boolean clickableOnly) {
        if (view instanceof RootForTest) {
            return find(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), shown, clickableOnly);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = find(((ViewGroup) view).getChildAt(i), shown, clickableOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A node matches when one of its text parts equals the wanted text exactly, or when one of its
     * content descriptions does. With clickableOnly, a node without a click action is skipped, but
     * its children are still searched.
     */
    private static SemanticsNode find(SemanticsNode node, String shown, boolean clickableOnly) {
        SemanticsConfiguration config = node.getConfig();
        if (!clickableOnly || config.contains(SemanticsActions.INSTANCE.getOnClick())) {
            if (config.contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                    if (s.getText().equals(shown)) return node;
                }
            }
            if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                    && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(shown)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, shown, clickableOnly);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The click action is read from the node itself, not from an ancestor. A node without one
     * fails here, which is why every tap uses a clickable-only find.
     */
    private static void tap(SemanticsNode node) {
        assertNotNull(node);
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /**
     * Checks before idling, so a condition that is already true returns at once without pumping.
     * At most 60 rounds follow, about 12 s of simulated time, with one last check after the final
     * round.
     */
    private static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 60; i++) {
            if (condition.getAsBoolean()) return true;
            idle();
        }
        return condition.getAsBoolean();
    }

    /**
     * Advances the main looper 200 ms of simulated time, then sleeps 50 ms of real time so
     * background work can move on. An interrupt is rethrown unchecked, so callers need not declare
     * it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
