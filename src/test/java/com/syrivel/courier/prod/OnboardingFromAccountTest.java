/*
 * Signs in an approved courier with a vehicle, switches to the Account tab and opens the tutorial
 * from its button. It then checks that the tutorial ends by closing itself rather than by starting
 * another screen. The CourierServer is started once for the class and stopped after it. The
 * tutorial is built from the very intent the button started. Unlike the tutorial shown after
 * login, whose Done opens the checklist, this one hands control back to the main screen under it.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CourierServer;

/** The tutorial opened again from the Account tab: at its end Done closes it, back to the tab. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFromAccountTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        CourierServer.Courier courier = server.addCourier("zoe@example.com", "secret28", "Zoe", "Rider", "+61400000021", true, true);
        server.addVehicle(courier.id, "ZOE001", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tutorialFromAccountTabReturnsToTab() throws Exception {
        NavHostActivity main = LoginChecklistSteps.signInToMainScreen("zoe@example.com", "secret28");
        main.findViewById(R.id.account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the tab switch and just before the tap, so the start awaited next is the
        // tutorial button's and not one left over from sign-in.
        LoginChecklistSteps.forgetStarted();
        main.findViewById(R.id.tutorial_button).performClick();
        Intent next = AppLauncher.awaitStarted(5);
        assertEquals(SCOnBoardingActivity.class.getName(), next.getComponent().getClassName());

        Activity tutorial = Robolectric.buildActivity(SCOnBoardingActivity.class, next).setup().get();
        assertNull("Done opens nothing", LoginChecklistSteps.finishTutorial(tutorial));
        assertTrue("the tutorial closes", tutorial.isFinishing());
    }
}
