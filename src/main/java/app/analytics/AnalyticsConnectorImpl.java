/*
 * Passes events and user properties to a MeasurementDelegate, silently dropping any call whose
 * arguments fail the static checks in b_2. One process-wide instance is built lazily under
 * double-checked locking, and the delegate is fixed at construction. For the default app it also
 * subscribes to DataCollectionEvent, so that later changes switch measurement on or off. Listeners
 * are stored per origin, at most one each, and only the origins "fiam", "crash" and "clx" get one.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.w2_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.events.SubscriberRegistry;

import app.measurement.MeasurementDelegate;

import app.core.AppInstance;

import app.core.DataCollectionEvent;

import app.common.Preconditions;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

  /**
   * volatile is needed for the double-checked locking in getInstance, so that a thread reading it
   * outside the lock sees a fully built object.
   */
  private static volatile AnalyticsConnector instance;
  final MeasurementDelegate delegate;
  /**
   * Keyed by origin string. ConcurrentHashMap rejects null keys and values, so registerListener
   * can never store a null listener.
   */
  final Map listeners;

  AnalyticsConnectorImpl(MeasurementDelegate measurementDelegate) {
    Preconditions.checkNotNull(measurementDelegate);
    this.delegate = measurementDelegate;
    this.listeners = new ConcurrentHashMap();
  }

  public static AnalyticsConnector getInstance(AppInstance firebaseApp, Context context, SubscriberRegistry subscriberService) {
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriberService);
    Preconditions.checkNotNull(context.getApplicationContext());

    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null) {
          // The capacity of 1 matches the single key that may be put into it.
          Bundle bundle = new Bundle(1);
          if (firebaseApp.isDefaultApp()) {
            // The app's later data collection default turns measurement on or off.
            subscriberService.subscribe(DataCollectionEvent.class, Runnable::run, event -> {
              boolean enabled = ((DataCollectionEvent) event.getPayload()).enabled;
              // The handler takes the same lock as the creation block, so its body waits while
              // another thread is still building the instance.
              synchronized (AnalyticsConnectorImpl.class) {
                ((AnalyticsConnectorImpl) instance).delegate.setMeasurementEnabled(enabled);
              }
            });
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
          }
          instance = new AnalyticsConnectorImpl(w2_2.s(context, null, null, null, bundle).p());
        }
      }
    }
    return instance;
  }

  @Override
  public ListenerRegistration registerListener(String origin, EventCallback callback) {
    Preconditions.checkNotNull(callback);
    if (!com.google.firebase.analytics.connector.internal.b_2.f(origin)) {
      return null;
    }
    // A second registration for an origin that already has a listener returns null and leaves the
    // first one in place.
    if (hasListener(origin)) {
      return null;
    }

    MeasurementDelegate measurementDelegate = this.delegate;
    Object listener = null;
    if ("fiam".equals(origin)) {
      listener = new com.google.firebase.analytics.connector.internal.d_2(measurementDelegate, callback);
    } else if ("crash".equals(origin) || "clx".equals(origin)) {
      listener = new f_2(measurementDelegate, callback);
    }
    if (listener != null) {
      this.listeners.put(origin, listener);
      return new ListenerRegistration() {
      };
    }
    // Reached for any origin that passed the check but is not one of the three names above.
    return null;
  }

  @Override
  public void logEvent(String origin, String name, Bundle params) {
    // Replacing null first means none of the checks below ever receive a null Bundle.
    if (params == null) {
      params = new Bundle();
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.f(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.d(name, params)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.c(origin, name, params)) {
      return;
    }
    // Runs on the same three arguments just before forwarding them, after all three checks have
    // passed.
    com.google.firebase.analytics.connector.internal.b_2.b(origin, name, params);
    this.delegate.logEvent(origin, name, params);
  }

  @Override
  public void setUserProperty(String origin, String name, Object value) {
    if (!com.google.firebase.analytics.connector.internal.b_2.f(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.g(origin, name)) {
      return;
    }
    delegate.setUserProperty(origin, name, value);
  }

  private final boolean hasListener(String name) {
    // An empty origin always reports no listener.
    return !name.isEmpty() && listeners.containsKey(name) && this.listeners.get(name) != null;
  }
}
