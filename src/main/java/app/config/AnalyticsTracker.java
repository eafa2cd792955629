/*
 * Lazily created single wrapper around Firebase Analytics, built from the application context.
 * Before logging, each method sets the analytics user id to the session courier's id whenever a
 * courier is logged in, so events are tied to that courier; trackScreen only forwards to
 * logScreenView.
 */
package app.config;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrivel.courier.prod.SherpaApplication;

public class AnalyticsTracker
{
    private static AnalyticsTracker instance = null;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker()
    {
        firebaseAnalytics = FirebaseAnalytics.getInstance(SherpaApplication.getAppContext());
    }

    public static AnalyticsTracker getInstance()
    {
        if(instance == null)
        {
            instance = new AnalyticsTracker();
        }

        return instance;
    }

    /**
     * Any exception from setting the user id or logging is caught and dropped, so an analytics
     * failure does not reach the caller.
     */
    public void logEvent(String name, Bundle bundle)
    {
        try
        {
            if(CourierSession.getInstance().courier != null) {
                firebaseAnalytics.setUserId("" + CourierSession.getInstance().courier.id);
            }
            firebaseAnalytics.logEvent(name, bundle);
        }
        catch (Exception exception)
        {

        }
    }

    /**
     * Logs the standard SCREEN_VIEW event; without a try/catch here, failures do reach the caller.
     * SCREEN_CLASS comes from getClass() on this tracker, so it is this tracker's own simple class
     * name for every screen.
     */
    public void logScreenView(String name)
    {
        if(CourierSession.getInstance().courier != null) {
            firebaseAnalytics.setUserId("" + CourierSession.getInstance().courier.id);
        }

        String className = this.getClass().getSimpleName();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS , className);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE , "cont");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        Log.d("mac","screen: "+name);
    }

    public void trackScreen(String name)
    {
        logScreenView(name);
    }
}
