/*
 * Backs the Find Jobs screen: it fetches deliveries, runs and slots near the courier's location,
 * splits them into day groups, and exposes the chosen day's cards as flows, along with a price
 * summary and map markers. refreshJobs checks the location and loadAvailableJobs calls the
 * repository. processDeliveriesResponse then passes the reply to groupResponseByDate, which fills
 * each SlotSchedule's items in place before the selected day's cards are copied into selectedJobs
 * and the ready-at filter is applied. Accept, unassign and open actions each launch a coroutine
 * that reads the session location first and reports back through toast, error or pending-action
 * state.
 */
package app.jobs

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.ApiConfig
import app.config.AppConstants
import app.config.CourierSession
import app.config.DialogHelper
import app.config.RealtimeClient
import app.courier.util.CalendarHelper
import app.courier.util.PriceCalculator
import app.delivery.CardType
import app.delivery.DataCard
import app.delivery.JobDetails
import app.delivery.SlotSchedule
import app.delivery.TimedEntry
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils
import app.dialogs.NewJobFoundDialog
import app.places.PlacesRepository
import findjobs.ui.CourierStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import model.JobMarker
import app.util.AppUpdater
import app.util.DateUtils2
import app.util.ErrorReporter
import app.util.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.findjobs.data.AcceptSlotResponse
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import com.syrivel.courier.prod.findjobs.data.DeliveriesItem
import com.syrivel.courier.prod.findjobs.data.DeliveriesResponse
import com.syrivel.courier.prod.findjobs.data.DeliveryDetailResponse
import com.syrivel.courier.prod.findjobs.data.RunDetailResponse
import com.syrivel.courier.prod.findjobs.data.RunItem
import com.syrivel.courier.prod.findjobs.data.SlotItem
import findjobs.cards.JobCardHandler
import findjobs.dialog.ReadyAtFilter
import network.ApiResult
import network.LocationProvider
import jobs.mapping.JobMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Built through ViewModelFactory, which supplies the PlacesRepository. Every network call in this
 * class goes through that repository from viewModelScope, so calls still running are cancelled
 * when the model is cleared.
 */
