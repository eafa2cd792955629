/*
 * Signs in to the main screen, keeps the refresh token and logs out from the Account tab through
 * its confirm dialog. It then checks that the login screen opens, the stored token is empty and
 * the server refuses the old token with 400. A new launch must then land on the pre-login screen
 * instead of going back in.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.AppConstants;
import app.delivery.util.SecurePrefs;
import stubs.server.CourierServer;

/**
 * Log out from the Account tab: the server drops both tokens, the app shows the login screen, and the next start
 * goes to the pre-login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        CourierServer.Courier courier = server.addCourier("ola@example.com", "secret21", "Ola", "Rider", "+61400000012", true, true);
        // Given a vehicle, which the shared sign-in steps need to pass the checklist to the main
        // screen.
        server.addVehicle(courier.id, "OLA001", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void logoutFromAccountTabEndsSession() throws Exception {
        NavHostActivity main = LoginChecklistSteps.signInToMainScreen("ola@example.com", "secret21");
        // Kept before logging out, so the old token can be tried against the server afterwards.
        String refreshToken = SecurePrefs.INSTANCE.getString(AppConstants.refreshTokenKey);
        assertTrue(!refreshToken.isEmpty());

        main.findViewById(R.id.account).performClick();
        // Runs the tab switch so the account view with the logout button exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops earlier starts, so awaitStarted returns the screen opened by logging out.
        LoginChecklistSteps.forgetStarted();
        main.findViewById(R.id.logout_button).performClick();
        Dialog confirm = LoginChecklistSteps.awaitDialog("You want to logout?", 5);
        assertNotNull("log out asks first", confirm);
        AppLauncher.withText(confirm.getWindow().getDecorView(), "Yes").performClick();

        Intent next = AppLauncher.awaitStarted(20);
        assertNotNull("log out moves on", next);
        assertEquals(SCLoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out leaves an empty stored refresh token, not a missing one.
        assertEquals("", SecurePrefs.INSTANCE.getString(AppConstants.refreshTokenKey));
        assertEquals("the logged-out login can't be renewed", 400, renew(refreshToken));

        // With no token stored, the next launch goes to pre-login rather than back into the app.
        next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        assertEquals(SCPreLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Asks the server for new tokens with a refresh token, as the app's refresh does; returns the status. */
    private static int renew(String refreshToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "oauth/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body is form-encoded like an OAuth token request. Closing the stream finishes
        // sending it before the status is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=refresh_token&client_id=" + CourierServer.CLIENT_ID + "&client_secret=" + CourierServer.CLIENT_SECRET
                    + "&refresh_token=" + refreshToken).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode returns 4xx statuses such as 400 instead of throwing, so the refusal can
        // be compared.
        return connection.getResponseCode();
    }
}
