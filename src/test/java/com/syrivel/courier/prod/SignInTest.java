/*
 * Walks an approved courier's first sign-in through every screen from the launcher: splash,
 * pre-login, login form, tutorial and the daily checklist. Each screen is built from the intent
 * the previous one started. That intent is read from Robolectric's started-activity queue when the
 * start is immediate, or through AppLauncher.awaitStarted when it waits on the server. The class's
 * server holds one courier with no vehicle, which is what makes the checklist ask for more
 * details.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.CourierServer;

/** An approved courier signs in from the pre-login screen and, after the tutorial, reaches the daily checklist. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // Added without a vehicle, unlike the couriers of the other start-up tests.
        server.addCourier("sam@example.com", "secret12", "Sam", "Rider", "+61400000002", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void approvedCourierSignsInAndReachesChecklist() throws Exception {
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        Activity preLogin = Robolectric.buildActivity(SCPreLoginActivity.class, next).setup().get();
        preLogin.findViewById(R.id.login_btn).performClick();
        // The pre-login button starts the login screen at once, so the next started intent is read
        // without waiting.
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("sign in opens the login screen", toLogin);
        assertEquals(SCLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(SCLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_etEmail)).setText("sam@example.com");
        ((EditText) login.findViewById(R.id.login_etPassword)).setText("secret12");
        login.findViewById(R.id.login_button).performClick();

        // The login goes to the server, so the next screen is awaited through awaitStarted rather
        // than read at once.
        Intent afterLogin = AppLauncher.awaitStarted(20);
        assertNotNull("the login moves on", afterLogin);
        // An approved courier sees the app tutorial first; its done button opens the work screens.
        assertEquals(SCOnBoardingActivity.class.getName(), afterLogin.getComponent().getClassName());
        Activity tutorial = Robolectric.buildActivity(SCOnBoardingActivity.class, afterLogin).setup().get();
        tutorial.findViewById(R.id.done_btn).performClick();

        // A shorter wait than after the login, since the tutorial's done button starts the next
        // screen itself.
        Intent work = AppLauncher.awaitStarted(5);
        assertNotNull("done opens the next screen", work);
        // No checklist has been recorded yet, so the daily equipment checklist comes first.
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), work.getComponent().getClassName());
        Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, work).setup().get();
        List<String> shown = AppLauncher.texts(checklist.getWindow().getDecorView());
        // The courier has no vehicle on record yet, so the checklist asks for one.
        assertTrue(shown.toString(), shown.contains("More Details Required"));
    }
}
