/*
 * Sets up OneSignal push handling once, through a lazily built singleton, and turns incoming
 * pushes into app state. Building the instance initialises the SDK and registers two callbacks: a
 * foreground callback that feeds processForegroundNotification, and an open callback that either
 * re-enables exclusive offers or runs handleOpenedNotification. Most outcomes are recorded as a
 * "statusOfNotification" value, plus related keys, in the default SharedPreferences for screens to
 * read later. Other outcomes are direct calls on CourierSession's current activity. Notifications
 * kept locally live under NOTIFICATION_<n> keys counted by LOCAL_NOTIFICATIONS_COUNT:
 * saveNotification writes them and loadStoredNotifications reads them back into an in-memory list.
 */
package app.config;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import app.task.Task;
import app.delivery.util.DeliveryUtils;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.syrivel.courier.prod.Enums.PUSH_NOTIFICATION_TYPE;
import com.syrivel.courier.prod.Enums.PushActionType;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonException;
import json.JsonObject;

public class NotificationHandler {

    /**
     * Raw list of JsonObject entries, newest first; created on demand by getNotifications or
     * loadStoredNotifications.
     */
    ArrayList notifications;
    /**
     * Filled on the first getInstance call and reused after that.
     */
    private static NotificationHandler instance = null;
    /**
     * Held in memory only; nothing in this class persists it or resets it.
     */
    public int unreadCount;
    public SBDeliveryModel delivery;

    /**
     * Private so that setup runs only through getInstance. The SDK gets the application context
     * and the app id from ApiConfig before the callbacks are registered, and the stored list is
     * loaded last so it is filled when getInstance returns.
     */
    private NotificationHandler() {
        // The first level controls logcat output and the second controls on-screen debug alerts,
        // which are switched off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(SherpaApplication.getAppContext());

        OneSignal.setAppId(ApiConfig.getInstance().getAppUuid());

        // Passing false keeps the device subscribed even when the user turns notifications off in
        // system settings.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(false);
        // Despite its name, the class passed here is the foreground-display callback, not the open
        // callback.
        OneSignal.setNotificationWillShowInForegroundHandler(new NotificationOpenedHandler());
        OneSignal.setNotificationOpenedHandler(new NotificationActionHandler());

        this.loadStoredNotifications();
    }

    /**
     * The first call builds the instance and so triggers the OneSignal setup and the preferences
     * read in the constructor.
     */
    public static NotificationHandler getInstance() {

        if (instance == null) {
            instance = new NotificationHandler();
        }

        return instance;
    }


    /**
     * Tags the device with an alias such as "c_42" for courierId 42, plus the app version from
     * CourierSession. Any exception is ignored, so a failure leaves the tags unchanged without
     * notice.
     */
    public void updateTags(int courierId) {
        try {
            JsonObject tags = new JsonObject();
            tags.put("alias", "c_" + courierId);
            tags.put("appShortVersionString", CourierSession.getInstance().appVersion);
            OneSignal.sendTags(tags);
        } catch (Exception e) {
        }
    }

    /**
     * On API 26 and above this is true only when the app-level switch is on and no channel is set
     * to IMPORTANCE_NONE, so one blocked channel makes it false. Older versions have no channels,
     * so only the app-level switch is checked.
     */
    public boolean areNotificationsEnabled() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager notificationManager =
                    (NotificationManager) SherpaApplication.getAppContext().getSystemService(
                            Context.NOTIFICATION_SERVICE);
            boolean isNotificationEnable = notificationManager.areNotificationsEnabled();

