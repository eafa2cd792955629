/*
 * Follows a picked-up job through the delivery-issue flow until it is logged as a return, and
 * checks the job's server-side state and notes. The proof-of-delivery screen opens the issues
 * screen and later takes its result back. Robolectric records started activities without running
 * them, so each screen is built by hand from the intent that was started, and the result is passed
 * back by hand.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CourierServer;

/** A courier who can't find the drop-off follows the issue's steps and logs the job as a return. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryIssueReturnTest {
    static CourierServer server;
    static CourierServer.Delivery job;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        // The job starts in the "picked_up" state and is assigned to the courier, so it can be
        // opened for proof of delivery; the test later sees the state become "returned".
        job = PickupScanTest.holdJob(server, PickupScanTest.courier(server), "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00", "picked_up");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cantFindTheAddressLogsAReturn() throws Exception {
        Activity pod = ProofOfDeliveryTest.openJob(job);
        ProofOfDeliveryTest.withDescription(pod.getWindow().getDecorView(), "Job actions").performClick();
        PickupScanTest.idle(500);
        assertTrue(ProofOfDeliveryTest.tap("Delivery issues"));
        // The tap only records a start request, so the intent is awaited and then used to build
        // the issues screen.
        Intent issuesIntent = AppLauncher.awaitStarted(5);
        assertEquals(DeliveryIssuesActivity.class.getName(), issuesIntent.getComponent().getClassName());
        Activity issues = Robolectric.buildActivity(DeliveryIssuesActivity.class, issuesIntent).setup().get();
        PickupScanTest.idle(500);
        assertTrue(ProofOfDeliveryTest.tap("Can\u2019t find the address"));
        PickupScanTest.idle(500);
        assertTrue(PickupScanTest.composeTexts(issues.getWindow().getDecorView()).contains("Call the recipient and ask them for directions."));
        // No one answers: the recipient, then the sender, are called before a return may be logged.
        assertTrue(ProofOfDeliveryTest.tap("Recipient"));
        PickupScanTest.idle(300);
        // Dismisses the dialog shown after the call attempt, so the next contact button can be
        // tapped.
        ProofOfDeliveryTest.tap("OK");
        assertTrue(ProofOfDeliveryTest.tap("Sender"));
        PickupScanTest.idle(300);
        ProofOfDeliveryTest.tap("OK");
        assertTrue(ProofOfDeliveryTest.tap("Log a return"));
        PickupScanTest.idle(300);
        // Back from the return form goes to the same issue.
        issues.onBackPressed();
        PickupScanTest.idle(300);
        assertTrue(PickupScanTest.composeTexts(issues.getWindow().getDecorView()).contains("Can\u2019t find the address"));
        assertTrue(ProofOfDeliveryTest.tap("Log a return"));
        PickupScanTest.idle(300);
        ProofOfDeliveryTest.type("Add a note (optional)", "No one home, gate locked");
        assertTrue(ProofOfDeliveryTest.tap("Log a return now"));
        PickupScanTest.idle(2000);
        // The return and its note are checked on the server's job record, not on screen.
        assertEquals("returned", job.state);
        assertEquals("No one home, gate locked", job.fields.get("return_notes"));
        assertTrue(issues.isFinishing());
        // Robolectric does not deliver activity results between screens, so the issues screen's
        // result code and intent are handed to the job screen under the same intent it started.
        shadowOf(pod).receiveResult(issuesIntent, shadowOf(issues).getResultCode(), shadowOf(issues).getResultIntent());
        PickupScanTest.idle(300);
        assertTrue("the job closes", pod.isFinishing());
    }
}
