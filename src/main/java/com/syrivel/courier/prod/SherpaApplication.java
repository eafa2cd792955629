/*
 * Starts process-wide services once in onCreate and tracks whether the app as a whole is in the
 * foreground. Registered with ProcessLifecycleOwner, it reacts to ON_STOP by scheduling a
 * one-second check that stops the future work timer unless KeyValueStore reports pending work.
 * ON_START cancels that check, resets the work timer and refreshes the current screen when it is a
 * NavHostActivity or PODActivity. Static fields give code without a Context access to the instance
 * and application context.
 */
package com.syrivel.courier.prod;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bugsnag.android.Bugsnag;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import app.training.NotificationChannelCleaner;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.Timer;
import java.util.TimerTask;

import app.config.ApiConfig;
import app.config.CourierSession;
import app.config.FutureWorkManager;
import config.KeyValueStore;
import app.config.NetworkMonitor;
import app.config.NotificationHandler;

import zendesk.android.Zendesk;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;

import zendesk.messaging.android.DefaultMessagingFactory;

public class SherpaApplication extends MultiDexApplication implements OnMapsSdkInitializedCallback, LifecycleObserver {
   public static Context appContext;
   public static SherpaApplication instance;
   public static SherpaApplication myApplication;
   /**
    * Starts true, is set false on each return to the foreground, and becomes true again only when
    * the deferred check finds no pending work; with pending work it stays false while the app is
    * in the background.
    */
   public boolean inBackground = true;
   private Timer backgroundTimer;
   private TimerTask terminateTask;
   private final long delayMs = 1000L;

   private static void onMessagingReady(Zendesk conversationManager) {
      Log.i("IntegrationApplication", "Initialization successful");
   }

   private static void onMessagingError(Throwable throwable) {
      Log.e("IntegrationApplication", "Messaging failed to initialize", throwable);
   }

   /**
    * Process-level ON_STOP fires once no activity of the app is started, not on each switch
    * between activities.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   private void onAppBackgrounded() {
      Log.d("mac", "App in background");
      this.scheduleTermination();
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   private void onAppForegrounded() {
      Log.d("mac", "App in foreground A");
      this.exitBackgroundMode();
   }

   @Override
   public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
      // There is no default branch, so any other renderer value logs nothing.
      switch(renderer) {
      case LATEST:
         Log.d("MapRenderer", "MapRenderer Latest");
         break;
      case LEGACY:
         Log.d("MapRenderer", "MapRenderer Legacy");
      }

   }

   // Stops the future work scheduler one second after going to background, unless work is still pending.
   public void scheduleTermination() {
      // A new Timer is created on each call and the fields are overwritten, so exitBackgroundMode
      // can cancel only the latest one.
      this.backgroundTimer = new Timer();
      this.terminateTask = new TimerTask() {
         @Override
         public void run() {
            // Runs on the Timer's own background thread, not the main thread.
            if (!KeyValueStore.getInstance().hasPendingWork()) {
               SherpaApplication.this.inBackground = true;
               Log.d("mac", "Future Work Scheduler is terminating now...");
               FutureWorkManager.getInstance().cancelTimer();
            }

         }
      };
      this.backgroundTimer.schedule(this.terminateTask, 1000L);
   }

   public void exitBackgroundMode() {
      // Cancelling first keeps a late-firing check from stopping the work timer that resetTimer
      // restarts below.
      if (this.terminateTask != null) {
         this.terminateTask.cancel();
      }

      if (this.backgroundTimer != null) {
         this.backgroundTimer.cancel();
      }

      this.inBackground = false;
      FutureWorkManager.getInstance().resetTimer();
      if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
         ((NavHostActivity)CourierSession.getInstance().currentActivity).refreshMyJobsOrRouteIfCurrent();
      }

      if (CourierSession.getInstance().currentActivity != null && CourierSession.getInstance().currentActivity instanceof PODActivity) {
         ((PODActivity)CourierSession.getInstance().currentActivity).disableDetailsEditing();
      }

      Log.d("mac", "getting out of background mode");
   }

   @Override
   public void onCreate() {
      super.onCreate();
      MultiDex.install(this.getBaseContext());
      instance = this;
      myApplication = this;
      // Both messaging callbacks only write to the log, so a failed messaging setup does not stop
      // the rest of onCreate.
      Zendesk.initialize(this, "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2dldGFzaGVycGEuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFKM0VQOE00OEYwUTE3N1ZYR1M5M0tIM04uanNvbiJ9", (message) -> {
         onMessagingReady(message);
      }, (exception) -> {
         onMessagingError(exception);
      }, new DefaultMessagingFactory());
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      appContext = this.getApplicationContext();
      CourierSession.getInstance();
      SecurePrefs prefs = SecurePrefs.INSTANCE;
      // Must precede the prefs.getBoolean read below.
      prefs.init(this);
      ApiConfig.getInstance().configure();
      NetworkMonitor.getInstance();
      NotificationHandler.getInstance();
      KeyValueStore.init(this);
      Bugsnag.start(this);
      // Runs once per install: without the cleared_old_preferences flag the stored session is
      // cleared, then the flag is written so later launches skip it.
      if (!prefs.getBoolean("cleared_old_preferences")) {
         DeliveryUtils.clearSession(this);
         prefs.putBoolean(this, "cleared_old_preferences", true);
      }

      if (getAppContext() != null) {
         NotificationHandler.getInstance().incrementUnreadCount();
         NotificationChannelCleaner.INSTANCE.scheduleCleanup(getAppContext());
      }

      // Requests the legacy map renderer; onMapsSdkInitialized logs which renderer the SDK
      // reports.
      MapsInitializer.initialize(appContext, MapsInitializer.Renderer.LEGACY, this);
   }

   public static Context getAppContext() {
      return appContext;
   }

   public static Context getContext() {
      return appContext;
   }

   public static SherpaApplication getInstance() {
      return instance;
   }

   public boolean isInBackground() {
      return inBackground;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
   }

   @Override
   public void onLowMemory() {
      super.onLowMemory();
   }

   @Override
   public void onTerminate() {
      super.onTerminate();
   }
}
