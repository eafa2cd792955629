/*
 * Shows the courier's jobs in a Compose screen: a calendar bar for choosing a slot, an optional
 * slot banner, a pull-to-refresh list of job groups, a courier-status warning and an EJO card
 * pushed from the realtime client. onCreateView fetches two activity-scoped view models and
 * registers the proof-of-delivery launcher before it builds the ComposeView, so every composable
 * below can read them. Card taps come back through the MyJobsActions overrides, which filter the
 * view model and open trip detail, launch proof of delivery, or build a withdraw request. After
 * proof of delivery, an alert, or an ETA request from the realtime client, the screen calls
 * fetchMyJobs again.
 */
package myjobs.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.delivery.badge.BadgeType
import app.delivery.RunSchedule
import app.delivery.TimedCard
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.NavHostActivity
import com.syrivel.courier.prod.delivery.ui.PODActivity
import findjobs.ui.CourierStatus
import findjobs.EJOView as EjoCard
import app.pickup.EventsViewModel
import app.pickup.displayDate
import app.courier.home.HomeViewModel
import kotlinx.coroutines.launch
import app.delivery2.OrderStatus
import app.training.CommonDeliveryFeaturePopup
import app.config.CourierSession
import app.config.RealtimeClient
import app.delivery.cards.HighlightDetailsModel
import app.delivery.cards.SlotCard
import theme.accentColor
import theme.bannerBackground
import theme.calendarBackground
import theme.hintColor
import theme.screenBackground
import typography.textStyle
import app.util.ErrorReporter
import app.util.FragmentNavigator
import com.syrivel.courier.prod.common.model.EJOModel
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.MutableStateFlow
import app.delivery.util.DeliveryUtils
import widgets.CalendarUI
import components.SlotBanner
import app.ui.UnassignFragment
import widgets.WarningView
import app.withdraw.WithdrawReason
import app.withdraw.WithdrawModel as WithdrawRequest

class MyJobsFragment : UnassignFragment(), MyJobsActions {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * slot selection; the getter is public but only this class sets it.
     */
    var myJobsViewModel: EventsViewModel? = null
        private set
    private var jobsViewModel: HomeViewModel? = null
    private var podLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Whether the slot row drops down below the top bar; read during composition, so every change
     * redraws the screen.
     */
    private var calendarExpanded = mutableStateOf(false)

