/*
 * Walks from the splash past the pre-login screen to the login screen, switches it into reset mode
 * through the Forgot password link, and submits two emails in turn. The shared courier object is
 * CourierServer's own record, so its reset token shows whether a request ever reached the server.
 * The malformed email must come first: the null token after it proves nothing was sent, and a
 * later valid request would hide that.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import app.config.AppConstants;
import stubs.server.CourierServer;

/**
 * The login screen's reset mode: a malformed email is refused by the app's own check, a good one is sent and the
 * screen says so; the server keeps the request on the courier with that email.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("mia@example.com", "secret90", "Mia", "Rider", "+61400000011", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void resetChecksEmailThenSendsRequest() throws Exception {
        Intent preLogin = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", preLogin);
        Robolectric.buildActivity(SCPreLoginActivity.class, preLogin).setup().get().findViewById(R.id.login_btn).performClick();
        // The pre-login button only asked for an activity to start, so the login screen is built
        // here from the next intent that the Robolectric application shadow recorded.
        Activity login = Robolectric.buildActivity(SCLoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View window = login.getWindow().getDecorView();
        AppLauncher.withText(window, "Forgot password?").performClick();
        // In reset mode the same login_button view carries the reset action, as its changed text
        // confirms.
        TextView reset = login.findViewById(R.id.login_button);
        assertEquals("Reset Password", reset.getText().toString());

        EditText email = login.findViewById(R.id.forgot_email);
        // This address has no dot after the @, so the app's own check rejects it and shows its
        // toast before any request.
        email.setText("mia@example");
        reset.performClick();
        assertEquals("Forgot password Error - " + AppConstants.emailInvalidMessage, ShadowToast.getTextOfLatestToast());
        assertNull("nothing is sent", courier.resetPasswordToken);

        email.setText("mia@example.com");
        reset.performClick();
        assertNotNull("the app says the request was sent", LoginChecklistSteps.awaitDialog(AppConstants.resetPasswordMessage, 20));
        assertNotNull("the server keeps the request on the courier", courier.resetPasswordToken);
    }
}
