/*
 * Loads the courier's work in two chained calls and turns it into a view by day. fetchMyJobs gets
 * the pending deliveries, and fetchFutureJobs appends the future deliveries and slots.
 * showDeliveries then groups the combined list into RunSchedule days, each holding its mapped
 * cards. Selecting a day copies that day's items into groupList. The flat list stays in deliveries
 * for findDelivery and is posted to routeGroups, and both indicators are cleared on every
 * completion path.
 */
package app.pickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.courier.util.CalendarHelper
import app.delivery.RunSchedule
import app.delivery.TimedCard
import app.delivery.util.DeliveryUtils
import app.jobs.mapping.DeliveryItemMapper
import app.task.Task
import app.util.DateUtils2
import com.syrivel.courier.prod.Models.SBDeliveryModel
import findjobs.ui.CourierStatus
import json.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * My Jobs: the courier's assigned jobs, runs and slots (the route endpoint), grouped by day. The
 * day strip is slotList, the selected day selectedSlot, and its cards groupList.
 */
class EventsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * The factory builds EventsViewModel with the Application, whatever modelClass is
         * requested.
         */
        fun factory(app: Application): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EventsViewModel(app) as T
        }

        /**
         * Day keys in this pattern sort as plain text in date order, which the sorting in
         * showDeliveries relies on.
         */
        private const val DAY_FORMAT = "yyyy-MM-dd"
    }

    /**
     * A flat copy of the last combined list, used by findDelivery and replaced whole on each
     * reload.
     */
    private val deliveries = mutableListOf<SBDeliveryModel>()

    private val routeGroupsData = MutableLiveData<List<SBDeliveryModel>?>(null)

    /** The assigned deliveries; empty or null hides the events entry. */
    val routeGroups: LiveData<List<SBDeliveryModel>?> = routeGroupsData

    private val refreshingData = MutableLiveData(false)

    /** True while a pull-to-refresh reload runs. */
    val refreshing: LiveData<Boolean> = refreshingData

    private val slots = MutableStateFlow<List<RunSchedule>?>(null)
    val slotList: StateFlow<List<RunSchedule>?> = slots.asStateFlow()

    private val selected = MutableStateFlow<RunSchedule?>(null)
    val selectedSlot: StateFlow<RunSchedule?> = selected.asStateFlow()

    private val groups = MutableStateFlow<List<TimedCard>?>(null)
    val groupList: StateFlow<List<TimedCard>?> = groups.asStateFlow()

    private val statusState = MutableStateFlow<CourierStatus?>(null)
    val status: StateFlow<CourierStatus?> = statusState.asStateFlow()

    /** The card whose details the trip detail page shows. */
    var filter: TimedCard? = null
        private set

    init {
        loadStatus()
    }

    fun loadStatus() {
        statusState.value = CalendarHelper.instance.courierStatus(CourierSession.getInstance().courier)
    }

    /**
     * Reloads the assigned jobs; a pull (refresh true) shows the refresh indicator, otherwise the
     * busy indicator. An error response keeps the list shown before.
     */
    fun fetchMyJobs(refresh: Boolean = false) {
        // The refresh path sets the LiveData directly, so fetchMyJobs must be called on the main
        // thread; the Task callbacks clear the flag with postValue.
        if (refresh) refreshingData.value = true else DialogHelper.showIndicatorForSeconds("", 30)
        CourierApiClient.getInstance().fetchPendingDeliveries(object : Task() {
            override fun run() {
                val json = tag as? JsonObject
                // A null json or a missing deliveries key ends the load here: both indicators are
                // cleared and fetchFutureJobs is not called.
                val array = if (json?.has("deliveries") == true) json.getJsonArray("deliveries") else null
                if (array == null) {
                    DialogHelper.hideIndicator()
                    refreshingData.postValue(false)
                    return
                }
                // The pending deliveries are passed on but not shown yet; the busy indicator stays
                // up until the second call returns.
                val list = (0 until array.length()).map { SBDeliveryModel(array.getJsonObject(it)) }
                fetchFutureJobs(list)
            }
        })
    }

    /** Adds the future jobs and accepted slots (deliveries/future) to today's; a failed call shows today's alone. */
    private fun fetchFutureJobs(route: List<SBDeliveryModel>) {
        CourierApiClient.getInstance().getAvailability(object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                refreshingData.postValue(false)
                val json = tag as? JsonObject
                // route is copied, so the list that was passed in is never modified.
                val list = route.toMutableList()
                val future = if (json?.has("deliveries") == true) json.getJsonArray("deliveries") else null
                if (future != null) list.addAll((0 until future.length()).map { SBDeliveryModel(future.getJsonObject(it)) })
                val slotArray = if (json?.has("slots") == true) json.getJsonArray("slots") else null
                // Slot entries use the two-argument SBDeliveryModel constructor with true.
                if (slotArray != null) list.addAll((0 until slotArray.length()).map { SBDeliveryModel(slotArray.getJsonObject(it), true) })
                showDeliveries(list)
            }
        })
    }

    private fun showDeliveries(list: List<SBDeliveryModel>) {
        deliveries.clear()
        deliveries.addAll(list)
        // The day key comes from ready_at, then assignedAt, then the slot's start_time. An entry
        // with none of these, or one for which formatDate returns null, gets the empty key.
        val byDay = list.groupBy { DeliveryUtils.formatDate(it.ready_at ?: it.assignedAt ?: it.slot?.start_time, DAY_FORMAT) ?: "" }
        // Entries with the empty key get no day in the strip but remain in deliveries and
        // routeGroups.
        val days = byDay.keys.filter { it.isNotEmpty() }.sorted()
        val schedule = DateUtils2.INSTANCE.buildDateItems(days, DAY_FORMAT).filterIsInstance<RunSchedule>()
        // The i-th RunSchedule is paired with days[i], which relies on buildDateItems yielding
        // exactly one RunSchedule per day, in the order given.
        schedule.forEachIndexed { index, day ->
            day.items = DeliveryItemMapper.INSTANCE.toItems(byDay[days[index]], true)
        }
        slots.value = schedule
        // The day shown stays selected after a reload when it still has jobs.
        val keep = schedule.firstOrNull { isSelected(it) }
        // If the previously selected day is gone, the first day is selected. With no days at all,
        // null is selected, which empties groupList.
        selectSlot(keep ?: schedule.firstOrNull())
        routeGroupsData.postValue(list)
    }

    fun hasSelectedSlot(): Boolean = selected.value != null

    /**
     * The match uses dateText and dayLabel rather than identity, because every reload builds new
     * RunSchedule objects. It returns false when nothing is selected or when slot is not a
     * RunSchedule.
     */
    fun isSelected(slot: Any?): Boolean {
        val current = selected.value ?: return false
        return slot is RunSchedule && slot.dateText == current.dateText && slot.dayLabel == current.dayLabel
    }

    /**
     * After any call, groupList is a list: it is empty for a null slot or for items that are not a
     * List. The cast does not check element types.
     */
    fun selectSlot(slot: RunSchedule?) {
        selected.value = slot
        @Suppress("UNCHECKED_CAST")
        groups.value = (slot?.items as? List<TimedCard>) ?: emptyList()
    }

    fun setFilter(card: TimedCard?) {
        filter = card
    }

    /** The picked card is done with (the trip detail closed after giving it back). */
    fun clearPendingSelection() {
        filter = null
    }

    /** While a trip detail covers the list, the list counts as loading and is not drawn. */
    fun setLoading(loading: Boolean) {
        // This writes the same refreshing value as pull-to-refresh, so the two states cannot be
        // told apart; it must be called on the main thread.
        refreshingData.value = loading
    }

    /**
     * The id's text form is compared with jobId; a null jobId or an unknown id gives null.
     */
    fun findDelivery(jobId: String?): SBDeliveryModel? = deliveries.firstOrNull { it.id.toString() == jobId }
}

/** The day as the My Jobs toolbar shows it ("Today", "Mon 07 Mar"). */
fun RunSchedule.displayDate(): String? = dayLabel
