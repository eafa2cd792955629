/*
 * Signs in a courier whose approval flag is off, twice. The first time no checklist is on record
 * and the login opens the checklist. Then today's date is stored as the checklist record and a
 * freshly built login screen is submitted again, which must go straight to the main screen.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCLoginActivity;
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
 * The login's routing for a courier not yet approved whose mobile is confirmed: the checklist when today's is not
 * done, else the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRoutingTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // Added once for the class, with the approval and mobile flags the class comment
        // describes.
        server.addCourier("ray@example.com", "secret87", "Ray", "Rider", "+61400000015", false, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void unapprovedCourierGoesToChecklistOnlyIfNotDoneToday() throws Exception {
        Intent next = AppLauncher.signIn("ray@example.com", "secret87");
        assertNotNull("the login moves on", next);
        // Nothing is on record yet for today, so the login routes to the checklist.
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());

        // Today's checklist is on record: signing in again goes to the main screen.
        CourierPrefs.putString(RuntimeEnvironment.getApplication(), "equipment_checklist", DeliveryUtils.formatIsoDate(new Date()));
        // The login screen is built directly, with the preference already written in this process,
        // instead of relaunching through the splash.
        Activity login = Robolectric.buildActivity(SCLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), SCLoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_etEmail)).setText("ray@example.com");
        ((EditText) login.findViewById(R.id.login_etPassword)).setText("secret87");
        login.findViewById(R.id.login_button).performClick();
        // The screen this click starts is what is checked; it must be the main screen, not the
        // checklist.
        next = AppLauncher.awaitStarted(20);
        assertNotNull("the login moves on", next);
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
    }
}
