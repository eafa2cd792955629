/*
 * Launches the app against a test server whose minimum app version is raised to 3.0.1, then checks
 * that the launch stays on the splash and that a dialog titled "App update available" appears with
 * the required version in its message. The server is started once for the class and stopped after
 * its tests.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CourierServer;

/** The server asks for a newer app version than this one: the update dialog shows and the app goes no further. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // This is set before any test launches the app, so the app's first version check already
        // sees 3.0.1.
        server.setMinimumVersion("3.0.1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newerMinimumVersionShowsUpdateDialog() throws Exception {
        assertNull("the splash stays", AppLauncher.launchAndWait(5));
        Dialog update = LoginChecklistSteps.awaitDialog("App update available", 10);
        assertNotNull("the update dialog shows", update);
        assertTrue(AppLauncher.texts(update.getWindow().getDecorView()).contains("Please install version 3.0.1 of the app to proceed."));
    }
}
