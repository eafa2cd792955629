/*
 * Backs the courier home screen: it loads announcements, feature flags, notification settings and
 * slot status, then exposes them to the UI as LiveData and StateFlow. Most network calls go
 * through CourierApiClient with Task callbacks whose tag holds the parsed JSONObject response.
 * Each result is written into a private mutable holder and read through a public read-only view.
 * Slot state comes from CalendarHelper's courier status, cached in slotType and recomputed by
 * refreshSlot before updateSlotMessage builds the banner. DialogHelper's indicator is shown before
 * a request and hidden when a response arrives, while requestToken uses the places repository
 * inside viewModelScope.
 */
package app.courier.home

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.ApiConfig
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.courier.util.CalendarHelper
import app.delivery.icon.IconRegistry
import app.delivery.util.DeliveryUtils
import app.places.PlacesRepository
import app.task.Task
import app.util.AppUpdater
import app.util.DateUtils2
import app.util.ErrorReporter
import com.syrivel.courier.prod.Models.AnnouncementModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.findjobs.data.TokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiResult
import network.LocationProvider
import org.json.JSONException
import org.json.JSONObject
import json.JsonObject
import slots.SlotMessage

/**
 * The repository is passed in rather than built here, so provideFactory decides how
 * PlacesRepository is wired, with LocationProvider and the IO dispatcher.
 */
