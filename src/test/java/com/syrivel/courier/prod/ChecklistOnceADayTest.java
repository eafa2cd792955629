/*
 * Checks when a start with a saved login goes through the checklist, by writing the checklist
 * record into the app's preferences and launching again. The test signs in once so the session is
 * saved, then after each change calls startScreen and compares the activity the splash opens. The
 * approved flag is flipped on the server's Courier between launches, so both rules are seen in one
 * run; the steps depend on the order in which they are written.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import stubs.server.CourierServer;

/**
 * When a start with a saved login asks for the checklist: an approved courier once, until the pre-login screen
 * clears the record; a courier not yet approved each day.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistOnceADayTest {
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("val@example.com", "secret98", "Val", "Rider", "+61400000019", true, true);
        server.addVehicle(courier.id, "VAL001", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void approvedOnceUntilPreLoginOthersEachDay() throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn("val@example.com", "secret98"));
        // Yesterday is taken as exactly 24 hours before now, and both dates are formatted the way
        // the app stores them.
        String yesterday = DeliveryUtils.formatIsoDate(new Date(System.currentTimeMillis() - 24 * 3600_000L));
        String today = DeliveryUtils.formatIsoDate(new Date());

        // Approved, with yesterday's checklist on record: no new one.
        CourierPrefs.putString(RuntimeEnvironment.getApplication(), "equipment_checklist", yesterday);
        assertEquals(NavHostActivity.class.getName(), startScreen());
        // The pre-login screen forgets the record: the checklist comes again.
        Robolectric.buildActivity(SCPreLoginActivity.class).setup();
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), startScreen());

        // Not approved: yesterday's record asks for today's checklist, today's does not.
        courier.approved = false;
        CourierPrefs.putString(RuntimeEnvironment.getApplication(), "equipment_checklist", yesterday);
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), startScreen());
        CourierPrefs.putString(RuntimeEnvironment.getApplication(), "equipment_checklist", today);
        assertEquals(NavHostActivity.class.getName(), startScreen());
    }

    /**
     * Launches from the launcher and returns the class name of the first activity the splash
     * starts.
     */
    private static String startScreen() throws InterruptedException {
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        return next.getComponent().getClassName();
    }
}
