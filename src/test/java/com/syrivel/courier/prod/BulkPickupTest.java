/*
 * Checks a batch pickup. The class sets up two jobs at the same pickup address, both in
 * arrived_pickup and each with one barcode. The test then goes from the batch help dialog through
 * the scanner and the review screen to the confirming dialog. model turns a server Delivery into
 * the SBDeliveryModel the app would parse from server JSON, and BulkDeliveryTest reuses it.
 * Success is judged on the server: both jobs must be picked_up and each item must carry a scan
 * time.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity;
import com.syrivel.courier.prod.Activity.BarcodeReviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.dialogs.BatchHelpDialog;
import json.JsonObject;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import stubs.server.CourierServer;

/** A courier at one pickup with two jobs scans both jobs' parcels in one go and picks them up together. */
@RunWith(RobolectricTestRunner.class)
public class BulkPickupTest {
    static CourierServer server;
    static CourierServer.Delivery first;
    static CourierServer.Delivery second;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        CourierServer.Courier courier = PickupScanTest.courier(server);
        first = PickupScanTest.holdJob(server, courier, "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00", "arrived_pickup");
        second = PickupScanTest.holdJob(server, courier, "5 Market St, Sydney NSW", "9 Beach Rd, Coogee NSW", "11.00", "arrived_pickup");
        server.addItem(first.id, "BULK-1");
        server.addItem(second.id, "BULK-2");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The job as the app reads it from the server (its parcels, at the pickup it has arrived at). */
    static SBDeliveryModel model(CourierServer.Delivery d) throws Exception {
        return model(d, 12);
    }

    /**
     * Builds the job's JSON by hand from the Delivery's fields and writes the state number exactly
     * as given; ready_at is fixed far in the past and courier_deliver_by far in the future.
     */
    static SBDeliveryModel model(CourierServer.Delivery d, int state) throws Exception {
        StringBuilder items = new StringBuilder();
        // Items become a JSON array of id and barcode objects, with a comma before every entry but
        // the first: two items give {...},{...}, and a job with no items gives an empty array.
        for (CourierServer.Item item : d.items.values()) {
            items.append(items.length() == 0 ? "" : ",").append("{\"id\":").append(item.id).append(",\"barcode\":\"").append(item.barcode).append("\"}");
        }
        // One template serves both the pickup and the delivery address, with latitude and
        // longitude written as quoted JSON strings.
        String address = "{\"formatted_address\":\"%s\",\"latitude\":\"%s\",\"longitude\":\"%s\"}";
        return new SBDeliveryModel(new JsonObject("{\"id\":" + d.id + ",\"state\":" + state + ",\"type\":\"delivery\",\"price\":\"" + d.price + "\""
                + ",\"ready_at\":\"2020-01-01T08:00:00.000+0000\",\"courier_deliver_by\":\"2099-01-01T08:00:00.000+0000\""
                + ",\"pickup_address\":" + String.format(address, d.pickupAddress, d.pickupLatitude, d.pickupLongitude)
                + ",\"delivery_address\":" + String.format(address, d.deliveryAddress, d.deliveryLatitude, d.deliveryLongitude)
                + ",\"delivery_items\":[" + items + "]}"));
    }

    @Test
    public void twoJobsArePickedUpTogether() throws Exception {
        Activity nav = PickupScanTest.openMainScreen();
        // The route's pickup stop holds both jobs; arriving there with parcels to scan offers the batch scan.
        ArrayList<RouteSingleModel> stop = new ArrayList<>();
        for (CourierServer.Delivery d : new CourierServer.Delivery[]{first, second}) {
            RouteSingleModel single = new RouteSingleModel("pickup-" + d.id);
            single.setDelivery(model(d));
            stop.add(single);
        }
        app.config.CourierSession.getInstance().currentActivity = nav;
        // true here for a pickup batch; BulkDeliveryTest passes false.
        BatchHelpDialog help = new BatchHelpDialog(nav, stop, true);
        help.show();
        PickupScanTest.clickText(help.getWindow().getDecorView(), "Okay, Got it!");
        Intent scanIntent = AppLauncher.awaitStarted(5);
        assertEquals(BarcodeCaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scanIntent).setup().get();
        View scanRoot = scanner.getWindow().getDecorView();
        PickupScanTest.surfacesReady(scanRoot);
        // Before any scan the counter must read 1 of 2; the text list is the failure message, so a
        // mismatch shows what was on screen.
        assertTrue(AppLauncher.texts(scanRoot).toString(), AppLauncher.texts(scanRoot).contains("Scan Item: 1 of 2"));
        // Feeds one job's code alone, then that code again together with the other's, so the
        // scanner sees a repeat before the batch is complete.
        CameraSource.feed("BULK-2");
        CameraSource.feed("BULK-2", "BULK-1");
        PickupScanTest.idle(300);

        PickupScanTest.clickText(scanRoot, "Finish Scanning & Review");
        Intent reviewIntent = AppLauncher.awaitStarted(5);
        Activity review = Robolectric.buildActivity(BarcodeReviewActivity.class, reviewIntent).setup().get();
        PickupScanTest.idle(500);
        View reviewRoot = review.getWindow().getDecorView();
        // Confirming opens a dialog; after 200 ms it is the latest dialog, and its Yes is pressed.
        PickupScanTest.clickText(reviewRoot, "Confirm Batch Pick Up");
        PickupScanTest.idle(200);
        PickupScanTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // 3000 ms of looper time lets the pickup requests reach the server and finish.
        PickupScanTest.idle(3000);
        assertEquals("picked_up", first.state);
        assertEquals("picked_up", second.state);
        for (CourierServer.Delivery d : new CourierServer.Delivery[]{first, second}) {
            // Each job has exactly one item, so the first value is that item; a null scannedAt
            // would mean the app never reported the scan.
            assertNotNull(d.items.values().iterator().next().scannedAt);
        }
    }
}
