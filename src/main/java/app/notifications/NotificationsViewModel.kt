/*
 * Backs the courier notifications screen, which has two tabs: job notifications and announcements,
 * each fetched from the courier API client into LiveData lists. Each load either shows a timed
 * blocking indicator or marks a Section as refreshing. It parses the JSON handed back in the Task
 * tag and publishes the finished list on the main looper after 500 ms, then clears the indicator
 * and the refresh state. Opening or answering a job notification logs an analytics event and
 * removes the item from the list locally. Read state for notifications is kept in default shared
 * preferences, keyed by each notification key.
 */
package app.notifications

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import announcement.AlertsAndUpdatesFragment.NotificationAction

import app.config.AnalyticsTracker
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.icon.IconRegistry
import app.delivery.util.DeliveryUtils
import app.jobs.ActionHandler
import json.JsonObject
import app.notifications2.ExclusiveOfferViewModel
import app.task.Task

import com.syrivel.courier.prod.Models.AnnouncementModel
import com.syrivel.courier.prod.Models.CurfewModel
import com.syrivel.courier.prod.Models.NotificationModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication

import org.json.JSONException
import org.json.JSONObject

/**
 * Observers use the read-only getters at the bottom; tabState and announcements are also exposed
 * as mutable LiveData.
 */
class NotificationsViewModel : ExclusiveOfferViewModel() {

    /**
     * Each index matches a position in tabNames, so 0 is "Jobs" and 1 is "Announcements";
     * selectTab maps a pager index back to an entry.
     */
    enum class Tab(val index: Int) {
        JOBS(0),
        ANNOUNCEMENTS(1)
    }

    /**
     * Records which list is in a pull-to-refresh load; NONE means no refresh is running, and both
     * loaders and showErrorMessage reset to it.
     */
    enum class Section {
        NOTIFICATION_CENTER,
        ANNOUNCEMENTS,
        NONE
    }

    /**
     * Created on the first respondToJobOffer call with the current session courier, then reused
     * for later offers.
     */
    private var actionHandler: ActionHandler? = null
    val tabState = MutableLiveData(Tab.JOBS)
    private val tabs: LiveData<Tab> = tabState
    val tabNames: List<String> = listOf("Jobs", "Announcements")
    /**
     * Starts as an empty list so removeNotification has a value to copy before the first load
     * finishes.
     */
    private val notificationList = MutableLiveData<ArrayList<NotificationModel>>(ArrayList())
    val notifications: LiveData<ArrayList<NotificationModel>> = notificationList
    /**
     * Has no initial value, so observers see null until loadAnnouncements publishes.
     */
    val announcements = MutableLiveData<ArrayList<AnnouncementModel>>()
    private val announcementsData: LiveData<ArrayList<AnnouncementModel>> = announcements
    private val screenState = MutableLiveData(Section.NONE)
    private val screenStateData: LiveData<Section> = screenState

    /**
     * Shared failure path for both loaders: it drops the indicator and any refresh state before
     * the alert, so the screen is not left spinning.
     */
    private fun showErrorMessage(title: String, message: String) {
        DialogHelper.hideIndicator()
        screenState.value = Section.NONE
        DialogHelper.showOkAlert(title, message)
    }

    /**
     * Removal goes on a copy that is then reassigned, so observers get a new list instance; remove
     * matches by equals, and a model not in the list still republishes an unchanged copy.
     */
    private fun removeNotification(model: NotificationModel) {
        (notifications.value)?.let { value ->
            val updated = ArrayList(value)
            updated.remove(model)
            notificationList.value = updated
        }
    }

    /**
     * The flags map to events as follows: (false, any) logs "job_decline", (true, true) logs
     * "job_accept" and (true, false) logs "job_accept_reject"; isAccepted is read only when
     * hasResponded is true.
     */
    private fun trackJobResponse(model: NotificationModel, hasResponded: Boolean, isAccepted: Boolean) {
        val bundle = Bundle()
        bundle.putString("job_id", model.deliveryId)
        bundle.putString("job_type", if (model.isRun) "run" else "delivery")
        if (hasResponded) {
            if (isAccepted) {
                AnalyticsTracker.getInstance().logEvent("job_accept", bundle)
            } else {
                AnalyticsTracker.getInstance().logEvent("job_accept_reject", bundle)
            }
        } else {
            AnalyticsTracker.getInstance().logEvent("job_decline", bundle)
        }
    }

    /**
     * A null model does nothing. With hasResponded false, the tracking call logs "job_decline",
     * but only when deliveryId is set.
     */
    fun onNotificationOpened(model: NotificationModel?) {
        model?.let {
            if (model.deliveryId != null) {
                trackJobResponse(it, false, true)
            }
            // The item leaves the list before the server call is made, and the empty Task ignores
            // the result, so the list is not restored if the delete fails.
            removeNotification(model)
            CourierApiClient.getInstance().deleteJob(model.deliveryKey, object : Task() {
                override fun run() {
                }
            })
        }
    }