            if (isNotificationEnable) {
                for (NotificationChannel nChannel : notificationManager.getNotificationChannels()) {
                    if (nChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        isNotificationEnable = false;
                        break;
                    }
                }
            }
            return isNotificationEnable;
        }
        else{

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(SherpaApplication.getAppContext());
            return notificationManager.areNotificationsEnabled();
        }
    }

    /**
     * Runs when a push arrives while the app is in the foreground.
     */
    private class NotificationOpenedHandler implements OneSignal.OSNotificationWillShowInForegroundHandler {

        @Override
        public void notificationWillShowInForeground(OSNotificationReceivedEvent result) {
            OSNotification notification = result.getNotification();
            JsonObject additionalData = new JsonObject(notification.getAdditionalData());
            // The Android notification id goes in as lastCode, which processForegroundNotification
            // stores for new job offers.
            processForegroundNotification(notification.getBody(), additionalData, notification.getAndroidNotificationId());
            // Called after processing so that OneSignal then shows the notification as received.
            result.complete(notification);
        }

    }

    /**
     * Runs when the user taps a notification or one of its action buttons.
     */
    private class NotificationActionHandler implements OneSignal.OSNotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {
            // Decides whether the generic open path below runs; a payload that fails to parse
            // leaves it false.
            boolean turnedOff = false;

            if (result != null && result.getNotification() != null && result.getNotification().getAdditionalData() != null) {
                try {
                    JsonObject data = new JsonObject(result.getNotification().getAdditionalData());

                    // An EJO turned-off action only re-enables exclusive offers and logs the
                    // event; it never reaches handleOpenedNotification.
                    if (data.has("action") &&
                            data.getString("action").equals(AppConstants.ejoTurnedOffType)) {
                        turnedOff = true;
                        refreshActivity();

                        logNotificationEvent(result.getNotification().getBody(), data);
                    }
                } catch (JsonException e) {
                }
            }

            if (!turnedOff) {
                PushActionType btnType = PushActionType.NONE;

                // The match ignores case, so "accept" and "ACCEPT" both map to ACCEPT. Any other
                // button id, or a tap on the body, stays NONE.
                if (result != null && result.getAction() != null && result.getAction().getActionId() != null) {
                    if (result.getAction().getActionId().equalsIgnoreCase("Accept")) {
                        btnType = PushActionType.ACCEPT;
                    } else if (result.getAction().getActionId().equalsIgnoreCase("Decline")) {
                        btnType = PushActionType.DECLINE;
                    }
                }

                if (result != null && result.getNotification() != null) {
                    // With no additional data this is null, so handleOpenedNotification returns at
                    // once. logNotificationEvent then fails inside its catch-all, and no event is
                    // logged.
                    JsonObject openedData = result.getNotification().getAdditionalData() != null ? new JsonObject(result.getNotification().getAdditionalData()) : null;
                    handleOpenedNotification(openedData, btnType);
                    logNotificationEvent(result.getNotification().getBody(), openedData);
                }
            }
        }
    }

    /**
     * Records what the app should show after a tap. It writes preferences for later reading or
     * acts on the current activity, and does nothing while areNotificationsEnabled is false.
     */
    public void handleOpenedNotification(JsonObject data, PushActionType buttonType) {

        if (!areNotificationsEnabled()) return;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (data == null) return;

        try {

            // The type comes from "state" when that key is present, otherwise from "action". Any
            // exception from here on ends handling silently, though values already committed stay
            // saved.
            PUSH_NOTIFICATION_TYPE type =
                    PUSH_NOTIFICATION_TYPE.fromString(
                            data.has("state") ? data.getString("state") : data.getString("action"));
            // Types not listed here fall through without any effect.
            switch (type) {
                case OPEN_RUN:
                case OPEN_DELIVERY:
                case PRICE_INCREASE:
                    // commit writes synchronously, so the value is on disk before any screen that
                    // is launched next reads it.
                    editor.putString("statusOfNotification", AppConstants.openNotificationType);
                    editor.commit();
                    break;

                case OTHERS:
                    editor.putString("statusOfNotification", AppConstants.actionNotificationType);
                    editor.commit();
                    break;

                case JOB_OFFER:
                    JsonObject newPayload = data.getJsonObject("payload");
                    // A job offer whose payload has no expires_at is ignored.
                    if (newPayload.has("expires_at")) {
                        Date offer_expires_at= DeliveryUtils.parseIsoDateTimeMillis(newPayload.getString("expires_at"));
                        Date currentDate= new Date();
                        // Declared final because the Runnable below captures it to choose its
                        // alert text.
                        final Boolean isRun = newPayload.has("resource_type") &&
                                newPayload.getString("resource_type").equalsIgnoreCase("Run");

                        if (offer_expires_at.after(currentDate)) {
                            // An offer screen that is already open is left alone instead of being
                            // replaced by a newly stored offer.
                            if(CourierSession.getInstance().currentActivity!=null &&
                                    CourierSession.getInstance().currentActivity instanceof EJODetailActivity){
                                //Do nothing
                            }else {
                                editor.putString("statusOfNotification", AppConstants.openJobOfferType);
                                editor.putString("offer_at", newPayload.getString("open_at"));
                                editor.putString("offer_expires_at", newPayload.getString("expires_at"));
                                editor.putBoolean("is_run", isRun);
                                // The mapping is crossed on purpose as it stands:
                                // offer_resource_id takes the payload "id" and offer_id takes
                                // "resource_id", and readers of these keys must expect that.
                                editor.putInt("offer_resource_id", newPayload.getInt("id"));
                                editor.putInt("offer_id", newPayload.getInt("resource_id"));
                                // Stores the enum name, for example "ACCEPT", "DECLINE" or "NONE".
                                editor.putString("action", buttonType.name());
                                editor.putBoolean("price_increase", newPayload.getBoolean("price_increased"));
                                editor.commit();
                            }
                        }else{
                            // For an expired offer with a live screen, the notice is shown on the
                            // UI thread. If the screen is not a NavHostActivity, it is cast to
                            // CourierBaseActivity. If that cast or the prompt throws, a cancelable
                            // alert is shown instead, worded for a run or a job.
                            if(CourierSession.getInstance().currentActivity!=null) {
                                CourierSession.getInstance().currentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (CourierSession.getInstance().currentActivity instanceof NavHostActivity)
                                                ((NavHostActivity) CourierSession.getInstance().currentActivity).showSnackbar("Offer expired", false);
                                            else
                                                ((CourierBaseActivity) CourierSession.getInstance().currentActivity).showPickupPrompt("Offer expired");
                                        } catch (Exception e) {
                                            DialogHelper.showCancelableAlert("Offer has expired",
                                                    isRun ? "This run is no longer available" : "This job is no longer available",
                                                    new CharSequence[]{"OK"}, null);
                                        }
                                    }
                                });
                            }else{
                                // With no screen open, the expired state is saved so it can be
                                // shown later.
                                editor.putString("statusOfNotification", AppConstants.expiredJobOfferType);
                                editor.commit();
                            }
                        }
                    }
                    break;

                case FEEDBACK:
                case TRANSFER_COMPLETED:
                    editor.putString("statusOfNotification", AppConstants.notificationType);
                    editor.commit();
                    break;

                case PROMPT_PICKUP:
                    // Stays empty when the payload has no id; an id of 17 becomes "17".
                    String delivery_id="";
                    if(data.has("id")){
                        delivery_id= data.getInt("id")+"";
                    }
                    Log.d("Prompt pickup", "Prompt pickup PN clicked with id "+delivery_id);
                    // The pickup prompt opens only on a CourierBaseActivity; any other case is
                    // only logged.
                    if(CourierSession.getInstance().currentActivity!=null &&
                            CourierSession.getInstance().currentActivity instanceof CourierBaseActivity) {
                        Log.d("Prompt pickup", "Prompt pickup opening app ");
                        ((CourierBaseActivity) CourierSession.getInstance().currentActivity).launchPromptPickup(delivery_id);
                    }else {
                        Log.d("Prompt pickup", "Prompt pickup app is null ? "+CourierSession.getInstance().currentActivity);
                    }
                    break;
                case PROMPT_DELIVERY:
                    if(CourierSession.getInstance().currentActivity!=null &&
                            CourierSession.getInstance().currentActivity instanceof CourierBaseActivity){
                        Log.d("Prompt pickup", "Prompt pickup opening app ");
                        // The route intent is built by the current activity and started from it.
                        Intent i=((CourierBaseActivity) CourierSession.getInstance().currentActivity).buildRouteIntent();
                        ((CourierBaseActivity) CourierSession.getInstance().currentActivity).startActivity(i);
                    }else {
                        Log.d("Prompt pickup", "Prompt pickup app is null ? "+CourierSession.getInstance().currentActivity);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets only the counter and leaves the NOTIFICATION_<n> keys in place. The next
     * saveNotification therefore writes NOTIFICATION_1 again, overwriting the old entry.
     */
    public void clearLocalNotificationCount() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("LOCAL_NOTIFICATIONS_COUNT", 0).commit();
    }

    /**
     * Returns the field itself, so callers see, and can change, the same list that
     * saveNotification prepends to.
     */
    public List getNotifications() {
        if (notifications == null) notifications = new ArrayList();
        return notifications;
    }

    /**
     * Prunes old keys when the counter reaches a multiple of 100, then rebuilds the list from the
     * newest stored entry downward.
     */
    public void loadStoredNotifications() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext());
        int counter = sharedPreferences.getInt("LOCAL_NOTIFICATIONS_COUNT", 0);

        // Pruning runs only at 100, 200 and so on. At a count of 100 it removes NOTIFICATION_0 to
        // NOTIFICATION_79 and keeps the 21 keys 80 to 100; at 150 nothing is removed.
        if (counter >= 100 && counter % 100 == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (int i = 0; i < counter - 20; i++) {
                editor.remove("NOTIFICATION_" + i);
            }
            editor.commit();
        }

        if (notifications == null) notifications = new ArrayList();
        // Cleared so that calling this again does not duplicate entries.
        notifications.clear();

        int maxNotifications = 15;
        int cleanCounter = 0;

        // The limit is checked after each add, so keys counter down to counter-16 are read, 17
        // keys in all. Empty slots still count toward that limit, a count of 0 reads nothing, and
        // an entry that fails to parse stops the loop and skips everything older.
        while (counter > 0) {
            try {
                String currentDataStr = sharedPreferences.getString("NOTIFICATION_" + counter, "");

                // Missing or pruned keys come back as the default, so they are skipped instead of
                // parsed.
                if (!currentDataStr.equalsIgnoreCase("")) {

                    JsonObject currentData = new JsonObject(currentDataStr);
                    notifications.add(currentData);
                }

                if (cleanCounter > maxNotifications) break;
                counter--;
                cleanCounter++;
            } catch (Exception e) {
                break;
            }
        }
    }

    /**
     * Overwrites the alias tag set by updateTags with an empty string; any exception is ignored.
     */
    public void clearAlias() {
        try {
            JsonObject tags = new JsonObject();
            tags.put("alias", "");
            OneSignal.sendTags(tags);
        } catch (Exception e) {
        }
    }

    /**
     * Acts only when notifications are enabled and the payload has an "id". In the background it
     * records a status for later; in the foreground it hands off to processForegroundNotification.
     */
    public void handleReceivedNotification(String title, JsonObject data) {
        if (!areNotificationsEnabled()) return;

        if (data == null) return;
        Log.d("mac", "Full additionalData:\n" + data.toString());

        try {

            if (!data.has("id")) {

                return;
            }

            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // The application object tracks whether the app is in the background.
            if(((SherpaApplication)SherpaApplication.getAppContext()).inBackground) {
                Log.d("mac", "is background");
                String type = data.has("state") ? data.getString("state") : data.getString("action");
                switch (PUSH_NOTIFICATION_TYPE.fromString(type)) {
                    case OPEN_RUN:
                    case OPEN_DELIVERY:
                    case PRICE_INCREASE:
                        editor.putString("statusOfNotification", AppConstants.openNotificationType);
                        editor.commit();
                        break;

                    // The model and delivery id are saved so that the reminder can be opened when
                    // the app resumes.
                    case JOB_REMINDER:
                        editor.putString("statusOfNotification", AppConstants.jobReminderType);
                        editor.putString("model", data.getString("model"));
                        editor.putInt("deliveryID", data.getInt("id"));
                        editor.commit();
                        break;

                    case OPEN_NOTIFICATION_DELIVERY:
                    case OPEN_NOTIFICATION_INFO:
                        editor.putString("statusOfNotification", AppConstants.notificationType);
                        editor.commit();
                        break;

                    case OPEN_TRAINING:
                    case CLOSE_TRAINING:
                    case REFRESH_TRAINING:
                        // Training types store the raw state or action string, not a shared
                        // constant.
                        editor.putString("statusOfNotification", type);
                        editor.commit();
                        break;

                    case OTHERS:
                        editor.putString("statusOfNotification", AppConstants.actionNotificationType);
                        editor.commit();
                        break;
                }

            } else {
                Log.d("mac", "is fronthand");
                // -1 is passed because this path has no Android notification id.
                processForegroundNotification(title, data,-1);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Creates a new player from the raw resource on each call and plays it once on the music
     * stream.
     */
    public void playCustomSound(Context context) {
        MediaPlayer mp= MediaPlayer.create(context, R.raw.custom_sound);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setLooping(false);
        mp.start();
    }

    /**
     * Applies a push while the app is visible. Some actions are dropped, a generic status is
     * recorded, and then the current activity gets a banner and is told the type.
     */
    public void processForegroundNotification(String title, JsonObject data, int lastCode) {

        try {
            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Holds the key name "state" or "action", not its value. Only the PAY_DELIVERY case
            // below replaces it with a type name.
            String type = data.has("state") ? "state" : "action";
            // Mark-as-picked-up and ETA-request pushes are dropped here, with no banner and no
            // preferences write.
            if (data.has("action"))
                if (data.getString("action").equals(AppConstants.markAsPickedUpType))
                    return;
            if (data.has("action"))
                if (data.getString("action").equals(AppConstants.etaRequestType))
                    return;
            if (type.equals("action") && data.getString("action").equals(AppConstants.ejoTurnedOffType)) {
                refreshActivity();
                return;
            }

            // A state equal to the lower-case form of PAY_DELIVERY switches type to PAY_DELIVERY's
            // name, which is then passed to handleNotificationType. For example, a state of
            // "pay_delivery" gives that name, assuming the name is PAY_DELIVERY.
            if (type.equals("state"))
                if (data.getString("state").equals(PUSH_NOTIFICATION_TYPE.PAY_DELIVERY.toString().toLowerCase())) {
                    type = PUSH_NOTIFICATION_TYPE.PAY_DELIVERY.toString();
                }

            // Written before the activity check, so the status is recorded even when no screen is
            // open.
            editor.putString("statusOfNotification", AppConstants.otherNotificationType);
            editor.commit();

            // Everything below needs a current CourierBaseActivity; otherwise the method ends
            // after the write above.
            if (CourierSession.getInstance().currentActivity != null &&
                    CourierSession.getInstance().currentActivity instanceof CourierBaseActivity) {
                Log.d("mac", "BaseActivity instance");

                // A new job offer shows no banner. Its notification id is saved in the session for
                // later use, and the method returns early.
                if (data.has("action") && data.getString("action").equals(AppConstants.newJobOfferType)) {
                    ///skip foreground banner
                    CourierSession.getInstance().lastCode=lastCode;
                    return;
                } else {
                    ((CourierBaseActivity) CourierSession.getInstance().currentActivity)
                            .showNotificationBannerFor(title, data.has("state") ? data.getString("state") : "", data);
                }
                // Training actions go through runOnboardingAction. The Task checks the current
                // activity again when it runs, because the screen may have changed by then.
                if (type.equals("action") &&
                        (data.getString("action").equals(AppConstants.openTrainingType) ||
                                data.getString("action").equals(AppConstants.closeTrainingType) ||
                                data.getString("action").equals(AppConstants.refreshTrainingType))
                ) {
                    // Copied into a local so the anonymous Task can capture it.
                    String action = data.getString("action");
                    ((CourierBaseActivity) CourierSession.getInstance().currentActivity).runOnboardingAction(
                            new Task() {
                                @Override
                                public void run() {
                                    if (CourierSession.getInstance().currentActivity != null &&
                                            CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                                        ((NavHostActivity) CourierSession.getInstance().currentActivity).handleNotificationType(action);
                                    }
                                }
                            }
                    );
                } else {
                    // Here type is the literal "state" or "action", or the PAY_DELIVERY name.
                    if (CourierSession.getInstance().currentActivity != null &&
                            CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                        Log.d("mac", "MainActivity instance");
                        ((NavHostActivity) CourierSession.getInstance().currentActivity).handleNotificationType(type);
                    }
                }
                // Cool-off actions reach NavHostActivity a second time: first through the call
                // above with "action", then here with the specific constant.
                if (type.equals("action") &&
                        data.getString("action").equals(AppConstants.coolOffNoticeType)) {
                    if (CourierSession.getInstance().currentActivity != null &&
                            CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                        Log.d("mac", "MainActivity instance");
                        ((NavHostActivity) CourierSession.getInstance().currentActivity)
                                .handleNotificationType(AppConstants.coolOffNoticeType);
                    }
                } else if (type.equals("action") &&
                        data.getString("action").equals(AppConstants.startCoolOffType)) {
                    if (CourierSession.getInstance().currentActivity != null &&
                            CourierSession.getInstance().currentActivity instanceof NavHostActivity) {
                        Log.d("mac", "NavHostActivity instance");
                        ((NavHostActivity) CourierSession.getInstance().currentActivity)
                                .handleNotificationType(AppConstants.startCoolOffType);
                    }
                }
            }

        } catch (JsonException e) {
            // Only JsonException is caught here. Other exceptions reach the caller, and
            // handleReceivedNotification's catch-all absorbs them.
            e.printStackTrace();
        }
    }

    /**
     * Sends the push_notification_open analytics event. Model, action, id (as text) and open_at
     * are included when present, and the body is always included. With null data the first has()
     * throws, the catch-all absorbs it, and nothing is logged.
     */
    public void logNotificationEvent(String message, JsonObject data) {
        Bundle params = new Bundle();
        try {

            if (data.has("model"))
                params.putString("push_notification_model", data.getString("model"));
            if (data.has("action"))
                params.putString("push_notification_action", data.getString("action"));
            if (data.has("id"))
                params.putString("push_notification_id", data.getInt("id") + "");
            if (data.has("open_at"))
                params.putString("push_notification_open_at", data.getString("open_at"));
            params.putString("push_notification_body", message);
            AnalyticsTracker.getInstance().logEvent("push_notification_open", params);

        } catch (JsonException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Only OTHERS pushes are kept. A missing "id" throws before anything is written, so nothing is
     * saved.
     */
    public void saveNotification(String title, JsonObject data) {
        if (data == null) return;
        JsonObject newData = new JsonObject();
        try {
            String type = data.has("state") ? "state" : "action";
            type = data.getString(type);
            switch (PUSH_NOTIFICATION_TYPE.fromString(type)) {
                case OTHERS:
                    newData.put("isRead", false);
                    newData.put("deliveryID", "" + data.getInt("id"));
                    newData.put("deliveryState", type);
                    newData.put("message", title);
                    newData.put("date", DeliveryUtils.formatDisplayDateTime(new Date()));

                    getNotifications();
                    // Added at index 0 so the in-memory list matches loadStoredNotifications'
                    // newest-first order.
                    notifications.add(0, newData);

                    SharedPreferences sharedPref =
                            PreferenceManager.getDefaultSharedPreferences(SherpaApplication.getAppContext());
                    SharedPreferences.Editor editor = sharedPref.edit();

                    // Pre-increment makes keys start at 1; a stored count of 4 writes
                    // NOTIFICATION_5 and sets the count to 5.
                    int nextIndex = sharedPref.getInt("LOCAL_NOTIFICATIONS_COUNT", 0);
                    editor.putInt("LOCAL_NOTIFICATIONS_COUNT", ++nextIndex);
                    editor.putString("NOTIFICATION_" + nextIndex, newData.toString());
                    editor.putString("UNREAD_NOTIFICATION", "YES");
                    editor.commit();
                    break;

            }

        } catch (Exception e) {
        }
    }

    /**
     * Re-enables exclusive offers on the current screen; with no CourierBaseActivity open it does
     * nothing.
     */
    public void refreshActivity() {
        if (CourierSession.getInstance().currentActivity != null &&
                CourierSession.getInstance().currentActivity instanceof CourierBaseActivity) {
            ((CourierBaseActivity) CourierSession.getInstance().currentActivity).turnExclusiveOffersBackOn();
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void incrementUnreadCount() {
        unreadCount++;
    }
}
