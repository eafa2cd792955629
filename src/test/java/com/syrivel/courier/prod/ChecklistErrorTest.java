/*
 * Checks how the checklist handles a server refusal. A signed-in courier with one vehicle finishes
 * the tutorial and opens the checklist. The vehicle is then unlinked on the server just before
 * Submit is pressed. The server's message must appear in a dialog within 20 seconds, no other
 * activity may start, and the checklist must not finish.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.CourierServer;

/** The server refuses the checklist (its vehicle was removed meanwhile): the server's words show and the checklist stays. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistErrorTest {
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("amy@example.com", "secret76", "Amy", "Rider", "+61400000018", true, true);
        server.addVehicle(courier.id, "AMY001", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void refusedChecklistShowsServerErrorAndStays() throws Exception {
        Intent tutorial = AppLauncher.signIn("amy@example.com", "secret76");
        Intent next = LoginChecklistSteps.finishTutorial(Robolectric.buildActivity(SCOnBoardingActivity.class, tutorial).setup().get());
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
        // The permission is granted before the checklist is built, so its create step already
        // finds notifications allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();

        // Cleared after the screen has loaded, so the checklist still holds the vehicle it showed
        // while the server no longer links that vehicle to the courier.
        courier.vehicleIds.clear();
        AppLauncher.withText(checklist.getWindow().getDecorView(), "Submit").performClick();
        assertNotNull("the server's refusal is shown",
                LoginChecklistSteps.awaitDialog("Courier vehicle id is not one of your vehicles", 20));
        // signIn and finishTutorial have already taken the earlier intents, so any intent here
        // could only come from the refused submit.
        assertNull("the checklist stays", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(checklist.isFinishing());
    }
}
