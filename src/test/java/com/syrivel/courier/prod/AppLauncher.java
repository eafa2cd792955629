package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;
import com.syrivel.courier.prod.Activity.SCSplashScreenActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.CourierServer;

/** Starts the courier server stand-in, points the app at it, and launches the app from its launcher intent. */
final class AppLauncher {
    private AppLauncher() {
    }

    /** Starts the stand-in on a free port; the app's ApiConfig reads this setting when the application starts. */
    static CourierServer startServer() throws java.io.IOException {
        CourierServer server = CourierServer.start(0);
        System.setProperty("courier.server.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** A new process: the app's singletons start empty, as Android gives them to a freshly started app. */
    static void freshProcess() throws ReflectiveOperationException {
        app.config.CourierSession.instance = null;
        com.syrivel.courier.prod.BaseObjects.LocationTracker.instance = null;
        java.lang.reflect.Field realtime = app.config.RealtimeClient.class.getDeclaredField("instance");
        realtime.setAccessible(true);
        Object old = realtime.get(null);
        if (old != null) ((app.config.RealtimeClient) old).disconnect();
        realtime.set(null, null);
    }

    /** Launches the app as Android does and runs its main looper until it starts another activity. */
    static Intent launchAndWait(long seconds) throws InterruptedException {
        // Robolectric keeps Material's static snackbar queue from the test before, whose snackbar
        // would never time out; a new process starts with none on screen.
        try {
            java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The app's sound clips (an offer's or a push's) play through MediaPlayer; Robolectric's player needs to know them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest declares a launcher", launch);
        Robolectric.buildActivity(SCSplashScreenActivity.class, launch).setup();
        return awaitStarted(seconds);
    }

    /** Launches the signed-in app, submits today's checklist when the splash asks for it, and returns the main screen's intent. */
    static Intent launchPastChecklist() throws InterruptedException {
        // Location is allowed, as on a courier's phone on shift; without it Find Jobs' GPS prompt
        // takes the snackbar place that the main screen's own messages need.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next = launchAndWait(20);
        assertNotNull("the splash moves on", next);
        if (next.getComponent().getClassName().equals(DailyEquipmentCheckListActivity.class.getName())) {
            Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
            withText(checklist.getWindow().getDecorView(), "Submit").performClick();
            next = awaitStarted(20);
        }
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper until the app starts another activity (or the time is up). */
    static Intent awaitStarted(long seconds) throws InterruptedException {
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

    /** From the launcher, signs in on the login screen as a courier would; returns the screen the login opens. */
    static Intent signIn(String email, String password) throws InterruptedException {
        Intent preLogin = launchAndWait(20);
        assertNotNull("the splash moves on", preLogin);
        Robolectric.buildActivity(SCPreLoginActivity.class, preLogin).setup().get().findViewById(R.id.login_btn).performClick();
        Intent toLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("sign in opens the login screen", toLogin);
        Activity login = Robolectric.buildActivity(SCLoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.login_etPassword)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return awaitStarted(20);
    }

    /** The text that the view with this id shows. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first visible view showing exactly this text, as a user would find it on the screen. */
    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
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
}
