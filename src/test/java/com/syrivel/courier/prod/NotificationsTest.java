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
import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.CourierServer;

/** The alerts tab of a logged-in courier, against the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("nel@example.com", "secret45", "Nel", "Alerts", "+61400000045", true, true);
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
        Activity nav = openNavHost();
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.announcement);
        View screen = nav.getWindow().getDecorView();
        assertTrue("the notification centre lists the server's notification",
                waitFor(() -> find(screen, "Your documents were approved", false) != null));

        tap(find(screen, "Announcements", true));
        assertTrue("the announcements list the server's announcement", waitFor(() -> find(screen, "Holiday bonus", false) != null));
    }

    /** Signs in, passes the daily checklist and returns the main screen. */
    private static Activity openNavHost() throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn("nel@example.com", "secret45"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull(next);
        if (next.getComponent().getClassName().equals(DailyEquipmentCheckListActivity.class.getName())) {
            Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
            AppLauncher.withText(checklist.getWindow().getDecorView(), "Submit").performClick();
            next = AppLauncher.awaitStarted(20);
        }
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
        Activity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        idle();
        return nav;
    }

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

    private static SemanticsNode find(SemanticsNode node, String shown, boolean clickableOnly) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())
                && (!clickableOnly || config.contains(SemanticsActions.INSTANCE.getOnClick()))) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                if (s.getText().equals(shown)) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, shown, clickableOnly);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(SemanticsNode node) {
        assertNotNull(node);
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    private static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 60; i++) {
            if (condition.getAsBoolean()) return true;
            idle();
        }
        return condition.getAsBoolean();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
