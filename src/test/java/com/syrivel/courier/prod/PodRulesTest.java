/*
 * Checks PodScreenState.isComplete, which takes a job and reads both the form's own fields and the
 * shared DeliveryState2 singleton. Each test starts from a form that passes for a plain job and
 * flips one input at a time, asserting whether submission is allowed. Flags in the job's JSON
 * (age_restricted, alcohol, check_id, fragile, leave_unattended) add further requirements on top
 * of the photo, first name and who accepted the parcel.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.delivery2.DeliveryState2;
import app.pod.state.PodScreenState;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import json.JsonObject;

/** When the single-job proof of delivery may be submitted (PodScreenState.isComplete). */
@RunWith(RobolectricTestRunner.class)
public class PodRulesTest {
    PodScreenState form;

    /** The courier has taken the photo and named the recipient, who accepted it themselves. */
    @Before
    public void filledIn() {
        // The singleton outlives each test, so without the reset a blank first name or
        // relationship note set earlier would carry into the next test.
        DeliveryState2.INSTANCE.reset();
        DeliveryState2.INSTANCE.setPhotoUri(Uri.parse("file:///cache/pod.jpg"));
        DeliveryState2.INSTANCE.setFirstName("Rita");
        // initial() gives a fresh form per test, so only the singleton needs an explicit reset.
        form = PodScreenState.Companion.initial();
        form.getAcceptedBy().setValue("This is the intended recipient");
    }

    static SBDeliveryModel job(String flags) throws Exception {
        // flags goes just before the closing brace and must start with a comma: ,"fragile":true
        // yields {...,"price":"12.00","fragile":true}. An empty string gives the plain job.
        return new SBDeliveryModel(new JsonObject("{\"id\":7,\"state\":13,\"type\":\"delivery\",\"price\":\"12.00\"" + flags + "}"));
    }

    @Test
    public void photoRecipientAndNameAreNeeded() throws Exception {
        SBDeliveryModel plain = job("");
        assertTrue(form.isComplete(plain));
        form.getAcceptedBy().setValue("");
        assertFalse("who accepted it", form.isComplete(plain));
        form.getAcceptedBy().setValue("Other");
        // 'Other' alone fails; it passes once DeliveryState2 holds a relationship note.
        assertFalse("'Other' needs the relationship", form.isComplete(plain));
        DeliveryState2.INSTANCE.setRelationshipNote("Neighbour");
        assertTrue(form.isComplete(plain));
        DeliveryState2.INSTANCE.setFirstName("");
        assertFalse("the recipient's first name", form.isComplete(plain));
        DeliveryState2.INSTANCE.setFirstName("Rita");
        // Uri.EMPTY counts as no photo.
        DeliveryState2.INSTANCE.setPhotoUri(Uri.EMPTY);
        assertFalse("the photo", form.isComplete(plain));
    }

    @Test
    public void ageRestrictedJobsNeedTheAgeCheck() throws Exception {
        SBDeliveryModel restricted = job(",\"age_restricted\":true");
        assertFalse(form.isComplete(restricted));
        form.getOver25().setValue(true);
        assertTrue("clearly over 25", form.isComplete(restricted));
        form.getOver25().setValue(false);
        form.getIdType().setValue("Driver licence");
        // Seven digits, one short of the eight the check asks for.
        form.getDateOfBirth().setValue("3105199");
        assertFalse("a date of birth of 8 digits", form.isComplete(restricted));
        form.getDateOfBirth().setValue("31051990");
        assertTrue("ID and date of birth sighted", form.isComplete(restricted));
        // Underage fails even though an ID type and a valid date of birth are set.
        form.getUnderage().setValue(true);
        assertFalse("underage is never handed over", form.isComplete(restricted));
    }

    @Test
    public void alcoholNeedsASoberRecipientAndCheckIdNeedsTheId() throws Exception {
        SBDeliveryModel alcohol = job(",\"alcohol\":true");
        form.getOver25().setValue(true);
        assertFalse(form.isComplete(alcohol));
        // Only "No" passes; an unset answer fails too.
        form.getIntoxicated().setValue("Yes");
        assertFalse("intoxicated", form.isComplete(alcohol));
        form.getIntoxicated().setValue("No");
        assertTrue(form.isComplete(alcohol));

        SBDeliveryModel checkId = job(",\"check_id\":true");
        // over25 is still true from earlier in this test, so here only the missing ID type fails
        // the check.
        assertFalse(form.isComplete(checkId));
        form.getIdType().setValue("Passport");
        assertTrue(form.isComplete(checkId));
    }

    @Test
    public void fragileAndUnattendedRules() throws Exception {
        SBDeliveryModel fragile = job(",\"fragile\":true");
        form.getItemsUndamaged().setValue("No");
        assertFalse("damaged items", form.isComplete(fragile));
        form.getItemsUndamaged().setValue("Yes");
        assertTrue(form.isComplete(fragile));

        SBDeliveryModel unattended = job(",\"leave_unattended\":true");
        // On an unattended job a blank first name passes once the recipient is marked unavailable.
        DeliveryState2.INSTANCE.setFirstName("");
        form.getRecipientUnavailable().setValue(true);
        assertTrue("left with no one there", form.isComplete(unattended));
        form.getNotSafeToLeave().setValue(true);
        assertFalse("not safe to leave", form.isComplete(unattended));
        // Still blank name, unavailable and not safe to leave; without leave_unattended this
        // fails.
        assertFalse("no one there and no authority to leave", form.isComplete(job("")));
    }
}
