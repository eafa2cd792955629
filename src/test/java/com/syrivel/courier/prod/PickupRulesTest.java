/*
 * Checks two parts of the pickup flow on their own, without signing in: the job detail's main
 * button and the barcode scanner's messages. Jobs are built locally from JSON shaped like the
 * server's. The device position is set directly on the CourierSession singleton, so each check
 * chooses its own state and place before it opens a screen. The detail is read through
 * PickupScanTest's Compose semantics helpers. The scanner gets its codes from CameraSource.feed
 * once its preview surfaces have been announced.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config.CourierSession;
import json.JsonObject;
import stubs.server.CourierServer;

import static org.robolectric.Shadows.shadowOf;

/** The detail's pickup button by state and place, and the scanner's rules for codes it reads. */
@RunWith(RobolectricTestRunner.class)
public class PickupRulesTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A job as the server sends it, at the given OrderStatus code, with parcels of these codes. */
    static SBDeliveryModel job(int state, String... barcodes) throws Exception {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < barcodes.length; i++) {
            // Builds the delivery_items array. For example, job(12, "P1", "P2") gives
            // {"id":100,"barcode":"P1"},{"id":101,"barcode":"P2"} with item_number 2, while
            // job(12) gives an empty array and item_number 0.
            items.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"barcode\":\"").append(barcodes[i]).append("\"}");
        }
        String address = "{\"formatted_address\":\"%s\",\"street_address\":\"%s\",\"latitude\":\"%s\",\"longitude\":\"%s\"}";
        // Every job has id 41, a ready time in the past and a deliver-by time far ahead, so only
        // the state and the items vary between calls.
        return new SBDeliveryModel(new JsonObject("{\"id\":41,\"state\":" + state + ",\"type\":\"delivery\",\"item_number\":" + barcodes.length
                + ",\"price\":\"12.00\",\"ready_at\":\"2020-01-01T08:00:00.000+0000\",\"courier_deliver_by\":\"2099-01-01T08:00:00.000+0000\""
                + ",\"pickup_address\":" + String.format(address, "5 Market St", "5 Market St", "-33.8688", "151.2093")
                + ",\"delivery_address\":" + String.format(address, "3 Ocean St", "3 Ocean St", "-33.8908", "151.2743")
                + ",\"delivery_items\":[" + items + "]}"));
    }

    /**
     * The location lives on the CourierSession singleton, so it stays set for every later detail
     * or scanner until standAt runs again.
     */
    static void standAt(double lat, double lng) {
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(lat);
        here.setLongitude(lng);
        CourierSession.getInstance().location = here;
    }

    static List<String> detailButtons(SBDeliveryModel delivery) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PODActivity.class).putExtra("delivery", delivery);
        Activity pod = Robolectric.buildActivity(PODActivity.class, intent).setup().get();
        // Gives the detail time to lay out its Compose content before the texts are collected;
        // each call builds a fresh PODActivity from the given job.
        PickupScanTest.idle(1500);
        return PickupScanTest.composeTexts(pod.getWindow().getDecorView());
    }

    @Test
    public void pickupButtonFollowsStateAndDistance() throws Exception {
        // This point lies about 7.6 km north and 10 km west of the pickup, some 12 km away, far
        // outside the 300 m radius.
        standAt(-33.80, 151.10);
        // Far from the pickup, a ready job offers to set off.
        assertTrue(detailButtons(job(3, "P1")).contains("On My Way to Pick Up"));
        // At the pickup (within 300 m), the courier can mark the arrival at once.
        standAt(-33.8688, 151.2093);
        assertTrue(detailButtons(job(3, "P1")).contains("Arrived for Pick Up"));
        // Arrived: a job with parcels must scan them; one without items is set as picked up.
        assertTrue(detailButtons(job(12, "P1")).contains("Scan item(s) for pick up"));
        assertTrue(detailButtons(job(12)).contains("Set as Picked Up"));
    }

    @Test
    public void scannerTellsOwnWrongAndRepeatedCodes() throws Exception {
        // Granted before the scanner is built so that its camera may start; surfacesReady then
        // plays the creation of the preview surface.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeCaptureActivity.class).putExtra("delivery", job(12, "P1", "P2"));
        Activity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, intent).setup().get();
        View root = scanner.getWindow().getDecorView();
        PickupScanTest.surfacesReady(root);

        // Each banner shows until a second after the code was read: the screen is looked at right away.
        CameraSource.feed("SOMEONE-ELSES");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLauncher.texts(root).contains("This barcode belongs to no item of this job"));
        assertTrue(AppLauncher.texts(root).contains("Scan Item: 1 of 2"));

        CameraSource.feed("P2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLauncher.texts(root).contains("Item scanned"));
        assertFalse(AppLauncher.texts(root).contains("This barcode belongs to no item of this job"));
        assertTrue(AppLauncher.texts(root).contains("Scan Item: 2 of 2"));

        // The same parcel seen again does not count twice.
        CameraSource.feed();
        CameraSource.feed("P2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLauncher.texts(root).contains("This item is already scanned"));
        // Counting exact matches shows that the counter still reads 2 of 2 and appears only once,
        // so the repeat neither advanced it nor added a second counter.
        assertEquals(1, AppLauncher.texts(root).stream().filter(t -> t.equals("Scan Item: 2 of 2")).count());
    }
}
