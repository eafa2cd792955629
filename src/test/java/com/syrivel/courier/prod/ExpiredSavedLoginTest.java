/*
 * Checks that a saved login refused by the server on the next start sends the app back to the
 * login screen and drops the stored refresh token. The stub server issues and later expires the
 * courier's tokens. The app then starts again from the launcher with that saved login still on the
 * device.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.syrivel.courier.prod.Activity.SCLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConstants;
import app.delivery.util.SecurePrefs;
import stubs.server.CourierServer;

/** A saved login that has expired by the next start: the splash sends the courier to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredSavedLoginTest {
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("ian@example.com", "secret65", "Ian", "Rider", "+61400000014", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void expiredSavedLoginGoesToLogin() throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn("ian@example.com", "secret65"));
        // Expired on the server after the login is saved, so the device still holds tokens the
        // server now refuses.
        server.expireAccessTokens(courier.id);

        // A new start from the launcher, which reads the saved login on its way in.
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        assertEquals(SCLoginActivity.class.getName(), next.getComponent().getClassName());
        // The stored refresh token is read back to show that the saved login was cleared, not kept
        // for a later start.
        assertEquals("the saved login is dropped", "", SecurePrefs.INSTANCE.getString(AppConstants.refreshTokenKey));
    }
}
