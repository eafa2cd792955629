/*
 * Follows a courier with no vehicle through the checklist. The first Submit is stopped by the app
 * before any request is sent. Tapping the vehicle row opens VehicleActivity, where the form is
 * filled in and saved to the server. The result is then handed back to the checklist, which shows
 * the rego and submits on to the main screen. The server's request log proves the first submit
 * sent no courier PATCH, and the server's vehicle record shows the final state.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.Activity.VehicleActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.CourierServer;

/**
 * A courier with no vehicle: the checklist refuses to submit with its own message, sends them to add one, and with
 * the vehicle saved on the server the checklist shows it and submits.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistNoVehicleTest {
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // No addVehicle here, unlike the other checklist tests, so the courier starts with an
        // empty vehicle list.
        courier = server.addCourier("ned@example.com", "secret54", "Ned", "Rider", "+61400000017", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void noVehicleAddsOneThenSubmits() throws Exception {
        Intent tutorial = AppLauncher.signIn("ned@example.com", "secret54");
        Intent next = LoginChecklistSteps.finishTutorial(Robolectric.buildActivity(SCOnBoardingActivity.class, tutorial).setup().get());
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity checklist = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, next).setup().get();
        View window = checklist.getWindow().getDecorView();
        // Checked before any action, which confirms the screen opens in its missing-details state.
        assertTrue(AppLauncher.texts(window).contains("More Details Required"));

        AppLauncher.withText(window, "Submit").performClick();
        assertNotNull("submitting with no vehicle is refused",
                LoginChecklistSteps.awaitDialog("Please provide your Vehicle Rego information", 5));
        // The refusal must come from the app itself: no courier update may have reached the
        // server.
        assertTrue(server.requestLog().stream().noneMatch(r -> r.equals("PATCH /api/v1/couriers")));

        checklist.findViewById(R.id.vehicleView).performClick();
        Intent addVehicle = AppLauncher.awaitStarted(5);
        assertEquals(VehicleActivity.class.getName(), addVehicle.getComponent().getClassName());
        Activity vehicle = Robolectric.buildActivity(VehicleActivity.class, addVehicle).setup().get();
        // Lets the vehicle screen finish its start-up work before its fields are filled in.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) vehicle.findViewById(R.id.regoEdit)).setText("NED555");
        pickDate(vehicle, R.id.regoExpiryButton);
        pickDate(vehicle, R.id.insuranceExpiryButton);
        View save = vehicle.findViewById(R.id.saveButton);
        // The save button is checked only after the rego and both expiry dates are set.
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        // Saving calls the server, so the main looper is idled about every 100 ms of real time,
        // for up to 20 seconds, until the screen finishes itself.
        long end = System.currentTimeMillis() + 20000;
        while (!vehicle.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue("the saved vehicle returns to the checklist", vehicle.isFinishing());
        assertEquals(1, courier.vehicleIds.size());
        // Robolectric does not pass results between activities by itself, so the vehicle screen's
        // result code and data are handed to the checklist here; the checklist is then expected to
        // show the new rego.
        shadowOf(checklist).receiveResult(addVehicle, shadowOf(vehicle).getResultCode(), shadowOf(vehicle).getResultIntent());

        List<String> shown = AppLauncher.texts(window);
        assertTrue(shown.toString(), shown.contains("NED555"));
        AppLauncher.withText(window, "Submit").performClick();
        next = AppLauncher.awaitStarted(20);
        assertNotNull("the checklist moves on", next);
        assertEquals(NavHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, server.vehicle(courier.vehicleIds.get(0)).fields.get("active"));
    }

    /** Opens the form's date picker and accepts the date it offers. */
    private static void pickDate(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // The click shows the picker at once, so it is the latest dialog; the cast fails if some
        // other kind of dialog opened instead.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date-set callback that the positive button posts, so the form holds the date
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
