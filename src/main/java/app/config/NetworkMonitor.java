/*
 * Lazily created helper that tells whether the device has a usable network, using the system
 * ConnectivityManager from the application context.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrivel.courier.prod.SherpaApplication;

public class NetworkMonitor
{
    private static NetworkMonitor instance = null;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;

    private NetworkMonitor()
    {
        connectivityManager = (ConnectivityManager)SherpaApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor getInstance()
    {
        if(instance == null)
        {
            instance = new NetworkMonitor();
        }

        return instance;
    }

    /**
     * Re-reads the active network on every call; true when one exists and is connected or
     * connecting, so a link still being set up already counts as online.
     */
    public Boolean isOnline()
    {
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
