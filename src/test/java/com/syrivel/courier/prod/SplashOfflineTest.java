/*
 * Launches the app under Robolectric while the connectivity service reports no active network,
 * then expects AppLauncher.launchAndWait(3) to give null and the newest dialog to hold "No
 * internet connection".
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** With the network reported down, the splash shows its "no internet" alert and stays. */
@RunWith(RobolectricTestRunner.class)
public class SplashOfflineTest {
    @Test
    public void offlineSplashShowsNoInternetAlertAndStays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow then returns null from getActiveNetworkInfo; this is set before the launch so
        // the app sees it from the start.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(AppLauncher.launchAndWait(3));
        Dialog alert = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was shown, so this fails if no alert appeared.
        assertNotNull(alert);
        assertTrue(AppLauncher.texts(alert.getWindow().getDecorView()).contains("No internet connection"));
    }
}
