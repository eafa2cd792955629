/*
 * Drives the courier app's Account tab end to end under Robolectric, against a CourierServer
 * shared by the whole class. Each test registers a courier with courier, signs in through
 * openAccountTab, then presses on-screen text with press or open and checks either what the server
 * recorded or what the screens and dialogs show. The app's screen changes are not followed
 * automatically: next polls for the intent the app started, and the test builds that activity from
 * it, so each step that moves to another screen is followed by next. idle and await advance the
 * main looper while server work completes, and requestLog sizes taken before an action show that a
 * refused form sent nothing.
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
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrivel.courier.prod.Activity.AccountDetailActivity;
import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.DeleteAccountActivity;
import com.syrivel.courier.prod.Activity.EmergencyFormActivity;
import com.syrivel.courier.prod.Activity.GeneralWebActivity;
import com.syrivel.courier.prod.Activity.PasswordUpdateActivity;
import com.syrivel.courier.prod.Activity.RewardActivity;
import com.syrivel.courier.prod.Activity.SCLoginActivity;
import com.syrivel.courier.prod.Activity.VehicleActivity;
import com.syrivel.courier.prod.Activity.VehicleInfoActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.CourierServer;
import zendesk.messaging.android.DefaultMessagingFactory;

/**
 * The Account tab of a signed-in courier, from the launcher against the server stand-in: the profile it shows and each
 * screen its buttons open (account details, emergency contact, vehicles, password, stats, help, support chat, deletion).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set once in startServer and read by every test and helper, so couriers, deliveries and the
     * request log build up across tests; each test therefore uses its own email and compares log
     * sizes against a snapshot rather than absolute counts.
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

    /**
     * Adds a courier with password "secret56", last name "Rider" and one vehicle "ABC123" of type
     * 1; approved decides whether the name stays editable, as the two Account Details tests show.
     * The address set here is what those tests expect to survive a save.
     */
    static CourierServer.Courier courier(String email, String first, boolean approved) {
        CourierServer.Courier c = server.addCourier(email, "secret56", first, "Rider", "+61400000009", approved, true);
        c.address = "1 George St, Sydney NSW 2000";
        server.addVehicle(c.id, "ABC123", 1);
        return c;
    }

    /** Signs in from the launcher, passes the daily checklist to the main screen and opens its Account tab. */
    static NavHostActivity openAccountTab(String email, String password) throws Exception {
        // A null result means the login never moved on, and the rest of the flow cannot run.
        assertNotNull("the login moves on", AppLauncher.signIn(email, password));
        // Granted before the relaunch so the screens reached on the way find the notification
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = relaunch();
        assertNotNull("the splash moves on", next);
        // The daily checklist appears only on some launches; when it does, Submit is pressed and
        // next(20) picks up the screen it leads to.
        if (next.getComponent().getClassName().equals(DailyEquipmentCheckListActivity.class.getName())) {
            Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
            press(checklist, "Submit");
            next = next(20);
        }
        // Either way, the main screen must be the one reached here.
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
        NavHostActivity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.account);
        // Lets the tab switch run before the caller reads the tab's texts.
        idle();
        return nav;
    }

    /** The next screen or link the app starts, past the permission requests the screens make on the way. */
    private static Intent next(long seconds) throws InterruptedException {
        // Polls in one-second waits until the wall-clock deadline, so next(5) makes about five
        // attempts before returning null.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            Intent started = AppLauncher.awaitStarted(1);
            // Permission requests are started as activities too; they are skipped so the caller
            // gets the screen or link it asked for.
            if (started != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                return started;
            }
        }
        // A null here is what the login tests assert to show that no screen opened.
        return null;
    }

    /** Starts the app again from the launcher (the saved session) and returns the screen it reaches. */
    private static Intent relaunch() throws InterruptedException {
        // Drains activities already started, such as those from the sign-in, so the launcher's
        // result is not mixed up with them.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        Intent started = AppLauncher.launchAndWait(20);
        // A launched intent with no component is not a screen of the app, so the real screen is
        // waited for; a null launch result is passed through unchanged.
        return started != null && started.getComponent() == null ? next(20) : started;
    }

    private static void idle() {
        // Runs main-looper tasks that are due within 200 ms of virtual time, including delayed
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Retries until done holds, failing with the message what after 20 seconds of wall-clock time;
     * each round idles the looper for posted callbacks and sleeps 50 ms of real time so background
     * work can progress.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            idle();
            Thread.sleep(50);
        }
    }

    private static View press(Activity activity, String word) {
        // The text is usually on a child of the clickable row, so the search walks up to the
        // nearest ancestor that has a click listener.
        View view = AppLauncher.withText(activity.getWindow().getDecorView(), word);
        // On failure the message lists every text on the screen, to show what was there instead.
        assertNotNull("the screen shows " + word + ": " + AppLauncher.texts(activity.getWindow().getDecorView()), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return view;
    }

    /** Presses the word and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, String word, Class<T> screen) throws InterruptedException {
        // Fails unless the press starts the expected screen within five seconds, then creates,
        // starts and resumes that screen from the intent.
        press(from, word);
        Intent started = next(5);
        assertNotNull(word + " opens a screen", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static List<String> dialogTexts() {
        // The latest dialog the app showed, whichever screen opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        return AppLauncher.texts(dialog.getWindow().getDecorView());
    }

    /**
     * Sets the text directly with no key events; the id must belong to an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A courier who is not yet approved can change the first name; the save must leave the last
     * name and address as they were.
     */
    @Test
    public void accountTabShowsProfileAndSavesNameEdit() throws Exception {
        CourierServer.Courier c = courier("lee@example.com", "Lee", false);
        NavHostActivity nav = openAccountTab("lee@example.com", "secret56");
        List<String> shown = AppLauncher.texts(nav.getWindow().getDecorView());
        // The profile joins first and last name and shows the courier id, for example "Lee Rider"
        // and "Courier #" followed by the id.
        assertTrue(shown.toString(), shown.contains("Lee Rider") && shown.contains("Courier #" + c.id));

        AccountDetailActivity detail = open(nav, "Account Details", AccountDetailActivity.class);
        type(detail, R.id.first_name_text, "Leo");
        press(detail, "Save");
        // The save reaches the server in the background, so the test waits for the record to
        // change rather than reading it at once.
        await("the name is saved", () -> "Leo".equals(c.firstName));
        assertEquals("Rider", c.lastName);
        assertEquals("the address stays", "1 George St, Sydney NSW 2000", c.address);
    }

    /**
     * For an approved courier the first-name row is hidden and the full name is shown only as
     * text; an email change is saved without touching the name or address.
     */
    @Test
    public void approvedCourierSeesNameReadOnlyAndSavesEmailKeepingAddress() throws Exception {
        CourierServer.Courier c = courier("max@example.com", "Max", true);
        AccountDetailActivity detail = open(openAccountTab("max@example.com", "secret56"), "Account Details", AccountDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.firstLinear).getVisibility());
        assertTrue(AppLauncher.texts(detail.getWindow().getDecorView()).contains("Max Rider"));
        type(detail, R.id.email_text, "max2@example.com");
        press(detail, "Save");
        await("the email is saved", () -> "max2@example.com".equals(c.email));
        assertEquals("Max", c.firstName);
        assertEquals("1 George St, Sydney NSW 2000", c.address);
    }

    @Test
    public void emergencyContactIsSavedAndComesBackWithTheProfile() throws Exception {
        courier("kim@example.com", "Kim", true);
        AccountDetailActivity detail = open(openAccountTab("kim@example.com", "secret56"), "Account Details", AccountDetailActivity.class);
        // The emergency contact entry is clicked by id instead of by its text.
        detail.findViewById(R.id.emergencyText).performClick();
        Intent started = next(5);
        EmergencyFormActivity form = Robolectric.buildActivity(EmergencyFormActivity.class, started).setup().get();
        type(form, R.id.contactName, "Pat Smith");
        type(form, R.id.contactNumber, "61400000123");
        form.findViewById(R.id.relationText).performClick();
        // The relationship choices appear in a dialog; its list is found by walking the dialog's
        // views.
        ListView relations = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Picks position 1; the end of this test expects that choice to come back as "Parent".
        relations.performItemClick(relations.getChildAt(1), 1, 1);
        idle();
        press(form, "Save");
        // The form closing is what signals that the save went through.
        await("the form closes once saved", form::isFinishing);

        // The next start of the app loads the profile again; the contact comes with it.
        Intent main = relaunch();
        // The saved session takes this relaunch straight to the main screen, with no checklist in
        // between.
        assertEquals(NavHostActivity.class.getName(), main.getComponent().getClassName());
        NavHostActivity nav = Robolectric.buildActivity(NavHostActivity.class, main).setup().get();
        ((BottomNavigationView) nav.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.account);
        idle();
        detail = open(nav, "Account Details", AccountDetailActivity.class);
        // The contact name is shown on Account Details, and the form opened again shows the
        // relationship and number.
        assertTrue(AppLauncher.texts(detail.getWindow().getDecorView()).contains("Pat Smith"));
        detail.findViewById(R.id.emergencyText).performClick();
        form = Robolectric.buildActivity(EmergencyFormActivity.class, next(5)).setup().get();
        List<String> shown = AppLauncher.texts(form.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Parent") && shown.contains("61400000123"));
    }

    /**
     * Depth-first search that returns the first ListView under view, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void emergencyContactWithEmptyNameIsRefused() throws Exception {
        // Preferences are filled in first so the form opens with a contact already saved.
        CourierServer.Courier c = courier("ivy@example.com", "Ivy", true);
        c.preferences.put("emergency_contact_name", "Pat Smith");
        c.preferences.put("emergency_contact_number", "61400000123");
        c.preferences.put("emergency_contact_relationship", "1");
        AccountDetailActivity detail = open(openAccountTab("ivy@example.com", "secret56"), "Account Details", AccountDetailActivity.class);
        detail.findViewById(R.id.emergencyText).performClick();
        EmergencyFormActivity form = Robolectric.buildActivity(EmergencyFormActivity.class, next(5)).setup().get();
        type(form, R.id.contactName, "");
        // Taken just before Save so that an unchanged count shows the refused form sent no
        // request.
        int sent = server.requestLog().size();
        press(form, "Save");
        // The empty name is refused on the screen with a toast, the form stays open and the server
        // keeps the earlier name.
        assertEquals("Contact name shouldn't be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(sent, server.requestLog().size());
        assertEquals("Pat Smith", c.preferences.get("emergency_contact_name"));
    }

    @Test
    public void addsVehicle() throws Exception {
        // The courier starts with one vehicle, ABC123, which the list must show.
        CourierServer.Courier c = courier("ray@example.com", "Ray", true);
        VehicleActivity vehicles = open(openAccountTab("ray@example.com", "secret56"), "My Vehicles", VehicleActivity.class);
        assertTrue(AppLauncher.texts(vehicles.getWindow().getDecorView()).contains("ABC123"));
        press(vehicles, "Add Another Vehicle");
        type(vehicles, R.id.regoEdit, "XYZ789");

        press(vehicles, "Vehicle Type");
        Intent typeRequest = next(5);
        // The vehicle type is picked on its own screen; its result is then handed back to the
        // vehicle screen with receiveResult, because the test builds each activity separately.
        VehicleInfoActivity types = Robolectric.buildActivity(VehicleInfoActivity.class, typeRequest).setup().get();
        press(types, "Van or Truck");
        shadowOf(vehicles).receiveResult(typeRequest, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        idle();
        // Save stays hidden until both expiry dates have been picked.
        assertNull("no save before both dates are set", AppLauncher.withText(vehicles.getWindow().getDecorView(), "Save"));
        for (String date : new String[] {"Registration Expiry Date", "Insurance Expiry Date"}) {
            press(vehicles, date);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Each date is set on the picker and confirmed with its positive button, as a courier
            // would.
            picker.updateDate(2030, 0, 31);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        press(vehicles, "Save");
        await("the vehicle is added", () -> c.vehicleIds.size() == 2);
        CourierServer.Vehicle added = server.vehicle(c.vehicleIds.get(1));
        assertEquals("XYZ789", added.fields.get("licence_plate"));
        // Picking "Van or Truck" is expected to be stored as type 4; the field is compared as text
        // so the check does not depend on how the server stores it.
        assertEquals("4", String.valueOf(added.fields.get("vehicle_type")));
        await("the list shows it", () -> AppLauncher.texts(vehicles.getWindow().getDecorView()).contains("XYZ789"));
    }

    @Test
    public void deletesOneOfTwoVehiclesButNeverTheLast() throws Exception {
        // A second vehicle is added so that one can be deleted.
        CourierServer.Courier c = courier("sue@example.com", "Sue", true);
        server.addVehicle(c.id, "DEF456", 1);
        VehicleActivity vehicles = open(openAccountTab("sue@example.com", "secret56"), "My Vehicles", VehicleActivity.class);
        press(vehicles, "Manage");
        press(vehicles, "Delete");
        // Deletion asks for confirmation in a dialog; Yes sends it.
        AppLauncher.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        await("one vehicle is left", () -> c.vehicleIds.size() == 1);
        await("the list shows one vehicle", () -> AppLauncher.texts(vehicles.getWindow().getDecorView()).stream()
                .filter(t -> t.equals("ABC123") || t.equals("DEF456")).count() == 1);
        // With one vehicle left, the list no longer offers Delete.
        assertNull("the last vehicle offers no delete", AppLauncher.withText(vehicles.getWindow().getDecorView(), "Delete"));
    }

    @Test
    public void changesPasswordThenOldOneFailsAtLogin() throws Exception {
        // After the change is confirmed, a fresh login screen with the old password must not start
        // any screen.
        CourierServer.Courier c = courier("eva@example.com", "Eva", true);
        PasswordUpdateActivity screen = open(openAccountTab("eva@example.com", "secret56"), "Change Password", PasswordUpdateActivity.class);
        type(screen, R.id.current_password, "secret56");
        type(screen, R.id.new_password, "newpass99");
        type(screen, R.id.repeat_password, "newpass99");
        press(screen, "Save");
        await("the change is confirmed", () -> ShadowDialog.getLatestDialog() != null
                && AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your password has been changed!"));
        assertEquals("newpass99", c.password);

        Activity login = Robolectric.buildActivity(SCLoginActivity.class).setup().get();
        type(login, R.id.login_etEmail, "eva@example.com");
        type(login, R.id.login_etPassword, "secret56");
        login.findViewById(R.id.login_button).performClick();
        // next returns null when nothing starts within five seconds, which is the failed login.
        assertNull("the old password does not log in", next(5));
    }

    @Test
    public void wrongCurrentPasswordShowsServerError() throws Exception {
        // The server refuses a wrong current password, its error text (containing "incorrect") is
        // shown in a dialog and the stored password is unchanged.
        CourierServer.Courier c = courier("joe@example.com", "Joe", true);
        PasswordUpdateActivity screen = open(openAccountTab("joe@example.com", "secret56"), "Change Password", PasswordUpdateActivity.class);
        type(screen, R.id.current_password, "wrong56");
        type(screen, R.id.new_password, "newpass99");
        type(screen, R.id.repeat_password, "newpass99");
        press(screen, "Save");
        await("the server's error is shown", () -> ShadowDialog.getLatestDialog() != null
                && dialogTexts().toString().contains("incorrect"));
        assertEquals("secret56", c.password);

        // An empty current password is refused on the screen before anything is sent.
        int sent = server.requestLog().size();
        type(screen, R.id.current_password, "");
        press(screen, "Save");
        assertTrue(dialogTexts().contains("Current password is required!"));
        assertEquals(sent, server.requestLog().size());
    }

    @Test
    public void driverStatsShowTheCourierJobs() throws Exception {
        CourierServer.Courier c = courier("zoe@example.com", "Zoe", true);
        // One delivery by this courier, delivered now, makes this week's earnings $12.50 and last
        // week's $0.00.
        CourierServer.Delivery d = server.addDelivery("1 Pitt St", "2 King St", "12.50");
        d.courierId = c.id;
        d.state = "delivered";
        d.deliveredAt = System.currentTimeMillis();
        c.allTimeRating = 4.8;
        press(openAccountTab("zoe@example.com", "secret56"), "Driver Stats");
        ActivityController<RewardActivity> screen = Robolectric.buildActivity(RewardActivity.class, next(5)).setup();
        RewardActivity stats = screen.get();
        await("this week's and last week's stats are shown", () -> AppLauncher.texts(stats.getWindow().getDecorView()).contains("$12.50")
                && AppLauncher.texts(stats.getWindow().getDecorView()).contains("$0.00"));
        List<String> shown = AppLauncher.texts(stats.getWindow().getDecorView());
        // The screen also shows the reward level, the figure 10 and the courier's all-time rating
        // of 4.8.
        assertTrue(shown.toString(), shown.contains("You're a Basecamp Mountaineer") && shown.contains("10") && shown.contains("$0.00")
                && shown.contains("4.8"));

        // Turned, the screen loads again and each week's figures stay in their own row.
        screen.recreate();
        RewardActivity turned = screen.get();
        await("this week's earnings are back in this week's row", () -> "$12.50".equals(AppLauncher.text(turned, R.id.earnedNumberText)));
        idle();
        assertEquals("$0.00", AppLauncher.text(turned, R.id.earnedLastNumberText));
    }

    @Test
    public void opensRewardsAndHelpLinks() throws Exception {
        // The rewards and help entries open links rather than account screens.
        CourierServer.Courier c = courier("amy@example.com", "Amy", true);
        NavHostActivity nav = openAccountTab("amy@example.com", "secret56");
        press(nav, "Everest Rewards");
        Intent rewards = next(10);
        assertEquals(GeneralWebActivity.class.getName(), rewards.getComponent().getClassName());
        // The rewards page opens in the app's web screen with a URL under the server's rewards
        // path carrying a token.
        assertTrue(rewards.getStringExtra("url"), rewards.getStringExtra("url").startsWith(server.url() + "rewards?token="));

        press(nav, "FAQs");
        assertEquals(GeneralWebActivity.class.getName(), next(5).getComponent().getClassName());
        press(nav, "Report a Bug");
        Intent bug = next(5);
        // Report a Bug hands a view intent to another app, and its link carries the courier id in
        // a form field.
        assertEquals(Intent.ACTION_VIEW, bug.getAction());
        assertTrue(bug.getDataString().contains("customfield_10114=" + c.id));
    }

    @Test
    public void startsSupportChat() throws Exception {
        courier("tom@example.com", "Tom", true);
        NavHostActivity nav = openAccountTab("tom@example.com", "secret56");
        // The count is taken before the press so exactly one chat request, made from the main
        // screen, is expected.
        int before = DefaultMessagingFactory.requests.size();
        press(nav, "Chat with Support");
        assertEquals(before + 1, DefaultMessagingFactory.requests.size());
        assertEquals(NavHostActivity.class.getName(), DefaultMessagingFactory.requests.get(before));
    }

    @Test
    public void deletesAccountThenLoginFails() throws Exception {
        // Deleting from the Delete Account screen needs a Yes in a confirmation dialog, after
        // which the server no longer knows the courier.
        CourierServer.Courier c = courier("bo@example.com", "Bo", true);
        AccountDetailActivity detail = open(openAccountTab("bo@example.com", "secret56"), "Account Details", AccountDetailActivity.class);
        DeleteAccountActivity delete = open(detail, "Delete Account", DeleteAccountActivity.class);
        press(delete, "Delete my account");
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppLauncher.withText(confirm.getWindow().getDecorView(), "Yes").performClick();
        await("the account is gone", () -> server.courier(c.id) == null);
        // Takes whatever screen the app moves to after the deletion, so it is not seen as the
        // result of the login below.
        next(5);

        Activity login = Robolectric.buildActivity(SCLoginActivity.class).setup().get();
        type(login, R.id.login_etEmail, "bo@example.com");
        type(login, R.id.login_etPassword, "secret56");
        login.findViewById(R.id.login_button).performClick();
        // A deleted account must not sign in: no screen starts within five seconds.
        assertNull("a deleted account does not log in", next(5));
    }
}
