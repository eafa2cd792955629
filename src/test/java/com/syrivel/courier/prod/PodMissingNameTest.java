/*
 * Drives a proof of delivery through the real screens against a server started once for the class.
 * A job held as picked up is opened at its drop-off, a photo is taken and only the surname is
 * typed, then Submit is tapped. The test passes only if nothing moves on: no new screen starts,
 * and the server's job keeps its arrived_delivery state with no photo.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CourierServer;

/** A proof of delivery without the recipient's first name is not sent: its submit button stays off. */
@RunWith(RobolectricTestRunner.class)
public class PodMissingNameTest {
    static CourierServer server;
    static CourierServer.Delivery job;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // Built once for the class, and read back in the test as the server changes its state and
        // photo.
        job = PickupScanTest.holdJob(server, PickupScanTest.courier(server), "5 Market St, Sydney NSW", "9 Beach Rd, Coogee NSW", "10.00", "picked_up");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void proofWithoutTheRecipientsNameIsNotSent() throws Exception {
        Activity pod = ProofOfDeliveryTest.beginProofOfDelivery(job);
        ProofOfDeliveryTest.takePhoto(pod);
        ProofOfDeliveryTest.type("Surname", "Reed");
        assertTrue(ProofOfDeliveryTest.tap("Submit Proof of Delivery"));
        // The wait comes before the checks, so a submit that was going to reach the server would
        // have had time to do so.
        PickupScanTest.idle(1000);
        // Null means no activity was started during the wait, so the success screen never opened.
        assertNull("no success screen", AppLauncher.awaitStarted(2));
        // This is the state beginProofOfDelivery reached, so an unchanged value shows the server
        // saw no submit.
        assertEquals("arrived_delivery", job.state);
        assertNull(job.photo);
        // The courier leaves the job; Android closes its screen.
        pod.finish();
        // closed asserts the screen is finishing, which pod.finish() has just made true, then
        // takes it through pause, stop and destroy.
        ProofOfDeliveryTest.closed(ProofOfDeliveryTest.jobScreen);
    }
}
