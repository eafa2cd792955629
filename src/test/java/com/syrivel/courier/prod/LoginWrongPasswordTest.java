/*
 * Launches to the pre-login screen, taps through to login and submits a wrong password. It then
 * waits for a dialog carrying the server's refusal text. It also checks that no further screen was
 * started and that the login screen is not finishing.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.CourierServer;

/** A wrong password is refused by the server: the login screen shows the server's words and stays. */
@RunWith(RobolectricTestRunner.class)
public class LoginWrongPasswordTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        server.addCourier("joe@example.com", "secret78", "Joe", "Rider", "+61400000010", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStays() throws Exception {
        // A null result would mean the splash never moved on to the pre-login screen.
        Intent preLogin = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", preLogin);
        Robolectric.buildActivity(SCPreLoginActivity.class, preLogin).setup().get().findViewById(R.id.login_btn).performClick();
        // The login intent is read straight away, because the click records the start
        // synchronously; reading it also empties the queue for the check below.
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(SCLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_etEmail)).setText("joe@example.com");
        ((EditText) login.findViewById(R.id.login_etPassword)).setText("wrong999");
        TextView signIn = login.findViewById(R.id.login_button);
        // Confirms the tapped view is the Sign In button before clicking it.
        assertEquals("Sign In", signIn.getText().toString());
        signIn.performClick();

        // Up to 20 seconds are allowed for the request to return and the dialog to be shown.
        assertNotNull("the server's refusal is shown", LoginChecklistSteps.awaitDialog("Invalid email or password.", 20));
        // Nothing may be recorded after the login screen's own start, which was taken earlier.
        assertNull("no other screen opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
