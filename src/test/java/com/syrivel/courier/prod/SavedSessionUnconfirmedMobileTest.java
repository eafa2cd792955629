/*
 * Checks that a courier whose mobile number still awaits confirmation is routed to
 * SCVerifyMobilePinActivity, both right after sign-in and on the next launch with the saved
 * session. It also checks that the change-mobile dialog on that screen opens for a courier whose
 * country code is GB. Both couriers are added once for the class, each with no confirmed phone and
 * the new number held as unconfirmedMobilePhone.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syrivel.courier.prod.Activity.SCVerifyMobilePinActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.CourierServer;

/** A courier whose new mobile number is not confirmed yet is sent to the PIN screen, at sign-in and at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SavedSessionUnconfirmedMobileTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // No confirmed phone and both boolean arguments false; the number awaiting confirmation is
        // set on the next line.
        CourierServer.Courier courier = server.addCourier("kim@example.com", "secret34", "Kim", "Lee", null, false, false);
        courier.unconfirmedMobilePhone = "+61400000003";
        // A second courier, in GB, for the change-mobile test; its unconfirmed number is a UK one.
        CourierServer.Courier british = server.addCourier("sam@example.com", "secret56", "Sam", "Hill", null, false, false);
        british.countryCode = "GB";
        british.unconfirmedMobilePhone = "+447700900123";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void unconfirmedMobileGoesToPinScreenAgainOnNextStart() throws Exception {
        Intent afterLogin = AppLauncher.signIn("kim@example.com", "secret34");
        assertNotNull("the login moves on", afterLogin);
        assertEquals(SCVerifyMobilePinActivity.class.getName(), afterLogin.getComponent().getClassName());

        // The app is started again from the launcher with the session it saved.
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        assertEquals(SCVerifyMobilePinActivity.class.getName(), next.getComponent().getClassName());
        Activity pin = Robolectric.buildActivity(SCVerifyMobilePinActivity.class, next).setup().get();
        List<String> shown = AppLauncher.texts(pin.getWindow().getDecorView());
        // The PIN screen shows the number awaiting confirmation.
        assertTrue(shown.toString(), shown.contains("+61400000003"));
    }

    @Test
    public void changeMobileOpensForCourierOfUnservedCountry() throws Exception {
        // Called before a second courier signs in, since JUnit does not fix the order of the two
        // tests and the other one also signs a courier in.
        AppLauncher.freshProcess();
        Intent afterLogin = AppLauncher.signIn("sam@example.com", "secret56");
        assertNotNull("the login moves on", afterLogin);
        assertEquals(SCVerifyMobilePinActivity.class.getName(), afterLogin.getComponent().getClassName());
        Activity pin = Robolectric.buildActivity(SCVerifyMobilePinActivity.class, afterLogin).setup().get();

        // A courier from a country the app has no dial code for still gets the dialog, with the default country.
        AppLauncher.withText(pin.getWindow().getDecorView(), "Change mobile number").performClick();
        // getLatestDialog is the last dialog Robolectric saw shown; the test needs it still
        // showing and with the mobile field visible.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the change-mobile dialog is shown", dialog != null && dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.etMobile).getVisibility());
    }
}
