/*
 * Drives a batch delivery from start to end. Two jobs held by one courier are set on the server to
 * arrived_delivery, each with one parcel. The batch help dialog leads into the barcode scanner,
 * both codes are fed to the camera, and the proof-of-delivery screen is filled in and submitted.
 * Success is judged on the server's Delivery records afterwards, so the state and photo that the
 * app's requests set are what is tested. It leans on helpers from PickupScanTest, BulkPickupTest
 * and ProofOfDeliveryTest.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity;
import com.syrivel.courier.prod.Activity.DeliverySuccessActivity;
import com.syrivel.courier.prod.Models.RouteSingleModel;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import app.dialogs.BatchHelpDialog;
import stubs.server.CourierServer;

/** At one drop-off with two jobs, the courier scans both jobs' parcels, photographs the handover and delivers them together. */
@RunWith(RobolectricTestRunner.class)
public class BulkDeliveryTest {
    static CourierServer server;
    /**
     * Both are created in startServer and read after the flow to see what the server recorded.
     */
    static CourierServer.Delivery first;
    static CourierServer.Delivery second;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        CourierServer.Courier courier = PickupScanTest.courier(server);
        first = PickupScanTest.holdJob(server, courier, "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00", "arrived_delivery");
        second = PickupScanTest.holdJob(server, courier, "8 Pitt St, Sydney NSW", "3 Ocean St, Manly NSW", "11.00", "arrived_delivery");
        // One parcel per job, so the scanner expects two codes in all and shows 2 of 2 once both
        // are read.
        server.addItem(first.id, "DROP-1");
        server.addItem(second.id, "DROP-2");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void twoJobsAreDeliveredTogether() throws Exception {
        Activity nav = PickupScanTest.openMainScreen();
        // The route's drop-off stop holds both jobs; arriving there with parcels to scan offers the batch scan.
        ArrayList<RouteSingleModel> stop = new ArrayList<>();
        for (CourierServer.Delivery d : new CourierServer.Delivery[]{first, second}) {
            // Each stop entry is keyed by its kind and its job id, and it carries the job model
            // that the dialog and scanner work from.
            RouteSingleModel single = new RouteSingleModel("delivery-" + d.id);
            // Passes 13 as the job's state, where BulkPickupTest.model(d) uses 12.
            single.setDelivery(BulkPickupTest.model(d, 13));
            stop.add(single);
        }
        app.config.CourierSession.getInstance().currentActivity = nav;
        BatchHelpDialog help = new BatchHelpDialog(nav, stop, false);
        help.show();
        PickupScanTest.clickText(help.getWindow().getDecorView(), "Okay, Got it!");
        Intent scanIntent = AppLauncher.awaitStarted(5);
        Activity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scanIntent).setup().get();
        View scanRoot = scanner.getWindow().getDecorView();
        PickupScanTest.surfacesReady(scanRoot);
        // Both codes arrive in one feed; after 300 ms of looper time the counter must read 2 of 2.
        CameraSource.feed("DROP-1", "DROP-2");
        PickupScanTest.idle(300);
        assertTrue(AppLauncher.texts(scanRoot).contains("Scan Item: 2 of 2"));
        ProofOfDeliveryTest.tap("Finish Scanning & Review");
        Intent podIntent = AppLauncher.awaitStarted(5);
        assertEquals(PODActivity.class.getName(), podIntent.getComponent().getClassName());
        ActivityController<PODActivity> screen = Robolectric.buildActivity(PODActivity.class, podIntent).setup();
        Activity pod = screen.get();
        // Gives the proof-of-delivery screen 2000 ms of looper time to finish loading before the
        // photo is taken.
        PickupScanTest.idle(2000);
        ProofOfDeliveryTest.takePhoto(pod);
        ProofOfDeliveryTest.type("First name", "Rita");
        ProofOfDeliveryTest.type("Surname", "Reed");
        assertTrue(ProofOfDeliveryTest.tap("Submit Proof of Delivery"));
        Intent success = AppLauncher.awaitStarted(10);
        assertEquals(DeliverySuccessActivity.class.getName(), success.getComponent().getClassName());
        // Both jobs must end up delivered and both must carry a photo, which shows that one submit
        // covered the whole batch.
        assertEquals("delivered", first.state);
        assertEquals("delivered", second.state);
        assertNotNull(first.photo);
        assertNotNull(second.photo);
        ProofOfDeliveryTest.closed(screen);
    }
}