class JobsViewModel(application: Application, private val repository: PlacesRepository) :
    AndroidViewModel(application) {
    /**
     * The shown day's cards. In this class, each write to it is followed by a new PriceCalculator
     * summary or by a reset of summaryItems, and jobMarkers is derived from it.
     */
    val selectedJobs = MutableStateFlow<List<DataCard>>(emptyList())
    val selectedJobsState: StateFlow<List<DataCard>> = selectedJobs.asStateFlow()

    /**
     * Summary rows that PriceCalculator.summarize builds from selectedJobs.
     * unassignDeliveryCardsReset empties them together with the selection.
     */
    private val summaryItems = MutableStateFlow<List<DataCard>>(emptyList())
    val summaryState: StateFlow<List<DataCard>> = summaryItems.asStateFlow()

    /**
     * NONE by default, NO_GPS while location is unavailable, MOCK_GPS when a mock location is seen
     * in production, and null after resetPendingState.
     */
    private val gpsState = MutableLiveData<GpsState?>(GpsState.NONE)
    val gpsStatus: LiveData<GpsState?> = gpsState

    // Holds the latest run detail loaded by loadRunDetail
    private val pendingAction = MutableStateFlow<Any?>(null)
    /**
     * openDelivery also puts a delivery's DataCard here, so observers must handle both a run
     * detail and a card. Null means nothing is loaded.
     */
    val pendingActionState: StateFlow<Any?> = pendingAction.asStateFlow()

    /**
     * Outcome of accept actions. A success carries the accepted card; a failure carries a message
     * and no card. resetPendingState posts null to clear it.
     */
    private val toastMessage = MutableLiveData<JobActionResult?>(null)
    val toastMessageLiveData: LiveData<JobActionResult?> = toastMessage

    /**
     * Set only by loadModelState, from the session courier.
     */
    private val modelState = MutableStateFlow<CourierStatus?>(null)
    val modelStateFlow: StateFlow<CourierStatus?> = modelState

    /**
     * A rendezvous channel, so send suspends until the screen collects. It only ever carries true,
     * sent after a failed load for an approved courier.
     */
    private val eventChannel = Channel<Boolean>()
    val eventFlow: Flow<Boolean> = eventChannel.receiveAsFlow()


    /**
     * Carries error text and also every unassign outcome, including the success text.
     */
    private val errorMessage = MutableLiveData<String?>(null)
    val errorMessageLiveData: LiveData<String?> = errorMessage

    private var hasPendingRequest = false
    private var locationRequested = false

    /**
     * Upcoming days from CalendarHelper. Index 0 is treated as today by applyReadyAtFilter,
     * processDeliveriesResponse and refreshIfDateChanged. The SlotSchedule objects are mutated in
     * place, so refilling their items emits nothing on this flow.
     */
    private val dateGroups = MutableStateFlow<List<SlotSchedule>>(emptyList())
    val dateGroupsFlow: StateFlow<List<SlotSchedule>> = dateGroups.asStateFlow()

    /**
     * The day whose cards fill selectedJobs; it is compared with other groups by dateText only.
     */
    private val selectedDateGroup = MutableStateFlow<SlotSchedule?>(null)
    val selectedDateGroupFlow: StateFlow<SlotSchedule?> = selectedDateGroup.asStateFlow()

    // Day groups built from event-day slots
    private val slotDateGroups = MutableStateFlow<List<SlotSchedule>?>(null)
    /**
     * Stays null until a response holds event-day slots. It keeps its last list when later
     * responses have none.
     */
    val slotDateGroupsFlow: StateFlow<List<SlotSchedule>?> = slotDateGroups.asStateFlow()

    /**
     * Set by openDelivery or setSelectedCard and read back by getSelectedCard; no other code here
     * reads it.
     */
    private var selectedCard: DataCard? = null
    /**
     * Driven from outside through setRefreshing. refreshJobs only reads it to decide whether to
     * hide the indicator when there is no valid location.
     */
    private val refreshing = MutableStateFlow(false)
    val refreshingFlow: StateFlow<Boolean> = refreshing

    /**
     * The last filter chosen for today's cards; processDeliveriesResponse reapplies it after every
     * successful load.
     */
    private val readyAtFilter = MutableStateFlow(ReadyAtFilter.DEFAULT)
    val readyAtFilterFlow: StateFlow<ReadyAtFilter> = readyAtFilter

    /**
     * FACE_MASK_REQUIRED when a failed load mentions a face mask; set back to NONE on success or
     * on an unexpected result.
     */
    private val dialogState = MutableStateFlow(DialogState.NONE)
    val dialogStateFlow: StateFlow<DialogState> = dialogState
    /**
     * Runs before the properties declared further down, such as locationPermission and jobMarkers,
     * are initialised. It must therefore touch only fields declared above it.
     */
    init {
        initDateGroups()
    }
    companion object {
        /**
         * The constructor needs a repository as well as the application, so this model must be
         * created through this factory.
         */
        fun createViewModelFactory(application: Application): ViewModelProvider.Factory {
            return ViewModelFactory(application)
        }

        class ViewModelFactory internal constructor(private val app: Application) :
            ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Returns a JobsViewModel whatever modelClass asks for, hence the unchecked cast.
                // The repository wraps the LocationProvider from getInstance and runs on
                // Dispatchers.IO.
                val locationProvider = LocationProvider.getInstance(app)
                return JobsViewModel(
                    app,
                    PlacesRepository(locationProvider, Dispatchers.IO)
                ) as T
            }
        }
    }

    /**
     * Inserts a pushed card into the group at index. If that group is the one shown, the card goes
     * only into selectedJobs and the summary is rebuilt. Otherwise it is appended to the group's
     * own items, which are created when null or empty. Index -1 means no day matched, so the card
     * is dropped; an out-of-range index is caught and reported.
     */
    private fun addCardToList(card: DataCard, index: Int) : Unit {
        if (index == -1) return
        try {
            if (index != -1) {
                if (selectedDateGroup.value?.dateText == dateGroups.value.get(index).dateText)
                {
                    selectedJobs.update { current -> current.toMutableList().apply { add(card) } }
                    selectedJobsState.value
                    summaryItems.value = PriceCalculator.summarize(selectedJobs.value)
                } else {
                    if (dateGroups.value.get(index).items.isNullOrEmpty()) {
                        dateGroups.value.get(index).items = ArrayList<DataCard>()
                    }
                    dateGroups.value.get(index).items?.add(card)
                }
            }
        }catch (ex : Exception){
            ErrorReporter.report(ex)
        }
    }

    /**
     * Marks each card expanded only if its openPrefix plus jobId key is not yet in preferences,
     * and stamps those new keys with the current time. It then subscribes the job and run ids for
     * realtime updates. Example: card 12 seen before and card 15 new give 12 collapsed and 15
     * expanded, and only the key for 15 is written.
     */
    private fun persistCardsSeen(list : List<DataCard>?){
        val newJobList = getSavedJobData()
        var jobIdList = ArrayList<Int>()
        var runIdList = ArrayList<Int>()
        val newJobMap = HashMap<String,Long>()
        list?.forEach {
            if(newJobList?.get(AppConstants.openPrefix + it.data?.jobId) != null){
                it.data?.isExpanded = false
            }else{
                it.data?.isExpanded = true
                newJobMap[AppConstants.openPrefix + it.data?.jobId] = Date().time
            }
            // A missing id is subscribed as 0. Cards of other types, such as slots, are not
            // subscribed but still get the expanded marking above.
            if(it.type == CardType.FUTURE_RUN || it.type == CardType.NOW_RUN){
                runIdList.add(it.data?.jobId?.toInt() ?: 0)
            }
            else if(it.type == CardType.NOW_JOB  || it.type == CardType.FUTURE_JOB){
                jobIdList.add(it.data?.jobId?.toInt() ?: 0)
            }
        }
        RealtimeClient.getInstance().subscribeToJobs(jobIdList,"delivery")
        RealtimeClient.getInstance().subscribeToJobs(runIdList,"run")
        saveJobIdsToPrefs(newJobMap)
    }

    /**
     * Builds one day group per distinct start date of the event-day slots and publishes the groups
     * on slotDateGroups. Dates are collected from the slots sorted by startTime, so groups come
     * out in start order; slots without a start time add no date.
     */
    private suspend fun loadDeliveriesPerDate(slots: List<SlotItem?>?, error: String?)  {
        val uniqueDates = mutableListOf<String>()
        val slotsSorted = slots?.sortedBy { it?.startTime }

        slotsSorted?.forEach { it ->
            if (it?.startTime != null) {
                val startTime = DeliveryUtils.formatDate(it.startTime,"dd-MM-yyyy")
                if (!uniqueDates.contains(startTime)) {
                    uniqueDates.add(startTime)
                }
            }
        }

        // Only SlotSchedule entries of the built list are kept. Each then gets the slots matching
        // its dayLabel, mapped with the error fields of the full response.
        val items = DateUtils2.INSTANCE.buildDayItems(uniqueDates, "dd-MM-yyyy").filterIsInstance<SlotSchedule>()
        items.forEach {
            val slotsForDate = slots?.filter { item ->
                CalendarHelper.instance.matchesDate(it.dayLabel, item?.startTime)
            }
            val response = DeliveriesResponse(slots = slotsForDate?.filterNotNull(), error = error, errorMessage = error)
            it.items = JobMapper.buildJobList(response, true)
        }
        slotDateGroups.value = items
    }

    /**
     * Rebuilds the day strip and resets the shown day to its first entry, or to null when the list
     * is empty.
     */
    private fun initDateGroups() {
        dateGroups.value = CalendarHelper.instance.getUpcomingDays()
        selectedDateGroup.value = dateGroups.value.firstOrNull()
    }

    /**
     * Null when the session has no location yet; callers still check validity through
     * LocationUtils.
     */
    private fun getCurrentLatLng(): LatLng? {
        val location = CourierSession.getInstance().location ?: return null
        return LatLng(
            location.getLatitude(), location.getLongitude()
        )
    }

    /**
     * Writes each key with its timestamp and commits synchronously, so the stamps are stored
     * before the call returns. A null map writes nothing.
     */
    private fun saveJobIdsToPrefs(ids: HashMap<String,Long>?) {
        if(ids != null){
            getApplication<Application>().getSharedPreferences("New Job Data", Context.MODE_PRIVATE)
                .edit().let {
                    ids.keys.forEach { key ->
                        it.putLong(key, ids[key] ?: 0)
                    }
                    it.commit()
                }
        }
    }

    /**
     * Returns every entry of the same preference file. Callers only test whether an openPrefix
     * plus jobId key is present, never the stored time.
     */
    private fun getSavedJobData(): MutableMap<String, *>? {
        return getApplication<Application>().getSharedPreferences("New Job Data", Context.MODE_PRIVATE).all

    }

    /**
     * Routes an add-job reply. Success goes to handleAddJobResult. A failure shows its own
     * message, and any other result shows the BaseResponse message. A null result, as an unknown
     * card type produces, gives the generic toast.
     */
    private fun handleJobResponse(
        result: ApiResult<*>?,
        card: DataCard?,
        label: String?,
        listener: View.OnClickListener?
    ) {
        if (result != null) {
            when (result) {
                is ApiResult.ApiSuccess<*> -> {
                    handleAddJobResult(result, card, label, listener)
                }
                is ApiResult.ApiFailure -> {
                    postToastMessage(result.errorMessage)
                }
                else ->{
                    val response = result.data as BaseResponse?
                    postToastMessage(response?.errorMessage)
                }
            }
        }else{
            postToastMessage()
        }
    }

    /**
     * Success needs isSuccess true, so a missing body counts as a failure and shows the generic
     * text. On success the listener fires with a null view, the card leaves the selection, and
     * with label Now the toast reads Added to My Jobs - Now.
     */
    private fun handleAddJobResult(result: ApiResult<*>?,card:DataCard?,label : String?,listener: View.OnClickListener?) {
        DialogHelper.hideIndicator()
        val response = result?.data as BaseResponse?
        val success = response?.isSuccess == true
        if (success) {
            listener?.onClick(null)
            if (card != null) {
                removeCardFromSelection(card)
            }
            val msg = buildString {
                append("Added to My Jobs")
                if (label != null) {
                    append(" - ")
                    append(label)
                }
            }
            toastMessage.postValue(JobActionResult(true, msg, card = card))
        } else {
            val msg = response?.errorMessage
            postToastMessage(msg)
        }
    }

    /**
     * Same routing as handleJobResponse, except that the fallback branch reads an
     * AcceptSlotResponse.
     */
    private fun handleSlotResponse(
        result: ApiResult<*>?,
        card: DataCard?,
        label: String?,
        listener: View.OnClickListener?
    ) {
        if (result != null) {
            when (result) {
                is ApiResult.ApiSuccess<*> -> {
                    handleSlotAssignSuccess(result, card, label, listener)
                }
                is ApiResult.ApiFailure -> {
                    postToastMessage(result.errorMessage)
                }
                else ->{
                    val response = result.data as AcceptSlotResponse?
                    postToastMessage(response?.errorMessage)
                }
            }
        }else{
            postToastMessage()
        }

    }

    /**
     * Unlike handleAddJobResult, success is judged by an empty error field. The card's jobId is
     * replaced by the assigned slot's id, or by an empty string when none came back. The toast is
     * posted before the listener runs.
     */
    private fun handleSlotAssignSuccess(result: ApiResult<*>?,card:DataCard?,label : String?,listener: View.OnClickListener?) {
        DialogHelper.hideIndicator()
        val response = result?.data as AcceptSlotResponse?
        val error = response?.error
        if (error.isNullOrEmpty()) {
            if (card != null) {
                removeCardFromSelection(card)
            }
            val msg = buildString {
                append("Added to My Jobs")
                if (label != null) {
                    append(" - ")
                    append(label)
                }
            }
            val metaInfoData = card?.data
            metaInfoData?.jobId = response?.slot?.id?.toString() ?: ""
            toastMessage.postValue(JobActionResult(true, msg, card = card))
            listener?.onClick(null)
        } else {
            val msg = response?.errorMessage
            postToastMessage(msg)
        }
    }

    /**
     * AppUpdater.shouldShowMessage decides whether the text is posted; when it declines, nothing
     * is posted, but the indicator is still hidden.
     */
    private fun showErrorMessage(message: String? = null) {
        DialogHelper.hideIndicator()
        if (AppUpdater.INSTANCE.shouldShowMessage(message)) {
            errorMessage.postValue(message ?: "Something went wrong.Please try again later.")
        }
    }

    /**
     * Always posts a failure result without a card; a null message falls back to the generic text.
     */
    private fun postToastMessage(message: String? = null) {
        DialogHelper.hideIndicator()
        viewModelScope.launch {
            toastMessage.postValue(JobActionResult(false, message ?: "Something went wrong.Please try again later", card = null))
        }
    }

    /**
     * Splits a jobs response into day groups and stores each group's cards in its items.
     * Deliveries and runs are split into today and later by readyAt, slots by startTime. Event-day
     * slots that pass the check below are taken out first and handled by loadDeliveriesPerDate
     * instead. Today's group gets all of today's jobs; each other group gets only the later ones
     * matching its dayLabel, so later jobs outside the listed days appear nowhere.
     */
    suspend fun groupResponseByDate(
        response: DeliveriesResponse?,
        dateItems: List<SlotSchedule>? = dateGroups.value
    ) {
        val todayDeliveriesPair = response?.deliveries?.let { delivery ->
            val todayList = mutableListOf<DeliveriesItem?>()
            val laterList = mutableListOf<DeliveriesItem?>()
            delivery.forEach { it ->
                if (CalendarHelper.instance.matchesDate("Today", it?.readyAt)) {
                    todayList.add(it)
                } else {
                    laterList.add(it)
                }
            }
            todayList to laterList
        }
        val todayRunPair = response?.runs?.let { run ->
            val todayList = mutableListOf<RunItem?>()
            val laterList = mutableListOf<RunItem?>()
            run.forEach { it ->
                if (CalendarHelper.instance.matchesDate("Today", it?.readyAt)) {
                    todayList.add(it)
                } else {
                    laterList.add(it)
                }
            }
            todayList to laterList
        }
        // First: event-day slots more than six days ahead; second: all other slots
        val eventSlotsPair = response?.slots?.let { slot ->
            val eventList = mutableListOf<SlotItem?>()
            val otherList = mutableListOf<SlotItem?>()
            slot.forEach { it ->
                if (!it?.eventDay.isNullOrEmpty() && !DateUtils2.INSTANCE.isWithinDays(it?.startTime, 6)) {
                    eventList.add(it)
                } else {
                    otherList.add(it)
                }
            }
            eventList to otherList
        }
        // Only ordinary slots reach this today/later split; event slots never appear in dateItems.
        val todayListSlots = eventSlotsPair?.second?.let { slote ->
            val todayList = mutableListOf<SlotItem?>()
            val laterList = mutableListOf<SlotItem?>()
            slote.forEach { it ->
                if (CalendarHelper.instance.matchesDate("Today", it?.startTime)) {
                    todayList.add(it)
                } else {
                    laterList.add(it)
                }
            }
            todayList to laterList
        }
        // Both partial responses keep the original error and errorMessage, so every day group maps
        // the same error state.
        val todayResponse = DeliveriesResponse(
            slots = todayListSlots?.let { it.first.filterNotNull() },
            runs = todayRunPair?.let { it.first.filterNotNull() },
            deliveries = todayDeliveriesPair?.let { it.first.filterNotNull() },
            error = response?.error,
            errorMessage = response?.errorMessage
        )
        val laterResponse = DeliveriesResponse(
            slots = todayListSlots?.let { it.second.filterNotNull() },
            runs = todayRunPair?.let { it.second.filterNotNull() },
            deliveries = todayDeliveriesPair?.let { it.second.filterNotNull() },
            error = response?.error,
            errorMessage = response?.errorMessage
        )
        // Comes before the null check on dateItems, so event-day groups update even when no day
        // list is given.
        if (!eventSlotsPair?.first.isNullOrEmpty()) {
            loadDeliveriesPerDate(eventSlotsPair?.first, response?.error)
        }
        if (dateItems == null) {
            return
        }
        // Assigns items on the existing SlotSchedule objects. Today's list is built without the
        // second buildJobList flag that other days pass.
        dateItems.forEach { dateItem ->
            if (dateItem.isToday()) {
                dateItem.items = JobMapper.buildJobList(todayResponse)
            } else {
                val slots = laterResponse.slots?.filter { item ->
                    CalendarHelper.instance.matchesDate(dateItem.dayLabel, item?.startTime)
                }
                val runs = laterResponse.runs?.filter { item ->
                    CalendarHelper.instance.matchesDate(dateItem.dayLabel, item?.readyAt)
                }
                val deliveries = laterResponse.deliveries?.filter { item ->
                    CalendarHelper.instance.matchesDate(dateItem.dayLabel, item?.readyAt)
                }
                val dayResponse = DeliveriesResponse(slots = slots, runs = runs, deliveries = deliveries, error = response?.error, errorMessage = response?.errorMessage)
                dateItem.items = JobMapper.buildJobList(dayResponse, true)
            }
        }
    }

    /**
     * Shows a day's cards. It clears the selection, then picks today's cards by the given filter
     * or copies all items for another day. Cards shown this way are also marked new or seen and
     * subscribed through persistCardsSeen. A null group, or a group without items, leaves the
     * selection empty.
     */
    fun selectDateGroup(dateGroup: SlotSchedule? , readyAtFilter: ReadyAtFilter) {
            DialogHelper.showIndicatorForSeconds("", 30)
            selectedDateGroup.value = dateGroup
            unassignDeliveryCardsReset()
            // For today, cards whose scheduleState is later make up the LATER_TODAY set, and every
            // other card makes up the NOW set.
            val selected = if(dateGroup?.isToday() == true){
                var selectedDate = selectedDateGroup.value
                val nowLaterCards = selectedDate?.items?.let {items ->
                    val todayList = mutableListOf<DataCard>()
                    val laterList = mutableListOf<DataCard>()
                    items.forEach { it ->
                        val circularData = it.data
                        if(circularData?.scheduleState == "later") {
                            todayList.add(it)
                        } else {
                            laterList.add(it)
                        }
                    }
                    todayList to laterList
                }
                when (readyAtFilter) {
                    ReadyAtFilter.NOW ->{
                        nowLaterCards?.second
                    }
                    ReadyAtFilter.LATER_TODAY -> {
                        nowLaterCards?.first
                    }
                    ReadyAtFilter.DEFAULT -> {
                        // DEFAULT uses the group's own list; the toList below copies it before it
                        // reaches selectedJobs.
                        dateGroup.items
                    }
                }
            }else{
                dateGroup?.items?.toList()
            }
            if (selected != null) {
                selectedJobs.value = selected.toList()
                summaryItems.value = PriceCalculator.summarize(selectedJobs.value)
                persistCardsSeen(selected)
            }
            DialogHelper.hideIndicator()
    }

    /**
     * Refilters only when the shown day is today, meaning it matches the first group's dateText;
     * on other days nothing changes. partition puts later cards first, so NOW takes the rest.
     * Unlike selectDateGroup, it neither marks cards seen nor subscribes them.
     */
    fun applyReadyAtFilter(filter: ReadyAtFilter) {
        val todayGroup = dateGroups.value.firstOrNull()
        if (selectedDateGroup.value?.dateText == todayGroup?.dateText) {
            val nowLaterCards = selectedDateGroup.value?.items?.partition { it.data?.scheduleState == "later" }
            val selected = when (filter) {
                ReadyAtFilter.NOW -> nowLaterCards?.second
                ReadyAtFilter.LATER_TODAY -> nowLaterCards?.first
                ReadyAtFilter.DEFAULT -> selectedDateGroup.value?.items
            }
            unassignDeliveryCardsReset()
            if (selected != null) {
                selectedJobs.value = selected.toList()
                summaryItems.value = PriceCalculator.summarize(selectedJobs.value)
            }
        }
    }

    fun setSelectedDateGroupFilter(filter : ReadyAtFilter){
        readyAtFilter.value = filter
    }

    /**
     * Empties both the selection and the summary, which also empties jobMarkers.
     */
    fun unassignDeliveryCardsReset(){
        selectedJobs.value = ArrayList()
        summaryItems.value = ArrayList()
    }

    /**
     * Rebuilds the days and reloads when the first group no longer matches today's day of month or
     * weekday text. Example: groups built on the 31st hold dateText 31, so on the 1st the check
     * compares 1 with 31 and triggers. Nothing happens while the day list is empty.
     */
    fun refreshIfDateChanged() {
        val currentDateGroup = dateGroups.value.firstOrNull()
        val currentDateTime = Calendar.getInstance()
        if ( currentDateGroup != null && (currentDateTime.get(Calendar.DAY_OF_MONTH).toString() != currentDateGroup.dateText || CalendarHelper.instance.formatWeekday(currentDateTime) != currentDateGroup.timeText)) {
            initDateGroups()
            refreshJobs()
        }
    }

    /**
     * True only for a courier with validRsatRequired whose stored rsat_required value either
     * counts as missing under DeliveryUtils.isObjectNull or parses to a time before now. Every
     * other courier gets false.
     */
    fun isRsatOverdue(context: Context): Boolean {
        val model = CourierSession.getInstance().courier
        if (model != null && model.validRsatRequired) {
            val rsatDate = DeliveryUtils.isObjectNull(
                CourierPrefs.getString2(
                    context,
                    "rsat_required"
                )
            )
            if (rsatDate) return true
            val date = DeliveryUtils.parseIsoDate(
                CourierPrefs.getString2(
                    context,
                    "rsat_required"
                )
            )
            if (Date().compareTo(date) > 0) return true
        }
        return false
    }

    /** The job's details part (see fetchDeliveryDetail). */
    fun loadDeliveryDetail(deliveryId: String, jobCard: (JobDetails?) -> Unit) =
        fetchDeliveryDetail(deliveryId) { jobCard(it?.data?.otherDetails) }

    /**
     * Fails early with a GPS message when there is no valid location; otherwise fetches the detail
     * and hands the job's card to the callback on success only.
     */
    fun fetchDeliveryDetail(deliveryId: String, jobCard: (DataCard?) -> Unit) {
        viewModelScope.launch {
            val loc = getCurrentLatLng()
            if (!LocationUtils.isValidLocation(loc)) {
                showErrorMessage("Please check your GPS connection and try again later")
                return@launch
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            // A null result leaves this when without a branch, so no message is posted.
            val result: ApiResult<*>? = repository.fetchDeliveryDetail(deliveryId, loc!!)
            if (result != null) {
                when (result) {
                    is ApiResult.ApiSuccess<*> -> {
                        DialogHelper.hideIndicator()
                        // The body is cast to DeliveryDetailResponse and mapped to a single card
                        // before the callback gets it.
                        jobCard(JobMapper.toDetailItem(result.data as DeliveryDetailResponse?))
                    }
                    is ApiResult.ApiFailure -> showErrorMessage(result.errorMessage)
                    else -> showErrorMessage()
                }
            }
        }
    }

    /**
     * Unlike fetchDeliveryDetail, a missing or invalid location does not stop the request; the run
     * detail is asked for without a position.
     */
    fun loadRunDetail(deliveryId: String) {
        viewModelScope.launch {
            var loc = getCurrentLatLng()
            if (!LocationUtils.isValidLocation(loc)) {
                loc = null
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            val result: ApiResult<*>? = repository.fetchRunDetail(deliveryId, loc)
            if (result != null) {
                when (result) {
                    is ApiResult.ApiSuccess<*> -> {
                        DialogHelper.hideIndicator()
                        // Replaces whatever pendingAction held; openDelivery clears it before
                        // calling here.
                        pendingAction.value = JobMapper.buildRunDetails(result.data as RunDetailResponse?, hasPendingRequest)
                    }
                    is ApiResult.ApiFailure -> showErrorMessage(result.errorMessage)
                    else -> showErrorMessage()
                }
            }
        }
    }

    /**
     * Asks the repository to unassign a delivery, passing the card's canUnassign flag and the
     * UNASSIGN issue code. Without a valid location it posts the generic error and sends nothing.
     * A card without a jobId sends an empty id.
     */
    fun unassignDelivery(card: DataCard?) {
        viewModelScope.launch {
            val loc = getCurrentLatLng()
            if (!LocationUtils.isValidLocation(loc) || loc == null) {
                errorMessage.postValue("Something went wrong.Please try again later.")
                return@launch
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            val result: ApiResult<*>? = repository.fetchNearby(
                card?.data?.jobId ?: "",
                loc,(card?.data?.otherDetails?.canUnassign == true),
                DeliveryIssueCode.UNASSIGN.code
            )
            handleUnassignResponse(result)
        }
    }

    /**
     * Every outcome goes to errorMessage, not the toast: the success text, the server's message or
     * its fallback, or the generic text when the body is missing.
     */
    private fun handleUnassignResponse(result: ApiResult<*>?) {
        DialogHelper.hideIndicator()
        val response = result?.data as BaseResponse?
        if (response != null) {
            if (response.isSuccess) {
                errorMessage.postValue("Unassignment successful")
            } else {
                errorMessage.postValue(response.errorMessage ?: "Error unassigning. Please try again later.")
            }
        } else {
            errorMessage.postValue("Something went wrong.Please try again later.")
        }
    }

    /**
     * Same flow as unassignDelivery, for runs, through fetchTiles and without the canUnassign
     * flag.
     */
    fun unassignRunItem(card: DataCard?) {
        viewModelScope.launch {
            val loc = getCurrentLatLng()
            if (!LocationUtils.isValidLocation(loc) || loc == null) {
                errorMessage.postValue("Something went wrong.Please try again later.")
                return@launch
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            val result: ApiResult<*>? = repository.fetchTiles(card?.data?.jobId ?: "", DeliveryIssueCode.UNASSIGN.code, loc)
            handleUnassignResponse(result)
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing.value = refreshing
    }

    fun getSelectedCard(): DataCard? {
        return selectedCard
    }

    fun setSelectedCard(card: DataCard) {
        selectedCard = card
    }

    /**
     * Accepts a slot card at the current location. An invalid location gives the generic toast and
     * sends no request; the reply goes to handleSlotResponse.
     */
    private fun acceptSlot(card: DataCard, label: String?, listener: View.OnClickListener?) {
        viewModelScope.launch {
            val loc = getCurrentLatLng()
            if (!LocationUtils.isValidLocation(loc) || loc == null) {
                postToastMessage()
                return@launch
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            val result: ApiResult<*>? = repository.fetchPlaceById(
                card.data?.jobId ?: "",
                loc
            )
            handleSlotResponse(result, card, label, listener)
        }
    }

    /**
     * Chooses the repository call from the card type, with one call each for NOW_JOB, NOW_RUN,
     * FUTURE_JOB and FUTURE_RUN. Any other type makes no call, and its null result ends in the
     * generic toast.
     */
    private fun assignJobByType(card: DataCard, label: String?, listener: View.OnClickListener?) {
        viewModelScope.launch {
            val loc = getCurrentLatLng()
            if (!LocationUtils.isValidLocation(loc) || loc == null) {
                postToastMessage()
                return@launch
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            val response: ApiResult<*>? = when (card.type) {
                CardType.NOW_JOB -> repository.fetchRoute(card.data?.jobId ?: "", loc)
                CardType.NOW_RUN -> repository.fetchTraffic(card.data?.jobId ?: "", loc)
                CardType.FUTURE_JOB -> repository.fetchNearbyPlaces(card.data?.jobId ?: "", loc)
                CardType.FUTURE_RUN -> repository.fetchPlaceDetails(card.data?.jobId ?: "", loc)
                else -> null
            }
            handleJobResponse(response, card, label, listener)

        }
    }

    /**
     * JobCardHandler.openCard decides when the action fires. Slot cards then go to acceptSlot and
     * all others to assignJobByType, with the label used in the success toast.
     */
    fun onCardAction(model: DataCard, listener: View.OnClickListener?) {
        JobCardHandler.openCard(model, object : JobCardHandler.CardActionListener {
            override fun onAction(model: DataCard, label: String?) {
                if(model.type == CardType.SLOT){
                    acceptSlot(model, label, listener)
                }else{
                    assignJobByType(model, label, listener)
                }
            }
        })
    }

    fun isSelectedDateGroup(model : TimedEntry): Boolean {
        return selectedDateGroup.value?.dateText == model.dateText
    }

    /**
     * Removes the first card equal to currentItem. If none is equal, the list stays the same but
     * the summary is still rebuilt.
     */
    fun removeCardFromSelection(currentItem: DataCard) {
        selectedJobs.update { current -> current.toMutableList().apply { remove(currentItem) } }
        summaryItems.value = PriceCalculator.summarize(selectedJobs.value)
    }

    /**
     * Drops a job by id: from the shown selection when it is there, otherwise from whichever day
     * group holds it. In both cases the last matching card is removed. A group's items are changed
     * in place, so no flow emits, and exceptions are swallowed.
     */
    fun removePinData(jobId :String?){
        if(jobId != null) {
            try {
                var index =
                    selectedJobs.value.indexOfLast { (it.data?.jobId == jobId) }
                if (index != -1) {
                    selectedJobs.update { current ->
                        current.toMutableList().apply {
                            removeAt(index)
                        }
                    }
                    summaryItems.value = PriceCalculator.summarize(selectedJobs.value)
                } else {
                    Log.d("RemovePinData","RemovePinData Calculate Index")
                    var newIndex :Int = -1
                    var cardIndex :Int = -1
                    dateGroups.value.forEachIndexed { idx, dateGroup ->
                        dateGroup.items?.forEachIndexed { itemIdx, card ->
                            if (card.data?.jobId == jobId) {
                                Log.d("RemovePinData","RemovePinData Cal index $idx CardIndex $itemIdx")
                                newIndex = idx
                                cardIndex = itemIdx
                            }
                        }
                    }
                    if(newIndex > -1 && cardIndex > -1) {
                        dateGroups.value.get(newIndex).items?.removeAt(cardIndex)
                    }
                }
            }catch (ex:Exception){
            }
        }
    }

    /**
     * Clears one-shot results after the screen has handled them; gpsState becomes null rather than
     * NONE.
     */
    fun resetPendingState() {
        pendingAction.value = null
        toastMessage.postValue(null)
        errorMessage.postValue(null)
        gpsState.postValue(null)
    }

    /**
     * Adds a card for a job pushed over the realtime channel. A job already in the selection is
     * ignored: its return leaves the whole function, because let and forEach are inline. If the
     * new_job_found preference is unset, the new-job dialog is shown first. The card starts
     * expanded when its id has no saved timestamp.
     */
    fun onNewJobReceived(item: DeliveriesItem?) {
        try {

            item?.let {
                selectedJobsState.value.forEach { card ->
                    if(card.data?.jobId == item.id.toString()){
                        return
                    }
                }
                val path = CourierPrefs.getString2(
                    CourierSession.getInstance().currentActivity,
                    "new_job_found"
                )
                if(DeliveryUtils.isObjectNull(path)){
                    NewJobFoundDialog(CourierSession.getInstance().currentActivity).show()
                }
            }

            var newJobList = getSavedJobData()
            var newJob = (newJobList?.get(AppConstants.openPrefix + item?.id.toString()) == null)
            val newJobMap = HashMap<String,Long>()
            newJobMap[AppConstants.openPrefix + item?.id.toString()] = Date().time

            viewModelScope.launch {
                var indexJob :Int = -1
                // The last day group whose dayLabel matches readyAt wins. If none matches, the
                // index stays -1 and addCardToList drops the card.
                dateGroups.value.forEachIndexed { index, slotSchedule ->
                   if(CalendarHelper.instance.matchesDate(slotSchedule.dayLabel, item?.readyAt)) {
                       indexJob = index
                   }
                }
                var jobDetail = JobMapper.toListItem(item)
                // A null mapping ends the coroutine without adding anything.
                if(jobDetail == null) return@launch
                jobDetail.data?.isExpanded = newJob
                addCardToList(jobDetail, indexJob)
                // Subscribes the new card's id for realtime updates.
                reportCardAnalytics(jobDetail)
            }
        } catch (ex:Exception) {
        }
    }

    /**
     * Loads jobs near latLng. A failure clears the selection, then either raises the face-mask
     * dialog when the message contains Face mask required in any letter case, or shows the error
     * and, for an approved courier, sends true on eventChannel. Any other non-null result also
     * clears the selection and shows the generic error. A null result does nothing.
     */
    private fun loadAvailableJobs(latLng: LatLng) {
        viewModelScope.launch {
            DialogHelper.showIndicatorForSeconds("",60)
            val result: ApiResult<*>? = repository.fetchAddressFor(latLng)
            if (result != null) {
                if (result is ApiResult.ApiSuccess<*>) {
                    processDeliveriesResponse(result)
                } else if (result is ApiResult.ApiFailure) {
                    DialogHelper.hideIndicator()
                    unassignDeliveryCardsReset()
                    Log.d("Show indicator","Show indicator False Error response")
                    val msg = result.errorMessage
                    if (msg != null && msg.contains("Face mask required", true)) {
                        dialogState.value = DialogState.FACE_MASK_REQUIRED
                    } else {
                        showErrorMessage(result.errorMessage)
                        val courier = CourierSession.getInstance().courier
                        if (courier != null && courier.approved) {
                            // send suspends here until a collector takes the value.
                            eventChannel.send(true)
                        }
                    }
                } else {
                    dialogState.value = DialogState.NONE
                    Log.d("Show indicator","Show indicator False Null response")
                    unassignDeliveryCardsReset()
                    showErrorMessage()
                }
            }
        }
    }

    /**
     * Groups a successful response into days and fills the selection, summary, preferences and
     * subscriptions. The work runs in a new coroutine, so this function returns before it is done.
     * New-card marking covers only the first group, while subscriptions cover jobs and runs of
     * every group. It ends by reapplying the stored filter, which for today replaces the selection
     * again.
     */
    private suspend fun processDeliveriesResponse(result: ApiResult<*>) {
        dialogState.value = DialogState.NONE
        viewModelScope.launch {
            groupResponseByDate(result.data as DeliveriesResponse?)
            // Read after grouping, so it holds the cards that groupResponseByDate stored for the
            // shown day.
            val items: List<DataCard>? = selectedDateGroupFlow.value?.items
            val newJobList = getSavedJobData()
            val newJobMap = HashMap<String,Long>()
            val jobIdList = ArrayList<Int>()
            val runIdList = ArrayList<Int>()
            dateGroups.value.forEachIndexed { index, dateGroup ->
                dateGroup.items?.forEach {
                    // Only cards of the first (today's) group are marked as new
                    if (index == 0) {
                        if (newJobList?.get(AppConstants.openPrefix + it.data?.jobId) != null) {
                            it.data?.isExpanded = false
                        } else {
                            it.data?.isExpanded = true
                            newJobMap[AppConstants.openPrefix + it.data?.jobId] = Date().time
                        }
                    }
                    if (it.type == CardType.FUTURE_RUN || it.type == CardType.NOW_RUN) {
                        runIdList.add(it.data?.jobId?.toInt() ?: 0)
                    } else if (it.type == CardType.NOW_JOB || it.type == CardType.FUTURE_JOB) {
                        jobIdList.add(it.data?.jobId?.toInt() ?: 0)
                    }
                }
            }
            if (items != null) {
                selectedJobs.value = items.toList()
            }
            summaryItems.value = PriceCalculator.summarize(selectedJobs.value)
            DialogHelper.hideIndicator()
            Log.d("Show indicator","Show indicator False - Success response")
            RealtimeClient.getInstance().subscribeToJobs(jobIdList, "delivery")
            RealtimeClient.getInstance().subscribeToJobs(runIdList, "run")
            saveJobIdsToPrefs(newJobMap)
            applyReadyAtFilter(readyAtFilter.value)
        }
    }

    fun loadModelState() {
        modelState.value = CalendarHelper.instance.courierStatus(CourierSession.getInstance().courier)
    }

    /**
     * Entry point for a reload. A mock location in production sets MOCK_GPS, clears any cards and
     * stops. A valid location triggers the realtime blacklist status call and starts
     * loadAvailableJobs. Without a valid location nothing is fetched, and the indicator is hidden
     * only when no refresh is running.
     */
    fun refreshJobs() {
        DialogHelper.showIndicatorForSeconds("",10)
        Log.d("Show indicator","Show indicator True")
        val loc = getCurrentLatLng()
        val location = CourierSession.getInstance().location
        if (location != null && location.isFromMockProvider && ApiConfig.sharedManager().isProduction) {
            DialogHelper.hideIndicator()
            Log.d("Show indicator","Show indicator False Mock provider")
            gpsState.postValue(GpsState.MOCK_GPS)
            if (selectedJobs.value.isNotEmpty()) {
                unassignDeliveryCardsReset()
            }
            return
        }
        if (LocationUtils.isValidLocation(loc)) {
            locationRequested = true
            RealtimeClient.getInstance().blacklistStatusOf()
            loadAvailableJobs(loc!!)
        } else if (!refreshing.value) {
            DialogHelper.hideIndicator()
        }
    }

    /**
     * Subscribes one card's id on the realtime client. Cards that are neither jobs nor runs are
     * subscribed with an empty type, and a card without an id is not subscribed.
     */
    private fun reportCardAnalytics(card: DataCard?) {
        val circularData = card?.data
        val jobId = circularData?.jobId?.toInt()
        var jobType = ""
        if (card?.type == CardType.NOW_JOB || card?.type == CardType.FUTURE_JOB) jobType = "delivery" else if (card?.type == CardType.NOW_RUN || card?.type == CardType.FUTURE_RUN) jobType = "run"
        if (jobId != null) {
            RealtimeClient.getInstance().subscribeToJobs(listOf(jobId), jobType)
        }
    }


    /** The courier's account status (approved, retainer, blacklisted ...), as loadModelState sets it. */
    val statusFlow: StateFlow<CourierStatus?> get() = modelStateFlow

    /** FACE_MASK_REQUIRED while the server refuses jobs until the courier has a face covering. */
    val deliveryStatusFlow: StateFlow<DialogState> get() = dialogStateFlow

    /** True while a jobs refresh is running. */
    val loadingFlow: StateFlow<Boolean> get() = refreshingFlow

    fun refreshCourierStatus() {
        loadModelState()
    }

    /**
     * Only stores the filter; it takes effect at the next successful load or the next call to
     * applyReadyAtFilter.
     */
    fun setReadyAtFilter(filter: ReadyAtFilter) {
        setSelectedDateGroupFilter(filter)
    }

    /** Coming back to Find Jobs picks up a new day (after midnight) with its jobs. */
    fun onFragmentResumed() {
        refreshIfDateChanged()
    }

    /**
     * Ends the refreshing state, so a later refreshJobs without a location hides its indicator.
     */
    fun onFragmentStopped() {
        setRefreshing(false)
    }

    /**
     * Without location permission or a location service the courier is told to turn on GPS; once
     * it is back the warning state is cleared.
     */
    fun setLocationAvailable(available: Boolean) {
        // Only NO_GPS is cleared when location comes back; MOCK_GPS stays. The check reads
        // gpsState.value, which may not yet hold a value posted just before.
        locationPermission.value = available
        if (!available) {
            gpsState.postValue(GpsState.NO_GPS)
        } else if (gpsState.value == GpsState.NO_GPS) {
            gpsState.postValue(GpsState.NONE)
        }
    }

    /** Accepting a card from the list goes through the card's own action. */
    fun onDeliveryClicked(card: DataCard, listener: View.OnClickListener?) {
        onCardAction(card, listener)
    }

    /** Opening a card makes it the selected one and loads its details into pendingActionState. */
    fun openDelivery(card: DataCard?) {
        // A card without a jobId still becomes the selected card but loads no detail.
        // pendingAction is emptied before the request starts.
        if (card == null) return
        setSelectedCard(card)
        val jobId = card.data?.jobId ?: return
        pendingAction.value = null
        if (card.type == CardType.NOW_RUN || card.type == CardType.FUTURE_RUN) loadRunDetail(jobId)
        else loadDeliveryDetail(jobId) { pendingAction.value = it }
    }

    /** While a status card replaces the list, no job cards are kept. */
    fun onStatusCardShown() {
        unassignDeliveryCardsReset()
    }

    fun clearJobLists() {
        unassignDeliveryCardsReset()
    }

    /**
     * Declared after the init block, so it gets its value only here; it stays false until
     * setLocationAvailable reports.
     */
    private val locationPermission = MutableStateFlow(false)

    /** Whether the courier's location can be used (permission and location service on). */
    val locationPermissionGranted: StateFlow<Boolean> = locationPermission.asStateFlow()

    /**
     * The map markers of the selected cards, clustered by PriceCalculator; empty while the map
     * icons cannot be made (no maps service).
     */
    val jobMarkers: StateFlow<List<JobMarker>> = selectedJobs
        .map { cards ->
            try {
                // A null cluster result gives no markers. Any exception is reported and also
                // yields an empty list, so the eagerly started flow keeps running.
                PriceCalculator.clusterJobs(cards)?.map { JobMarker(it) } ?: emptyList()
            } catch (e: Exception) {
                ErrorReporter.report(e)
                emptyList()
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
