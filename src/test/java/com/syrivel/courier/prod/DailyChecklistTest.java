/*
 * Drives one courier through the daily equipment checklist against a local stub server, from
 * sign-in and tutorial to submission, and checks what the server stored. The server, courier and
 * two vehicles are created once for the class and read back after the app's calls. The single test
 * runs in order: the checklist is reached and filled in, then a second start skips it, then a
 * start after the pre-login screen shows it again.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.CourierServer;

/**
 * A courier who has not done today's checklist is sent to it, picks the vehicle of the day, ticks what they carry
 * and submits: the answers and the vehicle reach the server, the next start that day skips the checklist, and the
 * next checklist shows that vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyChecklistTest {
    /**
     * Static because the JUnit class hooks that set and stop them are static; the test reads the
     * server-side records these hold.
     */
    static CourierServer server;
    static CourierServer.Courier courier;
    static CourierServer.Vehicle car;
    static CourierServer.Vehicle van;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("lou@example.com", "secret32", "Lou", "Rider", "+61400000016", true, true);
        // Both vehicles belong to the courier. The checklist first shows CAR111, so picking VAN222
        // later is a real change of vehicle.
        car = server.addVehicle(courier.id, "CAR111", 1);
        van = server.addVehicle(courier.id, "VAN222", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void checklistAnswersReachServerAndNextStartSkipsIt() throws Exception {
        Intent tutorial = AppLauncher.signIn("lou@example.com", "secret32");
        Intent next = LoginChecklistSteps.finishTutorial(Robolectric.buildActivity(SCOnBoardingActivity.class, tutorial).setup().get());
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
        // Granted before the checklist is built, so the activity starts with the notification
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
        View window = checklist.getWindow().getDecorView();
        assertTrue(AppLauncher.texts(window).contains("CAR111"));

        // Today the courier drives the van and wears safety boots and a high-vis vest.
        checklist.findViewById(R.id.vehicleView).performClick();
        // The vehicle picker only shows once the main looper runs, so it is idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog vehicles = ShadowDialog.getLatestDialog();
        ((View) AppLauncher.withText(vehicles.getWindow().getDecorView(), "VAN222").getParent()).performClick();
        assertTrue(AppLauncher.texts(window).contains("VAN222"));
        tick(window, "Safety boots");
        tick(window, "High-vis vest");
        AppLauncher.withText(window, "Submit").performClick();

        // The submission finishes asynchronously, so the next started activity is awaited rather
        // than read at once.
        next = AppLauncher.awaitStarted(20);
        assertNotNull("the checklist moves on", next);
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", courier.preferences.get("has_safety_boots"));
        assertEquals("true", courier.preferences.get("has_high_vis_vest"));
        // The untouched trolley is also sent, as "false": the submission carries every item,
        // ticked or not.
        assertEquals("false", courier.preferences.get("has_trolley"));
        // Exactly one vehicle ends active: the chosen van is switched on and the car is switched
        // off.
        assertEquals(true, van.fields.get("active"));
        assertEquals(false, car.fields.get("active"));

        // Started again the same day: straight to the main screen.
        next = AppLauncher.launchAndWait(20);
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());

        // Once the pre-login screen has cleared the record, the next checklist shows the van.
        Robolectric.buildActivity(SCPreLoginActivity.class).setup();
        next = AppLauncher.launchAndWait(20);
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
        checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
        List<String> shown = AppLauncher.texts(checklist.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("VAN222"));
    }

    /**
     * Finds the equipment label, then the tick button in the same parent row. This relies on the
     * label and its R.id.button being siblings.
     */
    private static void tick(View window, String equipment) {
        ((View) AppLauncher.withText(window, equipment).getParent()).findViewById(R.id.button).performClick();
    }
}
