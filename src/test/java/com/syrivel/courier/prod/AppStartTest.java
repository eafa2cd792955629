/*
 * Checks the first launch on a device with no saved login: the splash must hand over to the
 * pre-login screen, and that screen must show some text. The server is started once before the
 * class's tests and stopped after them.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syrivel.courier.prod.Activity.SCPreLoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.CourierServer;

/** The program's start from its launcher, with no saved session, against the courier server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Shared by the class's tests and set in startServer, so the server URL property exists before
     * any launch.
     */
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherWithoutSavedSessionReachesPreLogin() throws Exception {
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        assertEquals(SCPreLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity preLogin = Robolectric.buildActivity(SCPreLoginActivity.class, next).setup().get();
        List<String> shown = AppLauncher.texts(preLogin.getWindow().getDecorView());
        // At least two non-empty texts must be visible; if the check fails, the message prints the
        // whole list.
        assertTrue(shown.toString(), shown.size() >= 2);
    }
}
