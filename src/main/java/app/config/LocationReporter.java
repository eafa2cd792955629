/*
 * Single shared reporter that pushes the session's last known location to the server.
 * reportLocation sends only when the GPS provider is enabled and the session holds both a courier
 * and a location; the server's reply is ignored.
 */
package app.config;

import android.content.Context;
import android.location.LocationManager;

import app.task.Task;

import com.syrivel.courier.prod.SherpaApplication;

public class LocationReporter
{
    private static LocationReporter instance = null;

    public LocationReporter(Context context)
    {

    }

    public static LocationReporter getInstance()
    {
        if(instance == null)
        {
            instance = new LocationReporter(SherpaApplication.getAppContext());
        }

        return instance;
    }

    public void reportLocation()
    {
        LocationManager locationManager = (LocationManager)SherpaApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off nothing is sent, even when the session already has a location.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if(!gpsEnabled)
            return;

        if(CourierSession.getInstance().courier != null && CourierSession.getInstance().location != null)
        {
            // Latitude and longitude are sent as decimal strings built by concatenation.
            CourierApiClient.getInstance().updateCourierLocation(CourierSession.getInstance().location.getLatitude() + "",
                    CourierSession.getInstance().location.getLongitude() + "", new Task() {
                        @Override
                        public void run() {

                        }
                    });
        }
    }

    /** Sends the session's location now (same checks as reportLocation). */
    public void sendLocation()
    {
        reportLocation();
    }
}
