/*
 * Drives the signed-in app end to end under Robolectric against a CourierServer that runs once for
 * the whole class, so jobs added by one test stay on the server for the next. Every test calls
 * openMainScreen, which signs in and relaunches past the checklist; most then add deliveries,
 * runs, slots or offers on the server and poll with waitFor, which runs the main looper until the
 * expected texts appear or vanish. Compose content is read through its semantics tree: nodes and
 * walk flatten every visible Compose root, the finder helpers filter that list, and click invokes
 * a node's OnClick action directly.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;

import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.config.CourierSession;
import app.delivery.badge.BadgeType;
import findjobs.ui.FindJobsFragment;
import findjobs.ui.FindJobsMapsFragment;
import kotlin.jvm.functions.Function0;
import stubs.server.CourierServer;

/**
 * Find Jobs, from the launcher with a logged-in courier: the main screen and its tabs, the jobs the
 * server holds, a card's detail, the filter, the map, accepting (and a refused accept), and an
 * exclusive offer declined. The location fix is given the way the app reads it: CourierSession's
 * location, as LocationTracker sets it from each fix. The screen is tall so that the list composes
 * every card the shared server holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class FindJobsTest {
    /**
     * Shared by every test and never cleared, which is why assertions look for each test's own
     * prices rather than counting cards.
     */
    static CourierServer server;
    /**
     * The signed-in courier; its id is compared with a delivery's courierId after an accept, and
     * offers and channel subscriptions are keyed by it.
     */
    static CourierServer.Courier courier;

    /**
     * Runs once for the class. The zone offset is 12 minus the current UTC hour, so local time
     * always reads about midday: at 03:xx UTC the offset is +9 and the local clock shows 12:xx; at
     * 20:xx UTC it is -8. The result stays between -11 and +12, inside the range
     * ZoneOffset.ofHours accepts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The class runs at midday in its time zone, whatever the hour: "later today" has hours left, and no test
        // passes midnight, after which the app no longer counts the jobs it made as today's.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - Instant.now().atOffset(ZoneOffset.UTC).getHour())));
        // Must run before any activity launches, because it sets the server URL property that the
        // app reads when it starts.
        server = AppLauncher.startServer();
        // The courier that openMainScreen signs in as; its credentials there must match these.
        courier = server.addCourier("kim@example.com", "secret77", "Kim", "Rider", "+61400000010", true, true);
        // Gives the courier a vehicle on the server before any test signs in.
        server.addVehicle(courier.id, "KIM123", 1);
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests, ending the server that every test shared.
        server.stop();
    }

    /**
     * Runs before each test, before any sign-in.
     */
    @Before
    public void freshStart() throws Exception {
        // Clears the app's singletons and the realtime connection so that each test's sign-in
        // starts as a new process would, with no session left from the test before.
        AppLauncher.freshProcess();
        // Robolectric's Android clock starts near 1970; the app's day labels (DateUtils.isToday)
        // read it, while the jobs' times are real dates.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * Clicks the bottom-navigation tabs in order; the last click returns to Find Jobs, so pages[i]
     * is the fragment expected after tabs[i].
     */
    @Test
    public void mainScreenOpensEachTab() throws Exception {
        NavHostActivity nav = openMainScreen();
        assertTrue(fragmentShown(nav) instanceof FindJobsFragment);
        int[] tabs = {R.id.route, R.id.myJobs, R.id.announcement, R.id.account, R.id.findJobs};
        String[] pages = {"RouteFragment", "MyJobsFragment", "AlertsAndUpdatesFragment", "AccountFragment", "FindJobsFragment"};
        for (int i = 0; i < tabs.length; i++) {
            nav.findViewById(R.id.bottomNavView).findViewById(tabs[i]).performClick();
            idle(1000);
            // The loop index changes, so the lambda below captures this fixed copy.
            int page = i;
            // The message names the fragment actually shown, so a failure says which page appeared
            // instead.
            assertTrue(pages[i] + " " + fragmentShown(nav), waitFor(() -> pages[page].equals(fragmentShown(nav).getClass().getSimpleName()), 5));
        }
    }

    @Test
    public void findJobsListsTheServersJobsAndOpensADetail() throws Exception {
        // Only the second delivery gets drop-off coordinates set here; each card's distance and
        // time text comes from what the server returns for that delivery.
        server.addDelivery("1 George St, Sydney NSW", "20 Bondi Rd, Bondi NSW", "18.50");
        CourierServer.Delivery manly = server.addDelivery("7 Pitt St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00");
        manly.deliveryLatitude = -33.7969;
        manly.deliveryLongitude = 151.2870;
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        // The list loads from the server in the background, so both prices are polled for rather
        // than read once.
        assertTrue(waitFor(() -> composeText(root).contains("$18.50") && composeText(root).contains("$12.00"), 20));
        // Each card names its stops' suburbs, and the time and straight-line distance between them.
        assertTrue(composeText(root).toString(), composeText(root).containsAll(List.of("Sydney to Bondi", "12 min (6.5 km)", "Sydney to Manly", "21 min (10.7 km)")));

        // A card's tap shows the delivery's detail.
        assertTrue(click(node(root, "$18.50")));
        // The detail shows in a dialog; detailShown reads every dialog still showing, since
        // start-up popups may be open beside it.
        assertTrue(waitFor(() -> detailShown().contains("Pickup: 1 George St"), 10));
        assertTrue(detailShown().contains("Drop-off: 20 Bondi Rd"));
    }

    /**
     * Assumes the filter opens with both times ticked, so clicking both rows leaves neither
     * ticked.
     */
    @Test
    public void filterShowsOnlyJobsReadyNowAndRefusesNeitherTime() throws Exception {
        server.addDelivery("2 King St, Sydney NSW", "4 Bay St, Bondi NSW", "21.00");
        // Marks this delivery as ready later today, the one the "Now" filter must drop.
        server.addDelivery("9 York St, Sydney NSW", "8 Hill St, Coogee NSW", "23.00").scheduleStatus = "later";
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).contains("$21.00") && composeText(root).contains("$23.00"), 20));

        assertTrue(click(nodeDescribed(root, "Filter")));
        idle(500);
        // The latest dialog Robolectric recorded is the filter just opened by the click above.
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = filter.getListView();
        // Neither time ticked: Apply is refused.
        shadowOf(choices).performItemClick(0);
        // With both rows now unticked the positive button must be disabled.
        shadowOf(choices).performItemClick(1);
        assertFalse(filter.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        // "Now" only: the job ready later today leaves the list.
        shadowOf(choices).performItemClick(0);
        // Clicking row 0 again ticks "Now" alone, which enables Apply.
        assertTrue(filter.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> composeText(root).contains("$21.00") && !composeText(root).contains("$23.00"), 20));
    }

    /**
     * The run card shows the run's own price, not the sum of its two deliveries' prices.
     */
    @Test
    public void listHoldsSlotsThenRunsThenDeliveriesAndLaterTodayKeepsOnlyLaterJobs() throws Exception {
        server.addDelivery("11 Clarence St, Sydney NSW", "1 Arden St, Coogee NSW", "51.00");
        server.addDelivery("12 Kent St, Sydney NSW", "2 Arden St, Coogee NSW", "54.00").scheduleStatus = "later";
        server.addRun("RUN-7", "53.00", server.addDelivery("13 Erskine St, Sydney NSW", "3 Arden St, Coogee NSW", "20.00"),
                server.addDelivery("13 Erskine St, Sydney NSW", "4 Arden St, Coogee NSW", "20.00"));
        // 3600_000L ms is one hour, so the slot opens an hour from now and closes three hours from
        // now; with the class's midday clock it stays within today.
        long now = System.currentTimeMillis();
        server.addSlot("Ultimo depot", now + 3600_000L, now + 3 * 3600_000L).payRange = "$30-$40/hr";
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).containsAll(List.of("$30-$40/hr", "$53.00", "$51.00", "$54.00")), 20));
        List<String> shown = composeText(root);
        // composeText returns texts in tree order, which follows the list's top-to-bottom order,
        // so index comparisons check the card order: slot, then run, then delivery.
        assertTrue(shown.toString(), shown.indexOf("$30-$40/hr") < shown.indexOf("$53.00"));
        assertTrue(shown.toString(), shown.indexOf("$53.00") < shown.indexOf("$51.00"));

        assertTrue(click(nodeDescribed(root, "Filter")));
        idle(500);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // Unticking row 0 ("Now") leaves only "Later today", so the ready-now delivery, the run
        // and the slot should all leave the list.
        shadowOf(filter.getListView()).performItemClick(0);
        filter.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> composeText(root).contains("$54.00") && !composeText(root).contains("$51.00")
                && !composeText(root).contains("$53.00") && !composeText(root).contains("$30-$40/hr"), 20));
    }

    /**
     * Accepts from the list, then checks the result on the server object, in the list, in a
     * View-based message and under My Jobs.
     */
    @Test
    public void acceptedJobLeavesTheListAndIsTheCouriers() throws Exception {
        CourierServer.Delivery job = server.addDelivery("3 Bridge St, Sydney NSW", "6 Park Rd, Bondi NSW", "31.00");
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).contains("$31.00"), 20));

        assertTrue(click(buttonOfCard(root, "$31.00", "Accept Job")));
        // Polls the server's own Delivery object, which the server updates when the accept request
        // arrives.
        assertTrue(waitFor(() -> Integer.valueOf(courier.id).equals(job.courierId), 20));
        assertTrue(waitFor(() -> !composeText(root).contains("$31.00"), 20));
        // The confirmation is a View-based message, not Compose, so it is read with
        // AppLauncher.texts.
        assertTrue(waitFor(() -> AppLauncher.texts(root).contains("Added to My Jobs"), 10));
        assertEquals("assigned", job.state);
        nav.findViewById(R.id.bottomNavView).findViewById(R.id.myJobs).performClick();
        // Job ids are shown on My Jobs cards, so the text is built from the server's id for this
        // delivery.
        assertTrue("it shows under My Jobs", waitFor(() -> composeText(root).contains("Job " + job.id), 20));
    }

    @Test
    public void jobTakenElsewhereLeavesTheList() throws Exception {
        CourierServer.Delivery job = server.addDelivery("5 Market St, Sydney NSW", "7 Curlewis St, Bondi NSW", "29.00");
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).contains("$29.00"), 20));
        // The server only pushes the assignment to subscribed couriers; assigning before the app
        // subscribes would send an event nobody receives.
        assertTrue(waitFor(() -> server.subscribed(courier.id, "CouriersEventsChannel"), 20));
        CourierServer.Courier other = server.addCourier("max@example.com", "secret99", "Max", "Rider", "+61400000012", true, true);
        server.assignDelivery(job.id, other.id);
        assertTrue(waitFor(() -> !composeText(root).contains("$29.00"), 20));
    }

    /**
     * The server object is changed directly after the list has loaded, so the app still shows the
     * job and its accept request reaches a delivery that is already assigned.
     */
    @Test
    public void acceptOfAJobAlreadyTakenShowsTheError() throws Exception {
        CourierServer.Delivery job = server.addDelivery("8 Elizabeth St, Sydney NSW", "2 Beach Rd, Coogee NSW", "27.00");
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).contains("$27.00"), 20));
        // Another courier takes it on the server after the list has loaded.
        CourierServer.Courier other = server.addCourier("lee@example.com", "secret88", "Lee", "Rider", "+61400000011", true, true);
        job.courierId = other.id;
        job.state = "assigned";

        assertTrue(click(buttonOfCard(root, "$27.00", "Accept Job")));
        assertTrue(waitFor(() -> AppLauncher.texts(root).contains("This job is no longer available"), 20));
        // The refused accept must leave the other courier as the assignee.
        assertEquals(Integer.valueOf(other.id), job.courierId);
    }

    @Test
    public void mapShowsAnExclusiveOfferThatIsDeclined() throws Exception {
        CourierServer.Delivery job = server.addDelivery("4 Hunter St, Sydney NSW", "5 Coast Rd, Bondi NSW", "40.00");
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).contains("$40.00"), 20));
        FindJobsFragment findJobs = (FindJobsFragment) fragmentShown(nav);

        // The list/map toggle's first button switches to the map.
        assertTrue(click(clickables(findJobs.requireView().findViewById(R.id.toolBar)).get(0)));
        // Gives the toggle's fragment change time to commit before the map fragment is looked up
        // by tag.
        idle(1000);
        Fragment map = findJobs.getChildFragmentManager().findFragmentByTag("mapFragTag");
        assertTrue(map instanceof FindJobsMapsFragment && map.isVisible());

        // Waits for the realtime subscription so that the offer added next is pushed to the app.
        assertTrue(waitFor(() -> server.subscribed(courier.id, "CouriersEventsChannel"), 20));
        // The lifetime given here is long enough that the offer is still live when declined; the
        // expiry test uses a far shorter one.
        CourierServer.Offer offer = server.addOffer(false, job.id, courier.id, 120_000L);
        // The offer's card over the map: its price and the seconds left.
        assertTrue(waitFor(() -> !composeNodesWithClick(root, "$40.00").isEmpty(), 20));
        assertTrue(click(composeNodesWithClick(root, "$40.00").get(0)));
        // Robolectric only records the started intent; the detail activity is built from it on the
        // next line.
        Intent detail = AppLauncher.awaitStarted(10);
        assertEquals(EJODetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity ejo = Robolectric.buildActivity(EJODetailActivity.class, detail).setup().get();
        View ejoRoot = ejo.getWindow().getDecorView();
        assertTrue(waitFor(() -> AppLauncher.texts(ejoRoot).toString().contains("Pickup: 4 Hunter St"), 10));
        // A decline that can't reach the server says so, and the offer stays on the screen.
        ConnectivityManager cm = (ConnectivityManager) ejo.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline decline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the app treats the phone as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppLauncher.withText(ejoRoot, "Decline").performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains("Please check your internet connection and try again later."), 10));
        // The offline decline must not close the offer's screen.
        assertFalse(ejo.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(cm).setActiveNetworkInfo(network);
        AppLauncher.withText(ejoRoot, "Decline").performClick();
        // The offer's state is set by the server when the decline request reaches it.
        assertTrue(waitFor(() -> "declined".equals(offer.state), 10));
        assertTrue(waitFor(ejo::isFinishing, 10));
    }

    /**
     * The second delivery is ready two days ahead (86_400_000L ms is one day), so it is hidden
     * from the default day and shown only once that day is tapped.
     */
    @Test
    public void dayTappedInTheStripShowsThatDaysJobs() throws Exception {
        server.addDelivery("6 Oxford St, Sydney NSW", "9 Bronte Rd, Bronte NSW", "32.00");
        server.addDelivery("7 Oxford St, Sydney NSW", "10 Bronte Rd, Bronte NSW", "33.00").readyAt = System.currentTimeMillis() + 2 * 86_400_000L;
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        showList(nav);
        assertTrue(waitFor(() -> composeText(root).contains("$32.00"), 20));
        // Checked once the first price is showing, so the later job's absence is not just a list
        // that hasn't loaded.
        assertFalse(composeText(root).contains("$33.00"));

        assertTrue(click(nodeDescribed(root, "Date")));
        idle(500);
        // The day's number comes from the calendar, so month ends roll over: two days after the
        // 30th of a 31-day month is the 1st.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // Takes the first clickable node whose text is exactly that number.
        assertTrue(click(node(root, String.valueOf(day.get(Calendar.DAY_OF_MONTH)))));
        assertTrue(waitFor(() -> composeText(root).contains("$33.00") && !composeText(root).contains("$32.00"), 20));
    }

    /**
     * Opens the badge explanation directly, then recreates the activity; after the recreate
     * nothing is asserted, so the test passes as long as recreation and idling throw nothing.
     */
    @Test
    public void screenTurnsWithABadgeExplained() throws Exception {
        NavHostActivity nav = openMainScreen();
        ((FindJobsFragment) fragmentShown(nav)).showTypeDialog(BadgeType.HEAVY, false, null);
        idle(500);
        assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This job contains heavy items."));
        // The phone turns: the screen and its open explanation are made again.
        nav.recreate();
        idle(500);
    }

    /**
     * Offer with a short lifetime that runs out while its detail is open.
     */
    @Test
    public void offerThatRunsOutOnItsScreenShowsExpired() throws Exception {
        CourierServer.Delivery job = server.addDelivery("9 Hunter St, Sydney NSW", "6 Coast Rd, Bondi NSW", "41.00");
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        assertTrue(waitFor(() -> server.subscribed(courier.id, "CouriersEventsChannel"), 20));
        server.addOffer(false, job.id, courier.id, 8_000L);
        assertTrue(waitFor(() -> !composeNodesWithClick(root, "$41.00").isEmpty(), 20));
        assertTrue(click(composeNodesWithClick(root, "$41.00").get(0)));
        Activity ejo = Robolectric.buildActivity(EJODetailActivity.class, AppLauncher.awaitStarted(10)).setup().get();
        View ejoRoot = ejo.getWindow().getDecorView();
        // Accept starts enabled, so the later disabled state comes from the expiry.
        assertTrue(AppLauncher.withText(ejoRoot, "Accept").isEnabled());
        assertTrue(waitFor(() -> AppLauncher.withText(ejoRoot, "Offer expired - This job is no longer available") != null, 20));
        assertFalse(AppLauncher.withText(ejoRoot, "Accept").isEnabled());
    }

    /**
     * The offer names a delivery id the server never created.
     */
    @Test
    public void offerWhoseJobCannotBeLoadedSaysSo() throws Exception {
        NavHostActivity nav = openMainScreen();
        View root = nav.getWindow().getDecorView();
        assertTrue(waitFor(() -> server.subscribed(courier.id, "CouriersEventsChannel"), 20));
        // An offer of a job the server no longer has.
        server.addOffer(false, 999_999, courier.id, 120_000L);
        assertTrue(waitFor(() -> !composeNodesWithClick(root, "New exclusive job offer - tap to view").isEmpty(), 20));
        assertTrue(click(composeNodesWithClick(root, "New exclusive job offer - tap to view").get(0)));
        // Only the dialog the screen opens is checked, so the built activity is not kept.
        Robolectric.buildActivity(EJODetailActivity.class, AppLauncher.awaitStarted(10)).setup();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Exclusive offer"), 10));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Signs in from the launcher, submits the day's checklist and opens the main screen with a fix. */
    private static NavHostActivity openMainScreen() throws Exception {
        // Signs in first; the relaunch below then finds a signed-in session and moves past the
        // splash.
        assertNotNull("the login moves on", AppLauncher.signIn("kim@example.com", "secret77"));
        // Notifications and location are granted before the relaunch so no permission prompt
        // blocks the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Intent next = AppLauncher.launchPastChecklist();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.8688);
        fix.setLongitude(151.2093);
        fix.setTime(System.currentTimeMillis());
        // Both session location fields get the same fix, as LocationTracker would set them.
        CourierSession.getInstance().location = fix;
        CourierSession.getInstance().currentLocation = fix;
        // postValue delivers on the main looper, so observers see it during setup and the idle
        // below.
        CourierSession.getInstance().stateLiveData.postValue(true);
        NavHostActivity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        idle(1500);
        return nav;
    }

    /** The texts of the showing dialogs (the start-up popups may be open beside the detail). */
    private static String detailShown() {
        // Joins the text lists of every dialog still showing, not just the latest.
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(AppLauncher.texts(d.getWindow().getDecorView()));
        }
        return out.toString();
    }

    private static Fragment fragmentShown(NavHostActivity nav) {
        // The tab's page is whatever fragment sits in the container, not the selected menu item.
        return nav.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Runs the paused main looper in 100 ms steps while sleeping real time between steps, so the
     * server and the app's background threads can progress while main-thread work runs.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Polls the condition after each looper step; the last check after time runs out counts a
     * condition that became true during the final sleep.
     */
    private static boolean waitFor(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The texts of the visible Compose nodes (merged as a screen reader reads them). */
    private static List<String> composeText(View root) {
        // Texts from every visible Compose root in the window, dialogs and cards included, in tree
        // order.
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(root)) out.addAll(textOf(node));
        return out;
    }

    private static List<String> textOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        // The Text property is a list of annotated strings; toString gives their plain text.
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (Object t : text) out.add(t.toString());
        return out;
    }

    private static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so neither its semantics nor its children are
        // read.
        if (view.getVisibility() != View.VISIBLE) return out;
        // A Compose root is also a ViewGroup, so after its semantics tree the loop below still
        // visits its child views.
        if (view instanceof ViewRootForTest) walk(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        // Depth-first, parent before children, which keeps screen order.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    private static boolean clickable(SemanticsNode node) {
        // Clickable means the node carries an OnClick action, the same test click relies on.
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
    }

    /** The clickable node showing this text. */
    private static SemanticsNode node(View root, String text) {
        // Needs one text entry equal to the text; the first such clickable node in tree order
        // wins.
        for (SemanticsNode n : nodes(root)) if (clickable(n) && textOf(n).contains(text)) return n;
        return null;
    }

    private static List<SemanticsNode> composeNodesWithClick(View root, String part) {
        List<SemanticsNode> out = new ArrayList<>();
        // Matches a substring of the node's joined texts, so the text may sit inside a longer
        // entry.
        for (SemanticsNode n : nodes(root)) if (clickable(n) && textOf(n).toString().contains(part)) out.add(n);
        return out;
    }

    private static SemanticsNode nodeDescribed(View root, String description) {
        for (SemanticsNode n : nodes(root)) {
            // Content descriptions name icon-only buttons such as Filter and Date, which have no
            // text.
            List<String> d = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            if (clickable(n) && d != null && d.contains(description)) return n;
        }
        return null;
    }

    /**
     * In tree order, so index 0 and 1 in the toolbar are the toggle's first and second buttons.
     */
    private static List<SemanticsNode> clickables(View root) {
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : nodes(root)) if (clickable(n)) out.add(n);
        return out;
    }

    /** Find Jobs opens on the map; the list/map toggle's second button shows the list. */
    private static void showList(NavHostActivity nav) throws InterruptedException {
        // Waits for the toolbar to compose at least two clickables before taking index 1, the list
        // button.
        View toolbar = fragmentShown(nav).requireView().findViewById(R.id.toolBar);
        assertTrue(waitFor(() -> clickables(toolbar).size() > 1, 10));
        assertTrue(click(clickables(toolbar).get(1)));
        idle(500);
    }

    /** The button with this word on the card showing the text. */
    private static SemanticsNode buttonOfCard(View root, String cardText, String word) {
        // The card is found by exact text first, then its subtree is searched for the button.
        SemanticsNode card = node(root, cardText);
        if (card == null) return null;
        List<SemanticsNode> inside = new ArrayList<>();
        walk(card, inside);
        // The card itself is skipped, so a card whose own texts contain the word is never returned
        // as its button.
        for (SemanticsNode n : inside) if (n != card && clickable(n) && textOf(n).contains(word)) return n;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static boolean click(SemanticsNode node) {
        // A missing node returns false, so assertTrue(click(...)) fails with an assertion instead
        // of a NullPointerException.
        if (node == null) return false;
        // The OnClick key's value type is generic, so the action is cast through a wildcard to
        // reach its Boolean-returning function.
        AccessibilityAction<Function0<Boolean>> action = (AccessibilityAction<Function0<Boolean>>)
                (AccessibilityAction<?>) SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        // Returns the action's own result; false when the node has no action.
        return action != null && action.getAction() != null && action.getAction().invoke();
    }
}
