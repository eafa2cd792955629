/*
 * Starts the courier server once for the class, launches the app from its launcher intent and,
 * when the launch moves on to another screen, builds that screen from the returned intent and
 * prints its class name and every text on it. A null intent is reported as staying on the splash
 * screen instead. The server is shared state: the class hooks start it before the test and stop it
 * afterwards.
 */
package com.syrivel.courier.prod;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CourierServer;

/**
 * The start command (README): starts the courier server stand-in, launches the app from its launcher
 * intent under Robolectric and prints the screen it reaches. Not part of `mvn test` (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Set once in the before-class hook and stopped in the after-class hook; the test itself never
     * touches it.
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
    public void launch() throws Exception {
        // A null result means no next screen was started within the limit passed, so there is
        // nothing to build or print.
        Intent next = AppLauncher.launchAndWait(30);
        if (next == null) {
            System.out.println("The app stayed on the splash screen.");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist and are
        // attached before their texts are read.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getName());
        for (String text : AppLauncher.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