class HomeViewModel(
    context: Application,
    private val repository: PlacesRepository
) : AndroidViewModel(context) {

    companion object {
        /**
         * The factory ignores modelClass and always builds a HomeViewModel, so the unchecked cast
         * only holds when the caller asks for this class.
         */
        fun provideFactory(context: Application): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return HomeViewModel(
                        context,
                        PlacesRepository(LocationProvider.getInstance(context), Dispatchers.IO)
                    ) as T
                }
            }
    }

    /**
     * Outcome of the last notification-preference update, published through status; ERROR covers
     * error responses, a null result and the failure callback alike.
     */
    enum class NotificationState(private val code: Int) {
        TURNED_ALL_ON(1),
        TURNED_PARTIALLY_ON(2),
        TURNED_OFF(3),
        ERROR(4)
    }

    private val statusState = MutableLiveData<NotificationState>()
    private val exclusiveJobOffer = MutableLiveData<Boolean?>()
    /**
     * Follows the requested value when an update succeeds and flips to its opposite on any
     * failure, so a toggle bound to it snaps back.
     */
    val switchState = MutableLiveData<Boolean>()
    private val announcementsMutable = MutableLiveData<List<AnnouncementModel>?>(null)
    val announcements: LiveData<List<AnnouncementModel>?> = announcementsMutable

    var shouldRefresh = true

    private val onlineState = MutableStateFlow(false)
    private val onlineFlow: StateFlow<Boolean> = onlineState.asStateFlow()
    private val slotMessageState = MutableStateFlow<SlotMessage?>(null)
    val slotMessage: StateFlow<SlotMessage?> = slotMessageState.asStateFlow()
    /**
     * Nullable cache of the courier's status; isRetainer and isRetainerSlotActive read it without
     * refreshing, so they stay stale until refreshSlot runs.
     */
    private var slotType: findjobs.ui.CourierStatus? = null
    private var announcementList: MutableList<AnnouncementModel> = mutableListOf()

    private val notificationEnabledState = MutableStateFlow(false)
    private val notificationEnabledFlow: StateFlow<Boolean> = notificationEnabledState.asStateFlow()
    /**
     * Starts true, unlike notificationEnabledState, until setExclusiveOffer changes it.
     */
    private val exclusiveOfferState = MutableStateFlow(true)
    private val exclusiveOfferFlow: StateFlow<Boolean> = exclusiveOfferState.asStateFlow()

    init {
        // Computed at construction so the retainer checks have a value before start or refresh is
        // called.
        slotType = CalendarHelper.instance.courierStatus(CourierSession.getInstance().courier)
        exclusiveJobOffer.value = null
    }

    /**
     * Keeps only entries whose one_time_pop_up is true, and id, title, body and background_colour
     * are required. The catch wraps the whole loop, so a bad entry ends parsing and returns what
     * was collected before it. Example: with three pop-up entries where the second lacks "title",
     * only the first is returned.
     */
    private fun parseAnnouncements(jsonObject: JSONObject): ArrayList<AnnouncementModel> {
        val announcements = ArrayList<AnnouncementModel>()
        try {
            val announcementArray = jsonObject.getJSONArray("announcements")
            for (i in 0 until announcementArray.length()) {
                val announcementObject = announcementArray.getJSONObject(i)
                if (announcementObject.getBoolean("one_time_pop_up")) {
                    val announcement = AnnouncementModel().apply {
                        // The numeric id is stored as a string.
                        id = "${announcementObject.getInt("id")}"
                        title = announcementObject.getString("title")
                        body = announcementObject.getString("body")
                        backgroundColor = announcementObject.getString("background_colour")
                        if (announcementObject.has("icon") &&
                            announcementObject.getJSONObject("icon").has("key")) {
                            icon = announcementObject.getJSONObject("icon").getString("key")
                            // An icon key the registry doesn't know falls back to ic_flyout, and
                            // without an icon key drawableId is left untouched.
                            drawableId = IconRegistry.INSTANCE.iconId(icon) ?: R.drawable.ic_flyout
                        }
                        // A button is taken only when both link and text are present, otherwise
                        // neither field is set.
                        if (announcementObject.has("button") &&
                            announcementObject.getJSONObject("button").has("link") &&
                            announcementObject.getJSONObject("button").has("text")) {
                            buttonLink = announcementObject.getJSONObject("button").getString("link")
                            buttonText = announcementObject.getJSONObject("button").getString("text")
                        }
                    }
                    announcements.add(announcement)
                }
            }
        } catch (e: JSONException) {
            // ignore
        }
        return announcements
    }

    /**
     * Hides the indicator first, because every failure path in requestToken ends here. A null
     * message is replaced by the generic text only if AppUpdater lets it through, and errors
     * raised while showing the toast are reported instead of thrown.
     */
    private fun showToast(message: String? = null) {
        DialogHelper.hideIndicator()
        try {
            if (AppUpdater.INSTANCE.shouldShowMessage(message)) {
                Toast.makeText(getApplication(), message ?: "Something went wrong.  Please try again later", Toast.LENGTH_LONG).show()
            }
        } catch (exception: Exception) {
            ErrorReporter.report(exception)
        }
    }

    /**
     * Reads both times from the session courier, so the answer changes with the clock and the
     * session without any refresh; a null courier passes null times on to isBetween.
     */
    private fun isCurrentSlotActive(): Boolean {
        val courier = CourierSession.getInstance().courier
        val startTime = courier?.currentSlotStartTime
        val endTime = courier?.currentSlotEndTime
        return DateUtils2.INSTANCE.isBetween(startTime, endTime)
    }

    /**
     * Sends the flag as the string "true" and shows the indicator for at most 3 seconds. A
     * response holding "courier" replaces the saved session; any other non-null response sets
     * ERROR, and a null result only hides the indicator.
     */
    fun enableExclusiveJobOffer() {
        DialogHelper.showIndicatorForSeconds("", 3)
        val jsonMap = HashMap<String, String>()
        jsonMap["exclusive_job_offer"] = "true"

        CourierApiClient.getInstance()
            .updateCourier(jsonMap, object : Task() {
                override fun run() {
                    DialogHelper.hideIndicator()
                    val result = this.tag
                    if (result != null) {
                        val jsonObject = result as JSONObject
                        if (jsonObject.has("courier")) {
                            DeliveryUtils.saveCourierSession(jsonObject.getJSONObject("courier"))
                        } else {
                            statusState.value = NotificationState.ERROR
                        }
                    }
                }
            })
    }

    /**
     * Sends notify and chooses a status from the reply: false gives TURNED_OFF, and true gives
     * TURNED_ALL_ON when the returned notification_preference has no exclusive offer, else
     * TURNED_PARTIALLY_ON. isSwitch decides whether switchState follows a success. A reply with
     * neither "courier" nor an error key changes no state.
     */
    fun updateNotificationPreference(notify: Boolean = false, isSwitch: Boolean = false) {
        DialogHelper.showIndicatorForSeconds("", 30)
        CourierApiClient.getInstance().updateNotifyNewJobs(notify.toString(), object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                val result = this.tag
                if (result != null) {
                    val jsonObject = result as JSONObject
                    if (jsonObject.has("courier")) {
                        DeliveryUtils.saveCourierSession(jsonObject.getJSONObject("courier"))
                        if (isSwitch) {
                            switchState.value = notify
                        }
                        DeliveryUtils.hasNoExclusiveOffer(jsonObject.getJSONObject("courier").getJSONObject("notification_preference") as JsonObject)
                        // This flag alone decides between the two "on" states; it is ignored when
                        // notify is false.
                        val noExclusiveOffer = DeliveryUtils.hasNoExclusiveOffer(jsonObject.getJSONObject("courier").getJSONObject("notification_preference") as JsonObject)
                        if (notify) {
                            if (noExclusiveOffer) {
                                statusState.value = NotificationState.TURNED_ALL_ON
                            } else {
                                statusState.value = NotificationState.TURNED_PARTIALLY_ON
                            }
                        } else {
                            statusState.value = NotificationState.TURNED_OFF
                        }
                    } else if (jsonObject.has("error") || jsonObject.has("errors")) {
                        // Only an explicit "error" or "errors" key counts as failure here.
                        switchState.value = !notify
                        statusState.value = NotificationState.ERROR
                    }
                } else {
                    switchState.value = !notify
                    statusState.value = NotificationState.ERROR
                }
            }
        }, object : Task() {
            // The failure callback posts its updates to the current activity's UI thread because
            // LiveData.value must be set on the main thread; with no current activity nothing is
            // updated and the indicator stays until its timeout.
            override fun run() {
                super.run()
                val activity = CourierSession.getInstance().currentActivity
                activity?.runOnUiThread {
                    statusState.value = NotificationState.ERROR
                    switchState.value = !notify
                    DialogHelper.hideIndicator()
                }
            }
        })
    }

    /**
     * Only a retainer courier gets a message: inside the current slot it shows the end time as
     * "hh:mm a" in upper case plus the time remaining, otherwise "Retainer active" with no time.
     * Any other status clears the message, which also removes "Slot starting soon". slotType is
     * filled here only when still null.
     */
    fun updateSlotMessage() {
        val courier = CourierSession.getInstance().courier
        if (slotType == null) {
            slotType = CalendarHelper.instance.courierStatus(courier)
        }
        if (slotType == findjobs.ui.CourierStatus.RETAINER) {
            if (isCurrentSlotActive()) {
                val message = "Slot active - ends ${DeliveryUtils.formatDate(courier.currentSlotEndTime, "hh:mm a")
                    ?.toUpperCase(Locale.current)}"
                val endTime = DateUtils2.INSTANCE.formatTimeUntil(courier.currentSlotEndTime)
                slotMessageState.value = SlotMessage(message, endTime)
                Log.d("Slot start","Slot start - Check Active slots True")

            } else {
                slotMessageState.value = SlotMessage("Retainer active", null)

            }
        } else {
            slotMessageState.value = null
        }
    }

    /**
     * A null placeId does nothing. On success the indicator is hidden and openLink gets the token,
     * or null when the data is null. On failure or any other result a toast is shown and openLink
     * is never called.
     */
    fun requestToken(placeId: String?, openLink: (String?) -> Unit) {

        viewModelScope.launch {
            if (placeId != null) {

                DialogHelper.showIndicatorForSeconds("", 60)
                val result = repository.fetchPlaceById(placeId)
                if (result is ApiResult.ApiSuccess<*>) {
                    DialogHelper.hideIndicator()
                    val tokenResponse = result.data as TokenResponse?
                    openLink(tokenResponse?.token)
                } else if (result is ApiResult.ApiFailure) {
                    showToast(result.errorMessage)
                } else {
                    showToast()
                }

            }

        }
    }

    /**
     * The flag is cached in the session's route key as "true" or "false", so the network is only
     * asked while that key is null. A reply without "ejo" caches nothing and the next call asks
     * again. An unreadable reply sets exclusiveJobOffer to false but leaves ejoUpdateState as it
     * was.
     */
    fun loadFeatures() {
        val routeKey = CourierSession.getInstance().getRouteKey()
        if (routeKey == null) {
            CourierApiClient.getInstance().getEarnings(object : Task() {
                override fun run() {
                    val result = this.tag
                    if (result != null) {
                        try {
                            val jsonObject = result as JSONObject
                            if (jsonObject.has("ejo")) {
                                Log.d("Features","Features API $jsonObject")
                                CourierSession.getInstance().setRouteKey(
                                    jsonObject.getBoolean("ejo").toString()
                                )
                                exclusiveJobOffer.value = jsonObject.getBoolean("ejo")
                                ejoUpdateState.value = jsonObject.getBoolean("ejo")
                            }
                        } catch (exception: Exception) {
                            exclusiveJobOffer.value = false
                            Log.d("Features","Features Exception $exception")
                        }
                    }
                }
            }, null)
        } else {
            // toBoolean gives true only for "true", ignoring case, so any other cached text reads
            // as false.
            exclusiveJobOffer.value = CourierSession.getInstance().getRouteKey()?.toBoolean()
            // Comparing with true maps a null flag to false.
            ejoUpdateState.value = exclusiveJobOffer.value == true
        }
    }

    /**
     * The indicator is hidden only when the reply holds "announcements"; otherwise it runs until
     * its 30-second timeout. announcementsMutable starts as null, so the UI can tell "not loaded"
     * from an empty list.
     */
    fun loadAnnouncements() {
        DialogHelper.showIndicatorForSeconds("", 30)
        CourierApiClient.getInstance().getConfiguration(object : Task() {
            override fun run() {
                val result = this.tag
                if (result != null) {
                    val jsonObject = result as JSONObject
                    if (jsonObject.has("announcements")) {
                        DialogHelper.hideIndicator()
                        val announcements = parseAnnouncements(jsonObject)
                        announcementsMutable.value = announcements
                    }
                }
            }
        })
    }

    /**
     * Recomputes slotType every time, unlike updateSlotMessage, which only fills it when null.
     */
    fun refreshSlot() {
        slotType = CalendarHelper.instance.courierStatus(CourierSession.getInstance().courier)
        updateSlotMessage()
    }

    /**
     * Matches the exact text set by showSlotStartingSoon, so retainer messages are left in place.
     */
    fun clearSlotStartingSoon() {
        if (slotMessageState.value?.message == "Slot starting soon") {
            slotMessageState.value = null
        }
    }

    fun showSlotStartingSoon() {
        slotMessageState.value = SlotMessage("Slot starting soon", null)
    }

    fun enableNotifications() {
        // Passes isSwitch as true so the toggle follows the result.
        updateNotificationPreference(true, true)
    }

    fun setNotificationEnabled(enabled: Boolean) {
        notificationEnabledState.value = enabled
    }

    fun setExclusiveOffer(enabled: Boolean) {
        exclusiveOfferState.value = enabled
    }

    fun getExclusiveJobOffer() = exclusiveJobOffer

    fun getNotificationEnabledFlow(): StateFlow<Boolean> = notificationEnabledFlow

    val status: LiveData<NotificationState> get() = statusState

    fun getExclusiveOfferFlow(): StateFlow<Boolean> = exclusiveOfferFlow

    val isRetainer: Boolean get() = slotType == findjobs.ui.CourierStatus.RETAINER

    val isRetainerSlotActive: Boolean get() = slotType == findjobs.ui.CourierStatus.RETAINER && isCurrentSlotActive()

    /** The features flag for exclusive job offers ("ejo"); null until loadFeatures has an answer. */
    val alertState: LiveData<Boolean?> get() = exclusiveJobOffer

    private val ejoUpdateState = MutableStateFlow(false)

    /**
     * True while the "turn exclusive offers back on" banner may show: exclusive job offers are
     * available to this courier (features "ejo") and the banner has not been answered.
     */
    val ejoUpdate: StateFlow<Boolean> = ejoUpdateState.asStateFlow()

    /**
     * Lets the UI dismiss the banner, though a later loadFeatures sets it again from the "ejo"
     * flag.
     */
    fun setEjoUpdate(value: Boolean) {
        ejoUpdateState.value = value
    }

    /** Find Jobs is the page showing; the exclusive-offer flag is only set there. */
    val isFindJobsScreen: StateFlow<Boolean> get() = exclusiveOfferFlow

    val slotInfo: StateFlow<SlotMessage?> get() = slotMessage

    /**
     * start and refresh both call refreshSlot, so each recomputes the status and rebuilds the slot
     * message.
     */
    fun start() {
        refreshSlot()
    }

    fun refresh() {
        refreshSlot()
    }

    fun setNotifyNewJobs(notify: Boolean) {
        updateNotificationPreference(notify, true)
    }

    /**
     * Asks for a one-time auth token and hands back the web link that signs the courier in and
     * then runs postAction (e.g. "onboarding"); null when no token came back.
     */
    fun fetchLink(postAction: String, openLink: (String?) -> Unit) {
        // postAction is passed to requestToken as its placeId, and the link is built only when a
        // token comes back. Example: token "abc" with "onboarding" gives oneTimeAuthUrl followed
        // by "token=abc&post_action=onboarding".
        requestToken(postAction) { token ->
            openLink(token?.let { "${ApiConfig.getInstance().oneTimeAuthUrl}token=$it&post_action=$postAction" })
        }
    }

    /**
     * A null or empty job list in the session gives false.
     */
    fun hasAssignedJobs(): Boolean = !CourierSession.getInstance().jobs.isNullOrEmpty()
}