    /**
     * Runs from onCreateView before setContent, so the view models exist by the first composition;
     * with requireActivity as owner they outlive this fragment's view.
     */
    private fun initViewModels() {
        myJobsViewModel = ViewModelProvider(
            requireActivity(), EventsViewModel.factory(SherpaApplication.myApplication)
        ).get(EventsViewModel::class.java)
        jobsViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    /**
     * Runs from onViewCreated, before the first fetch, so the first result already reaches these
     * observers.
     */
    private fun observeViewModel() {
        // Observed with the fragment as owner, not its view; the host shows its events entry only
        // while groups is neither null nor empty.
        myJobsViewModel?.routeGroups?.observe(this) { groups ->
            (activity as? NavHostActivity)?.apply { setEventsVisible(!groups.isNullOrEmpty()) }
        }
        // Tied to the view lifecycle, so each ETA request that arrives while the view exists
        // reloads the jobs.
        RealtimeClient.getInstance().getEtaRequest().observe(viewLifecycleOwner) {
            myJobsViewModel?.fetchMyJobs()
        }
    }

    @Composable
    private fun renderBanner() {
        // The banner message is collected before the early return below, so it is read on every
        // composition.
        val bannerMessage = jobsViewModel?.slotMessage?.collectAsState()
        // A null view model gives null rather than false here, so the banner is hidden only when
        // the slot is active and the view model reports no selected slot.
        if (jobsViewModel?.isRetainerSlotActive == true && myJobsViewModel?.hasSelectedSlot() == false) return
        bannerMessage?.value?.let {
            SlotBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bannerBackground, RoundedCornerShape(bottomStart = 7.dp, bottomEnd = 7.dp))
                    .padding(start = 20.dp, top = 14.dp, end = 20.dp, bottom = 14.dp),
                message = it
            )
        }
    }

    @Composable
    private fun renderCalendarRow(modifier: Modifier) {
        // Nothing is drawn until the slot list has a value.
        val slots = myJobsViewModel?.slotList?.collectAsState()?.value
        if (slots != null) {
            LazyRow(
                modifier = modifier
                    .background(calendarBackground)
                    .padding(start = 20.dp, end = 20.dp, bottom = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(17.dp)
            ) {
                items(slots) { slot ->
                    CalendarUI(slot, myJobsViewModel?.isSelected(slot) ?: false) {
                        // Selecting a slot also flips calendarExpanded; the row is shown only
                        // while it is true, so a pick always folds the row away again.
                        myJobsViewModel?.selectSlot(it as? RunSchedule)
                        calendarExpanded.value = !calendarExpanded.value
                    }
                }
            }
        }
    }

    @Composable
    private fun renderCalendarTopBar() {
        // All four flows are collected here so that a change in any of them redraws the bar.
        val slots = myJobsViewModel?.slotList?.collectAsState()
        val selectedSlot = myJobsViewModel?.selectedSlot?.collectAsState()
        val jobs = myJobsViewModel?.groupList?.collectAsState()
        val status = myJobsViewModel?.status?.collectAsState()
        if (slots?.value != null) {
            // The calendar is dimmed and locked for couriers who are neither retainers nor approved.
            Column(
                modifier = Modifier
                    .background(calendarBackground)
                    .alpha(if (isRetainerOrApproved(status?.value)) 1.0f else 0.5f)
                    .padding(start = 7.dp, top = 10.dp)
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                        .clickable {
                            // The bar is dimmed for other statuses, and this check also ignores
                            // taps, so the calendar cannot be opened from it.
                            if (isRetainerOrApproved(status?.value)) {
                                calendarExpanded.value = !calendarExpanded.value
                            }
                        },
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(R.drawable.ic_date), "Date", Modifier)
                    // The date label is left out until a slot is selected.
                    selectedSlot?.value?.displayDate()?.let {
                        Text(it, color = Color.White, style = textStyle(15))
                    }
                    // Job group count badge; "0" when the group list or the view model is null.
                    Text(
                        jobs?.value?.size?.toString() ?: "0",
                        Modifier
                            .background(accentColor, RoundedCornerShape(10.dp))
                            .padding(start = 10.dp, top = 1.dp, end = 10.dp, bottom = 1.dp),
                        color = Color.White,
                        style = textStyle(13)
                    )
                    Spacer(Modifier.width(20.dp))
                    // Arrow points up while the row is open and down while it is closed.
                    Image(
                        painterResource(
                            if (calendarExpanded.value) R.drawable.ic_grey_up_arrow else R.drawable.ic_grey_down_aroow
                        ),
                        "Date",
                        Modifier,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    Spacer(Modifier.weight(0.2f))
                }
            }
        }
    }

    private fun isRetainerOrApproved(status: CourierStatus?): Boolean =
        status == CourierStatus.RETAINER || status == CourierStatus.APPROVED

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun renderJobsListScreen(paddingValues: PaddingValues, status: CourierStatus?) {
        val scope = rememberCoroutineScope()
        val isLoading = myJobsViewModel?.refreshing?.observeAsState()
        // fetchMyJobs(true) is used only for a pull gesture; reloadJobs passes false and the other
        // callers use the default.
        fun refresh() = scope.launch {
            myJobsViewModel?.fetchMyJobs(true)
        }
        // The indicator follows the view model's refreshing LiveData, not the launched coroutine,
        // so the gesture ends when that value turns false.
        val pullRefreshState = rememberPullRefreshState(isLoading?.value == true, ::refresh)
        val jobs = myJobsViewModel?.groupList?.collectAsState()
        Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            // Before refreshing has emitted, observeAsState gives null, so neither the list nor
            // the indicator is drawn and the box stays blank.
            if (isLoading?.value == false) {
                // tokens is true only for a non-null empty list; a null list goes to
                // myJobsListScreen as null.
                val tokens = jobs?.value?.isEmpty() == true
                if (tokens) renderNoJobs()
                else
                    myJobsListScreen(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(screenBackground)
                            .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                        jobs?.value, this@MyJobsFragment
                    )
            }
            // While loading, the list is removed and only the indicator at the top is shown.
            if (isLoading?.value == true) PullRefreshIndicator(
                isLoading?.value == true,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = accentColor
            )
        }
    }

    /**
     * Loads the courier status first, then jobs with false, so a status change can take effect
     * with the new list.
     */
    fun reloadJobs() {
        myJobsViewModel?.loadStatus()
        myJobsViewModel?.fetchMyJobs(false)
    }

    @Composable
    fun renderNoJobs() {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(screenBackground),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val title = stringResource(R.string.no_jobs_to_display)
            Text(title, color = hintColor, textAlign = TextAlign.Center, style = textStyle(15))
            // The find-jobs button is added only when isRetainer is exactly false; a null view
            // model hides it.
            if (jobsViewModel?.isRetainer == false) {
                Spacer(Modifier.height(20.dp))
                // Skipped while the activity finishes, since navigation then has nothing to act
                // on.
                val onClicked = {
                    if (activity?.isFinishing == false) {
                        (activity as? NavHostActivity)?.apply {
                            navigateTo(NavHostActivity.PageName.FIND_JOBS)
                        }
                    }
                }
                val buttonText = stringResource(R.string.find_jobs_button_text)
                Text(
                    buttonText,
                    Modifier
                        .background(accentColor, RoundedCornerShape(4.dp))
                        .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp)
                        .clickable(onClick = onClicked),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = textStyle(17)
                )
            }
        }
    }

    @Composable
    private fun renderWarning(modifier: Modifier, status: CourierStatus?) {
        // The host activity decides whether a warning exists for this status; null, or a host that
        // is not a NavHostActivity, draws nothing.
        val checkWarning = (activity as? NavHostActivity)?.warningFor(status, true)
        checkWarning?.let { warning ->
            WarningView(modifier, warning)
        }
    }

    @Composable
    private fun renderJobsScreen() {
        val status = myJobsViewModel?.status?.collectAsState()
        val ejo = ejoState.collectAsState()
        Scaffold(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            topBar = { renderCalendarTopBar() }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(screenBackground),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The banner, list and slot row are shown only to retainers and approved couriers;
                // any other status sees just the status area and the EJO card.
                if (isRetainerOrApproved(status?.value)) {
                    Column(Modifier.fillMaxWidth().wrapContentHeight()) {
                        renderBanner()
                        renderJobsListScreen(paddingValues, status?.value)
                    }
                    if (calendarExpanded.value) {
                        // Aligned to the top of the box, so the open row is drawn over the upper
                        // part of the list rather than pushing it down.
                        renderCalendarRow(Modifier.align(Alignment.TopStart))
                    }
                }
                // Drawn for every status, after the list, so it sits above the list at the bottom.
                renderCourierStatus(
                    Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter)
                )
                // The EJO card is drawn last and so covers the status area; a tap opens its detail
                // screen through the base activity.
                ejo.value?.let { ejoModel ->
                    EjoCard(Modifier.align(Alignment.BottomCenter), ejoModel) { model ->
                        (activity as? CourierBaseActivity)?.openEJODetailScreen(model)
                    }
                }
            }
        }
    }

    @Composable
    fun renderCourierStatus(modifier: Modifier) {
        val status = myJobsViewModel?.status?.collectAsState()
        // A blacklisted courier is sent to the blacklist screen; a retainer gets nothing here;
        // every other status, null included, asks renderWarning for a warning.
        if (status?.value == CourierStatus.BLACKLIST) {
            (activity as? CourierBaseActivity)?.openBlacklist()
        } else if (status?.value != CourierStatus.RETAINER) {
            renderWarning(modifier, status?.value)
        }
    }

    override fun onJobDetails(slot: TimedCard) {
        // The filter is set before the detail page opens, so that page can find the chosen card
        // through the shared view model.
        myJobsViewModel?.setFilter(slot)
        showTripDetail()
    }

    override fun onHighlight(highlightContent: HighlightDetailsModel) {
        if (activity?.isFinishing == false) {
            showHighlight(highlightContent)
        }
    }

    override fun onDismiss() {
        try {
            if (activity?.isFinishing == false) {
                // A plain DELIVER_NOW popup with an empty tag.
                val deliverNow = CommonDeliveryFeaturePopup(BadgeType.DELIVER_NOW, false, "")
                deliverNow.show(activity!!.supportFragmentManager, "")
            }
        } catch (e: Exception) {
            // Any exception from building or showing the popup is reported and not rethrown.
            ErrorReporter.report(e)
        }
    }

    override fun onRefresh() {
        if (activity?.isFinishing == false) {
            (activity as? NavHostActivity)?.apply {
                navigateTo(NavHostActivity.PageName.ROUTE)
            }
        }
    }

    override fun onUnassignJob(jobId: String, job: TimedCard?) {
        val intent = Intent(context, PODActivity::class.java)
        // How the delivery is opened depends on the delivery found for jobId, not on the card
        // passed in.
        val deliveryAt = myJobsViewModel?.findDelivery(jobId)
        // Future jobs open trip detail filtered to this card instead of proof of delivery.
        if (deliveryAt?.isFuture_job() == true) {
            myJobsViewModel?.setFilter(job)
            showTripDetail()
        } else {
            // Jobs on hold cannot be opened for proof of delivery.
            if (deliveryAt?.deliveryState?.state == OrderStatus.ONHOLD) return
            // The intent is used only on this path; the result comes back to the callback in
            // registerPodLauncher.
            intent.putExtra("delivery", deliveryAt)
            podLauncher?.launch(intent)
        }
    }

    override fun showMessage(message: String) {
        // After the base class handles the message, it is also shown as an alert and the jobs are
        // fetched again.
        super.showMessage(message)
        (activity as? NavHostActivity)?.apply { showAlert(message) }
        myJobsViewModel?.fetchMyJobs()
    }

    override fun onAssignJob(job: TimedCard?) {
        // For example, an id of 42 with runId 7 gives RUN and deliveryId 7; with an empty runId it
        // gives JOB and 42; a SlotCard always gives SLOT and keeps its own id.
        var jobId = job?.id
        val type: WithdrawReason =
            if (job is SlotCard) WithdrawReason.SLOT
            else if (job?.rideInfo?.runId.isNullOrEmpty()) WithdrawReason.JOB
            else {
                jobId = job?.rideInfo?.runId
                WithdrawReason.RUN
            }
        // The id must be numeric text, as toInt throws on anything else; a null id gives 0.
        val deliveryId = jobId?.toInt() ?: 0
        val date = job?.startTime
        // The last flag is true only when rideInfo exists and reports active.
        val request = WithdrawRequest(deliveryId, type, date, job?.rideInfo?.isActive == true)
        showContent(request)
    }

    /** The exclusive job offer pushed while My Jobs shows, drawn as a card over the page. */
    private val ejoState = MutableStateFlow<EJOModel?>(null)

    /**
     * Kept as one field so stopObserving can remove the same instance that startObserving added;
     * the flow keeps the last offer after removal.
     */
    private val ejoObserver = Observer<EJOModel?> { ejoState.value = it }

    private fun startObserving() {
        // Observed with the fragment as owner, from onStart, so offers arrive only between onStart
        // and onStop.
        RealtimeClient.getInstance().modelUpdates()?.observe(this, ejoObserver)
    }

    private fun stopObserving() {
        RealtimeClient.getInstance().modelUpdates()?.removeObserver(ejoObserver)
    }

    /** Opens the trip detail page over the page, on the back stack. */
    private fun showTripDetail() {
        // The page goes into the fragmentContainer of the base activity; a host that is not a
        // CourierBaseActivity is passed as null.
        FragmentNavigator.showTripDetail(activity as? CourierBaseActivity, R.id.fragmentContainer)
    }

    /**
     * The late / highlight details of a card: when it is due and whether it is running late.
     */
    private fun showHighlight(highlightContent: HighlightDetailsModel) {
        // Each part that is present adds one line: a card with deliverFor set and
        // isHighlightAsLate true gives two lines; with nothing set the dialog opens with an empty
        // message.
        val lines = mutableListOf<String>()
        highlightContent.deliverFor?.let { lines.add("Deliver for: " + DeliveryUtils.formatTime12h(it)) }
        highlightContent.userDeliverBy?.let { lines.add("Customer expects it by: " + DeliveryUtils.formatTime12h(it)) }
        if (highlightContent.isHighlightAsLate) lines.add("This job is running late.")
        android.app.AlertDialog.Builder(requireContext())
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton("OK", null)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        initViewModels()
        // Registration happens here, before onStart, because the activity-result API requires
        // launchers to be registered before the STARTED state.
        registerPodLauncher()
        return ComposeView(requireContext()).apply {
            setContent {
                renderJobsScreen()
            }
        }
    }

    private fun registerPodLauncher() {
        podLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                CourierSession.sharedInstance().currentActivity = activity
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK, the jobs are fetched again only when the "Refresh" extra is
                    // true.
                    val podCompleted = result.data?.getBooleanExtra("Refresh", false) == true
                    if (podCompleted) {
                        myJobsViewModel?.fetchMyJobs()
                    }
                    val showMessage = result.data?.getStringExtra("ShowMessage")
                    // An empty or missing "ShowMessage" extra shows no alert.
                    if (!showMessage.isNullOrEmpty()) {
                        (activity as? NavHostActivity)?.apply { showAlert(showMessage) }
                    }
                } else {
                    // On any other result, the jobs are fetched only if the session asks for it,
                    // and the flag is cleared first so that request causes only one fetch.
                    if (CourierSession.sharedInstance().isRefreshMyJobsScreen) {
                        CourierSession.sharedInstance().isRefreshMyJobsScreen = false
                        myJobsViewModel?.fetchMyJobs()
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        startObserving()
    }

    override fun onStop() {
        // Removed before super.onStop, so no EJO update reaches ejoState once the fragment is
        // stopped.
        stopObserving()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Fetched after observeViewModel, so the observers see this first result.
        myJobsViewModel?.fetchMyJobs()
    }
}
