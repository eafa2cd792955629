/*
 * Exercises the Route tab of the main screen under Robolectric. Each test builds a courier holding
 * a run on a shared CourierServer, signs in and passes the checklist. It then sets a GPS fix on
 * CourierSession, opens the tab and acts on the rows of its RecyclerView. Rows are measured and
 * laid out by hand before being read, and taps go to the nearest ancestor with a click listener.
 * Dialogs the tab shows are Compose trees, searched through their semantics and clicked by
 * invoking the click action. Results are checked on the server's delivery records and request log,
 * on row and snackbar texts, and on the intents the app starts.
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
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.CourierSession;
import app.fragments.RouteFragment;
import stubs.server.CourierServer;

/**
 * The Route tab, from the launcher, for a courier who holds a run on the server stand-in: the stops in order,
 * arriving (one stop and a shared pickup), on my way and its undo, an ETA answer, navigating to a stop.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTabTest {
    static CourierServer server;
    /**
     * Counter that keeps each courier's email, phone suffix, plate and run shortcode distinct
     * within the class. Each call to courierWithRun or singleJob adds one.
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

    /** A courier of their own for each test, holding a run of two jobs from one pickup. */
    static CourierServer.Courier courierWithRun(CourierServer.Delivery... extra) {
        couriers++;
        // The phone number is a fixed prefix with the counter appended, e.g. counter 3 gives
        // "+61400000093".
        CourierServer.Courier c = server.addCourier("route" + couriers + "@example.com", "secret99", "Rae", "Rider", "+6140000009" + couriers, true, true);
        server.addVehicle(c.id, "RT" + couriers, 1);
        CourierServer.Delivery a = server.addDelivery("5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00");
        // Both jobs share one pickup address, so the route shows a single pickup stop with "2
        // Jobs" before the two drop-offs. Only this second job gets drop-off coordinates here.
        CourierServer.Delivery b = server.addDelivery("5 Market St, Sydney NSW", "9 Beach Rd, Coogee NSW", "11.00");
        b.deliveryLatitude = -33.9200;
        b.deliveryLongitude = 151.2590;
        // The run's 23.00 is the sum of its jobs' 12.00 and 11.00.
        server.assignRun(server.addRun("R" + couriers, "23.00", a, b).id, c.id);
        return c;
    }

    /** Signs in from the launcher, passes the daily checklist and opens the Route tab of the main screen. */
    static NavHostActivity openRoute(CourierServer.Courier c, double lat, double lng) throws Exception {
        // The device's clock reads today's date (the route keeps only jobs ready today).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // signIn gives null when the login does not move on, which fails here before launch.
        assertNotNull("the login moves on", AppLauncher.signIn(c.email, c.password));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent main = AppLauncher.launchPastChecklist();
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for the tab click.
        NavHostActivity nav = Robolectric.buildActivity(NavHostActivity.class, main).setup().get();
        // The courier's phone has a GPS fix here.
        Location here = new Location("gps");
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix goes on the shared session after the main screen is built and before the Route
        // tab is clicked.
        CourierSession.getInstance().location = here;
        nav.findViewById(R.id.route).performClick();
        // Returns only when the list exists and has at least one child view bound.
        waitFor(() -> rows(nav) != null && rows(nav).getChildCount() > 0);
        return nav;
    }

    /** A courier of their own holding one job, on a run of its own. */
    static CourierServer.Delivery singleJob(CourierServer.Courier[] holder) {
        couriers++;
        CourierServer.Courier c = server.addCourier("route" + couriers + "@example.com", "secret99", "Rae", "Rider", "+6140000009" + couriers, true, true);
        server.addVehicle(c.id, "RT" + couriers, 1);
        CourierServer.Delivery d = server.addDelivery("7 King St, Sydney NSW", "2 Bay St, Glebe NSW", "14.00");
        // Pickup coordinates are set so a test can stand the courier exactly at the pickup.
        d.pickupLatitude = -33.8700;
        d.pickupLongitude = 151.2050;
        server.assignRun(server.addRun("S" + couriers, "14.00", d).id, c.id);
        // The courier goes back through the one-element array, since the method already returns
        // the delivery.
        holder[0] = c;
        return d;
    }

    /** Taps a view as a finger would: the nearest view, from this one up, that listens for clicks. */
    static void tap(View view) {
        assertNotNull("shown", view);
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // If nothing up the chain listens, the walk ends at the root view and the click has no
        // effect.
        v.performClick();
        // Idling runs the work the click posted, such as server calls being queued or dialogs
        // being shown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean rowShows(Activity nav, int position, String text) {
        View row = row(nav, position);
        // False when no view is laid out at that position, as well as when the text is absent.
        return row != null && AppLauncher.texts(row).contains(text);
    }

    /** A text of the snackbar the main screen shows (it fades in, so it may not count as visible yet). */
    static View inSnackbar(Activity nav, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text views whose text contains the given string, ignoring
        // case. It does not check visibility, so a snackbar still fading in is found.
        nav.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // A match counts only if a SnackbarLayout is among its parents, so the same words
            // elsewhere on screen are passed over.
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p instanceof com.google.android.material.snackbar.Snackbar.SnackbarLayout) return v;
            }
        }
        return null;
    }

    /** Drops the screens started so far, so the next one started is the test's own. */
    static void forgetStartedScreens() {
        // The loop body is empty because getNextStartedActivity removes each intent it returns. It
        // stops once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens
        }
    }

    static RecyclerView rows(Activity nav) {
        return nav.findViewById(R.id.suggested_recycle_view);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        // The condition is checked once more after the loop, so a wait that succeeds exactly at
        // the deadline still passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue("in time", condition.getAsBoolean());
    }

    static View row(Activity nav, int position) {
        RecyclerView list = rows(nav);
        // The list is measured and laid out at a fixed 1080 by 1920 so it binds the rows that fit.
        // A row beyond that height has no view, and null is returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static RouteFragment route(NavHostActivity nav) {
        // Only the activity's top-level fragments are searched; the test fails with an
        // AssertionError if none is a RouteFragment.
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            if (f instanceof RouteFragment) return (RouteFragment) f;
        }
        throw new AssertionError("no Route tab");
    }

    /** Taps the Compose node (of a dialog the Route tab shows) that carries this text and a click action. */
    static void tapInDialog(Fragment host, String text) throws InterruptedException {
        waitFor(() -> dialogWith(host, text) != null);
        // The OnClick semantics action holds a no-argument Kotlin function. Invoking it runs the
        // node's click handler directly, with no touch input.
        AccessibilityAction<?> click = dialogWith(host, text).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
        // Compose redraws on the next frames.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static SemanticsNode dialogWith(Fragment host, String text) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Only dialog fragments whose view already has a child are searched. That first child
            // is taken as the Compose root, whose semantics owner yields the tree.
            if (f instanceof DialogFragment && f.getView() instanceof ViewGroup && ((ViewGroup) f.getView()).getChildCount() > 0) {
                SemanticsNode found = find(((ViewRootForTest) ((ViewGroup) f.getView()).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static SemanticsNode find(SemanticsNode node, String text) {
        // getOrElseNullable yields null for a node with no Text property, which then only passes
        // the search on to its children.
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // The search is depth-first, checking each node before its children and returning the
        // first match. A match needs a click action and an exactly equal text, so "10 min" does
        // not match "10 min late".
        if (texts != null && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            for (AnnotatedString t : texts) if (t.getText().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void routeListsTheStopsInOrder() throws Exception {
        CourierServer.Courier c = courierWithRun();
        NavHostActivity nav = openRoute(c, -33.95, 151.10);

        // Three rows: the shared pickup, then one row per drop-off.
        assertEquals("the shared pickup, then each drop-off", 3, rows(nav).getAdapter().getItemCount());
        List<String> first = AppLauncher.texts(row(nav, 0));
        // Stops are numbered with two digits, "01" for the first.
        assertTrue(first.toString(), first.contains("01") && first.contains("Pickup") && first.contains("2 Jobs"));
        List<String> second = AppLauncher.texts(row(nav, 1));
        assertTrue(second.toString(), second.contains("02") && second.contains("Delivery") && second.toString().contains("3 Ocean St"));
        List<String> third = AppLauncher.texts(row(nav, 2));
        assertTrue(third.toString(), third.contains("03") && third.toString().contains("9 Beach Rd"));
    }
    @Test
    public void arrivingAtPickupThenDropOffReachesTheServer() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        // The courier starts at the job's own pickup coordinates.
        NavHostActivity nav = openRoute(c[0], d.pickupLatitude, d.pickupLongitude);

        // At the pickup, the stop offers Arrived.
        tap(AppLauncher.withText(row(nav, 0), "Arrived"));
        // Both the server's state and the row's text must change before the test moves on.
        waitFor(() -> d.state.equals("arrived_pickup") && rowShows(nav, 0, "Marked as arrived: open job"));

        // Picked up (the job screen's part), the courier reaches the drop-off and pulls the list to refresh.
        server.updateDeliveryState(d.id, "picked_up");
        // After the server marks the job picked up, the fix is moved to the drop-off coordinates.
        Location there = new Location("gps");
        there.setLatitude(d.deliveryLatitude);
        there.setLongitude(d.deliveryLongitude);
        CourierSession.getInstance().location = there;
        // onRefresh reloads the route as a pull-to-refresh would. Row 0 then becomes the drop-off
        // stop with its own Arrived button.
        route(nav).onRefresh();
        waitFor(() -> rowShows(nav, 0, "Delivery") && rowShows(nav, 0, "Arrived"));
        tap(AppLauncher.withText(row(nav, 0), "Arrived"));
        waitFor(() -> d.state.equals("arrived_delivery") && rowShows(nav, 0, "Marked as arrived: open job"));
    }

    @Test
    public void arrivingAtASharedPickupArrivesTheListedJobsOnly() throws Exception {
        CourierServer.Courier c = courierWithRun();
        // A second job, on its own run for the same courier, with a different pickup address but
        // coordinates close to the courier.
        CourierServer.Delivery other = server.addDelivery("1 George St, Sydney NSW", "20 Bondi Rd, Bondi NSW", "18.50");
        other.pickupLatitude = -33.8610;
        other.pickupLongitude = 151.2100;
        server.assignRun(server.addRun("X" + couriers, "18.50", other).id, c.id);
        NavHostActivity nav = openRoute(c, -33.8688, 151.2093);
        // The first row still counts 2 jobs, so the other run's job forms a separate stop.
        assertTrue(rowShows(nav, 0, "2 Jobs"));

        tap(AppLauncher.withText(row(nav, 0), "Arrived"));
        waitFor(() -> rowShows(nav, 0, "Start batch pick up"));
        // A single bulk PATCH covers the pickup's jobs.
        assertTrue(server.requestLog().contains("PATCH /api/v1/deliveries/bulk_arrive_pickup"));
        int arrived = 0;
        // Counts deliveries with ids below other.id that belong to this test's "R" run. Both must
        // be arrived_pickup, two in total.
        for (int id = 1; id < other.id; id++) {
            CourierServer.Delivery d = server.delivery(id);
            // Ids with no delivery, and deliveries outside any run, are skipped.
            if (d != null && d.runId != null && server.run(d.runId).shortcode.equals("R" + couriers)) {
                assertEquals("arrived_pickup", d.state);
                arrived++;
            }
        }
        assertEquals(2, arrived);
        assertEquals("the job picked up elsewhere stays as it was", "assigned", other.state);
    }

    @Test
    public void onMyWayReachesTheServerAndUndoTakesItBack() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        NavHostActivity nav = openRoute(c[0], -33.95, 151.10);

        tap(AppLauncher.withText(row(nav, 0), "On My Way"));
        // The first time, the courier sets what On My Way does (open the maps app).
        tapInDialog(route(nav), "Set preference");
        // Both the server state and the snackbar's Undo must appear.
        waitFor(() -> d.state.equals("on_my_way_pickup") && inSnackbar(nav, "Undo") != null);
        assertTrue(server.requestLog().contains("POST /api/v1/1/deliveries/" + d.id + "/on_way_to_pick_up"));

        tap(inSnackbar(nav, "Undo"));
        // Undo returns the job to "assigned", and a separate undo request is logged.
        waitFor(() -> d.state.equals("assigned"));
        assertTrue(server.requestLog().contains("POST /api/v1/1/deliveries/" + d.id + "/undo_on_way_to_pick_up"));
    }

    @Test
    public void anEtaIsSentWithItsReason() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        // The job has an ETA request open before sign-in, so its row offers the ETA controls.
        server.requestEta(d.id, "10-20");
        NavHostActivity nav = openRoute(c[0], -33.95, 151.10);

        tap(AppLauncher.withText(row(nav, 0), "Choose ETA"));
        tapInDialog(route(nav), "10 min");
        tapInDialog(route(nav), "Apply");
        // Applying a time makes the row offer "Choose reason".
        waitFor(() -> rowShows(nav, 0, "Choose reason"));
        tap(AppLauncher.withText(row(nav, 0), "Choose reason"));
        tapInDialog(route(nav), "Traffic");
        tapInDialog(route(nav), "Apply");
        waitFor(() -> rowShows(nav, 0, "10 min") && rowShows(nav, 0, "Traffic"));
        tap(AppLauncher.withText(row(nav, 0), "Share ETA"));

        // The server's etaRequest map gains responded_at once the response has been handled.
        waitFor(() -> d.etaRequest.get("responded_at") != null);
        assertTrue(server.requestLog().contains("POST /api/v1/eta_requests/" + d.etaRequest.get("id") + "/response"));
        // The chosen time is expected as 2 and the reason as 0, the values these messages tie to
        // the choices made above.
        assertEquals("10 min late", 2, d.etaRequest.get("eta_time"));
        assertEquals("for traffic", 0, d.etaRequest.get("reason"));
    }

    @Test
    public void anEtaDelayWithNoReasonIsRefused() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        server.requestEta(d.id, "10-20");
        NavHostActivity nav = openRoute(c[0], -33.95, 151.10);

        tap(AppLauncher.withText(row(nav, 0), "Choose ETA"));
        tapInDialog(route(nav), "15 min");
        tapInDialog(route(nav), "Apply");
        // After 15 min is applied the row offers Share ETA, yet no reason has been chosen.
        waitFor(() -> rowShows(nav, 0, "Share ETA"));
        tap(AppLauncher.withText(row(nav, 0), "Share ETA"));

        waitFor(() -> inSnackbar(nav, "Please select reason") != null);
        // The whole request log is searched for this ETA request's id, so no call of any kind
        // about it was made.
        assertFalse(server.requestLog().toString().contains("eta_requests/" + d.etaRequest.get("id")));
        assertTrue(d.etaRequest.get("responded_at") == null);
    }

    @Test
    public void anEtaWithNoTimeChosenIsRefused() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        server.requestEta(d.id, "10-20");
        NavHostActivity nav = openRoute(c[0], -33.95, 151.10);

        // The ETA entry is open on the asked-for job; the courier writes a note and shares it
        // before choosing a time.
        waitFor(() -> rowShows(nav, 0, "Choose ETA") && rowShows(nav, 0, "Share ETA"));
        ((android.widget.EditText) row(nav, 0).findViewById(R.id.noteEdit)).setText("Running late");
        // The note is set directly on the row's EditText; no time has been chosen, so sharing must
        // be refused.
        tap(AppLauncher.withText(row(nav, 0), "Share ETA"));

        waitFor(() -> inSnackbar(nav, "Please select ETA") != null);
        assertFalse(server.requestLog().toString().contains("eta_requests/" + d.etaRequest.get("id")));
        assertTrue(d.etaRequest.get("responded_at") == null);
    }

    @Test
    public void navigatingToAStopOpensTheMapsApp() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        NavHostActivity nav = openRoute(c[0], -33.95, 151.10);
        // Screens started by sign-in and launch are dropped so the next intent read is the maps
        // one.
        forgetStartedScreens();

        tap(AppLauncher.withText(row(nav, 0), "Navigate to Pickup"));
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the maps app is asked for", maps);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination is the pickup's "lat,lng" passed through Uri.encode, which turns the
        // comma into %2C.
        assertEquals("google.navigation:q=" + android.net.Uri.encode(d.pickupLatitude + "," + d.pickupLongitude), maps.getData().toString());
    }

    @Test
    public void navigatingFromTheMapCardOpensTheMapsAppOnce() throws Exception {
        CourierServer.Courier[] c = new CourierServer.Courier[1];
        CourierServer.Delivery d = singleJob(c);
        // The job is already on my way to the pickup on the server before the route opens.
        server.updateDeliveryState(d.id, "on_my_way_pickup");
        NavHostActivity nav = openRoute(c[0], -33.95, 151.10);
        // The map button switches the tab to its map. Intents started by that tap are then
        // dropped.
        tap(nav.findViewById(R.id.map_button));
        forgetStartedScreens();

        // The card of the first stop, under the map.
        tap(nav.findViewById(R.id.arrivedNavigationButton));
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the maps app is asked for", maps);
        assertEquals("google.navigation:q=" + android.net.Uri.encode(d.pickupLatitude + "," + d.pickupLongitude), maps.getData().toString());
        // A second started intent would mean one tap opened the maps app twice.
        assertNull("and only once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
