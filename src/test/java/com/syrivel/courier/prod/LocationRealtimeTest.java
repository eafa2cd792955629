/*
 * Drives the app from sign-in to the main screen for a new courier per test, then feeds fixes
 * through Android's LocationManager and checks what the server's request log, the courier's stored
 * coordinates and the realtime client's LiveData values show. Each test snapshots log counts
 * before acting and waits for them to grow, because the static server keeps one log across the
 * whole class. Waiting works by advancing the main looper's clock in steps while real time passes,
 * so both the app's timers and its network threads can make progress. Order matters: a fix must
 * arrive before the socket opens, and the socket must be open and subscribed before server pushes
 * are checked.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;


import com.syrivel.courier.prod.BaseObjects.LocationTracker;
import com.syrivel.courier.prod.common.BlackListActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config.ApiConfig;
import app.config.CourierSession;
import app.config.RealtimeClient;
import stubs.server.CourierServer;

/**
 * Location reporting and realtime updates, from the launcher with a logged-in courier: the fused-location
 * stand-in is fed from Android's LocationManager, the fix reaches the server stand-in by REST and over the
 * ActionCable socket, and the screens follow the events the server pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRealtimeTest {
    /**
     * Started once for the class, so couriers, deliveries and the request log all carry over
     * between tests.
     */
    static CourierServer server;
    /**
     * A second courier, used only to take a job away from the tested courier so that the server
     * sends a job-terminated event.
     */
    static CourierServer.Courier other;
    /**
     * Set by mainScreen and torn down after each test; it stays null when a test fails before
     * reaching the main screen.
     */
    private ActivityController<NavHostActivity> nav;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // Added once for the class; no test ever signs this courier in.
        other = server.addCourier("other@example.com", "secret99", "Olly", "Other", "+61400000020", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new process: the app's singletons start empty, as Android gives them to a freshly started app. */
    @Before
    public void freshProcess() throws Exception {
        AppLauncher.freshProcess();
        // The notification and location permissions are granted up front, so the main screen and
        // location service run without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The main screen goes away as the app closes: its timers and location service stop. */
    @After
    public void closeApp() {
        // Pausing, stopping and destroying the screen stops its timers, so none of them keep
        // firing into the next test.
        if (nav != null) nav.pause().stop().destroy();
        // Closes the realtime socket the test opened, so it does not live on into the next test.
        RealtimeClient.getInstance().disconnect();
    }

    private static long logged(String entry) {
        // Counts exact matches only, for example "PATCH /api/v1/couriers/location"; the total
        // covers every test run so far in the class.
        return server.requestLog().stream().filter(entry::equals).count();
    }

    private static long restReports() {
        return logged("PATCH /api/v1/couriers/location");
    }

    private static long socketReports() {
        return logged("CABLE update_location");
    }

    private CourierServer.Courier courier(String email) {
        // Every test passes its own email, so one test's requests, preferences and cable
        // connections never mix with another's.
        CourierServer.Courier c = server.addCourier(email, "secret56", "Lee", "Rider", "+61400000021", true, true);
        server.addVehicle(c.id, "LOC123", 1);
        return c;
    }

    /** Signs in, passes the daily checklist and opens the main screen; its location service is started as Android would. */
    private NavHostActivity mainScreen(String email) throws Exception {
        assertNotNull("the login moves on", AppLauncher.signIn(email, "secret56"));
        // Moves the login on past the checklist and returns the intent for the main screen, which
        // is then built with that intent.
        Intent next = AppLauncher.launchPastChecklist();
        nav = Robolectric.buildActivity(NavHostActivity.class, next).setup();
        Intent service;
        // Robolectric only records started services without running them, so the recorded ones are
        // drained here and only LocationTracker is created and sent a start command.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent() != null && service.getComponent().getClassName().equals(LocationTracker.class.getName())) {
                // startCommand(0, 1) calls onStartCommand with no flags and start id 1, as the
                // first start of a service would.
                Robolectric.buildService(LocationTracker.class, service).create().startCommand(0, 1);
            }
        }
        assertNotNull("the main screen starts the location service", LocationTracker.instance);
        // Lets the work the screen and service posted at startup run before the test feeds a fix.
        idle(Duration.ofMillis(200));
        return nav.get();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location fix(double lat, double lng, boolean mock) {
        // Accuracy is 5 m, and the wall time and elapsed-realtime stamp are both taken now, so the
        // fix counts as fresh.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // Marks the fix as coming from a mock provider; the production-mode test depends on the
        // app seeing this flag.
        location.setMock(mock);
        return location;
    }

    /** The device reports a fix (GPS), which Android hands to the app's location listeners. */
    private static void deviceAt(double lat, double lng, boolean mock) {
        shadowOf(locationManager()).simulateLocation(fix(lat, lng, mock));
        // Lets listeners on the main looper receive the fix before the caller checks its effects.
        idle(Duration.ofMillis(100));
    }

    private static void idle(Duration duration) {
        // Advances the paused main looper's clock by the duration and runs every task that falls
        // due, including delayed and periodic ones.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper (its clock moving on) until the condition holds or the seconds are up. */
    private static boolean await(long seconds, BooleanSupplier condition) throws InterruptedException {
        // The deadline is real wall time, while each round also moves the looper's clock 200 ms.
        // For example, 30 s of looper time takes 150 rounds, which is at least 7.5 s of real
        // sleeping, so it fits inside a 40-second wait.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(200));
            if (condition.getAsBoolean()) return true;
            // The real sleep gives HTTP and socket threads time to deliver their replies between
            // looper steps.
            Thread.sleep(50);
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }

    private static boolean socketOpen(CourierServer.Courier c) throws InterruptedException {
        // Requires exactly one cable connection for the courier, a connected client and a
        // subscription to the events channel; only then can pushed events reach the app.
        return await(20, () -> server.cableConnections(c.id) == 1 && RealtimeClient.getInstance().isConnected()
                && server.subscribed(c.id, "CouriersEventsChannel"));
    }

    @Test
    public void locationFixesReachServerOverSocketAndRest() throws Exception {
        CourierServer.Courier c = courier("loc@example.com");
        mainScreen("loc@example.com");
        // Both counts are snapshotted before the fix, so the awaits below pass only on new
        // reports.
        long rest = restReports();
        long socket = socketReports();
        deviceAt(-33.87, 151.21, false);
        // The session stores the fix as soon as the looper delivers it, before any report has been
        // sent.
        assertEquals(-33.87, CourierSession.getInstance().getLastLocation().getLatitude(), 1e-9);

        // The realtime link opens once a fix is known and sends it over the socket (update_location).
        assertTrue("the socket opens", socketOpen(c));
        assertTrue(await(10, () -> socketReports() > socket));
        // The server keeps the reported coordinates as text, so they are compared as strings.
        assertEquals("-33.87", c.preferences.get("latitude"));
        assertEquals("151.21", c.preferences.get("longitude"));

        // The courier moves; the 30-second task reports the latest fix by REST (PATCH couriers/location).
        deviceAt(-33.9, 151.25, false);
        // Requiring the new latitude ties the REST report to the second fix rather than to any
        // earlier report. The periodic task runs on the looper clock that await keeps advancing.
        assertTrue("reported by REST", await(40, () -> restReports() > rest && "-33.9".equals(c.preferences.get("latitude"))));
        assertEquals("151.25", c.preferences.get("longitude"));
    }

    @Test
    public void mockLocationRejectedInProductionMode() throws Exception {
        courier("mock@example.com");
        NavHostActivity nav = mainScreen("mock@example.com");
        // Snapshot of job requests, so the check below can show that the mock fix started none.
        long asked = server.requestLog().stream().filter("GET /api/v1/deliveries/new_jobs"::equals).count();
        // Production mode is switched on only after the main screen is up, so only the mock fix
        // meets the production check.
        ApiConfig.getInstance().isProduction = true;
        try {
            deviceAt(-33.87, 151.21, true);
            assertTrue("Find Jobs asks to turn off mock locations", await(10, () ->
                    AppLauncher.texts(nav.getWindow().getDecorView()).contains("Please turn off mock location apps to see jobs near you.")));
            assertEquals("no jobs are asked for", asked, server.requestLog().stream().filter("GET /api/v1/deliveries/new_jobs"::equals).count());
        } finally {
            // Restored even when an assertion fails, so later tests in the class run outside
            // production mode.
            ApiConfig.getInstance().isProduction = false;
        }
    }

    @Test
    public void droppedSocketReconnectsOnFindJobs() throws Exception {
        CourierServer.Courier c = courier("drop@example.com");
        mainScreen("drop@example.com");
        long first = socketReports();
        deviceAt(-33.87, 151.21, false);
        assertTrue("the socket opens", socketOpen(c));
        assertTrue(await(10, () -> socketReports() > first));
        // Taken after the first socket report, so only a report sent on the new connection can
        // satisfy the wait below.
        long socket = socketReports();

        // The server drops the socket: the app opens a new one (at the latest on FutureWorkManager's minute check) and sends the fix again.
        server.disconnectCables(c.id);
        assertTrue("the socket closes", await(10, () -> !RealtimeClient.getInstance().isConnected()));
        // Up to 90 real seconds are allowed because reconnecting may wait for a minute-long check
        // on the looper clock.
        assertTrue("the app reconnects and sends the fix", await(90, () -> socketReports() > socket));
        // Exactly one connection shows the old socket closed and the reconnect did not open a
        // duplicate.
        assertEquals(1, server.cableConnections(c.id));
        assertTrue(RealtimeClient.getInstance().isConnected());
    }

    @Test
    public void routeChangeRefreshesRoute() throws Exception {
        CourierServer.Courier c = courier("route@example.com");
        CourierServer.Delivery first = server.addDelivery("1 King St, Sydney NSW", "4 Crown St, Surry Hills NSW", "15.00");
        server.assignDelivery(first.id, c.id);
        NavHostActivity nav = mainScreen("route@example.com");
        deviceAt(-33.87, 151.21, false);
        assertTrue("the socket opens", socketOpen(c));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.route);
        assertTrue("Route loads the courier's route", await(10, () -> logged("GET /api/v1/deliveries/route") > 0));
        // Loads counted so far, so the wait below needs a reload caused by the second assignment.
        long loads = logged("GET /api/v1/deliveries/route");

        // Dispatch gives the courier another job: the server works the route out again and pushes
        // suggested_route_updating / suggested_route_updated; Route reloads and shows it.
        CourierServer.Delivery second = server.addDelivery("3 Park St, Sydney NSW", "8 Glebe Point Rd, Glebe NSW", "16.00");
        server.assignDelivery(second.id, c.id);
        assertTrue("Route reloads", await(10, () -> logged("GET /api/v1/deliveries/route") > loads));
        // getRouteChanged holds the text "true" rather than a Boolean, so its value is compared as
        // a string.
        assertTrue(await(5, () -> "true".equals(valueOf(RealtimeClient.getInstance().getRouteChanged()))));
    }

    @Test
    public void blacklistOpensBlacklistScreenAndLiftingClosesIt() throws Exception {
        CourierServer.Courier c = courier("black@example.com");
        NavHostActivity nav = mainScreen("black@example.com");
        deviceAt(-33.87, 151.21, false);
        assertTrue("the socket opens", socketOpen(c));
        // The courier is on the account-deletion screen (from the account details) when dispatch blacklists them.
        Activity delete = Robolectric.buildActivity(com.syrivel.courier.prod.Activity.DeleteAccountActivity.class,
                new Intent(nav, com.syrivel.courier.prod.Activity.DeleteAccountActivity.class)).setup().get();
        // Clears the screens recorded during setup, so awaitStarted returns the one the blacklist
        // event opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.setBlacklisted(c.id, true);
        // The blacklist is set while the deletion screen is in front; the event still opens the
        // blacklist screen, read from the recorded starts.
        Intent opened = AppLauncher.awaitStarted(10);
        assertNotNull("the blacklist event opens a screen", opened);
        assertEquals(BlackListActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<BlackListActivity> blacklist = Robolectric.buildActivity(BlackListActivity.class, opened).setup();
        View screen = blacklist.get().getWindow().getDecorView();
        assertNotNull(AppLauncher.withText(screen, "Account on hold"));
        assertNotNull(AppLauncher.withText(screen, "Job History"));
        assertNotNull(AppLauncher.withText(screen, "Delete Account"));
        // The courier can still see their job history there.
        AppLauncher.withText(screen, "Job History").performClick();
        idle(Duration.ofMillis(500));
        // Tapping Job History puts JobHistoryFragment into the history container of the blacklist
        // screen.
        assertTrue(blacklist.get().getSupportFragmentManager().findFragmentById(R.id.history_container) instanceof app.jobhistory.JobHistoryFragment);

        // Dispatch lifts it: the pushed event closes the screen.
        server.setBlacklisted(c.id, false);
        // isFinishing turning true shows the lift event made the screen finish itself.
        assertTrue("the blacklist screen closes", await(10, () -> blacklist.get().isFinishing()));
        // The server side is checked too: lifting the blacklist clears the blacklist time.
        assertNull(c.blacklistedAt);
    }

    private static Object valueOf(androidx.lifecycle.LiveData<?> data) {
        // A short looper run first, so values posted from other threads have been set before the
        // value is read.
        idle(Duration.ofMillis(50));
        return data.getValue();
    }

    /** Events on CouriersEventsChannel: each is told apart by its name; unknown ones are read only for refresh_courier_profile. */
    @Test
    public void eventsChannelMessagesAreParsedByName() throws Exception {
        CourierServer.Courier c = courier("events@example.com");
        mainScreen("events@example.com");
        deviceAt(-33.87, 151.21, false);
        assertTrue("the socket opens", socketOpen(c));
        RealtimeClient rc = RealtimeClient.getInstance();
        String events = "CouriersEventsChannel";

        // The updating event sets the suggestion status to "false" and the updating flag to true,
        // and leaves pendingFlag off; the updated event below reverses all three.
        server.push(c.id, events, java.util.Map.of("event", "suggested_route_updating"));
        assertTrue(await(5, () -> "false".equals(valueOf(rc.getRouteSuggestionStatus()))));
        assertTrue(rc.getRouteUpdatingValue());
        assertFalse(CourierSession.getInstance().pendingFlag);
        server.push(c.id, events, java.util.Map.of("event", "suggested_route_updated"));
        assertTrue(await(5, () -> "true".equals(valueOf(rc.getRouteSuggestionStatus()))));
        assertFalse(rc.getRouteUpdatingValue());
        assertTrue(CourierSession.getInstance().pendingFlag);

        // A cancelled ETA request is posted the same way as a new one.
        server.push(c.id, events, java.util.Map.of("event", "cancel_eta_request"));
        assertTrue(await(5, () -> "true".equals(valueOf(rc.getEtaRequest()))));

        // An event without data changes nothing and later events are still read.
        server.push(c.id, events, java.util.Map.of("event", "blacklist"));
        server.push(c.id, events, java.util.Map.of("event", "courier_updated", "data", java.util.Map.of("refresh_courier_profile", true)));
        assertTrue(await(5, () -> Boolean.TRUE.equals(valueOf(rc.getProfileRefresh()))));
        assertFalse(Boolean.TRUE.equals(valueOf(rc.getBlacklistStatus())));
        // With data {status: true}, the same event name now sets the blacklist status.
        server.push(c.id, events, java.util.Map.of("event", "blacklist", "data", java.util.Map.of("status", true)));
        assertTrue(await(5, () -> Boolean.TRUE.equals(valueOf(rc.getBlacklistStatus()))));
    }

    /** The job channels: new deliveries and runs, jobs terminated by delivery or run id, and updates of the courier's own deliveries. */
    @Test
    public void jobChannelMessagesAreParsed() throws Exception {
        CourierServer.Courier c = courier("jobs@example.com");
        CourierServer.Delivery mine = server.addDelivery("6 Bridge St, Sydney NSW", "1 Oxford St, Paddington NSW", "14.00");
        server.assignDelivery(mine.id, c.id);
        mainScreen("jobs@example.com");
        deviceAt(-33.87, 151.21, false);
        assertTrue("the socket opens", socketOpen(c));
        RealtimeClient rc = RealtimeClient.getInstance();

        // Adding an open delivery makes the server publish it, and it appears on deliveryUpdates
        // with the same id.
        CourierServer.Delivery open = server.addDelivery("2 York St, Sydney NSW", "5 Bay Rd, Waverton NSW", "13.00");
        assertTrue("a new delivery is published", await(5, () -> valueOf(rc.getDeliveryUpdates()) != null
                && Integer.valueOf(open.id).equals(((com.syrivel.courier.prod.findjobs.data.DeliveriesItem) valueOf(rc.getDeliveryUpdates())).getId())));

        // A run is published on deliveryResponse only (deliveryUpdates keeps the last delivery).
        CourierServer.Delivery a = server.addDelivery("9 Kent St, Sydney NSW", "3 Mount St, North Sydney NSW", "10.00");
        // The run wraps delivery a; deliveryResponse gets the run's id, while deliveryUpdates
        // shows a because a was published when it was added.
        CourierServer.Run run = server.addRun("RUN-9", "25.00", a);
        assertTrue("a new run is published", await(5, () -> valueOf(rc.getDeliveryResponse()) != null
                && Integer.valueOf(run.id).equals(((com.syrivel.courier.prod.findjobs.data.DeliveriesItem) valueOf(rc.getDeliveryResponse())).getId())));
        assertEquals(Integer.valueOf(a.id), ((com.syrivel.courier.prod.findjobs.data.DeliveriesItem) valueOf(rc.getDeliveryUpdates())).getId());

        // Jobs taken elsewhere: the id is published as text, for a delivery id and for a run id.
        server.assignDelivery(open.id, other.id);
        assertTrue(await(5, () -> String.valueOf(open.id).equals(valueOf(rc.getDeliveryEvents()))));
        // A termination by run id is pushed directly and replaces the delivery id on
        // deliveryEvents, again as text.
        server.push(c.id, "CouriersJobTerminatedChannel", java.util.Map.of("run_id", run.id));
        assertTrue(await(5, () -> String.valueOf(run.id).equals(valueOf(rc.getDeliveryEvents()))));

        // A change to the courier's own delivery is published as the delivery and its id is remembered.
        server.updateDeliveryState(mine.id, "picked_up");
        assertTrue(await(5, () -> valueOf(rc.getDeliveryUpdateView()) != null
                && ((com.syrivel.courier.prod.Models.SBDeliveryModel) valueOf(rc.getDeliveryUpdateView())).getId() == mine.id));
        assertTrue(rc.isUpdated(mine.id));
        // The open delivery was never updated for this courier, so its id was not recorded.
        assertFalse(rc.isUpdated(open.id));
    }
}
