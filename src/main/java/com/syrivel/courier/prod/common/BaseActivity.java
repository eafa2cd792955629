/*
 * Supplies shared screen plumbing: one main-looper Handler, the session's current-activity
 * pointer, courier loading and the route into the exclusive job offer screen. The current activity
 * is set in setupActivity and again on every onResume, so the session points at the screen in
 * front after returning from another one. loadCourier fetches the profile, saves it in the session
 * and reports success through the task's tag; runWithCourier and runOnboardingAction build on it.
 * All the onEjoModelSelected and openEJODetailScreen overloads end in the two-argument
 * openEJODetailScreen.
 */
package com.syrivel.courier.prod.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.RealtimeClient;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import json.JsonObject;

/**
 * Root of the app's screens. It keeps the session's current activity, loads the courier profile
 * for screens that need it, and opens exclusive job offers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created with the main looper, so work posted from any thread runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The same main-thread handler, for callbacks that may arrive off the main thread.
     */
    public Handler getUiHandler() {
        return mainHandler;
    }

    /**
     * Makes the activity the session's current one and hides any keyboard left open by the
     * previous screen. Called once the content view is set.
     */
    public void setupActivity(Activity activity) {
        CourierSession.getInstance().currentActivity = activity;
        DeliveryUtils.hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CourierSession.getInstance().currentActivity = this;
    }

    /**
     * Fetches the courier profile and stores it in the session, then runs the task on the main
     * thread with tag true when a courier was loaded and false otherwise.
     */
    public void loadCourier(final Task task) {
        CourierApiClient.getInstance().getProfile(new Task() {
            @Override
            public void run() {
                // loaded stays false for a non-JSON tag, for a response without "courier" and for
                // any exception while saving, so the caller only ever sees true or false.
                boolean loaded = false;
                if (tag instanceof JsonObject) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has("courier")) {
                            DeliveryUtils.saveCourierSession(response.getJsonObject("courier"));
                            loaded = true;
                        }
                    } catch (Exception e) {
                        loaded = false;
                    }
                }
                // A null task is allowed: the profile is still fetched and stored, but no one is
                // told.
                if (task != null) {
                    task.tag = loaded;
                    // runOnUiThread runs the task at once when already on the main thread and
                    // posts it otherwise; tag is set before either.
                    runOnUiThread(task);
                }
            }
        });
    }

    /**
     * Refreshes the courier profile, then runs the task (for screens whose state depends on the
     * courier, e.g. after onboarding steps or training actions).
     */
    public void runOnboardingAction(Task task) {
        loadCourier(task);
    }

    /**
     * Runs the task at once when the session already holds a courier, otherwise after loading
     * one.
     */
    public void runWithCourier(Task task) {
        // With a cached courier, the task runs synchronously on the caller's thread with tag true.
        // Without one, it runs later on the UI thread, so callers must not depend on which of the
        // two happens.
        if (CourierSession.getInstance().courier != null) {
            task.tag = true;
            task.run();
        } else {
            loadCourier(task);
        }
    }

    public void onEjoModelSelected(EJOModel model) {
        onEjoModelSelected(model, null);
    }

    public void onEjoModelSelected(EJOModel model, String action) {
        if (model != null) {
            openEJODetailScreen(model, action);
        }
    }

    public void openEJODetailScreen(EJOModel model) {
        openEJODetailScreen(model, null);
    }

    /**
     * Opens the offer's detail screen; the realtime client's pending offer is cleared because the
     * detail screen now owns it. The action, when given, is what the push asked for (e.g. accept).
     */
    public void openEJODetailScreen(EJOModel model, String action) {
        Intent intent = new Intent(this, EJODetailActivity.class);
        // The model goes in under "NotificationModel", so EJOModel must be a type putExtra
        // accepts, such as Serializable or Parcelable.
        intent.putExtra("NotificationModel", model);
        // Null and empty actions are both left out, so in those cases the detail screen gets no
        // action extra at all.
        if (action != null && !action.isEmpty()) {
            intent.putExtra("action", action);
        }
        startActivity(intent);
        RealtimeClient.getInstance().clearEjo();
    }
}
