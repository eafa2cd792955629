/*
 * Checks the start-up path taken with a saved session: one sign-in, then two launches from the
 * launcher. The first launch goes through the daily checklist to the main screen, and the second
 * goes straight there. The class shares one server whose only courier has vehicle ABC123. The test
 * steps through each screen by taking the intent the previous one started and building that
 * activity with Robolectric.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.CourierServer;

/**
 * After a sign-in the app keeps the session: started again from the launcher, the splash opens the daily
 * checklist (none recorded yet), whose submission leads to the main screen; the next start goes straight there.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedSessionStartTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // The vehicle added here is what the checklist is expected to show.
        CourierServer.Courier courier = server.addCourier("ana@example.com", "secret56", "Ana", "Rider", "+61400000004", true, true);
        server.addVehicle(courier.id, "ABC123", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void savedSessionStartsOnChecklistThenMainScreen() throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn("ana@example.com", "secret56"));
        // The courier allowed notifications, so the checklist does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        // The sign-in has stored the session, so this launch is expected to skip the pre-login
        // screen.
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
        Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
        // The checklist shows the courier's vehicle plate as the server holds it.
        assertTrue(AppLauncher.texts(checklist.getWindow().getDecorView()).contains("ABC123"));
        View submit = AppLauncher.withText(checklist.getWindow().getDecorView(), "Submit");
        assertNotNull("the checklist offers Submit", submit);
        // After this submission, the second launch below is expected to skip the checklist.
        submit.performClick();

        Intent main = AppLauncher.awaitStarted(20);
        assertNotNull("the checklist moves on", main);
        assertEquals(NavHostActivity.class.getName(), main.getComponent().getClassName());

        // Started again the same day, the app goes straight to the main screen and shows its first tab.
        main = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", main);
        assertEquals(NavHostActivity.class.getName(), main.getComponent().getClassName());
        // Built only to read its first tab, whose Find Jobs text is checked.
        Activity nav = Robolectric.buildActivity(NavHostActivity.class, main).setup().get();
        List<String> shown = AppLauncher.texts(nav.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Find Jobs"));
    }
}
