/*
 * Drives the real My Jobs screen under Robolectric. Each test holds its own jobs on a shared
 * CourierServer, then signs in through AppLauncher and passes the daily checklist. It builds
 * NavHostActivity and switches the bottom bar to My Jobs. From there it reads and presses Compose
 * elements through their semantics nodes, and dialogs through ShadowDialog. Because the server
 * outlives each test, releaseEarlierJobs frees every job earlier tests held before the next one
 * starts. The helpers at the end walk the unmerged semantics tree of every Compose view under the
 * window, find nodes by their shown text and run the click or long-click of the nearest node that
 * offers it.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.Before;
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
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import stubs.server.CourierServer;

/**
 * My Jobs, from the launcher, for a courier who holds jobs on the server stand-in: the list of today's and
 * future work, giving a job back with a reason, a refused give-back and Done pressed with no reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Milliseconds in an hour. 2 * HOUR backdates an assignment and 72 * HOUR puts a job three
     * days ahead.
     */
    static final long HOUR = 3600_000L;
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // The only courier here, shared by all tests and signed in again by each one through
        // openMyJobs.
        courier = server.addCourier("jo@example.com", "secret78", "Jo", "Rider", "+61400000078", true, true);
        server.addVehicle(courier.id, "JOB123", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Every job any test has held. It is never emptied, so each run of releaseEarlierJobs resets
     * all earlier jobs again, including ones a test already gave back.
     */
    static final List<CourierServer.Delivery> held = new ArrayList<>();

    /** Each test starts with only its own jobs held. */
    @Before
    public void releaseEarlierJobs() {
        // Unheld and open again, so an earlier test's job no longer shows in the next test's list.
        for (CourierServer.Delivery d : held) {
            d.courierId = null;
            d.state = "open";
        }
    }

    /** A job assigned to the courier two hours ago (so giving it back asks for a reason), ready at the given time. */
    static CourierServer.Delivery holdJob(long readyAt, String state) {
        CourierServer.Delivery d = server.addDelivery("1 George St, Sydney", "5 Bondi Rd, Bondi", "$12.50");
        d.courierId = courier.id;
        d.state = state;
        d.assignedAt = System.currentTimeMillis() - 2 * HOUR;
        d.readyAt = readyAt;
        // Recorded so the next test's setup releases it.
        held.add(d);
        return d;
    }

    @Test
    public void withdrawsJobWithReason() throws Exception {
        // Ready now, so the card shows among today's work.
        CourierServer.Delivery job = holdJob(System.currentTimeMillis(), "assigned");
        Activity nav = openMyJobs();
        View screen = nav.getWindow().getDecorView();
        // The card must be on screen before its Unassign button can be found.
        assertTrue(waitFor(() -> shows(screen, "Job " + job.id)));

        withdraw(screen, job);

        // The server clears the holder and reopens the job once the give-back with a reason is
        // accepted.
        assertTrue("the job is back on the server", waitFor(() -> job.courierId == null));
        assertEquals("open", job.state);
        assertTrue("the job leaves the list", waitFor(() -> !shows(screen, "Job " + job.id)));
        // The success message is a screen text the courier sees, checked after the list has
        // dropped the job.
        assertTrue(waitFor(() -> AppLauncher.texts(screen).contains("Unassignment successful.")));
    }

    @Test
    public void secondWithdrawWaitsForItsOwnConfirm() throws Exception {
        // Two jobs held at once, so the second card is still listed after the first is given back.
        CourierServer.Delivery first = holdJob(System.currentTimeMillis(), "assigned");
        CourierServer.Delivery second = holdJob(System.currentTimeMillis(), "assigned");
        Activity nav = openMyJobs();
        View screen = nav.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Job " + first.id) && shows(screen, "Job " + second.id)));
        withdraw(screen, first);
        assertTrue(waitFor(() -> first.courierId == null && !shows(screen, "Job " + first.id)));
        assertTrue(waitFor(() -> AppLauncher.texts(screen).contains("Unassignment successful.")));
        idle(11_000); // the message's 10 s run out
        // With the first message gone, any "Unassignment successful." seen later in this test
        // would have to be new.
        assertFalse(AppLauncher.texts(screen).contains("Unassignment successful."));

        // Unassign on the second job only asks to confirm: the first job's success is not handled again.
        clickNear(screen, "Job " + second.id, "Unassign");
        // Lets the confirm dialog open before the latest dialog is read.
        idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertNotNull(AppLauncher.withText(confirm.getWindow().getDecorView(), "Yes, unassign"));
        // Only the confirm has been shown, so the server still holds the second job.
        assertEquals(Integer.valueOf(courier.id), second.courierId);
        assertFalse("no success before the courier confirms", AppLauncher.texts(screen).contains("Unassignment successful."));
    }

    /** The card's Unassign button (behind the card) asks to confirm, then for a reason. */
    private static void withdraw(View screen, CourierServer.Delivery job) {
        // The button is found on the same card as the job's label, so the right job is pressed
        // even with several cards listed.
        clickNear(screen, "Job " + job.id, "Unassign");
        idle(300);
        // The latest dialog is the confirm that the Unassign press opened.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLauncher.withText(confirm, "Yes, unassign").performClick();
        idle(300);
        // After Yes, the latest dialog is the reason picker. A reason is picked before Done
        // because Done stays disabled until one is chosen, as doneWithNoReasonIsRefused shows.
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLauncher.withText(reasons, "I'm too far away").performClick();
        AppLauncher.withText(reasons, "Done").performClick();
    }

    @Test
    public void futureTripDetailOpens() throws Exception {
        // Ready three days ahead and flagged as future work.
        CourierServer.Delivery job = holdJob(System.currentTimeMillis() + 72 * HOUR, "assigned");
        job.futureJob = true;
        Activity nav = openMyJobs();
        View screen = nav.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Job " + job.id)));
        // The label node itself may not be clickable, so the code climbs from it to the first
        // ancestor with a click action, the card. It fails with a NullPointerException if none has
        // one.
        SemanticsNode card = find(screen, "Job " + job.id, false);
        while (!card.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) card = card.getParent();
        card.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Not idled while the detail is open: the list under it shows its endless refresh spinner, which never lets the looper idle.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) nav).getSupportFragmentManager();
        // With the looper not idled, the fragment change has to be run by hand before the
        // container is checked.
        fragments.executePendingTransactions();
        // The trip's detail takes the place of the list in the activity's fragment container.
        assertTrue("the trip's detail opens", fragments.findFragmentById(R.id.fragmentContainer) instanceof myjobs.ui.MyJobsFutureDetailFragment);
        // Back closes it (its spinner stops with it) and the list shows again.
        fragments.popBackStackImmediate();
        assertTrue(waitFor(() -> shows(screen, "Job " + job.id)));
    }

    @Test
    public void refusedWithdrawShowsWhy() throws Exception {
        // Already picked up, so the server refuses to take it back.
        CourierServer.Delivery job = holdJob(System.currentTimeMillis(), "picked_up");
        Activity nav = openMyJobs();
        View screen = nav.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Job " + job.id)));

        // A long press on the card's label is the other way to reach the same confirm. act climbs
        // to the nearest node offering a long-click.
        longClick(screen, "Job " + job.id);
        idle(300);
        AppLauncher.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, unassign").performClick();
        idle(300);
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLauncher.withText(reasons, "I'm no longer available").performClick();
        AppLauncher.withText(reasons, "Done").performClick();

        // The refusal reason from the server is shown on the screen itself.
        assertTrue(waitFor(() -> AppLauncher.texts(screen).contains("This job has been picked up and can no longer be unassigned")));
        assertFalse("no success is claimed", AppLauncher.texts(screen).contains("Unassignment successful."));
        assertEquals(Integer.valueOf(courier.id), job.courierId);
        // The card stays because the server still holds the job.
        assertTrue("the job stays listed", shows(screen, "Job " + job.id));
    }

    @Test
    public void doneWithNoReasonIsRefused() throws Exception {
        CourierServer.Delivery job = holdJob(System.currentTimeMillis(), "assigned");
        Activity nav = openMyJobs();
        View screen = nav.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Job " + job.id)));

        longClick(screen, "Job " + job.id);
        idle(300);
        AppLauncher.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, unassign").performClick();
        idle(300);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Done is looked up in the reason picker, which is now the latest dialog, before any
        // reason is chosen.
        View done = AppLauncher.withText(picker.getWindow().getDecorView(), "Done");
        assertFalse("Done waits for a reason", done.isEnabled());
        // Tapped as a finger would.
        long t = android.os.SystemClock.uptimeMillis();
        // performClick would run the click listener even on a disabled view. A real down and up
        // touch at (1, 1) goes through the view's touch handling instead, which gives no click
        // while it is disabled.
        done.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        done.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle(300);
        assertTrue("the picker stays open", picker.isShowing());
        assertEquals(Integer.valueOf(courier.id), job.courierId);
        // The request log proves no give-back for this job ever reached the server, not just that
        // the screen showed nothing.
        assertTrue(server.requestLog().stream().noneMatch(r -> r.contains("/deliveries/" + job.id + "/withdraw")));
    }

    // ---- the way to My Jobs, and the Compose screen as a user sees it -------------------------------------

    /** Signs in, passes the daily checklist and opens the My Jobs tab of the main screen. */
    static Activity openMyJobs() throws Exception {
        // signIn gives null when the login screen does not move on, so the assertion stops here
        // before the checklist.
        assertNotNull("the login moves on", AppLauncher.signIn("jo@example.com", "secret78"));
        // Granted before the main screen is built, so it starts with notification permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = AppLauncher.launchPastChecklist();
        // setup runs the activity through create, start and resume, using the intent the checklist
        // led to.
        Activity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.myJobs);
        // Gives the My Jobs tab time to compose and start its first load.
        idle(500);
        return nav;
    }

    /** Opens the day strip from the top bar and chooses the day of this time. */
    static void showDay(View screen, long time) throws InterruptedException {
        // Opens the day strip by its label, then looks for the wanted day's number in it.
        click(screen, "Date");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(time);
        // The day of the month in the default time zone, unpadded, as the strip shows it: the 9th
        // is "9".
        String date = String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH));
        boolean strip = waitFor(() -> shows(screen, date));
        List<String> shown = new ArrayList<>();
        // A dump of every node's text, with a * after the ones that can be clicked. It serves only
        // as the failure message if the day never shows.
        for (SemanticsNode n : nodes(screen)) shown.add(text(n) + (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) ? "*" : ""));
        assertTrue(shown.toString(), strip);
        // The same number can appear more than once on screen, so the last match in drawing order
        // is pressed.
        clickLast(screen, date);
    }

    /**
     * Advances the main looper by this much simulated time, running every task that falls due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls for up to 20 s of wall time. Each round idles 200 ms of simulated time, checks, then
     * sleeps 50 ms of real time so background work can move on. It returns false on timeout and
     * always idles once before the first check.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle(200);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Every semantics node of the Compose screens under the view, unmerged, in drawing order. */
    static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // A Compose host view is read through its semantics owner. The unmerged tree keeps each
        // text as its own node with a parent, so a label and its card's buttons can be told apart.
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        // Views are searched depth-first, so the order is that of the view tree. Dialogs live in
        // their own windows and are never reached from the activity's decor view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Pre-order walk: a node comes before its children, and children come in their given order.
     */
    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /**
     * Joins every text part of the node. If it has no text, it falls back to its content
     * descriptions joined by spaces, and returns null when it has neither. An icon labelled only
     * by a description is found by that description.
     */
    static String text(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            StringBuilder b = new StringBuilder();
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) b.append(s.getText());
            return b.toString();
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            return String.join(" ", config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        return null;
    }

    /**
     * Compares the whole shown text, so "Job 12" does not match "Job 123". With last false it
     * returns the first match in drawing order, with last true the final one, and null when none
     * matches.
     */
    static SemanticsNode find(View screen, String shown, boolean last) {
        SemanticsNode found = null;
        for (SemanticsNode n : nodes(screen)) {
            if (shown.equals(text(n))) {
                found = n;
                if (!last) break;
            }
        }
        return found;
    }

    static boolean shows(View screen, String shown) {
        return find(screen, shown, false) != null;
    }

    /** Runs the action of the nearest node (the one shown or one holding it) that offers it. */
    static void act(SemanticsNode node, SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> action) {
        // Climbs from the node toward the root and runs the first matching action it meets. It
        // then idles 300 ms so the result of the press is drawn before the caller looks.
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            if (n.getConfig().contains(action)) {
                n.getConfig().get(action).getAction().invoke();
                idle(300);
                return;
            }
        }
        // Reached only when neither the node nor any ancestor offers the action.
        throw new AssertionError("nothing to press at " + text(node));
    }

    /**
     * Presses the first node showing this text, or the nearest ancestor that can be clicked. It
     * fails if the text is not on screen.
     */
    static void click(View screen, String shown) {
        SemanticsNode n = find(screen, shown, false);
        assertNotNull(shown + " is shown", n);
        act(n, SemanticsActions.INSTANCE.getOnClick());
    }

    /**
     * As click, but presses the last match in drawing order.
     */
    static void clickLast(View screen, String shown) {
        SemanticsNode n = find(screen, shown, true);
        assertNotNull(shown + " is shown", n);
        act(n, SemanticsActions.INSTANCE.getOnClick());
    }

    /**
     * As click, but runs the long-click of the nearest node that offers one.
     */
    static void longClick(View screen, String shown) {
        SemanticsNode n = find(screen, shown, false);
        assertNotNull(shown + " is shown", n);
        act(n, SemanticsActions.INSTANCE.getOnLongClick());
    }

    /** Presses the button with this word on the same list item as the given text. */
    static void clickNear(View screen, String item, String button) {
        // The label is found first, so the search for the button starts from the right card.
        SemanticsNode n = find(screen, item, false);
        assertNotNull(item + " is shown", n);
        // Up to the list item, then down to the button.
        SemanticsNode row = n;
        while (row.getParent() != null && findIn(row, button) == null) row = row.getParent();
        // The climb stops at the lowest ancestor whose subtree holds the button. For "Job 7" that
        // is its card, so that card's own Unassign is pressed. If even the root lacks it, the
        // result is null and the next assertion fails.
        SemanticsNode target = findIn(row, button);
        assertNotNull(button + " is on the card", target);
        act(target, SemanticsActions.INSTANCE.getOnClick());
    }

    /**
     * Depth-first, pre-order search under one node, returning the first node whose whole text
     * equals the one wanted.
     */
    private static SemanticsNode findIn(SemanticsNode node, String shown) {
        if (shown.equals(text(node))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findIn(child, shown);
            if (found != null) return found;
        }
        return null;
    }

}
