/*
 * Runs the courier sign-up flow under Robolectric against a stub CourierServer, from the pre-login
 * screen through the form, the mobile PIN screen and on to the next screen. The server and the
 * last opened form controller are static, so every test shares the same server state and openForm
 * must run before anything touches formScreen. openForm and fillForm drive the real screens: each
 * screen the form starts for a result is built by hand from its intent, and its result is handed
 * back with receiveResult. Waiting is done by repeated idle() calls until a condition holds or a
 * round limit runs out, after which the test asserts on that condition.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCAutocompleteAddressActivity;
import com.syrivel.courier.prod.Activity.SCPreLoginActivity;
import com.syrivel.courier.prod.Activity.SCProfileVehicleInfoActivity;
import com.syrivel.courier.prod.Activity.SCSignupActivity;
import com.syrivel.courier.prod.Activity.SCVerifyMobilePinActivity;

import app.notifications2.SignupViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.CourierServer;

/** A new courier signs up from the pre-login screen, confirms the mobile number and reaches the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Started once for the whole class, so couriers created by one test are still there in later
     * tests; each test therefore signs up with its own email.
     */
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // Holds the email that serverFieldErrorsAreShownOnTheirFields submits, so the server can
        // refuse it as already taken.
        server.addCourier("taken@example.com", "secret12", "Tess", "Taken", "+61400000009", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newCourierSignsUpConfirmsMobileAndReachesChecklist() throws Exception {
        SCSignupActivity form = openForm();
        fillForm(form, "Nia", "new@example.com", "secret99");
        AppLauncher.withText(form.getWindow().getDecorView(), "Register").performClick();

        // Takes the intent of the next started screen, so the PIN screen must be built from it
        // below rather than started automatically.
        Intent toPin = AppLauncher.awaitStarted(20);
        assertNotNull("registering moves on", toPin);
        assertEquals(SCVerifyMobilePinActivity.class.getName(), toPin.getComponent().getClassName());
        // Reads what the server stored from the registration request, not what the form shows.
        CourierServer.Courier courier = courier("new@example.com");
        assertEquals("Nia", courier.firstName);
        // The server-side values expected for the vehicle, days and hours picks that fillForm
        // makes.
        assertEquals(4, courier.vehicleId);
        assertEquals(List.of(0, 2), courier.workDays);
        assertEquals(1, courier.weeklyHours);
        assertEquals("12 Smith St Sydney, Australia", courier.address);
        assertTrue(courier.acceptTerms);

        // The PIN screen asks the server to text a PIN to the number given at sign-up.
        SCVerifyMobilePinActivity pin = Robolectric.buildActivity(SCVerifyMobilePinActivity.class, toPin).setup().get();
        // Up to 100 rounds of idle(), each sleeping 50 ms for real, so about five seconds at most
        // for the PIN request to reach the server.
        for (int i = 0; i < 100 && courier.pendingPin == null; i++) idle();
        assertNotNull("the server holds a PIN", courier.pendingPin);
        // One more round so the toast posted after the server's reply is on screen.
        idle();
        assertEquals("New pin has been sent to your mobile!", ShadowToast.getTextOfLatestToast());

        // Chooses a code that cannot match the pending PIN: "1111" when the PIN is "0000",
        // otherwise "0000".
        String wrong = courier.pendingPin.equals("0000") ? "1111" : "0000";
        typePin(pin, wrong);
        for (int i = 0; i < 50 && !"The PIN you entered is incorrect".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("The PIN you entered is incorrect", ShadowToast.getTextOfLatestToast());
        // A refused PIN must leave the number unconfirmed on the server.
        assertFalse(courier.mobileConfirmed);

        typePin(pin, courier.pendingPin);
        Intent next = AppLauncher.awaitStarted(20);
        assertNotNull("a confirmed number moves on", next);
        assertTrue(courier.mobileConfirmed);
        // The server keeps the number exactly as it was typed in fillForm.
        assertEquals("0412345678", courier.mobilePhone);
        // A new courier has no checklist for today yet, so the daily equipment checklist comes next.
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void formTurnsWithAPickListOpen() throws Exception {
        // Leaves the days pick list open, so the recreate below has to rebuild both the form and
        // its dialog.
        openPicker(openForm(), "Choose days");
        // The phone turns: the form and its open pick list are made again.
        formScreen.recreate();
        // Lets the recreated form and dialog finish their setup; the test passes if the Register
        // button is still found.
        idle();
        assertNotNull(AppLauncher.withText(formScreen.get().getWindow().getDecorView(), "Register"));
    }

    @Test
    public void formRefusesMissingFieldsInOrderBeforeSending() throws Exception {
        SCSignupActivity form = openForm();
        View screen = form.getWindow().getDecorView();
        fillForm(form, "", "order@example.com", "secret99");
        // Remembers the log size so that only requests made from here on are checked at the end.
        int before = server.requestLog().size();

        AppLauncher.withText(screen, "Register").performClick();
        // The first empty field found stops validation, so only its message is shown.
        assertEquals("First name is required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.first_name_error_image).getVisibility());

        // With the first name given, the next empty field is flagged and the first one cleared.
        type(form, R.id.signup_etFirstName, "Ola");
        ((EditText) form.findViewById(R.id.et_workhours)).setText("");
        AppLauncher.withText(screen, "Register").performClick();
        assertEquals("Please select your preferred weekly hours", ShadowToast.getTextOfLatestToast());
        // Fixing a field hides its error image on the next attempt.
        assertEquals(View.GONE, form.findViewById(R.id.first_name_error_image).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.work_hours_error_image).getVisibility());

        // Every field filled but the guidelines not accepted.
        openPicker(form, "Choose hours");
        tapInDialog(form, "20-30");
        // fillForm left the check button turned on, so this click is expected to turn it off,
        // leaving the guidelines as the only unmet rule.
        form.findViewById(R.id.check_button).performClick();
        AppLauncher.withText(screen, "Register").performClick();
        assertEquals("Please accept the community guidelines", ShadowToast.getTextOfLatestToast());

        // Gives any queued request time to reach the server before the log is scanned.
        idle();
        // None of the attempts above may have sent the courier creation request.
        for (String request : server.requestLog().subList(before, server.requestLog().size())) {
            assertFalse(request, request.equals("POST /api/v1/couriers"));
        }
    }

    @Test
    public void serverFieldErrorsAreShownOnTheirFields() throws Exception {
        SCSignupActivity form = openForm();
        View screen = form.getWindow().getDecorView();
        fillForm(form, "Tim", "taken@example.com", "secret99");
        AppLauncher.withText(screen, "Register").performClick();
        // Waits up to 50 rounds for the server's refusal to reach the email field.
        for (int i = 0; i < 50 && form.findViewById(R.id.email_error_image).getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.email_error_image).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("already been taken"));

        // A short password is refused by the server, and the form shows the password rule.
        type(form, R.id.signup_etEmail, "tim@example.com");
        type(form, R.id.signup_etPassword, "abc");
        AppLauncher.withText(screen, "Register").performClick();
        for (int i = 0; i < 50 && form.findViewById(R.id.passwordErrorMsg).getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.passwordErrorMsg).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.password_error_image).getVisibility());
        // The refused sign-up must not have created a courier on the server.
        for (CourierServer.Courier c : server.couriers()) assertFalse(c.email.equals("tim@example.com"));
    }

    /** The form that openForm opened last. */
    private static ActivityController<SCSignupActivity> formScreen;

    /** From the launcher, "Sign Up" on the pre-login screen; returns the form once its pick lists have loaded. */
    private static SCSignupActivity openForm() throws InterruptedException {
        // Starts the app through AppLauncher and takes the intent the splash screen starts next.
        Intent next = AppLauncher.launchAndWait(20);
        assertNotNull("the splash moves on", next);
        Activity preLogin = Robolectric.buildActivity(SCPreLoginActivity.class, next).setup().get();
        AppLauncher.withText(preLogin.getWindow().getDecorView(), "Sign Up").performClick();
        // The pre-login screen's click only queues an intent on the application, so it is read
        // from there and the form is built from it.
        Intent toForm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SCSignupActivity.class.getName(), toForm.getComponent().getClassName());
        // Kept in formScreen so that a test can recreate the form later.
        formScreen = Robolectric.buildActivity(SCSignupActivity.class, toForm).setup();
        SCSignupActivity form = formScreen.get();
        // The pickers cannot be used until both lists are present in the view model, so this waits
        // up to 100 rounds.
        for (int i = 0; i < 100 && !loaded(form); i++) idle();
        assertTrue("the work days and hours lists load", loaded(form));
        return form;
    }

    private static boolean loaded(SCSignupActivity form) {
        // ViewModelProvider on the activity returns the same view model instance the form uses, so
        // its selections can be read here.
        SignupViewModel model = new ViewModelProvider(form).get(SignupViewModel.class);
        return model.getWorkDaysSelection() != null && model.getWeeklyHoursSelection() != null;
    }

    /** Fills the form as a courier would: typed fields, then the address, vehicle, days and hours pickers. */
    private static void fillForm(SCSignupActivity form, String firstName, String email, String password) throws InterruptedException {
        View screen = form.getWindow().getDecorView();
        type(form, R.id.signup_etFirstName, firstName);
        type(form, R.id.signup_etLastName, "Ng");
        type(form, R.id.signup_etEmail, email);
        type(form, R.id.signup_etMobile, "0412345678");
        type(form, R.id.signup_etPassword, password);

        // The address screen is started for a result; it is built here from that intent and its
        // result is passed back by hand.
        AppLauncher.withText(screen, "Search").performClick();
        Intent toAddress = shadowOf(form).getNextStartedActivityForResult().intent;
        SCAutocompleteAddressActivity address = Robolectric.buildActivity(SCAutocompleteAddressActivity.class, toAddress).setup().get();
        type(address, R.id.select_address_etSearch, "12 Smith St Sydney");
        idle();
        ListView list = address.findViewById(R.id.select_address_lvAddress);
        // Makes the list create its item views; without this getChildAt(0) has no view to click.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Choosing an address finishes the address screen, which is what sets its result.
        assertTrue(address.isFinishing());
        shadowOf(form).receiveResult(toAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());

        AppLauncher.withText(screen, "Choose vehicle").performClick();
        Intent toVehicle = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity vehicles = Robolectric.buildActivity(SCProfileVehicleInfoActivity.class, toVehicle).setup().get();
        // The text view may not be clickable itself, so the loop climbs to the nearest parent that
        // has a click listener.
        View cell = AppLauncher.withText(vehicles.getWindow().getDecorView(), "Van or Truck");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        shadowOf(form).receiveResult(toVehicle, shadowOf(vehicles).getResultCode(), shadowOf(vehicles).getResultIntent());

        // Several days can be ticked and are only applied by Save; the hours are set by one tap,
        // as the checks below show.
        openPicker(form, "Choose days");
        tapInDialog(form, "Monday");
        tapInDialog(form, "Wednesday");
        tapInDialog(form, "Save");
        openPicker(form, "Choose hours");
        tapInDialog(form, "10-20");

        assertEquals("12 Smith St Sydney, Australia", AppLauncher.text(form, R.id.signup_etAddress));
        assertEquals("Van or Truck", AppLauncher.text(form, R.id.signup_etVehicle));
        assertEquals("Monday,Wednesday", AppLauncher.text(form, R.id.et_workdays));
        assertEquals("10-20", AppLauncher.text(form, R.id.et_workhours));
        // Clicks only when not yet selected, so repeated fills never toggle the guidelines off.
        if (!form.findViewById(R.id.check_button).isSelected()) form.findViewById(R.id.check_button).performClick();
        // The pickers' screens were started through the form; only what follows counts as the next screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static void openPicker(FragmentActivity form, String button) {
        AppLauncher.withText(form.getWindow().getDecorView(), button).performClick();
        // Gives the picker dialog time to show before the caller searches it.
        idle();
    }

    /** Taps the item showing this text in the open pick-list dialog. */
    private static void tapInDialog(FragmentActivity activity, String shown) {
        // Runs pending work first so a dialog opened just before this call is showing.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only showing dialogs are searched, so a dismissed picker still held by the fragment
            // manager is skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                SemanticsNode node = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), shown);
                if (node != null) {
                    // Runs the node's Compose click action directly instead of sending a touch
                    // event.
                    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog shows " + shown);
    }

    /**
     * Walks the view tree depth first and switches to the Compose semantics tree at the first
     * Compose root; returns null if no match is found.
     */
    private static SemanticsNode find(View view, String shown) {
        if (view instanceof RootForTest) {
            return find(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), shown);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                SemanticsNode found = find(((android.view.ViewGroup) view).getChildAt(i), shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String shown) {
        SemanticsConfiguration config = node.getConfig();
        // Only nodes that are both clickable and carry text can match; their text parts are
        // joined, so parts "10" and "-20" would match "10-20". The comparison is exact.
        if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())) {
            StringBuilder b = new StringBuilder();
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) b.append(s.getText());
            if (b.toString().equals(shown)) return node;
        }
        // Children are searched in order and the first match wins, so a clickable parent with
        // matching text beats its children.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, shown);
            if (found != null) return found;
        }
        return null;
    }

    private static void typePin(Activity pin, String code) {
        // The code needs at least four characters; each of the first four goes into its own box.
        int[] boxes = {R.id.text_pin_one, R.id.text_pin_two, R.id.text_pin_three, R.id.text_pin_four};
        for (int i = 0; i < 4; i++) {
            ((EditText) pin.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // Lets the screen react to the last digit, which is when the PIN is sent for checking.
        idle();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Searches the server's couriers by exact email and fails the test if none matches.
     */
    private static CourierServer.Courier courier(String email) {
        for (CourierServer.Courier c : server.couriers()) {
            if (c.email.equals(email)) return c;
        }
        throw new AssertionError("no courier " + email);
    }

    private static void idle() {
        // Moves the simulated main-looper clock on by 200 ms, running everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        try {
            // A real pause so the stub server and background threads can post their replies before
            // the next round.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
