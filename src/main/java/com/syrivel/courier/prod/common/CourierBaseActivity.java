/*
 * Gives every courier screen the same base: it registers the screen as the session's current
 * activity and wires the toolbar, runs the start-up version and connection checks that report
 * through a Task's tag, and keeps the offer banner fed from RealtimeClient's offer LiveData. All
 * messages go through showMessage, which moves to the UI thread and anchors the snackbar through
 * getBottomAnchorView, so a subclass changes where messages appear by overriding that one method.
 * The navigation helpers only build intents and start screens, and the route entry reuses the
 * running NavHostActivity instead of stacking a new one.
 */
package com.syrivel.courier.prod.common;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.delivery.ui.PODActivity;

import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.ExclusiveOfferView;
import app.config.NetworkMonitor;
import app.config.RealtimeClient;
import app.task.Task;
import app.training.SnackbarHelper;
import json.JsonObject;

/**
 * Base of the courier's screens once the app is running: the app-version and connection checks
 * the start screens go through, the exclusive-offer banner, in-app messages (snackbars anchored
 * above the screen's bottom bar) and the ways into the delivery and route screens that
 * notifications and lists use.
 */
public class CourierBaseActivity extends BaseActivity {

    /**
     * The exclusive-offer banner of screens that show one; null elsewhere.
     */
    protected ExclusiveOfferView courierSession;

    /**
     * Sets up what every courier screen shares once its content view is set: it becomes the
     * session's current activity and, unless the screen drives its own toolbar, the layout's
     * toolbar becomes the action bar.
     */
    public void initBaseViews() {
        // Any screen that calls this becomes the session's current activity, and a later screen's
        // call replaces it.
        CourierSession.getInstance().currentActivity = this;
        if (isToolbarEnabled()) {
            View toolbar = findViewById(R.id.toolbar);
            // The instanceof check skips a layout with no toolbar id (findViewById returns null)
            // and a view with that id that is not an AppCompat Toolbar, which setSupportActionBar
            // could not take.
            if (toolbar instanceof Toolbar) {
                setSupportActionBar((Toolbar) toolbar);
            }
        }
    }

    /**
     * A subclass that sets up its own action bar returns false, and initBaseViews then leaves the
     * layout's toolbar alone.
     */
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * The view that in-app messages are shown in.
     */
    public View getContentRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * The view messages are shown above (a bottom bar), or null for the bottom of the screen.
     */
    public View getBottomAnchorView() {
        // Subclasses with a bottom bar override this; with null the snackbar sits at the bottom of
        // the content view.
        return null;
    }

    /**
     * showMessage reads the anchor through this method, so overriding either method moves the
     * messages.
     */
    public View findBottomNavView() {
        return getBottomAnchorView();
    }

    /**
     * Asks the server for the app-version information. The task receives tag false to go on, or
     * null when the server could not be reached. (The minimum-version header of every response is
     * enforced by the request layer itself.)
     */
    public void checkAppVersion(final Task task) {
        CourierApiClient.getInstance().checkAppVersion(new Task() {
            @Override
            public void run() {
                // The inner task's tag is the server's answer. Any non-null answer becomes FALSE
                // on the caller's task, and a null answer stays null. The caller's own tag is
                // overwritten in both cases before it runs.
                task.tag = tag != null ? Boolean.FALSE : null;
                task.run();
            }
        });
    }

    /**
     * The task receives a non-null tag when the device is online and the server answers, and a
     * null tag otherwise.
     */
    public void checkConnection(final Task task) {
        // When offline, no request is made and the task runs at once on the calling thread with a
        // null tag. When online, the result comes from checkAppVersion's callback.
        if (NetworkMonitor.getInstance().isOnline()) {
            checkAppVersion(task);
        } else {
            task.tag = null;
            task.run();
        }
    }

    /**
     * Shows the current exclusive offer in the screen's banner, if the screen has one.
     */
    public void updateExclusiveOfferView() {
        if (courierSession != null) {
            Object offer = RealtimeClient.getInstance().getEjoView().getValue();
            // A null value, or a value of any other type, binds null, which the banner receives as
            // no offer.
            courierSession.bind(offer instanceof EJOModel ? (EJOModel) offer : null);
        }
    }

    /**
     * Keeps the screen's offer banner in step with the realtime offer feed while the owner is
     * started.
     */
    public void observeExclusiveOffers(LifecycleOwner owner) {
        // LiveData delivers only while the owner is at least started and drops the observer when
        // the owner is destroyed, so no removal is needed. The current value is delivered again
        // each time the owner starts.
        RealtimeClient.getInstance().getEjoView().observe(owner, new Observer<Object>() {
            @Override
            public void onChanged(Object offer) {
                updateExclusiveOfferView();
            }
        });
    }