    /**
     * Indices other than 0 and 1 leave tabState unchanged.
     */
    fun selectTab(tabIndex: Int) {
        if (tabIndex == Tab.JOBS.index) {
            tabState.value = Tab.JOBS
        } else if (tabIndex == Tab.ANNOUNCEMENTS.index) {
            tabState.value = Tab.ANNOUNCEMENTS
        }
    }

    fun respondToJobOffer(model: NotificationModel?) {
        model?.let {
            if (actionHandler == null) {
                actionHandler = ActionHandler(
                    CourierSession.getInstance().courier,
                    CourierApiClient.getInstance()
                )
            }
            // The handler is given the model and callback first, and execute then starts the
            // action; the callback closes over the current model.
            actionHandler?.handle(model, object : ActionHandler.ActionCallback {
                override fun onResult(
                    accepted: Boolean,
                    isSuccess: Boolean
                ) {
                    // isSuccess is not checked; only an accepted offer is removed, so a rejected
                    // one stays visible.
                    trackJobResponse(it, true, accepted)
                    if (accepted) {
                        removeNotification(it)
                    }
                }
            })
            actionHandler?.execute()
        }
    }

    /**
     * With refresh false, a blocking indicator is shown for up to 30 seconds; with refresh true,
     * the ANNOUNCEMENTS section is marked as refreshing instead.
     */
    fun loadAnnouncements(refresh: Boolean = false) {
        // Entries are collected here and published all at once, so observers never see a partly
        // parsed list.
        val loadedAnnouncements = ArrayList<AnnouncementModel>()
        if (!refresh) {
            DialogHelper.showIndicatorForSeconds("", 30)
        } else {
            screenState.value = Section.ANNOUNCEMENTS
        }
        CourierApiClient.getInstance().getConfiguration(object : Task() {
            override fun run() {
                // A null tag is treated as a connection failure; a response without an
                // "announcements" key gets the generic error.
                if (tag != null) {
                    val config = tag as JSONObject
                    if (config.has("announcements")) {
                        try {
                            val announcements = config.getJSONArray("announcements")
                            Log.d("mac", "announce: $announcements")
                            val count = announcements.length()
                            for (i in 0 until count) {
                                val announcementObject = announcements.getJSONObject(i)
                                val announcementModel = AnnouncementModel()
                                // title, body and background_colour are required. A missing one
                                // throws JSONException, which the outer catch turns into an error
                                // for the whole list.
                                announcementModel.title = announcementObject.getString("title")
                                announcementModel.body = announcementObject.getString("body")
                                announcementModel.backgroundColor = announcementObject.getString("background_colour")
                                // The icon is optional; a key that IconRegistry does not resolve
                                // falls back to the default drawable.
                                if (announcementObject.has("icon") && announcementObject.getJSONObject("icon").has("key")) {
                                    announcementModel.icon = announcementObject.getJSONObject("icon").getString("key")
                                    announcementModel.drawableId = IconRegistry.INSTANCE.iconId(announcementModel.icon)
                                        ?: R.drawable.aparrow_ic_press_anywhere
                                }
                                // A button is kept only when both link and text exist, so
                                // buttonLink and buttonText are set together or not at all.
                                if (announcementObject.has("button") && announcementObject.getJSONObject("button")
                                        .has("link") && announcementObject.getJSONObject("button")
                                        .has("text")
                                ) {
                                    announcementModel.buttonLink =
                                        announcementObject.getJSONObject("button").getString("link")
                                    announcementModel.buttonText =
                                        announcementObject.getJSONObject("button").getString("text")
                                }
                                loadedAnnouncements.add(announcementModel)
                            }
                            // The delay runs on the main looper, so the indicator and screenState
                            // change on the main thread; the list itself is delivered with
                            // postValue.
                            Handler(Looper.getMainLooper()).postDelayed({
                                DialogHelper.hideIndicator()
                                if (screenState.value != Section.NONE) {
                                    screenState.value = Section.NONE
                                }
                                this@NotificationsViewModel.announcements.postValue(loadedAnnouncements)
                            }, 500)
                        } catch (e: JSONException) {
                            showErrorMessage("Announcements", "Something went wrong. Please try again!")
                            e.printStackTrace()
                        }
                    } else {
                        showErrorMessage("Announcements", "Something went wrong. Please try again!")
                    }
                } else {
                    showErrorMessage("Announcements", "Unable to connect to server, please check your internet connection.")
                }
            }
        })
    }

