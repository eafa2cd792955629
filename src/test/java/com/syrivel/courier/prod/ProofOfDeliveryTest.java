/*
 * Runs the whole proof-of-delivery flow for one job and supplies the UI helpers that
 * PodMissingNameTest reuses. beginProofOfDelivery calls openJob, which signs in, sets the session
 * location to the job's drop-off and opens the job from My Jobs into PODActivity. That activity is
 * kept in the static jobScreen so closed can tear it down after the test. tap, touch and type
 * search every root view WindowManagerGlobal holds, so dialogs and popups over the activity are
 * reached too; each step is followed by an idle so the screens can settle.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import com.syrivel.courier.prod.Activity.DeliverySuccessActivity;
import com.syrivel.courier.prod.delivery.ui.PODActivity;
import com.syrivel.courier.prod.delivery.ui.camera.CameraXActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.config.CourierSession;
import kotlin.jvm.functions.Function1;
import stubs.server.CourierServer;

/** A courier at the drop-off of a picked-up job photographs the handover, names the recipient, checks their age and submits. */
@RunWith(RobolectricTestRunner.class)
public class ProofOfDeliveryTest {
    static CourierServer server;
    static CourierServer.Delivery job;
    static ActivityController<PODActivity> jobScreen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        job = PickupScanTest.holdJob(server, PickupScanTest.courier(server), "5 Market St, Sydney NSW", "3 Ocean St, Manly NSW", "12.00", "picked_up");
        // The job becomes age restricted on the server after it is created, so the test must tick
        // the over-25 choice before submitting.
        job.fields.put("age_restricted", "true");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void courierDeliversWithPhotoRecipientAndAgeCheck() throws Exception {
        Activity pod = beginProofOfDelivery(job);
        takePhoto(pod);
        type("First name", "Rita");
        type("Surname", "Reed");
        // The parcel is age restricted: the recipient is clearly over 25.
        assertTrue(tap("Recipient is clearly over 25"));
        PickupScanTest.idle(500);
        assertTrue(tap("Submit Proof of Delivery"));
        Intent success = AppLauncher.awaitStarted(10);
        assertEquals(DeliverySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("delivered", job.state);
        // The server gets first name, surname and the acceptance choice joined with " - ". No
        // acceptance choice is tapped in this flow, yet it appears.
        assertEquals("Rita Reed - This is the intended recipient", job.fields.get("recipient_name"));
        assertNotNull("the photo reached the server", job.photo);
        // Asserts the job screen finished after the submit and takes it through to destroyed.
        closed(jobScreen);
    }

    /** Opens the job at its drop-off, arrives there and begins the proof of delivery. */
    static Activity beginProofOfDelivery(CourierServer.Delivery d) throws Exception {
        Activity pod = openJob(d);
        assertTrue(tap("Arrived for Delivery"));
        PickupScanTest.idle(1000);
        // The overlay after arriving is dismissed with a raw touch at the text's position, as a
        // tap on the text alone would go to that text's view and not to the overlay.
        touch("Tap anywhere to continue");
        PickupScanTest.idle(2000);
        // The server must show the arrival before proof of delivery can begin.
        assertEquals("arrived_delivery", d.state);
        assertTrue(tap("Begin Proof of Delivery"));
        PickupScanTest.idle(2000);
        return pod;
    }

    /** From the launcher: signs in, opens My Jobs at the job's drop-off, and opens the job. */
    static Activity openJob(CourierServer.Delivery d) throws Exception {
        Activity nav = PickupScanTest.openMainScreen();
        Location here = new Location("gps");
        here.setLatitude(d.deliveryLatitude);
        here.setLongitude(d.deliveryLongitude);
        // Set before My Jobs is opened, so whatever reads the session location sees the drop-off
        // coordinates.
        CourierSession.getInstance().location = here;
        nav.findViewById(R.id.myJobs).performClick();
        PickupScanTest.idle(2000);
        // On failure the message lists every Compose text on the screen.
        assertTrue(PickupScanTest.composeTexts(nav.getWindow().getDecorView()).toString(), PickupScanTest.clickCompose(nav.getWindow().getDecorView(), "Job " + d.id));
        Intent detail = AppLauncher.awaitStarted(10);
        assertEquals(PODActivity.class.getName(), detail.getComponent().getClassName());
        // The started intent is not launched automatically; it is built into a PODActivity by hand
        // and kept in jobScreen for closed.
        jobScreen = Robolectric.buildActivity(PODActivity.class, detail).setup();
        PickupScanTest.idle(3000);
        return jobScreen.get();
    }

    /** The finished job screen goes away, as Android destroys a finished activity. */
    static void closed(ActivityController<PODActivity> screen) {
        assertTrue("the job screen finishes", screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** Takes the POD photo: the camera opens, the courier shoots and keeps the picture. */
    static void takePhoto(Activity pod) throws Exception {
        assertTrue(tap("Take photo"));
        Intent camera = AppLauncher.awaitStarted(5);
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());
        // The camera activity is built from the exact intent the pod screen started.
        Activity cam = Robolectric.buildActivity(CameraXActivity.class, camera).setup().get();
        PickupScanTest.idle(300);
        View camRoot = cam.getWindow().getDecorView();
        // The shutter has no text, so it is found by its content description.
        withDescription(camRoot, "Take photo").performClick();
        PickupScanTest.idle(500);
        PickupScanTest.clickText(camRoot, "Use Photo");
        PickupScanTest.idle(500);
        // The camera's result code and data are handed back to the pod screen under the same
        // intent it started with, as a real activity result would be.
        shadowOf(pod).receiveResult(camera, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        PickupScanTest.idle(1000);
    }

    /** The app's windows, topmost last (the activity, its dialogs and popups). */
    static List<View> windows() {
        // mViews is WindowManagerGlobal's private list of root views, read by reflection and
        // copied so windows opening or closing during a loop do not change it.
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    static List<String> allTexts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) {
            // Windows no longer attached are skipped.
            if (w.isAttachedToWindow()) {
                out.addAll(AppLauncher.texts(w));
                out.addAll(PickupScanTest.composeTexts(w));
            }
        }
        return out;
    }

    /** Taps what shows this text in the topmost window that has it (a Compose element or a view). */
    static boolean tap(String text) {
        List<View> all = windows();
        // Walks from the end because the list has the topmost window last.
        for (int i = all.size() - 1; i >= 0; i--) {
            View w = all.get(i);
            if (!w.isAttachedToWindow()) continue;
            // Within each window Compose nodes are tried before plain views.
            if (PickupScanTest.clickCompose(w, text)) return true;
            if (AppLauncher.withText(w, text) != null) {
                PickupScanTest.clickText(w, text);
                return true;
            }
        }
        return false;
    }

    /** Touches the screen where this text shows, as a finger does (the touch goes to whatever takes it there). */
    static void touch(String text) {
        List<View> all = windows();
        for (int i = all.size() - 1; i >= 0; i--) {
            View target = all.get(i).isAttachedToWindow() ? AppLauncher.withText(all.get(i), text) : null;
            if (target != null) {
                int[] at = new int[2];
                target.getLocationInWindow(at);
                // Centre of the view in window coordinates: a view at (100, 40) that is 200 by 60
                // is touched at (200, 70).
                float x = at[0] + target.getWidth() / 2f;
                float y = at[1] + target.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                // Sent to the window's root rather than the found view, so whatever is on top at
                // that point handles it; UP follows DOWN 50 ms later.
                all.get(i).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                all.get(i).dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Types into the Compose text field that shows this hint. */
    @SuppressWarnings("unchecked")
    static void type(String hint, String text) throws InterruptedException {
        for (View w : windows()) {
            for (SemanticsNode node : PickupScanTest.composeNodes(w)) {
                // A node qualifies if it supports SetText and its text contains the hint as a
                // substring.
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && PickupScanTest.nodeText(node).contains(hint)) {
                    AccessibilityAction<Function1<AnnotatedString, Boolean>> set = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                    // The text is given with empty span and paragraph style lists.
                    set.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                    PickupScanTest.idle(200);
                    return;
                }
            }
        }
        // The failure lists every text in every window, to show what was there instead.
        throw new AssertionError("no field " + hint + " in " + allTexts());
    }

    /** The visible icon button described as this (an image shows no text). */
    static View withDescription(View view, String description) {
        // A view that is not visible hides its whole subtree: no child is searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A null description is compared as empty rather than throwing.
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first; the first match in child order wins.
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
