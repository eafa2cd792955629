/*
 * Foreground service that keeps the courier's current position in CourierSession. start() launches
 * it, and each onStartCommand recreates the notification channel and enters the foreground on API
 * 26+. It then rebuilds the fused location client, request and callback in setupLocationClient.
 * checkLocationSettings asks Play services whether device settings meet the request and, if so,
 * registers the callback. Each fix overwrites CourierSession.location and, when the previous value
 * was missing or invalid, also posts true to stateLiveData; stop unregisters the callback, ends
 * the service and clears the static instance.
 */
package com.syrivel.courier.prod.BaseObjects;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.syrivel.courier.prod.common.NavHostActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.LocationUtils;

import app.config.CourierSession;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

public class LocationTracker extends Service {

    /**
     * Built from locationRequest in setupLocationClient and checked against the device settings in
     * checkLocationSettings.
     */
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedClient;
    private LocationRequest locationRequest;
    /**
     * Assigned at the end of setupLocationClient and cleared by stop, so it is null before the
     * first start command and after stop.
     */
    public static LocationTracker instance;
    private String tag = LocationTracker.class.getSimpleName();
    /**
     * Same value as the literal id passed to startForeground in onStartCommand.
     */
    private final int notificationId = 9083150;
    private SettingsClient settingsClient;
    /**
     * Meters the device must move before a fix is delivered; with 25, a courier standing still
     * gets no updates even though the interval is 2 s.
     */
    private static int minDisplacement = 25;

