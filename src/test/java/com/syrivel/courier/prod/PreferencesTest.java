/*
 * Checks delivery preferences under Robolectric against a shared CourierServer. Each test creates
 * its own courier, signs in through AccountTest, opens Delivery Preferences and changes or tries
 * to change one setting. The result is read both from the courier record the server holds and from
 * the preferences screen opened again. Schedule tests drive the Compose schedule screen with node
 * and click. A refusal is checked as a shown message, with nothing stored and the screen not
 * finishing. The last test signs in through the checklist to the main screen, where Find Jobs
 * shows a schedule dialog that must come back after recreation.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.syrivel.courier.prod.ComposeScreen.click;
import static com.syrivel.courier.prod.ComposeScreen.node;

import android.view.ViewGroup;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.syrivel.courier.prod.Activity.PreferenceDetailActivity;
import com.syrivel.courier.prod.Activity.PreferenceSettingActivity;
import com.syrivel.courier.prod.account.DeliveryPrefDetailActivity;
import com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.CourierServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery preferences from the Account tab, against the server stand-in: a preference changed and the weekly
 * hours (delivery schedule) saved are on the server and shown on reopening; hours with no day chosen are refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PreferencesTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static CourierServer.Courier courier(String email) {
        CourierServer.Courier c = server.addCourier(email, "secret56", "Sam", "Rider", "+61400000011", true, true);
        server.addVehicle(c.id, "PRF123", 1);
        return c;
    }

    private static PreferenceDetailActivity openPreferences(NavHostActivity nav) throws Exception {
        return AccountTest.open(nav, "Delivery Preferences", PreferenceDetailActivity.class);
    }

    @Test
    public void alcoholPreferenceIsSavedAndShownOnReopening() throws Exception {
        CourierServer.Courier c = courier("pat@example.com");
        NavHostActivity nav = AccountTest.openAccountTab("pat@example.com", "secret56");
        PreferenceDetailActivity prefs = openPreferences(nav);
        // A new courier starts with "Yes" under alcohol deliveries before any change.
        assertEquals("Yes", ((TextView) prefs.findViewById(R.id.alcohol_text)).getText().toString());

        PreferenceSettingActivity alcohol = AccountTest.open(prefs, "Alcohol deliveries", PreferenceSettingActivity.class);
        // The button clicked is the one in the same row as the "No" label, found through that
        // label's parent.
        View no = AppLauncher.withText(alcohol.getWindow().getDecorView(), "No");
        ((ViewGroup) no.getParent()).findViewById(R.id.button).performClick();
        // c is the server's own courier record, so the wait ends once the save request has been
        // handled.
        await("the choice is on the server", () -> !c.alcohol);

        // Preferences are opened again so the label reflects what was saved, not the screen that
        // made the change.
        assertEquals("No", ((TextView) openPreferences(nav).findViewById(R.id.alcohol_text)).getText().toString());
    }

    @Test
    public void weeklyHoursAreSavedAndShownOnReopening() throws Exception {
        CourierServer.Courier c = courier("ali@example.com");
        NavHostActivity nav = AccountTest.openAccountTab("ali@example.com", "secret56");
        DeliveryScheduleActivity schedule = AccountTest.open(openPreferences(nav), "Delivery schedule", DeliveryScheduleActivity.class);
        View root = schedule.getWindow().getDecorView();
        // The schedule options load asynchronously; once "20-30" is in the tree the clicks can
        // start.
        await("the options load", () -> node(root, "20-30") != null);
        // Clicks run in this order: hours, then two days, then Save. Save comes last so the whole
        // choice is sent at once.
        for (String choice : List.of("20-30", "Monday", "Wednesday", "Save")) click(node(root, choice));
        // The server stores the "20-30" option as weeklyHours 2, and Monday and Wednesday as days
        // 0 and 2.
        await("the hours are on the server", () -> c.weeklyHours == 2 && c.workDays.equals(List.of(0, 2)));
        await("the screen closes", schedule::isFinishing);

        // The reopened screen combines the hours with short day names, as in "20-30 (Mon, Wed)".
        assertEquals("20-30 (Mon, Wed)", ((TextView) openPreferences(nav).findViewById(R.id.delivery_schedule)).getText().toString());
    }

    @Test
    public void hoursWithNoDayChosenAreRefused() throws Exception {
        CourierServer.Courier c = courier("bo@example.com");
        NavHostActivity nav = AccountTest.openAccountTab("bo@example.com", "secret56");
        DeliveryScheduleActivity schedule = AccountTest.open(openPreferences(nav), "Delivery schedule", DeliveryScheduleActivity.class);
        View root = schedule.getWindow().getDecorView();
        await("the options load", () -> node(root, "10-20") != null);
        click(node(root, "10-20"));
        click(node(root, "Save"));
        await("the courier is told to choose days",
                () -> AppLauncher.texts(root).contains("Please choose the days you would like to work."));
        // -1 hours and an empty day list are what a new courier holds, so unchanged values mean no
        // save reached the server.
        assertEquals("nothing is saved", -1, c.weeklyHours);
        assertTrue(c.workDays.isEmpty());
        assertTrue("the screen stays", !schedule.isFinishing());
    }

    @Test
    public void leavingTheScheduleUnsavedIsRefusedWhileUnscheduled() throws Exception {
        courier("cy@example.com");
        NavHostActivity nav = AccountTest.openAccountTab("cy@example.com", "secret56");
        DeliveryScheduleActivity schedule = AccountTest.open(openPreferences(nav), "Delivery schedule", DeliveryScheduleActivity.class);
        View root = schedule.getWindow().getDecorView();
        await("the options load", () -> node(root, "30+") != null);
        // Back is pressed with no schedule ever saved. The screen shows a message instead of
        // closing.
        schedule.onBackPressed();
        await("the courier is told to give a schedule",
                () -> AppLauncher.texts(root).contains("Please provide your delivery schedule before leaving."));
        assertTrue("the screen stays", !schedule.isFinishing());
    }

    @Test
    public void onMyWayChoiceIsShownOnReturn() throws Exception {
        courier("om@example.com");
        PreferenceDetailActivity prefs = openPreferences(AccountTest.openAccountTab("om@example.com", "secret56"));
        assertEquals("Open default maps app", ((TextView) prefs.findViewById(R.id.on_my_way_text)).getText().toString());
        DeliveryPrefDetailActivity onMyWay = AccountTest.open(prefs, "On My Way", DeliveryPrefDetailActivity.class);
        click(node(onMyWay.getWindow().getDecorView(), "Do not open navigation"));
        // The detail screen's result is handed back to prefs by hand. It is keyed by the intent
        // that started it, with its result code and no data, and prefs then updates its label.
        shadowOf(prefs).receiveResult(onMyWay.getIntent(), shadowOf(onMyWay).getResultCode(), null);
        assertEquals("Remain in-app", ((TextView) prefs.findViewById(R.id.on_my_way_text)).getText().toString());
    }

    @Test
    public void findJobsAsksAnUnscheduledCourierForTheirSchedule() throws Exception {
        courier("un@example.com").alcohol = false;
        // Notification permission is granted before sign-in and launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppLauncher.signIn("un@example.com", "secret56");
        Intent next = AppLauncher.launchPastChecklist();
        NavHostActivity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        // For a courier with no schedule, Find Jobs opens the guide dialog.
        await("Find Jobs shows the schedule guide", () -> scheduleGuide() != null);
        // The screen turns with the guide open, and Find Jobs asks again.
        nav.recreate();
        // Idling after recreate lets the old dialogs close and the new screen post its work before
        // the wait.
        shadowOf(Looper.getMainLooper()).idle();
        await("Find Jobs shows the schedule guide again", () -> scheduleGuide() != null);
        scheduleGuide().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Started intents with no component are skipped. The class check is made on the first
        // explicitly addressed screen started after the tap.
        Intent started = AppLauncher.awaitStarted(5);
        while (started != null && started.getComponent() == null) started = AppLauncher.awaitStarted(5);
        assertEquals(DeliveryScheduleActivity.class.getName(), started.getComponent().getClassName());
    }

    private static AlertDialog scheduleGuide() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Shown dialogs can include ones from before recreation. isShowing and the positive
            // button's text together pick the guide that is up now, and contentEquals compares
            // that CharSequence with the string.
            if (d instanceof AlertDialog && d.isShowing()
                    && "Set my schedule".contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) return (AlertDialog) d;
        }
        return null;
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Same polling as in the history tests: 20 seconds of real time, 200 ms of looper time and
        // a 50 ms sleep per round.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
