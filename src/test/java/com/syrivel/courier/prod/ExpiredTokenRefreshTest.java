/*
 * Covers the access token running out while the daily checklist is open. In the first test,
 * submitting the checklist is refused, the app renews the tokens and sends the same request again.
 * In the second test the renewal itself is refused, so the app shows an error and stays on the
 * checklist. Both tests sign in again on the one shared server, and they count or block requests
 * through that server's request log and token endpoint.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import app.config.AppConstants;
import app.delivery.util.SecurePrefs;
import stubs.server.CourierServer;

/** The login expires while the checklist is open: its submission renews the tokens and is sent again. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenRefreshTest {
    /**
     * Shared by both tests: each signs in again, so each starts with fresh tokens from this one
     * server.
     */
    static CourierServer server;
    static CourierServer.Courier courier;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        courier = server.addCourier("eve@example.com", "secret43", "Eve", "Rider", "+61400000013", true, true);
        server.addVehicle(courier.id, "EVE001", 1);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void expiredTokenIsRenewedAndCallReplayed() throws Exception {
        Intent tutorial = AppLauncher.signIn("eve@example.com", "secret43");
        Intent checklist = LoginChecklistSteps.finishTutorial(Robolectric.buildActivity(SCOnBoardingActivity.class, tutorial).setup().get());
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), checklist.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity check = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, checklist).setup().get();
        View window = check.getWindow().getDecorView();
        // The courier has a trolley with them today.
        ((View) AppLauncher.withText(window, "Trolley").getParent()).findViewById(R.id.button).performClick();

        // Read before the expiry, so it can later be shown that the stored token was replaced.
        String expired = SecurePrefs.INSTANCE.getString(AppConstants.accessTokenKey);
        // Counts the checklist PATCHes already logged, so only the ones from this submission are
        // compared below. For example, 3 before the submission must become 5: the refused call
        // plus its replay.
        long patches = server.requestLog().stream().filter(r -> r.equals("PATCH /api/v1/couriers")).count();
        server.expireAccessTokens(courier.id);
        AppLauncher.withText(window, "Submit").performClick();

        Intent main = AppLauncher.awaitStarted(20);
        assertNotNull("the checklist is sent after the renewal", main);
        assertEquals(NavHostActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("true", courier.preferences.get("has_trolley"));
        // The stored access token must differ from the expired one, which shows the renewal saved
        // its new token.
        assertNotEquals(expired, SecurePrefs.INSTANCE.getString(AppConstants.accessTokenKey));
        // refused once with the expired token, then sent again with the new one
        assertEquals(patches + 2, server.requestLog().stream().filter(r -> r.equals("PATCH /api/v1/couriers")).count());
    }

    @Test
    public void refusedRenewalReportsTheFailureAndKeepsTheChecklist() throws Exception {
        Intent tutorial = AppLauncher.signIn("eve@example.com", "secret43");
        Intent checklist = LoginChecklistSteps.finishTutorial(Robolectric.buildActivity(SCOnBoardingActivity.class, tutorial).setup().get());
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), checklist.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity check = Robolectric.buildActivity(DailyEquipmentCheckListActivity.class, checklist).setup().get();

        // The login expires and its refresh token has been used up elsewhere: the renewal gets 400 invalid_grant.
        server.expireAccessTokens(courier.id);
        // Uses the app's own stored refresh token directly against the token endpoint, outside the
        // app, so that the token is spent before the app tries its renewal.
        HttpURLConnection elsewhere = (HttpURLConnection) new URL(server.url() + "oauth/token?grant_type=refresh_token&client_id="
                + CourierServer.CLIENT_ID + "&client_secret=" + CourierServer.CLIENT_SECRET
                + "&refresh_token=" + SecurePrefs.INSTANCE.getString(AppConstants.refreshTokenKey)).openConnection();
        elsewhere.setRequestMethod("POST");
        // Reading the response code sends the request; a 200 shows the refresh token was taken, so
        // the app's renewal that follows must fail.
        assertEquals(200, elsewhere.getResponseCode());
        AppLauncher.withText(check.getWindow().getDecorView(), "Submit").performClick();

        assertNotNull("the failed submission is reported instead of the spinner staying",
                LoginChecklistSteps.awaitDialog("Unable to connect to server, please check your internet connection.", 10));
        // No new activity was started, so the failed submission did not move the courier on.
        assertNull("the checklist stays", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(check.isFinishing());
    }
}
