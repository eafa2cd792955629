/*
 * Checks the view models behind My Jobs directly, without any screen. A single CourierServer is
 * started once for the class and given two couriers. Each test signs in, then creates held
 * deliveries, runs and slots by writing fields straight onto the server's records. It then drives
 * EventsViewModel or UnAssignViewModel and pumps the main looper through waitFor until the
 * LiveData or callback it checks has a value. The server and its records live across all tests, so
 * the grouping test signs in as the second courier: only that test gives it work, so the exact day
 * and card counts it asserts are its own.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.delivery.RunSchedule;
import app.delivery.TimedCard;
import app.delivery.cards.SlotCard;
import app.pickup.EventsViewModel;
import app.pod.state.UnAssignState;
import app.schedule.UnAssignViewModel;
import app.withdraw.WithdrawModel;
import app.withdraw.WithdrawReason;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.CourierServer;

/** The rules My Jobs rests on: how held work is grouped by day, and how a run or slot is given back. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsRulesTest {
    /**
     * Milliseconds in a day, 86,400,000. DAY / 12 is two hours and 3 * DAY is three days ahead.
     */
    static final long DAY = 24 * 3600_000L;
    /**
     * Set up once in startServer and shared by every test, so records added by one test stay on
     * the server for the next.
     */
    static CourierServer server;
    static CourierServer.Courier courier;
    static CourierServer.Courier other;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("kim@example.com", "secret90", "Kim", "Rider", "+61400000090", true, true);
        other = server.addCourier("lee@example.com", "secret91", "Lee", "Rider", "+61400000091", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Puts a new delivery on the server, already held by the given courier in the given state. It
     * was assigned two hours ago (DAY / 12 = 7,200,000 ms) and is ready at readyAt. The fields are
     * set on the server's own record, so no request is needed for the courier to hold it.
     */
    static CourierServer.Delivery hold(CourierServer.Courier by, long readyAt, String state) {
        CourierServer.Delivery d = server.addDelivery("1 George St, Sydney", "5 Bondi Rd, Bondi", "$9.00");
        d.courierId = by.id;
        d.state = state;
        d.assignedAt = System.currentTimeMillis() - DAY / 12;
        d.readyAt = readyAt;
        return d;
    }

    /**
     * Gives the day of the month in the default time zone, with no padding: the 5th becomes "5".
     * This is the form the tests expect from a day's getDateText.
     */
    static String dayOfMonth(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void workIsGroupedByDayAndTheShownDayKeptOnReload() throws Exception {
        AppLauncher.signIn("lee@example.com", "secret91");
        long now = System.currentTimeMillis();
        // Ready now, so it falls on today's group.
        CourierServer.Delivery today = hold(other, now, "assigned");
        // Ready three days ahead and flagged as future work, so it lands on a second, later day.
        CourierServer.Delivery later = hold(other, now + 3 * DAY, "assigned");
        later.futureJob = true;
        // The slot starts exactly when the later job is ready and lasts four hours, so it shares
        // that job's day.
        CourierServer.Slot slot = server.addSlot("Harbour Depot", later.readyAt, later.readyAt + 4 * 3600_000L);
        slot.courierId = other.id;

        EventsViewModel model = new EventsViewModel(RuntimeEnvironment.getApplication());
        model.fetchMyJobs(true);
        // The first fetch only has to publish a list at all, so non-null is enough here.
        assertTrue(waitFor(() -> model.getSlotList().getValue() != null));
        List<RunSchedule> days = model.getSlotList().getValue();
        // Two days, in date order: today's job, then the future job with the slot (which has no ready time
        // and goes by its start).
        assertEquals(2, days.size());
        assertEquals(dayOfMonth(now), days.get(0).getDateText());
        assertEquals(List.of("Job " + today.id), labels(days.get(0)));
        assertEquals(dayOfMonth(later.readyAt), days.get(1).getDateText());
        assertEquals(2, days.get(1).getItems().size());
        assertTrue(labels(days.get(1)).contains("Job " + later.id));
        assertTrue(days.get(1).getItems().stream().anyMatch(c -> c instanceof SlotCard));
        // The first day shows until another is chosen; a reload keeps the chosen day.
        assertEquals(labels(days.get(0)), cardLabels(model.getGroupList().getValue()));
        model.selectSlot(days.get(1));
        model.fetchMyJobs(true);
        // The list is already non-null from the first fetch, so the wait looks for a new list
        // instance instead. Waiting for non-null would return at once with the old days.
        assertTrue(waitFor(() -> model.getSlotList().getValue() != days));
        assertEquals(dayOfMonth(later.readyAt), model.getSelectedSlot().getValue().getDateText());
        // The selected day's cards are the future job plus the slot card, so two. Today's single
        // job would give one.
        assertEquals(2, model.getGroupList().getValue().size());
    }

    @Test
    public void runAndSlotAreGivenBackAsSuch() throws Exception {
        AppLauncher.signIn("kim@example.com", "secret90");
        long now = System.currentTimeMillis();
        // A run of two deliveries, both still only assigned, so nothing in it has been picked up
        // yet.
        CourierServer.Run run = server.addRun("R-1", "$30.00", hold(courier, now, "assigned"), hold(courier, now, "assigned"));
        run.courierId = courier.id;
        CourierServer.Slot slot = server.addSlot("Harbour Depot", now + DAY, now + DAY + 3600_000L);
        slot.courierId = courier.id;

        // A run is first asked about as a whole, then given back whole.
        List<Object> answer = new ArrayList<>();
        UnAssignViewModel runModel = new UnAssignViewModel(new WithdrawModel(run.id, WithdrawReason.RUN, null, false));
        // The callback is a Kotlin function type, so the Java lambda has to return Unit. ok is
        // recorded to see whether the give-back may go ahead.
        runModel.unAssign((ok, message) -> {
            answer.add(ok);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> !answer.isEmpty()));
        // A plain Boolean TRUE is the go-ahead. The refused case below gets null here instead.
        assertEquals(Boolean.TRUE, answer.get(0));
        // Sends the give-back with the reason id as a string. The result arrives later through
        // getResult.
        runModel.unAssignWithReason("3");
        assertTrue(waitFor(() -> runModel.getResult().getValue() != null));
        assertEquals(UnAssignState.Success.INSTANCE, runModel.getResult().getValue());
        assertNull(run.courierId);
        // Giving back a run whole also frees every delivery in it on the server, not just the run.
        for (Integer id : run.deliveryIds) assertNull(server.delivery(id).courierId);

        UnAssignViewModel slotModel = new UnAssignViewModel(new WithdrawModel(slot.id, WithdrawReason.SLOT, null, false));
        // The slot is sent straight away, with no unAssign question first.
        slotModel.unAssignWithReason("15");
        assertTrue(waitFor(() -> slotModel.getResult().getValue() != null));
        assertEquals(UnAssignState.Success.INSTANCE, slotModel.getResult().getValue());
        assertNull(slot.courierId);
    }

    @Test
    public void runPastPickupIsRefusedWithWhy() throws Exception {
        AppLauncher.signIn("kim@example.com", "secret90");
        long now = System.currentTimeMillis();
        // The second delivery is already picked up, and that alone is what makes the whole run
        // refused.
        CourierServer.Run run = server.addRun("R-2", "$30.00", hold(courier, now, "assigned"), hold(courier, now, "picked_up"));
        run.courierId = courier.id;

        List<Object> answer = new ArrayList<>();
        UnAssignViewModel runModel = new UnAssignViewModel(new WithdrawModel(run.id, WithdrawReason.RUN, null, false));
        runModel.unAssign((ok, message) -> {
            answer.add(ok);
            answer.add(message);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(waitFor(() -> !answer.isEmpty()));
        // A refusal gives null, not FALSE, as the first argument. The second argument carries the
        // reason shown to the courier.
        assertNull("no go-ahead", answer.get(0));
        assertEquals("This job has been picked up and can no longer be unassigned", answer.get(1));
        // Sent anyway, the give-back is refused with the same reason and the run stays held.
        runModel.unAssignWithReason("3");
        assertTrue(waitFor(() -> runModel.getResult().getValue() != null));
        UnAssignState result = runModel.getResult().getValue();
        assertTrue(String.valueOf(result), result instanceof UnAssignState.Error);
        assertEquals(answer.get(1), ((UnAssignState.Error) result).getMessage());
        // courierId is a boxed Integer, so the expected id is boxed too and the two are compared
        // as objects.
        assertEquals(Integer.valueOf(courier.id), run.courierId);
    }

    /**
     * Labels of a day's cards in order, leaving out slot cards. Any other card is cast to
     * TimedCard, so an item of some third type would throw here.
     */
    static List<String> labels(RunSchedule day) {
        List<String> out = new ArrayList<>();
        for (Object card : day.getItems()) if (!(card instanceof SlotCard)) out.add(((TimedCard) card).getLabel());
        return out;
    }

    /**
     * Same labels for the shown group list. The null check makes a missing list fail as an
     * assertion instead of a NullPointerException.
     */
    static List<String> cardLabels(List<TimedCard> cards) {
        assertNotNull(cards);
        List<String> out = new ArrayList<>();
        for (TimedCard card : cards) if (!(card instanceof SlotCard)) out.add(card.getLabel());
        return out;
    }

    /**
     * Polls for up to 20 s of wall time. Each round advances the main looper 200 ms of simulated
     * time, running whatever became due. It then checks the condition and sleeps 50 ms of real
     * time so background work can move on. It returns false on timeout, so callers wrap it in
     * assertTrue. The looper is always idled once before the first check.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
