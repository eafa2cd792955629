/*
 * Drives the app against one test server shared by the whole class. Each test adds a fresh courier
 * with future jobs, runs or slots timed from the wall clock, signs in to the main screen, and
 * waits for the app to start a reminder screen on its own. reminderIntent polls the queue of
 * started activities for either reminder screen, and reminder builds the expected screen from that
 * same intent. The tests then answer on the screen and check what the server recorded, or check
 * that no reminder opens within five seconds. The static nav controller lets the background test
 * pause and resume the main screen, and the process lifecycle is ended after every test.
 */
package com.syrivel.courier.prod;

import static com.syrivel.courier.prod.MyJobsTest.click;
import static com.syrivel.courier.prod.MyJobsTest.idle;
import static com.syrivel.courier.prod.MyJobsTest.shows;
import static com.syrivel.courier.prod.MyJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.ui.FutureNotificationSlotDetailActivity;
import com.syrivel.courier.prod.common.ui.FutureReminderDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Field;

import app.config.CourierSession;
import app.config.FutureWorkManager;
import stubs.server.CourierServer;

/**
 * Future work reminders, from the launcher, for a courier whose job, run or slot starts soon on the server
 * stand-in: the reminder opens on the main screen, and the courier keeps the work (the server records it) or
 * gives it back with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureRemindersTest {
    /**
     * One minute in milliseconds, so that fixture times are multiples of it; for example, 45 *
     * MINUTE = 2,700,000 ms.
     */
    static final long MINUTE = 60_000L;
    static CourierServer server;
    /**
     * Counts the couriers made so far in the class, which keeps each email, plate and phone
     * distinct on the shared server.
     */
    static int couriers;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void wallClock() {
        // Sets Robolectric's SystemClock to the real wall clock, which is what the fixture times
        // below are computed from, so the app and the fixtures agree on "now".
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** A new courier for each test, so no other test's work reminds them. */
    static CourierServer.Courier courier() {
        couriers++;
        CourierServer.Courier c = server.addCourier("rem" + couriers + "@example.com", "secret45", "Rae", "Rider", "+6140000045" + couriers, true, true);
        server.addVehicle(c.id, "REM12" + couriers, 1);
        return c;
    }

    /** A future job the courier holds (assigned two hours ago), ready at the given time. */
    static CourierServer.Delivery futureJob(CourierServer.Courier c, long readyAt) {
        CourierServer.Delivery d = server.addDelivery("1 George St, Sydney", "5 Bondi Rd, Bondi", "$12.50");
        d.courierId = c.id;
        // Setting the courier and state "assigned" on the record puts the job straight into the
        // held state, without any request to the server.
        d.state = "assigned";
        d.futureJob = true;
        // 120 * MINUTE is 7,200,000 ms before now.
        d.assignedAt = System.currentTimeMillis() - 120 * MINUTE;
        d.readyAt = readyAt;
        return d;
    }

    /** Signs in, passes the daily checklist and opens the main screen, with a fix near Sydney. */
    static NavHostActivity mainScreen(CourierServer.Courier c) throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn(c.email, "secret45"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = AppLauncher.launchPastChecklist();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.87);
        here.setLongitude(151.21);
        // The fix goes into the session before NavHostActivity is built, so the screen's first
        // setup already has a location.
        CourierSession.getInstance().location = here;
        // setup() takes the screen through create, start, resume and visible; the controller is
        // kept in nav so that a later step can pause, stop and resume this same screen.
        nav = Robolectric.buildActivity(NavHostActivity.class, next).setup();
        return nav.get();
    }

    /**
     * Holds the controller of the most recently built main screen; only the background test reads
     * it.
     */
    static ActivityController<NavHostActivity> nav;

    /** The reminder screen (job, run or slot) the app opens on its own once work is due, or null when none opens. */
    static Intent reminderIntent(long seconds) throws Exception {
        // A wall-clock deadline: with seconds = 5, the loop polls for 5,000 ms.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            idle(200);
            // getNextStartedActivity removes the intent it returns from the queue, so screens that
            // are not reminders are dropped here and never seen again.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The prefix is the reminder package plus ".Future", which matches both
            // FutureReminderDetailActivity and FutureNotificationSlotDetailActivity; an intent
            // with no component is skipped.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith(FutureReminderDetailActivity.class.getPackage().getName() + ".Future")) {
                return next;
            }
            // The real sleep lets other threads, such as server responses, progress between idles
            // of the main thread.
            Thread.sleep(50);
        }
        // Null means no reminder started before the deadline, which is what the negative tests
        // assert.
        return null;
    }

    /**
     * Fails unless the reminder that opens is exactly the given screen class, then builds that
     * screen from the app's own intent, so it gets what the app put there.
     */
    static <T extends Activity> T reminder(Class<T> type, long seconds) throws Exception {
        Intent next = reminderIntent(seconds);
        assertNotNull("a reminder opens", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void keepsJobFromItsReminder() throws Exception {
        CourierServer.Courier c = courier();
        // The job is ready in 45 minutes; the test expects its reminder within 20 seconds of
        // reaching the main screen.
        CourierServer.Delivery job = futureJob(c, System.currentTimeMillis() + 45 * MINUTE);
        mainScreen(c);
        FutureReminderDetailActivity reminder = reminder(FutureReminderDetailActivity.class, 20);
        assertNotNull("the job's reminder opens", reminder);
        View screen = reminder.getWindow().getDecorView();
        assertTrue("the reminder shows the job", waitFor(() -> shows(screen, "Job " + job.id)));

        // Back must not close an unanswered reminder: it shows a toast and the activity keeps
        // running.
        reminder.onBackPressed();
        assertEquals("Please respond to this reminder first", ShadowToast.getTextOfLatestToast());
        assertFalse(reminder.isFinishing());

        click(screen, "Keep Job");
        // The server marks a kept job by setting its "confirmed" field to "true". waitFor polls
        // because the server is updated some time after the click.
        assertTrue("the server records the confirmation", waitFor(() -> "true".equals(job.fields.get("confirmed"))));
        assertTrue("the reminder closes", waitFor(reminder::isFinishing));
        // Keeping the job leaves it with the same courier. courierId is compared boxed because it
        // is an Integer that becomes null when the job is given back.
        assertEquals(Integer.valueOf(c.id), job.courierId);
    }

    @Test
    public void runReminderShowsItsStopsAndKeepsTheRun() throws Exception {
        CourierServer.Courier c = courier();
        CourierServer.Delivery first = futureJob(c, System.currentTimeMillis() + 40 * MINUTE);
        CourierServer.Delivery second = futureJob(c, System.currentTimeMillis() + 50 * MINUTE);
        // The two jobs are due in 40 and 50 minutes; the second gets its own drop-off so each stop
        // on the card has a distinct address.
        second.deliveryAddress = "9 Coogee Bay Rd, Coogee";
        // Both jobs go into one run priced "31.00", and the run is given to the courier separately
        // from the jobs.
        CourierServer.Run run = server.addRun("RUN-45", "31.00", first, second);
        run.courierId = c.id;
        mainScreen(c);
        // A run opens the same screen class as a single job, but it lists the run's stops.
        FutureReminderDetailActivity reminder = reminder(FutureReminderDetailActivity.class, 20);
        assertNotNull("the run's reminder opens", reminder);
        View screen = reminder.getWindow().getDecorView();
        assertTrue("the run card lists its stops", waitFor(() -> shows(screen, "Drop-off: 9 Coogee Bay Rd, Coogee")));
        assertTrue(shows(screen, "Drop-off: 5 Bondi Rd, Bondi"));
        assertTrue(shows(screen, "Pickup: 1 George St, Sydney"));

        click(screen, "Keep Run");
        // For a run, the server records confirmedAt rather than a job's "confirmed" field.
        assertTrue("the server records the confirmation", waitFor(() -> run.confirmedAt != null));
        assertTrue(waitFor(reminder::isFinishing));
    }

    @Test
    public void keepsSlotFromItsReminder() throws Exception {
        CourierServer.Courier c = courier();
        // The slot runs from 22 to 26 hours ahead (1,320 to 1,560 minutes) and was assigned three
        // days ago; it has not been kept yet.
        CourierServer.Slot slot = server.addSlot("Bondi depot", System.currentTimeMillis() + 22 * 60 * MINUTE, System.currentTimeMillis() + 26 * 60 * MINUTE);
        slot.courierId = c.id;
        slot.assignedAt = System.currentTimeMillis() - 3 * 24 * 60 * MINUTE;
        mainScreen(c);
        // A slot opens its own screen class, not FutureReminderDetailActivity.
        FutureNotificationSlotDetailActivity reminder = reminder(FutureNotificationSlotDetailActivity.class, 20);
        assertNotNull("the slot's reminder opens", reminder);
        View screen = reminder.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Keep Slot")));

        // Back is refused until the courier answers.
        reminder.onBackPressed();
        assertEquals("Please respond to this reminder first", ShadowToast.getTextOfLatestToast());
        assertFalse(reminder.isFinishing());

        // The price opens the slot's fee details.
        click(screen, "Pay details");
        // Waiting for the dialog's title also passes over any older dialog still reported as the
        // latest.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bondi depot slot")));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "$25-$35/hr"));
        // Dismissed so that the slot screen is on top again before Keep Slot is clicked.
        ShadowDialog.getLatestDialog().dismiss();

        click(screen, "Keep Slot");
        // Keeping a slot sets keptAt on the server, and the slot stays with the courier.
        assertTrue("the server records the keep", waitFor(() -> slot.keptAt != null));
        assertTrue(waitFor(reminder::isFinishing));
        assertEquals(Integer.valueOf(c.id), slot.courierId);
    }

    @Test
    public void withdrawsJobFromItsReminder() throws Exception {
        CourierServer.Courier c = courier();
        CourierServer.Delivery job = futureJob(c, System.currentTimeMillis() + 45 * MINUTE);
        mainScreen(c);
        FutureReminderDetailActivity reminder = reminder(FutureReminderDetailActivity.class, 20);
        View screen = reminder.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Job " + job.id)));

        // Giving work back takes two dialogs: a confirmation, then a reason chosen and finished
        // with Done.
        click(screen, "Unassign");
        // Each idle lets the next dialog appear before getLatestDialog reads it; without it, the
        // previous dialog would be read.
        idle(300);
        AppLauncher.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, unassign").performClick();
        idle(300);
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLauncher.withText(reasons, "I'm too far away").performClick();
        AppLauncher.withText(reasons, "Done").performClick();

        // Withdrawing clears the courier and returns the job to state "open", and no confirmation
        // is ever recorded.
        assertTrue("the job is back on the server", waitFor(() -> job.courierId == null));
        assertEquals("open", job.state);
        assertTrue(waitFor(reminder::isFinishing));
        assertNull(job.fields.get("confirmed"));
    }

    @Test
    public void withdrawsSlotFromItsReminder() throws Exception {
        CourierServer.Courier c = courier();
        CourierServer.Slot slot = server.addSlot("Bondi depot", System.currentTimeMillis() + 22 * 60 * MINUTE, System.currentTimeMillis() + 26 * 60 * MINUTE);
        slot.courierId = c.id;
        slot.assignedAt = System.currentTimeMillis() - 3 * 24 * 60 * MINUTE;
        mainScreen(c);
        FutureNotificationSlotDetailActivity reminder = reminder(FutureNotificationSlotDetailActivity.class, 20);
        View screen = reminder.getWindow().getDecorView();
        assertTrue(waitFor(() -> shows(screen, "Keep Slot")));

        click(screen, "Unassign");
        idle(300);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLauncher.withText(confirm, "Yes, unassign").performClick();
        idle(300);
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLauncher.withText(reasons, "I'm no longer available").performClick();
        AppLauncher.withText(reasons, "Done").performClick();

        assertTrue("the slot is back on the server", waitFor(() -> slot.courierId == null));
        // The slot is returned through its withdraw endpoint, which appears in the request log as
        // exactly this line.
        assertTrue(server.requestLog().contains("POST /api/v1/slots/" + slot.id + "/withdraw"));
        assertTrue(waitFor(reminder::isFinishing));
    }

    @Test
    public void noReminderBeforeItIsDueNorAfterItsHalfHour() throws Exception {
        CourierServer.Courier c = courier();
        // Reminded an hour before it is ready: not yet.
        futureJob(c, System.currentTimeMillis() + 3 * 60 * MINUTE);
        // Reminded 40 minutes ago: its half hour to answer is over.
        futureJob(c, System.currentTimeMillis() + 20 * MINUTE);
        // A slot kept the day before is reminded again an hour before it starts: not yet.
        CourierServer.Slot slot = server.addSlot("Bondi depot", System.currentTimeMillis() + 22 * 60 * MINUTE, System.currentTimeMillis() + 26 * 60 * MINUTE);
        slot.courierId = c.id;
        // Kept just now, with its start still 22 hours away.
        slot.keptAt = System.currentTimeMillis();
        // Counts the future-work loads already made by earlier tests on the shared server, so that
        // the wait below is for a load made by this test.
        long loads = server.requestLog().stream().filter("GET /api/v1/deliveries/future"::equals).count();
        mainScreen(c);
        // The five-second check for no reminder only means something once this sign-in has
        // actually fetched future work.
        assertTrue(waitFor(() -> server.requestLog().stream().filter("GET /api/v1/deliveries/future"::equals).count() > loads));
        assertNull(reminderIntent(5));
    }

    @Test
    public void keptSlotIsRemindedAgainAnHourBeforeItStarts() throws Exception {
        CourierServer.Courier c = courier();
        // The slot starts in 50 minutes and lasts four hours (290 - 50 = 240 minutes); it was kept
        // 20 hours ago.
        CourierServer.Slot slot = server.addSlot("Bondi depot", System.currentTimeMillis() + 50 * MINUTE, System.currentTimeMillis() + 290 * MINUTE);
        slot.courierId = c.id;
        slot.assignedAt = System.currentTimeMillis() - 3 * 24 * 60 * MINUTE;
        slot.keptAt = System.currentTimeMillis() - 20 * 60 * MINUTE;
        mainScreen(c);
        FutureNotificationSlotDetailActivity reminder = reminder(FutureNotificationSlotDetailActivity.class, 20);
        View screen = reminder.getWindow().getDecorView();
        // The test waits for Pay details because the screen fills in after it loads.
        assertTrue(waitFor(() -> shows(screen, "Pay details")));
        // The second reminder only tells; it asks nothing, and back closes it.
        assertFalse(shows(screen, "Keep Slot"));
        reminder.onBackPressed();
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void slotThatHasAlreadyStartedGetsNoReminder() throws Exception {
        CourierServer.Courier c = courier();
        // A kept slot that started half an hour ago: its hour-before reminder is long gone, and none opens now.
        CourierServer.Slot slot = server.addSlot("Bondi depot", System.currentTimeMillis() - 30 * MINUTE, System.currentTimeMillis() + 210 * MINUTE);
        slot.courierId = c.id;
        slot.assignedAt = System.currentTimeMillis() - 3 * 24 * 60 * MINUTE;
        slot.keptAt = System.currentTimeMillis() - 20 * 60 * MINUTE;
        // Same baseline as in the test above: only a load made after this point counts.
        long loads = server.requestLog().stream().filter("GET /api/v1/deliveries/future"::equals).count();
        mainScreen(c);
        assertTrue(waitFor(() -> server.requestLog().stream().filter("GET /api/v1/deliveries/future"::equals).count() > loads));
        assertNull("no reminder opens for a slot that has started", reminderIntent(5));
    }

    @Test
    public void remindersWaitWhileTheAppIsInTheBackground() throws Exception {
        // Android starts the manifest's providers with the app (Robolectric leaves that to the test): androidx.startup
        // lets ProcessLifecycleOwner follow the app's screens.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syrivel.courier.prod.androidx-startup");
        CourierServer.Courier c = courier();
        mainScreen(c);
        // The timer is read by reflection below; the test waits until FutureWorkManager has
        // started it.
        assertTrue(waitFor(() -> timer() != null));
        // Gives the started screen 1.5 s of main-thread time before the app is sent to the
        // background.
        idle(1500);

        // The courier leaves the app: Android stops its screens, and a second later the reminder timer stops.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            // Any other resumed activity is paused and stopped by hand, because
            // ProcessLifecycleOwner reports the app as stopped only once every started activity
            // has stopped; nav goes through its own controller below.
            if (a != nav.get()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);
            }
        }
        nav.pause().stop();
        // ProcessLifecycleOwner sends its stop after a short delay, so the looper is run and the
        // thread sleeps before the timer is checked.
        idle(1000);
        Thread.sleep(1500);
        assertNull(timer());

        // A job falls due meanwhile; back in the app the timer starts again and the job's reminder opens.
        CourierServer.Delivery job = futureJob(c, System.currentTimeMillis() + 45 * MINUTE);
        nav.start().resume();
        // The timer must be back at once after resume, before any idling.
        assertNotNull(timer());
        FutureReminderDetailActivity reminder = reminder(FutureReminderDetailActivity.class, 20);
        assertTrue(waitFor(() -> shows(reminder.getWindow().getDecorView(), "Job " + job.id)));
    }

    /** The process ends with the test: its lifecycle, which outlives this test's application, follows no later one. */
    @After
    public void endProcessLifecycle() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_DESTROY is sent only from CREATED or later, so a lifecycle that never started, or is
        // already destroyed, is left as it is.
        if (process.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) process.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /** FutureWorkManager's reminder timer, null while it is stopped. */
    static Object timer() {
        try {
            // Reads the private field by name; if the field is renamed, getDeclaredField throws
            // and the test fails with an AssertionError.
            Field timer = FutureWorkManager.class.getDeclaredField("timer");
            timer.setAccessible(true);
            // Read from the FutureWorkManager singleton, the same object the running app holds.
            return timer.get(FutureWorkManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
