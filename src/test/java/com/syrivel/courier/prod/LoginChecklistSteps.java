/*
 * Shared steps for the login tests, all driving the app under Robolectric. Swipes are sent through
 * the window as touch events. Waits run the main looper in timed steps until a dialog appears or a
 * screen starts. signInToMainScreen chains sign-in, the tutorial and the checklist, checking at
 * each step which screen the step started before building it.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Steps the login, tutorial and checklist tests share: swipes, dialogs, the way to the main screen. */
final class LoginChecklistSteps {
    /**
     * Only static steps, so it is never instantiated.
     */
    private LoginChecklistSteps() {
    }

    /** A finger swipe across the view, through the window as a user's touch arrives; toNext swipes right to left. */
    static void swipe(Activity activity, View view, boolean toNext) {
        // For toNext on a view 1000 px wide at x 0, the touch goes from 800 to 200 by way of 500;
        // going back reverses it.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() * (toNext ? 0.8f : 0.2f);
        float to = at[0] + view.getWidth() * (toNext ? 0.2f : 0.8f);
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // All three events share one down time, which makes them a single gesture. They are 50 ms
        // apart, giving the pager a velocity to read.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, to, y, 0));
        // Runs what the gesture posted, such as the page change, before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the screens started so far, so that the next one awaited is what the following step opens. */
    static void forgetStarted() {
        // Drains Robolectric's queue of recorded starts; the loop has no body on purpose.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop it
        }
    }

    /** Runs the main looper until a dialog showing this text is up (or the time is up). */
    static Dialog awaitDialog(String text, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Only the newest dialog is checked, so an older one that is still showing is never
            // matched.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && AppLauncher.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
            Thread.sleep(50);
        }
        // A null return means the time ran out; callers assert on it.
        return null;
    }

    /** Swipes the tutorial through to its last page and taps Done; returns the screen it opens (or null). */
    static Intent finishTutorial(Activity tutorial) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Six swipes are always made. The Done check below fails if they did not reach the last
        // page.
        for (int i = 0; i < 6; i++) {
            swipe(tutorial, tutorial.findViewById(R.id.rootView), true);
        }
        View done = AppLauncher.withText(tutorial.getWindow().getDecorView(), "Done");
        assertNotNull("the last page shows Done", done);
        done.performClick();
        return AppLauncher.awaitStarted(5);
    }

    /** From the launcher, an approved courier with a vehicle signs in, goes through the tutorial and checklist to the main screen. */
    static NavHostActivity signInToMainScreen(String email, String password) throws InterruptedException {
        Intent tutorial = AppLauncher.signIn(email, password);
        assertNotNull("the login moves on", tutorial);
        assertEquals(SCOnBoardingActivity.class.getName(), tutorial.getComponent().getClassName());
        Intent checklist = finishTutorial(Robolectric.buildActivity(SCOnBoardingActivity.class, tutorial).setup().get());
        assertNotNull("done moves on", checklist);
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), checklist.getComponent().getClassName());
        // Granted before the checklist is built, so the permission is already held when its
        // screens check it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity check = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, checklist).setup().get();
        AppLauncher.withText(check.getWindow().getDecorView(), "Submit").performClick();
        Intent main = AppLauncher.awaitStarted(20);
        assertNotNull("the checklist moves on", main);
        assertEquals(NavHostActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is returned after setup, so callers can click its views straight away.
        return Robolectric.buildActivity(NavHostActivity.class, main).setup().get();
    }
}
