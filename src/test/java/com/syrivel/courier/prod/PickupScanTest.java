/*
 * Drives whole pickups end to end against CourierServer: sign in, pass the checklist, find the job
 * in the Compose My Jobs list, mark arrival at the pickup, scan or type the parcel codes, review
 * and confirm. Each test makes its own held job on the one class-wide server, so states left by
 * other tests don't matter, and afterwards it checks the server's records of state and scans.
 * openScanner and review store the screens and their starting intents in static fields, and
 * pickupEnds needs those from the same flow. Robolectric does not return activity results by
 * itself, so pickupEnds hands each closing screen's result to the one under it.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import android.widget.EditText;

import com.google.android.gms.vision.CameraSource;
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity;
import com.syrivel.courier.prod.Activity.BarcodeManualTypeActivity;
import com.syrivel.courier.prod.Activity.BarcodeReviewActivity;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import org.junit.AfterClass;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import stubs.server.CourierServer;

/** A courier who holds a job opens its detail from My Jobs, arrives at the pickup, scans the parcels and picks it up. */
@RunWith(RobolectricTestRunner.class)
public class PickupScanTest {
    static CourierServer server;
    static CourierServer.Courier pia;
    static CourierServer.Delivery job;
    /** The screens of the last flow that openScanner and review went through, and the intents that opened them. */
    static Activity nav, pod;
    static Intent detailIntent, scanIntent, reviewIntent;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        pia = courier(server);
        // The job is held in the assigned state with three parcels, so the scanner starts at 1 of
        // 3.
        job = holdJob(server, pia, "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00", "assigned");
        server.addItem(job.id, "PARCEL-A1");
        server.addItem(job.id, "PARCEL-A2");
        server.addItem(job.id, "PARCEL-A3");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void courierOpensJobAndPicksUpScannedParcels() throws Exception {
        Activity scanner = openScanner(job);
        View scanRoot = scanner.getWindow().getDecorView();
        assertTrue("the camera runs", CameraSource.isAnyRunning());
        assertTrue(AppLauncher.texts(scanRoot).contains("Scan Item: 1 of 3"));

        // The first parcel is held up to the camera.
        CameraSource.feed("PARCEL-A1");
        idle(300);
        // The counter names the next item to scan: with one of three read, it shows 2 of 3.
        assertTrue(AppLauncher.texts(scanRoot).toString(), AppLauncher.texts(scanRoot).contains("Scan Item: 2 of 3"));

        // The second one's label is torn: the courier types its code.
        clickText(scanRoot, "Type the barcode instead");
        Intent typeIntent = AppLauncher.awaitStarted(5);
        Activity typer = Robolectric.buildActivity(BarcodeManualTypeActivity.class, typeIntent).setup().get();
        ((EditText) typer.findViewById(R.id.barcodeEdit)).setText("PARCEL-A2");
        typer.findViewById(R.id.buttonText).performClick();
        // The typed code comes back as the manual-entry screen's result, passed to the scanner
        // along with the intent that started that screen, as the framework would do on return.
        shadowOf(scanner).receiveResult(typeIntent, shadowOf(typer).getResultCode(), shadowOf(typer).getResultIntent());
        idle(300);
        assertTrue(AppLauncher.texts(scanRoot).toString(), AppLauncher.texts(scanRoot).contains("Scan Item: 3 of 3"));

        Activity review = review(scanner);
        View reviewRoot = review.getWindow().getDecorView();
        // Only two of the three codes were taken, so the review counts 2/3 and needs a reason for
        // the rest.
        assertTrue(AppLauncher.texts(reviewRoot).toString(), AppLauncher.texts(reviewRoot).contains("2/3 Scanned"));

        // The third parcel is damaged: the courier gives the reason and picks up the other two.
        clickText(reviewRoot, "Select a reason");
        idle(200);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Item(s) damaged");
        idle(200);
        ProofOfDeliveryTest.touch("Proceed with Partial Pickup");
        idle(200);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        // Gives the pickup time to reach the server before its state is read.
        idle(3000);
        assertEquals("picked_up", job.state);
        List<CourierServer.Item> items = new ArrayList<>(job.items.values());
        assertNotNull(items.get(0).scannedAt);
        assertNotNull(items.get(1).scannedAt);
        assertEquals(null, items.get(2).scannedAt);
        assertNotNull("the skipped parcel carries its reason", items.get(2).skipReasonId);
        pickupEnds(job, scanner, review);
    }