    /**
     * Builds the ongoing foreground notification on the given channel id; tapping it opens
     * NavHostActivity. Title and text are empty, and null is returned if building throws.
     */
    private Notification buildNotification(Context paramContext, String paramString, int paramInt)
    {
        Notification notification = null;
        try {
            Intent intent = new Intent(paramContext, NavHostActivity.class);
            PendingIntent pendingIntent;

            // FLAG_IMMUTABLE exists from API 23; older releases pass no flags.
            if (Build.VERSION.SDK_INT >= 23)
                pendingIntent = PendingIntent.getActivity(paramContext, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent =
                        PendingIntent.getActivity(paramContext, 0, intent, 0);
            // Priority 1 is PRIORITY_HIGH and visibility 0 is VISIBILITY_PRIVATE in
            // NotificationCompat; ongoing plus only-alert-once keeps it pinned without re-alerting
            // when posted again.
            notification = (new NotificationCompat.Builder(paramContext, paramString)).setContentTitle("").setContentText("")
                    .setOnlyAlertOnce(true).setOngoing(true)
                    .setContentIntent(pendingIntent).setPriority(1)
                    .setCategory("service").setVisibility(0).build();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return notification;
    }


    /**
     * Rebuilds client, callback and request from scratch on every onStartCommand, so a repeated
     * start replaces the previous registration instead of adding a second one.
     */
    private void setupLocationClient(){
        try{
            // The old callback must be unregistered before createLocationCallback replaces the
            // field, or it would stay registered with no reference left to remove it.
            if (fusedClient != null && locationCallback != null) {
                fusedClient.removeLocationUpdates(locationCallback);
            }
            createLocationCallback();
            fusedClient = null;
            fusedClient = LocationServices.getFusedLocationProviderClient(this);
            settingsClient = LocationServices.getSettingsClient(this);
            locationRequest = null;
            // Preparing the location request object.
            locationRequest = new LocationRequest();
            locationRequest.setInterval(2000); // Requested interval in milliseconds.
            locationRequest.setFastestInterval(1000); //  Acceptable interval in milliseconds.
            // 102 is the balanced power/accuracy priority constant of LocationRequest.
            locationRequest.setPriority(102); // The accuracy of the location request.
            locationRequest.setSmallestDisplacement(minDisplacement); // The minimum displacement to request the location in meters.
            // The settings request carries only this one location request, so the check covers its
            // priority.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            locationSettingsRequest = null;
            locationSettingsRequest = builder.build();
            instance = this;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivery starts on success and on status 6; any other failure, including 8502, leaves the
     * service running without updates. Failures are cast to ApiException, so any other
     * exception type would throw a ClassCastException here.
     */
    protected void checkLocationSettings(){
        // Runs asynchronously; Task listeners fire on the main thread by default, so
        // Looper.myLooper() there is the main looper and fixes are delivered on it.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.e(tag, "LocationSettingsStatusCodes onSuccess");
                        fusedClient.requestLocationUpdates(locationRequest,
                                locationCallback, Looper.myLooper());
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int statusCode = ((ApiException)e).getStatusCode();
                switch (statusCode) {
                    case 6:
                        Log.e(tag, "LocationSettingsStatusCodes.RESOLUTION_REQUIRED");
                        // On API 23+ updates start only if both fine and coarse permission are
                        // granted; otherwise it returns silently and no fix arrives until the next
                        // start command.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                                        PackageManager.PERMISSION_GRANTED ||
                                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                        PackageManager.PERMISSION_GRANTED)) {
                            return;
                        }
                        // No resolution dialog is shown; updates are requested with the device
                        // settings as they are.
                        fusedClient.requestLocationUpdates(locationRequest,
                                locationCallback, Looper.myLooper());
                        break;
                    case 8502:
                        String errorMessage = "LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE";
                        Log.e(tag, errorMessage);
                        break;
                }

            }
        });
    }

    /**
     * On API 26+ startForegroundService obliges onStartCommand to call startForeground within the
     * platform's time limit, and that call is made there on API 26+.
     */
    public static void start(final Context paramContext) {
        try{
            Intent intent = new Intent(paramContext, LocationTracker.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ContextCompat.startForegroundService(paramContext, intent);
            else
                paramContext.startService(intent);
            Log.d("mac", "mFusedLocationClient IS RUNNING!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Replaces locationCallback; setupLocationClient unregisters the old one before calling this.
     */
    public void createLocationCallback(){
        try {
            locationCallback = null;
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);

                    Log.d("ValidLatLng", "ValidLatLng onLocation updated "+locationResult.getLastLocation().getLatitude()+" "+
                            locationResult.getLastLocation().getLongitude());
                    // Example: first fix after start with location null stores it and posts true;
                    // later fixes while the stored location is valid skip this block.
                    if (CourierSession.getInstance().location == null || !LocationUtils.INSTANCE.isValidLocation(CourierSession.getInstance().location)) {
                        CourierSession.getInstance().location = locationResult.getLastLocation();
                        CourierSession.getInstance().stateLiveData.postValue(true);
                    }
                    // Runs for every fix, so the session holds the latest position even when
                    // nothing was posted.
                    CourierSession.getInstance().location = locationResult.getLastLocation();


                }

            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Started only, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }


    /**
     * Instance method, so callers reach it through the static instance; paramContext only builds
     * the Intent for stopService on older releases.
     */
    public void stop(final Context paramContext) {
        try {
            if (fusedClient != null) {
                fusedClient.removeLocationUpdates(locationCallback);
                Log.d("mac", "mFusedLocationClient IS STOPPED!");
            }
            Intent intent = new Intent(paramContext, LocationTracker.class);
            // On API 26+ the service removes its foreground notification and stops itself; earlier
            // releases stop it through the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
                stopSelf();
            } else {
                stopService(intent);
            }
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
        try {
            // Below API 26 no channel or foreground state is set, and the service runs as an
            // ordinary started service.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel =
                        new NotificationChannel("CHANNEL_ID", "LOCATION_TRACKING", 4);
                channel.setSound(null, null);
                channel.setShowBadge(false);
                NotificationManager notificationManager = (NotificationManager)getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // Deleting first lets the silent, badge-free settings take effect, since an app
                // cannot change a channel's sound or importance once it exists.
                notificationManager.deleteNotificationChannel("CHANNEL_ID");
                notificationManager.createNotificationChannel(channel);
                startForeground(9083150, buildNotification(getApplicationContext(),
                        "CHANNEL_ID", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Location setup runs even if the foreground block threw.
        setupLocationClient();
        checkLocationSettings();
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // this method and restarts updates.
        return START_STICKY;
    }
}