    /**
     * Same indicator and refresh split as loadAnnouncements, but the blocking indicator lasts at
     * most 10 seconds.
     */
    fun loadNotificationCenter(refresh: Boolean = false) {
        if (!refresh) {
            DialogHelper.showIndicatorForSeconds("", 10)
        } else {
            screenState.value = Section.NOTIFICATION_CENTER
        }
        val loadedNotifications = ArrayList<NotificationModel>()
        CourierApiClient.getInstance().getNearbyJobs(object : Task() {
            override fun run() {
                if (tag != null) {
                    try {
                        val response = tag as JSONObject
                        if (response.has("error")) {
                            DialogHelper.hideIndicator()
                            DialogHelper.showOkAlert("Notification Centre", response.getString("error"))
                        } else {
                            // Each top-level key of the response is a notification key whose value
                            // is that notification's JSON object.
                            val iterator = response.keys()
                            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                                SherpaApplication.getAppContext()
                            )
                            // One editor gathers the read marks for every key in this response;
                            // they are written once after the loop.
                            val editor = sharedPreferences.edit()
                            while (iterator.hasNext()) {
                                val notification = NotificationModel()
                                val key = iterator.next() as String
                                val data = response.getJSONObject(key)
                                try {
                                    // A key stored in the preferences marks a notification already seen
                                    notification.isRead = sharedPreferences.getBoolean(key, false)
                                    notification.deliveryKey = key
                                    // The mark is written after the read, so isRead reflects
                                    // earlier loads: a new key is unread on its first load and
                                    // read on every later one.
                                    editor.putBoolean(key, true)
                                    notification.action = data.getString("action")
                                    notification.isRun = data.getString("model") == "run"
                                    // The numeric id becomes a string, e.g. 42 becomes "42".
                                    notification.deliveryId = "" + data.getLong("id")
                                    notification.message = data.getString("message")
                                    notification.created_at = data.getString("created_at")
                                    notification.curfew =
                                        if (data.has("curfew")) CurfewModel(data.getJSONObject("curfew") as JsonObject) else null
                                    // Optional boolean flags default to false when absent.
                                    notification.isAppleJob =
                                        if (data.has("apple_job")) data.getBoolean("apple_job") else false
                                    notification.isPrescriptionMeds =
                                        if (data.has("prescription_meds")) data.getBoolean("prescription_meds") else false
                                    // Optional timestamps are parsed to epoch milliseconds; an
                                    // absent key gives null.
                                    notification.ready_at =
                                        if (data.has("ready_at")) DeliveryUtils.parseIsoDateTimeMillis(
                                            data.getString("ready_at")
                                        ) else null
                                    notification.delivery_price =
                                        if (data.has("run_price")) data.getString("run_price") else null
                                    // An absent delivery_count becomes an empty string, while an
                                    // absent run_price leaves delivery_price null.
                                    notification.delivery_count =
                                        if (data.has("delivery_count")) "" + data.getLong("delivery_count") else ""
                                    notification.deliver_for =
                                        if (data.has("courier_deliver_by") && data.getString("courier_deliver_by") != null) DeliveryUtils.parseIsoDateTimeMillis(
                                            data.getString("courier_deliver_by")
                                        ) else null
                                    notification.open_at =
                                        if (data.has("open_at")) DeliveryUtils.parseIsoDateTimeMillis(
                                            data.getString("open_at")
                                        ) else null
                                    notification.curfew =
                                        if (data.has("curfew")) CurfewModel(data.getJSONObject("curfew") as JsonObject) else null
                                    val action = notification.action
                                    // Only the listed actions make the row respond to taps; any
                                    // other action string, including an unknown one, sets
                                    // handleItemClick to false.
                                    when (action) {
                                        NotificationAction.OPEN_DELIVERY.value,
                                        NotificationAction.JOB_OFFER.value,
                                        NotificationAction.PRICE_INCREASE.value,
                                        NotificationAction.OPEN_NOTIFICATION_INFO.value,
                                        NotificationAction.OPEN_RUN.value,
                                        NotificationAction.PAY_DELIVERY.value,
                                        NotificationAction.OTHERS.value,
                                        NotificationAction.ASSIGN_DELIVERY.value ->
                                            notification.handleItemClick = true
                                        else -> notification.handleItemClick = false
                                    }
                                    loadedNotifications.add(notification)
                                } catch (e: JSONException) {
                                    Log.d("mac", "Notification Error: $e")
                                }
                            }
                            // commit writes the read marks synchronously before the list is
                            // published.
                            editor.commit()

                            // The list is replaced as a whole on the main looper after 500 ms,
                            // together with hiding the indicator and clearing the refresh state.
                            Handler(Looper.getMainLooper()).postDelayed({
                                DialogHelper.hideIndicator()
                                if (screenState.value != Section.NONE) {
                                    screenState.value = Section.NONE
                                }
                                notificationList.value = loadedNotifications
                            }, 500)
                        }
                    } catch (e: JSONException) {
                        showErrorMessage("Notification Centre", "Something went wrong. Please try again!")
                    }
                } else {
                    showErrorMessage("Notification Centre", "Unable to connect to server, please check your internet connection.")
                }
            }
        })
    }

    /**
     * Read-only view of the announcements list for observers.
     */
    fun getAnnouncementsData() = announcementsData

    /**
     * Read-only view of the selected tab, driven by selectTab.
     */
    fun getTabs() = tabs

    /**
     * Read-only refresh state; it is NONE whenever no pull-to-refresh load is in flight.
     */
    fun getScreenState() = screenStateData
}