    /**
     * Exclusive offers were switched back on: the banner shows the current offer again.
     */
    public void turnExclusiveOffersBackOn() {
        updateExclusiveOfferView();
    }

    /**
     * Shows a message in a snackbar over this screen; with an action, tapping it runs the
     * listener.
     */
    public void showMessage(final String message, final String actionText, final View.OnClickListener listener) {
        // The work is posted to the UI thread so network and push callbacks can call this from any
        // thread; a call made on the UI thread runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View root = getContentRootView();
                // A screen with no content yet, or one that is closing, drops the message instead
                // of attaching a snackbar to it.
                if (root == null || isFinishing()) {
                    return;
                }
                SnackbarHelper.INSTANCE.showMessage(CourierBaseActivity.this, message, root, findBottomNavView(), actionText, listener);
            }
        });
    }

    public void showExclusiveOfferMessage(String message) {
        showMessage(message, null, null);
    }

    /**
     * Used for pickup-related notices such as an offer that expired while this screen was shown.
     */
    public void showPickupPrompt(String message) {
        showMessage(message, null, null);
    }

    /**
     * Shows a push's title as an in-app banner; the state names what it was about (e.g.
     * "break_timer") and data is the push payload, which may be null.
     */
    public void showNotificationBannerFor(String title, String state, JsonObject data) {
        showMessage(title, null, null);
    }

    /**
     * A pickup prompt from a push: handled on the UI thread by showPromptPickup.
     */
    public void launchPromptPickup(final String deliveryId) {
        // Pushes may arrive off the UI thread, and showPromptPickup starts an activity, so the
        // call is moved onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPromptPickup(deliveryId);
            }
        });
    }

    /**
     * Outside the main screen, the prompt opens the main screen on its route page for the
     * delivery.
     */
    public void showPromptPickup(String deliveryId) {
        Intent intent = buildRouteIntent();
        // A null or empty id adds no extra, so the route page opens without a delivery.
        if (deliveryId != null && !deliveryId.isEmpty()) {
            intent.putExtra("deliveryId", deliveryId);
        }
        startActivity(intent);
    }

    /**
     * Intent for the main screen's route page, reusing the running main screen.
     */
    public Intent buildRouteIntent() {
        Intent intent = new Intent(this, NavHostActivity.class);
        intent.putExtra("goToRoute", true);
        // With CLEAR_TOP and SINGLE_TOP, a NavHostActivity already in the task has the screens
        // above it closed and receives this intent as a new intent, instead of a second copy being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Opens the delivery screen for a delivery the caller already holds.
     */
    public void showDeliveryDetails(SBDeliveryModel delivery) {
        Intent intent = new Intent(this, PODActivity.class);
        intent.putExtra("delivery", delivery);
        startActivity(intent);
    }

    /**
     * Opens the delivery screen by delivery id; the delivery screen loads it.
     */
    public void openDeliveryScreen(String deliveryId, boolean isBulk) {
        Intent intent = new Intent(this, PODActivity.class);
        intent.putExtra("deliveryId", deliveryId);
        intent.putExtra("isBulk", isBulk);
        startActivity(intent);
    }

    /**
     * Opens the blacklisted-courier screen.
     */
    public void openBlacklist() {
        Intent intent = new Intent(this, BlackListActivity.class);
        startActivity(intent);
    }

    /**
     * Asks the server for the courier's blacklist status again; the blacklist screen closes once
     * it reads false.
     */
    public void refreshOffers() {
        // Nothing comes back to this method; the status arrives later through RealtimeClient.
        RealtimeClient.getInstance().blacklistStatusOf();
    }

    /**
     * Click target for layout backgrounds that must swallow taps.
     */
    public void dummyClicked(View view) {
    }

    /**
     * Listener for a job's attribute icons (alcohol, heavy, bulk, high vis, ...): tells the
     * courier what the tapped icon means, from its content description.
     */
    public View.OnClickListener getIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty content description shows nothing. Otherwise the alert has an
                // empty title and the description as its text.
                CharSequence description = view.getContentDescription();
                if (description != null && description.length() > 0) {
                    DialogHelper.showOkAlert("", description.toString());
                }
            }
        };
    }

    /**
     * What the exclusive-offer banner layout binds: whether it keeps the default bottom margin.
     */
    public static class ExclusiveOfferViewState {
        /**
         * Set once in the constructor and only read afterwards.
         */
        private final boolean defaultMargin;

        public ExclusiveOfferViewState(boolean defaultMargin) {
            this.defaultMargin = defaultMargin;
        }

        public boolean getDefaultMargin() {
            return defaultMargin;
        }
    }
}