    @Test
    public void courierPicksUpFullyScannedJob() throws Exception {
        // A fresh job with three items of its own, so nothing from the other tests' jobs carries
        // over.
        CourierServer.Delivery full = holdJob(server, pia, "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "14.00", "assigned");
        for (String code : new String[]{"FULL-1", "FULL-2", "FULL-3"}) {
            server.addItem(full.id, code);
        }
        Activity scanner = openScanner(full);
        // The scanner's buttons say what they do from the start.
        assertTrue(AppLauncher.texts(scanner.getWindow().getDecorView()).containsAll(
                List.of("Unable to find an item? Scan all available & 'Finish'", "Finish Scanning & Review")));
        for (String code : new String[]{"FULL-1", "FULL-2", "FULL-3"}) {
            CameraSource.feed(code);
            idle(300);
        }
        Activity review = review(scanner);
        View reviewRoot = review.getWindow().getDecorView();
        // With every item scanned, the review offers no reason picker and its button reads Confirm
        // Pickup.
        assertFalse(AppLauncher.texts(reviewRoot).contains("Select a reason"));
        ProofOfDeliveryTest.touch("Confirm Pickup");
        idle(200);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        idle(3000);
        assertEquals("picked_up", full.state);
        for (CourierServer.Item item : full.items.values()) {
            assertNotNull(item.scannedAt);
        }
        pickupEnds(full, scanner, review);
    }

    @Test
    public void partialPickupWithoutReasonIsRefused() throws Exception {
        CourierServer.Delivery half = holdJob(server, pia, "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "13.00", "assigned");
        server.addItem(half.id, "HALF-1");
        server.addItem(half.id, "HALF-2");
        Activity scanner = openScanner(half);
        CameraSource.feed("HALF-1");
        idle(300);
        View reviewRoot = review(scanner).getWindow().getDecorView();
        // The latest dialog before the tap; a confirmation opened by the tap would replace it as
        // the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        ProofOfDeliveryTest.touch("Proceed with Partial Pickup");
        idle(500);
        assertSame("no pickup is offered without a reason", before, ShadowDialog.getLatestDialog());
        assertEquals("arrived_pickup", half.state);
        // Even HALF-1, which the camera read, has no scannedAt, so scans reach the server only
        // with a confirmed pickup.
        for (CourierServer.Item item : half.items.values()) {
            assertNull(item.scannedAt);
        }
    }

    /** From the launcher, at the job's pickup: My Jobs, the job, "Arrived for Pick Up", then its scanner with the camera on. */
    static Activity openScanner(CourierServer.Delivery job) throws Exception {
        // Signs in afresh on every call and keeps the main screen in nav for pickupEnds.
        nav = openMainScreen();
        // Set before the detail opens, since the detail's button depends on the distance to the
        // pickup, as PickupRulesTest shows.
        standAtPickup(job);
        nav.findViewById(R.id.myJobs).performClick();
        View navRoot = nav.getWindow().getDecorView();
        // The courier waits for the list and scrolls down to the job.
        for (int i = 0; !clickCompose(navRoot, "Job " + job.id); i++) {
            assertTrue(composeTexts(navRoot).toString(), i < 20);
            scrollDown(navRoot);
            idle(500);
        }
        detailIntent = AppLauncher.awaitStarted(10);
        assertNotNull("the job opens", detailIntent);
        assertEquals(PODActivity.class.getName(), detailIntent.getComponent().getClassName());

        // The detail shows the pickup address and its times.
        pod = Robolectric.buildActivity(PODActivity.class, detailIntent).setup().get();
        idle(3000);
        View podRoot = pod.getWindow().getDecorView();
        List<String> shown = composeTexts(podRoot);
        assertTrue(shown.toString(), shown.contains("5 Market St, Sydney NSW"));
        // Either wording of the ready label is accepted.
        assertTrue(shown.toString(), shown.contains("Ready Now") || shown.contains("Pickup Ready Now"));

        assertTrue(clickCompose(podRoot, "Arrived for Pick Up"));
        // The arrival goes to the server; the wait lets it land before job.state is checked and
        // before the button switches to scanning.
        idle(3000);
        assertEquals("arrived_pickup", job.state);
        assertTrue(clickCompose(podRoot, "Scan item(s) for pick up"));
        scanIntent = AppLauncher.awaitStarted(10);
        assertEquals(BarcodeCaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, scanIntent).setup().get();
        // Robolectric never creates real surfaces, so the callbacks are run here; the first test
        // then expects the camera to be running.
        surfacesReady(scanner.getWindow().getDecorView());
        return scanner;
    }

    /** The courier stands at the job's pickup: the device's position is there. */
    static void standAtPickup(CourierServer.Delivery job) {
        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(job.pickupLatitude);
        here.setLongitude(job.pickupLongitude);
        app.config.CourierSession.getInstance().location = here;
    }

    /** "Finish Scanning & Review" on the scanner, and the review it opens. */
    static Activity review(Activity scanner) throws Exception {
        clickText(scanner.getWindow().getDecorView(), "Finish Scanning & Review");
        // Stored for pickupEnds, which returns the review's result to the scanner together with
        // this intent.
        reviewIntent = AppLauncher.awaitStarted(5);
        Activity review = Robolectric.buildActivity(BarcodeReviewActivity.class, reviewIntent).setup().get();
        idle(500);
        return review;
    }

    /**
     * After Yes on the pickup: the review, the scanner and the job screen close in turn, each handing its result to
     * the screen under it; My Jobs reloads, and the job opened again from it is picked up, at its way to the drop-off.
     */
    static void pickupEnds(CourierServer.Delivery job, Activity scanner, Activity review) throws Exception {
        assertTrue("the review closes", review.isFinishing());
        // Order matters: the scanner finishes only after it receives the review's result, and the
        // job screen only after it receives the scanner's, as the asserts between the calls check.
        shadowOf(scanner).receiveResult(reviewIntent, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());
        assertTrue("the scanner closes", scanner.isFinishing());
        shadowOf(pod).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle(300);
        assertTrue("the job screen closes", pod.isFinishing());
        shadowOf(nav).receiveResult(detailIntent, shadowOf(pod).getResultCode(), shadowOf(pod).getResultIntent());
        // My Jobs reloads after the detail's result, and the wait lets the list refill before the
        // job is tapped again.
        idle(3000);
        View navRoot = nav.getWindow().getDecorView();
        assertTrue(clickCompose(navRoot, "Job " + job.id));
        // Built anew from the list's next start, so its texts come from the reloaded, picked-up
        // job.
        Activity again = Robolectric.buildActivity(PODActivity.class, AppLauncher.awaitStarted(10)).setup().get();
        idle(3000);
        List<String> shown = composeTexts(again.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Picked up", "On My Way to Delivery")));
        assertFalse(shown.toString(), shown.contains("Scan item(s) for pick up"));
    }

    /** The device makes the camera preview's surface, as a phone does once the screen is shown. */
    static void surfacesReady(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            // Iterates over a copy, so a callback that adds or removes callbacks during
            // surfaceCreated cannot disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
        // Recurses into every child, so a preview nested at any depth is reached.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfacesReady(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** From the launcher: sign in, pass the day's checklist, and open the main screen. */
    /** Pia, with her vehicle: the courier that openMainScreen signs in. */
    static CourierServer.Courier courier(CourierServer server) {
        CourierServer.Courier courier = server.addCourier("pia@example.com", "secret77", "Pia", "Porter", "+61400000077", true, true);
        server.addVehicle(courier.id, "PIK777", 1);
        return courier;
    }

    /** A job the courier holds, assigned now, in the given state. */
    static CourierServer.Delivery holdJob(CourierServer server, CourierServer.Courier courier, String pickup, String dropOff, String price, String state) {
        // courierId ties the job to this courier, and assignedAt is the current time.
        CourierServer.Delivery d = server.addDelivery(pickup, dropOff, price);
        d.courierId = courier.id;
        d.assignedAt = System.currentTimeMillis();
        d.state = state;
        return d;
    }

    /**
     * Grants the notification, camera and location permissions up front so that no permission
     * request halts the flow. It then signs Pia in, passes the checklist and builds the main
     * screen from the intent that follows.
     */
    static Activity openMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertNotNull("the login moves on", AppLauncher.signIn("pia@example.com", "secret77"));
        Intent next = AppLauncher.launchPastChecklist();
        Activity nav = Robolectric.buildActivity(NavHostActivity.class, next).setup().get();
        idle(1000);
        return nav;
    }

    /**
     * Runs on wall-clock time. Each pass moves the main looper on by 100 ms of simulated time and
     * then sleeps 20 ms so other threads can progress. For example, idle(300) makes at most 15
     * passes, so the looper runs up to about 1.5 s ahead.
     */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Clicks the view that shows this text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View v = AppLauncher.withText(root, text);
        assertNotNull("the screen shows " + text, v);
        // Climbs to the nearest clickable ancestor; if none is clickable, it stops at the window's
        // root view and clicks that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static List<SemanticsNode> composeNodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        // A subtree that is not visible is skipped whole, so its texts are never matched or
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof RootForTest) {
            // Takes every node of this Compose root from the merged tree, so a clickable element's
            // node also carries its children's texts.
            out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(composeNodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static String nodeText(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        // A node without the Text property yields an empty string, and several text pieces are
        // joined by single spaces, so the pieces "Scan Item:" and "1 of 3" would read "Scan Item:
        // 1 of 3".
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                sb.append(s.getText()).append(' ');
            }
        }
        return sb.toString().trim();
    }

    static List<String> composeTexts(View root) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : composeNodes(root)) {
            String t = nodeText(node);
            // Nodes without text are dropped, so the list holds only readable strings, in
            // traversal order.
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /** The courier scrolls the Compose list down. */
    @SuppressWarnings("unchecked")
    static void scrollDown(View root) {
        for (SemanticsNode node : composeNodes(root)) {
            // Only the first scrollable node moves, by 0 across and 2000 pixels down; if no node
            // can scroll, nothing happens.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                AccessibilityAction<Function2<Float, Float, Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy());
                action.getAction().invoke(0f, 2000f);
                return;
            }
        }
    }

    /** Taps the Compose element whose text holds this text (the smallest clickable one). */
    @SuppressWarnings("unchecked")
    static boolean clickCompose(View root, String text) {
        for (SemanticsNode node : composeNodes(root)) {
            // Matches by substring within the merged text and taps the first clickable match in
            // traversal order. false means no match yet, which is what makes openScanner scroll.
            if (nodeText(node).contains(text) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                action.getAction().invoke();
                return true;
            }
        }
        return false;
    }
}
