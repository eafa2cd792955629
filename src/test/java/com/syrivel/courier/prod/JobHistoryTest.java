/*
 * Drives the Job History screen end to end under Robolectric. Each test creates a courier with
 * finished deliveries on a shared CourierServer, signs in and opens Job History. It then checks
 * the day's list, the dialogs that badge taps open, or a day picked from the calendar. The day
 * label and job count are read from rendered Compose text. The cards themselves are read from
 * EarningsViewModel, and badge taps are handed straight to the fragment's onDrawableSelected.
 * Every wait goes through await, which advances the paused main looper and sleeps between checks
 * so server replies can arrive.
 */
package com.syrivel.courier.prod;

import static com.syrivel.courier.prod.ComposeScreen.click;
import static com.syrivel.courier.prod.ComposeScreen.node;
import static com.syrivel.courier.prod.ComposeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.config.CourierSession;
import app.delivery.badge.BadgeType;
import app.delivery.badge.DeliveryBadge;
import app.earnings.EarningsViewModel;
import app.jobhistory.JobHistoryFragment;
import delivery.HistoryCardData;
import delivery.JobCardData;
import stubs.server.CourierServer;

/**
 * Job history from the Account tab, against the server stand-in holding the courier's finished jobs: the day's jobs
 * with their earnings, a job's price breakdown adding up to its total, another day chosen from the calendar, and no
 * breakdown for a job that earned nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class JobHistoryTest {
    /**
     * One server serves the whole class: it starts before the first test and stops after the last.
     * Tests stay apart by each using a courier with its own email.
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

    @Before
    public void wallClock() {
        // Sets Robolectric's emulated wall clock to real time before each test. The deliveredAt
        // values taken from System.currentTimeMillis then fall on the day the screen calls Today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private static CourierServer.Courier courier(String email) {
        CourierServer.Courier c = server.addCourier(email, "secret56", "Jo", "Rider", "+61400000012", true, true);
        server.addVehicle(c.id, "HIS123", 1);
        // The courier's time zone is the JVM default, the same zone Calendar.getInstance uses in
        // the date test, so both sides agree on where a day begins.
        c.timeZone = TimeZone.getDefault().getID();
        return c;
    }

    private static CourierServer.Delivery finished(CourierServer.Courier c, String price, long deliveredAt) {
        // The price is passed as a plain string, and tests look cards up by its formatted form:
        // "30.00" becomes "$30.00" and "0" becomes "$0.00".
        CourierServer.Delivery d = server.addDelivery("1 George St, Sydney NSW 2000", "2 Campbell Pde, Bondi NSW 2026", price);
        server.assignDelivery(d.id, c.id);
        d.state = "delivered";
        d.deliveredAt = deliveredAt;
        return d;
    }

    /** Signs in from the launcher with a location fix, and opens Job History from the Account tab. */
    private static NavHostActivity openHistory(String email) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.8688);
        fix.setLongitude(151.2093);
        NavHostActivity nav = AccountTest.openAccountTab(email, "secret56");
        // The fix is put on the shared CourierSession after sign-in and before the history screen
        // is opened.
        CourierSession.getInstance().location = fix;
        AppLauncher.withText(nav.getWindow().getDecorView(), "Job History").performClick();
        // Lets the click's navigation and the first load run on the paused main looper before the
        // caller starts waiting.
        idle();
        return nav;
    }

    /**
     * The job cards the screen lists, by price. (Robolectric's Compose semantics leave out this lazy list's items
     * though it draws them, so the cards are read from the screen's view model.)
     */
    private static Map<String, JobCardData> cards(NavHostActivity nav) {
        // LinkedHashMap keeps the view model's order, which the first test asserts. Two cards with
        // the same price share one key, so the later card replaces the earlier one.
        Map<String, JobCardData> out = new LinkedHashMap<>();
        // getValue() reads the LiveData's current list without observing it, so callers must wait
        // until it holds the cards they expect.
        for (HistoryCardData card : new ViewModelProvider(nav).get(EarningsViewModel.class).getJobHistory().getValue()) {
            out.put(card.getDetails().getJob().getEarningsCardInfoData().getPrice(), card.getDetails().getJob());
        }
        return out;
    }

    /** Taps a job card's price. */
    private static void tapPrice(NavHostActivity nav, JobCardData job) {
        // A PRICE badge at index 0 stands for a tap on the card's price.
        tap(nav, new DeliveryBadge(0, BadgeType.PRICE), job);
    }

    /** Taps a job card's badge. */
    private static void tap(NavHostActivity nav, DeliveryBadge badge, JobCardData job) {
        ((JobHistoryFragment) nav.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).onDrawableSelected(badge, job);
        // The badge handler is called directly rather than through a view on screen. Idling
        // afterwards means any dialog it opens is shown before the caller reads
        // ShadowDialog.getLatestDialog.
        idle();
    }

    @Test
    public void historyListsTheDaysJobsWithEarningsAndABreakdownThatAddsUp() throws Exception {
        CourierServer.Courier c = courier("jo@example.com");
        CourierServer.Delivery surcharged = finished(c, "30.00", System.currentTimeMillis());
        surcharged.surcharges.put("fuel_surcharge_courier", "2.50");
        surcharged.surcharges.put("cbd_courier", "4.00");
        finished(c, "12.00", System.currentTimeMillis());
        // This job is dated two days back at 86,400,000 ms a day, so it is not on today's list and
        // the count stays at 2.
        finished(c, "99.00", System.currentTimeMillis() - 2 * 86_400_000L);
        NavHostActivity nav = openHistory("jo@example.com");
        View root = nav.getWindow().getDecorView();
        // "Today" and "2" are the day label and the number of jobs listed for that day.
        await("today's jobs are listed", () -> texts(root).containsAll(List.of("Today", "2")));
        assertEquals(List.of("$30.00", "$12.00"), new ArrayList<>(cards(nav).keySet()));
        assertEquals("Sydney to Bondi", cards(nav).get("$30.00").getTitle());

        tapPrice(nav, cards(nav).get("$30.00"));
        // The delivery fee is the total less the surcharges: 30.00 − 4.00 − 2.50 = 23.50. Each
        // surcharge key appears under its own label, and the total matches the card's price.
        List<String> breakdown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(breakdown.toString(), breakdown.containsAll(List.of("Delivery fee", "$23.50", "CBD surcharge", "$4.00",
                "Fuel surcharge", "$2.50", "Total", "$30.00")));
    }

    @Test
    public void screenTurnsWithABadgeAndTheBreakdownExplained() throws Exception {
        CourierServer.Courier c = courier("hv@example.com");
        finished(c, "18.00", System.currentTimeMillis());
        NavHostActivity nav = openHistory("hv@example.com");
        await("the job is listed", () -> cards(nav).containsKey("$18.00"));
        // The HEAVY badge's dialog opens before the price dialog, so both are up when the activity
        // is recreated.
        tap(nav, new DeliveryBadge(0, BadgeType.HEAVY), cards(nav).get("$18.00"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Heavy Items"));
        tapPrice(nav, cards(nav).get("$18.00"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Total"));
        // The phone turns: the screen and its open popups are made again.
        nav.recreate();
        // No assertion follows. The test passes if recreating the activity with both dialogs shown
        // throws nothing while the looper idles.
        idle();
    }

    @Test
    public void anotherDayIsChosenFromTheCalendar() throws Exception {
        CourierServer.Courier c = courier("di@example.com");
        Calendar before = Calendar.getInstance();
        // This job is dated three days before now in local time, so it is off today's list and the
        // count starts at "0".
        before.add(Calendar.DAY_OF_MONTH, -3);
        finished(c, "41.00", before.getTimeInMillis());
        NavHostActivity nav = openHistory("di@example.com");
        View root = nav.getWindow().getDecorView();
        await("no job today", () -> texts(root).containsAll(List.of("Today", "0")));

        // Tapping the day label opens a DatePickerDialog, which is then read as the latest dialog.
        click(node(root, "Today"));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the fields pass through
        // unchanged.
        picker.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After switching days, the count shows "1" and the view model holds the $41.00 job.
        await("that day's job is listed", () -> texts(root).contains("1") && cards(nav).containsKey("$41.00"));
    }

    @Test
    public void aJobThatEarnedNothingOpensNoBreakdown() throws Exception {
        CourierServer.Courier c = courier("ng@example.com");
        finished(c, "0", System.currentTimeMillis());
        NavHostActivity nav = openHistory("ng@example.com");
        await("the job is listed", () -> cards(nav).containsKey("$0.00"));
        // This is the latest dialog before the tap, possibly null. assertEquals passes only if the
        // tap opened no dialog at all.
        Dialog before = ShadowDialog.getLatestDialog();
        tapPrice(nav, cards(nav).get("$0.00"));
        assertEquals("no breakdown opens", before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void waitingIsPaidForPickupAndDropOffApart() throws Exception {
        CourierServer.Courier c = courier("wt@example.com");
        CourierServer.Delivery d = finished(c, "25.00", System.currentTimeMillis());
        // The wait_time_increase of 5.00 equals the pickup's 3.00 plus the drop-off's 2.00. The
        // price dialog therefore shows 25.00 − 5.00 = 20.00 as the delivery fee.
        d.surcharges.put("wait_time_increase", "5.00");
        d.surcharges.put("wait_time_increase_pick_up", "3.00");
        d.surcharges.put("wait_time_increase_drop_off", "2.00");
        NavHostActivity nav = openHistory("wt@example.com");
        await("the job is listed", () -> cards(nav).containsKey("$25.00"));
        JobCardData job = cards(nav).get("$25.00");

        tapPrice(nav, job);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(List.of("Delivery fee", "$20.00", "Wait time", "$5.00", "Total", "$25.00")));
        for (DeliveryBadge badge : job.getBadges()) {
            // Taps every WAIT_TIME badge on the card; the assertion below reads whichever dialog
            // opened last.
            if (badge.getType() == BadgeType.WAIT_TIME) tap(nav, badge, job);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(List.of("Wait time earnings", "Pickup", "$3.00", "Delivery", "$2.00", "Total", "$5.00")));
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 200 ms of emulated time, so posted work and
        // short animations complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Fails with the given description after 20 seconds of real time. Each round idles the
        // looper for 200 ms and sleeps 50 ms so replies from background threads can land.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }
}
