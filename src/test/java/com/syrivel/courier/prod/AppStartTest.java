package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivel.courier.prod.Activity.SCPreLoginActivity;
import com.syrivel.courier.prod.Activity.SCSplashScreenActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.CourierServer;

/** The program's start, from its launcher intent, against the courier server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CourierServer.start(0);
        System.setProperty("courier.server.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Launches the app as Android does and runs its main looper until it starts another activity. */
    static Intent launchAndWait(long seconds) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest declares a launcher", launch);
        Robolectric.buildActivity(SCSplashScreenActivity.class, launch).setup();
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void launcherWithoutSavedSessionReachesPreLogin() throws Exception {
        Intent next = launchAndWait(20);
        assertNotNull("the splash moves on", next);
        assertEquals(SCPreLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity preLogin = Robolectric.buildActivity(SCPreLoginActivity.class, next).setup().get();
        List<String> shown = texts(preLogin.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.size() >= 2);
    }

    @Test
    public void offlineSplashShowsNoInternetAlertAndStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(launchAndWait(3));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertTrue(texts(alert.getWindow().getDecorView()).contains("No internet connection"));
    }
}
