/*
 * Runs the job-finding screen: it fills three ComposeViews (a toolbar with the list/map toggle and
 * slot banner, an expandable date row, and a courier status card) and swaps a map child and a list
 * child inside findJobContainer. Both view models come from the activity's ViewModelProvider, so
 * their state is shared with the activity's other fragments, and readyAtFilter mirrors the view
 * model's filter flow. Job reloads go through applyReadyAtFilter, which acts only while the
 * courier status is APPROVED. Realtime pushes feed the view model, a two-second executor polls
 * location between onResume and onStop, and startup popups run one second after view creation.
 */
package findjobs.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.delivery.badge.BadgeType
import app.ui.BaseFragment
import app.delivery.DataCard as DeliveryModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.NavHostActivity
import com.syrivel.courier.prod.findjobs.data.DeliveriesItem
import components.CourierCard
import components.DeliveryDetailsDialog
import components.SlotBanner
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.RealtimeClient
import app.databinding.FindJobsBinding
import app.training.BlockMode
import dialogs.ConfirmDialog
import app.training.SnackbarHelper
import app.training.AnnouncementCallback as TrainingCallback
import app.training.TrainingPresenter
import dialogs.TypeInfoDialog
import findjobs.dialog.ReadyAtFilter
import findjobs.dialog.ReadyAtFilterPopup
import app.util.ErrorReporter
import app.util.LocationUtils
import helpers.ScreenEvents
import app.util.WorkHoursFormatter
import app.courier.home.HomeViewModel
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.jobs.DialogState as FaceMaskStatus
import app.jobs.GpsState as GpsStatus
import app.jobs.JobsViewModel
import kotlinx.coroutines.launch
import app.delivery.JobDetails as DeliveryDetails
import popups.AlcoholRecipientIdCheck
import app.dialogs.CommunityGuideDialog
import app.dialogs.RsatDialog
import app.dialogs.WarsatDialogFragment
import schedule.JobTimeframe
import com.syrivel.courier.prod.account.ui.DeliveryScheduleActivity
import schedule.ScheduleGuideDialog
import theme.BadgeTint
import theme.BannerBackground
import theme.BodyText
import theme.ChipBackground
import theme.DividerGrey
import theme.HintText
import theme.TitleText
import theme.ToolbarBackground
import typography.boldStyle
import typography.regularStyle
import typography.semiBoldStyle
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.config.AppConstants
import app.delivery.SlotSchedule
import app.delivery.TimedEntry
import app.delivery.SlotCard
import app.delivery.RunDetailsUiModel
import app.jobs.UndoEntry
import app.task.Task
import app.ui.JobCardUIStub
import findjobs.dialog.FilterSelectionListener
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

/**
 * Its FindJobsListener callbacks open dialogs in childFragmentManager or hand card taps to
 * JobsViewModel; the nested classes below hold an owner reference and reach its private fields
 * directly.
 */
class FindJobsFragment : BaseFragment(), FindJobsListener {
    /**
     * Set only in onCreateView; every read goes through ?. so calls made before inflation simply
     * do nothing.
     */
    private var binding: FindJobsBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its flows; it is built with the factory from JobsViewModel, which is given the application.
     */
    private var viewModel: JobsViewModel? = null
    /**
     * Also activity-scoped; its shouldRefresh flag decides whether the map (true or unset) or the
     * list (false) child is shown first.
     */
    private var slotViewModel: HomeViewModel? = null
    /**
     * Non-null only while polling runs; startPolling replaces it, and onStop or
     * checkLocationStatus shut it down and set it to null.
     */
    private var executor: ScheduledThreadPoolExecutor? = null
    /**
     * Keeps showBlockingTrainings from starting a second blocking training flow while one is up;
     * it is set after start and cleared only by the callback's onDismissed.
     */
    private var blockingShown = false
    /**
     * First assigned in observeViewModels, then kept in step by the filter-flow collector and
     * applyReadyAtFilter; reapplyFilter checks isInitialized because the host may call it before
     * onCreateView.
     */
    private lateinit var readyAtFilter: ReadyAtFilter
    /**
     * Registered in initActivityLauncher during onCreateView, which keeps registration ahead of
     * STARTED as registerForActivityResult requires.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private var jobTimeframe: String = JobTimeframe.NOW.key

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FindJobsBinding.inflate(inflater, container, false)
        // The view models are fetched before anything else because initListeners,
        // observeViewModels and initComposeView all read them; with a null view model those setups
        // would do nothing.
        viewModel = ViewModelProvider(
            requireActivity(),
            JobsViewModel.createViewModelFactory(SherpaApplication.myApplication)
        )[JobsViewModel::class.java]
        slotViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        // The status is requested before the views are built so statusFlow can change while they
        // compose; courierProfileStatusView and applyReadyAtFilter both branch on it.
        viewModel?.refreshCourierStatus()

        // observeViewModels seeds readyAtFilter before initComposeView sets up the status card
        // that reads it, and scheduleStartupPopups runs last, firing one second later.
        initListeners()
        observeViewModels()
        initComposeView()
        initActivityLauncher()
        observeDeliveries()
        scheduleStartupPopups()
        return binding?.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts on every resume because onStop shuts the executor down.
        startPolling()
        // With FACE_MASK_REQUIRED the status card shows the face-mask notice instead of reloading,
        // so the reload is triggered here; applyReadyAtFilter still does nothing unless the status
        // is APPROVED.
        if (viewModel?.deliveryStatusFlow?.value == FaceMaskStatus.FACE_MASK_REQUIRED) {
            applyReadyAtFilter(readyAtFilter)
        }
        viewModel?.onFragmentResumed()
        // Runtime location permission exists from API 23, so only there is availability reported:
        // true needs both the permission and enabled location services.
        if (Build.VERSION.SDK_INT >= 23) {
            viewModel?.setLocationAvailable(
                (activity as? NavHostActivity)!!.hasLocationPermission() &&
                    (activity as? NavHostActivity)!!.isLocationServiceEnabled()
            )
        }
        (activity as? NavHostActivity)?.let { it.refreshNavigation(it.navigationState()) }
    }

    /**
     * visible = false shows overlayToolbar with a click listener that does nothing, so taps on the
     * overlay are consumed instead of passing through; visible = true hides it and drops the
     * listener. The flag also goes to a NavHostActivity host's setEjoToggle.
     * courierProfileStatusView calls this with false while a status card is shown and true
     * otherwise.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (activity != null && activity is NavHostActivity) {
            (activity as NavHostActivity?)?.setEjoToggle(visible)
        }
        if (!visible) {
            binding?.overlayToolbar?.visibility = View.VISIBLE
            binding?.overlayToolbar?.setOnClickListener { noOpClick(it) }
        } else {
            binding?.overlayToolbar?.visibility = View.GONE
            binding?.overlayToolbar?.setOnClickListener(null)
        }
    }

    // Intentionally does nothing.
    private fun noOpClick(view: View) {}

    override fun onStop() {
        // The view model is told first and the executor is shut down before super.onStop, so no
        // further location checks are scheduled once the fragment has stopped.
        viewModel?.onFragmentStopped()
        executor?.shutdownNow()
        executor = null
        super.onStop()
    }

    private fun startPolling() {
        // Any earlier executor is shut down first so at most one poll runs, even if onResume fires
        // twice without an onStop between.
        executor?.shutdownNow()
        executor = null
        executor = ScheduledThreadPoolExecutor(1)
        // First check after 1 s, then every 2 s. The task runs on the pool's thread, so it hands
        // checkLocationStatus to the UI thread of the session's navActivity, since that method
        // touches the view model and the executor field.
        executor?.scheduleAtFixedRate({
            CourierSession.sharedInstance().navActivity.runOnUiThread { checkLocationStatus() }
        }, 1L, 2L, TimeUnit.SECONDS)
    }

    // Stops polling once the location is valid; until then reloads while the job list is empty.
    private fun checkLocationStatus() {
        // Worked cases: no location yet does nothing and polling continues; a valid location shuts
        // the executor down and returns, ending polling; an invalid non-null location reloads jobs
        // only while selectedJobs is empty, and polling goes on.
        if (CourierSession.sharedInstance().currentLocation != null) {
            if (LocationUtils.isValidLocation(CourierSession.sharedInstance().currentLocation)) {
                // Read into a local so the null check and the shutdown act on the same instance.
                val current = executor
                if (current != null) {
                    current.shutdownNow()
                    executor = null
                    return
                }
            }
            if (!LocationUtils.isValidLocation(CourierSession.sharedInstance().currentLocation)) {
                // A null list gives null == 0, which is false, so only a loaded empty list
                // triggers a reload.
                if (viewModel?.selectedJobs?.value?.size == 0) {
                    viewModel?.refreshJobs()
                }
            }
        }
    }

    private fun scheduleStartupPopups() {
        // Posted on the main looper 1000 ms after view creation; showStartupPopups checks the
        // activity and isFinishing itself because the fragment may have left by then.
        Handler(Looper.getMainLooper()).postDelayed({ showStartupPopups() }, 1000L)
    }

    private fun initComposeView() {
        // shouldRefresh false opens the list child; true, or null when there is no HomeViewModel,
        // opens the map.
        if (slotViewModel?.shouldRefresh == false) {
            switchChildFragment(listFragTag)
        } else {
            switchChildFragment(mapFragTag)
        }
        binding?.composeView?.apply {
            // Disposing with the view tree's lifecycle ties the composition to the fragment view,
            // so it is rebuilt with each new view; the toolbar and calendar use the same strategy.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                courierProfileStatusView(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
    }

    /**
     * Sets the Compose content of the toolbar and the calendar row; both read dateExpanded, so a
     * toggle in one recomposes the other.
     */
    private fun initListeners() {
        binding?.toolBar?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                toolBarContent()
            }
        }
        binding?.calendarView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                calendarRow()
            }
        }
    }

    private fun initActivityLauncher() {
        // On return the session's navActivity is pointed back at this activity; only RESULT_OK
        // with result data reruns the startup popups.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            CourierSession.sharedInstance().navActivity = requireActivity()
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                showStartupPopups()
            }
        }
        // If location permission is missing, a NavHostActivity host is asked to request it; other
        // hosts get no request.
        if (!LocationUtils.hasLocationPermission(requireContext())) {
            (activity as NavHostActivity?)?.requestLocationPermission()
        }
    }

    private fun observeViewModels() {
        // Seeded synchronously from the flow's current value, or DEFAULT without a view model, so
        // readyAtFilter is set before any composable or popup reads it.
        readyAtFilter = viewModel?.readyAtFilterFlow?.value ?: ReadyAtFilter.DEFAULT
        // Observed with the fragment itself as owner. When the session reports a location while no
        // jobs are loaded and the courier is APPROVED, the flag is reset to false so the reload
        // fires once per update, and the filter is reset to DEFAULT, replacing any custom one.
        CourierSession.sharedInstance().locationReady?.observe(this) { isLocationUpdated ->
            if (isLocationUpdated) {
                if ((viewModel?.selectedJobs?.value.isNullOrEmpty()) && viewModel?.statusFlow?.value == CourierStatus.APPROVED) {
                    CourierSession.sharedInstance().locationReady?.value = false
                    applyReadyAtFilter(ReadyAtFilter.DEFAULT)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it on return, so the field follows filter changes made elsewhere on the
            // shared view model.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.readyAtFilterFlow?.collect { readyAtFilter = it }
            }
        }
        // An opened card's details (openDelivery) are shown once they have loaded.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only DeliveryDetails and RunDetailsUiModel values show a dialog; a run without
                // otherDetails, or any other value, is ignored.
                viewModel?.pendingActionState?.collect { details ->
                    when (details) {
                        is DeliveryDetails -> showDeliveryDetails(details)
                        is RunDetailsUiModel -> details.otherDetails?.let { showDeliveryDetails(it) }
                    }
                }
            }
        }
        // Only NO_GPS and MOCK_GPS produce a snackbar, anchored to the host's snackbar anchor when
        // the host is a NavHostActivity.
        viewModel?.gpsStatus?.observe(this) { status ->
            when (status) {
                GpsStatus.NO_GPS ->
                    SnackbarHelper.show(
                        requireContext(), getString(R.string.enable_gps_description_text),
                        binding?.getRoot(), (requireActivity() as? NavHostActivity)?.getSnackbarAnchor()
                    )

                GpsStatus.MOCK_GPS ->
                    SnackbarHelper.show(
                        requireContext(), getString(R.string.disable_mock_provider_description_text),
                        binding?.getRoot(), (requireActivity() as? NavHostActivity)?.getSnackbarAnchor()
                    )

                else -> {}
            }
        }
        // A successful action gets a snackbar with an UNDO button through UndoSnackbarAction;
        // anything else, including a null value, shows a plain snackbar with the message.
        viewModel?.toastMessageLiveData?.observe(this) { c ->
            if (c?.success == true) {
                UndoSnackbarAction(this, UndoEntry(c.message, c.model)).invoke()
            } else {
                SnackbarHelper.show(
                    requireContext(),
                    c?.message,
                    binding?.getRoot(),
                    (requireActivity() as? NavHostActivity)?.getSnackbarAnchor()
                )
            }
        }
        // Null values are skipped; an empty message is replaced by the generic try-again text.
        viewModel?.errorMessageLiveData?.observe(this) { s: String? ->
            if (s != null) {
                SnackbarHelper.show(
                    requireContext(),
                    if (s.isEmpty()) getString(R.string.something_went_wrong_please_try_again_later) else s,
                    binding?.getRoot(),
                    (requireActivity() as? NavHostActivity)?.getSnackbarAnchor()
                )
            }
        }
    }

    private fun observeDeliveries() {
        // Bound to the view lifecycle, so pushes stop with the view; each non-null job item is
        // added through the view model.
        RealtimeClient.getInstance().deliveryUpdates.observe(viewLifecycleOwner) { item: DeliveriesItem? ->
            if (item != null) {
                viewModel?.onNewJobReceived(item)
            }
        }
        RealtimeClient.getInstance().deliveryEvents.observe(viewLifecycleOwner) { s: String? ->
            if (s != null) {
                // Removal events carry a string handed to removePinData; any exception is reported
                // instead of escaping the observer callback.
                try {
                    viewModel?.removePinData(s)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        }
    }

    /**
     * Shows the child fragment registered under [tag], adding it if needed, and hides the other one.
     * @param tag tag of the child fragment to show
     */
    private fun switchChildFragment(tag: String) {
        Log.d("ValidLatLng", "ValidLatLng Manage Fragment $tag")
        // Each branch shows the requested child if it exists or adds a new one into
        // findJobContainer, then hides the other child, each step in its own transaction; a tag
        // other than the two known ones does nothing.
        if (tag == mapFragTag) {
            if (childFragmentManager.findFragmentByTag(mapFragTag) != null) {
                childFragmentManager.beginTransaction()
                        .show(childFragmentManager.findFragmentByTag(mapFragTag)!!).commit()
            } else {
                childFragmentManager.beginTransaction()
                        .add(R.id.findJobContainer, FindJobsMapsFragment(), mapFragTag).commit()
            }
            if (childFragmentManager.findFragmentByTag(listFragTag) != null) {
                childFragmentManager.beginTransaction()
                        .hide(childFragmentManager.findFragmentByTag(listFragTag)!!).commit()
            }
        } else if (tag == listFragTag) {
            if (childFragmentManager.findFragmentByTag(listFragTag) != null) {
                childFragmentManager.beginTransaction()
                        .show(childFragmentManager.findFragmentByTag(listFragTag)!!).commit()
            } else {
                childFragmentManager.beginTransaction()
                        .add(R.id.findJobContainer, ViewListFragment(), listFragTag).commit()
            }
            if (childFragmentManager.findFragmentByTag(mapFragTag) != null) {
                childFragmentManager.beginTransaction()
                        .hide(childFragmentManager.findFragmentByTag(mapFragTag)!!).commit()
            }
        }
    }

    private fun applyReadyAtFilter(filter: ReadyAtFilter) {
        // Nothing happens unless the status is APPROVED. The view model's filter is set only when
        // the filter changed, but jobs are reloaded every time: applying DEFAULT while DEFAULT is
        // current just calls refreshJobs.
        if (viewModel?.statusFlow?.value == CourierStatus.APPROVED) {
            if (readyAtFilter != filter) {
                readyAtFilter = filter
                viewModel?.setReadyAtFilter(filter)
            }
            viewModel?.refreshJobs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showDeliveryDetails(model: DeliveryDetails) {
        // Dialogs go into childFragmentManager so they belong to this fragment rather than to the
        // activity.
        DeliveryDetailsDialog(model).show(childFragmentManager, "")
    }

    override fun showDeliveryItem(model: DeliveryModel, deliveryListener: View.OnClickListener?) {
        // The view model receives the card and the caller's click listener and decides what the
        // tap does.
        viewModel?.onDeliveryClicked(model, deliveryListener)
    }

    override fun showDeliveryDetail(model: DeliveryModel, deliveryListener: View.OnClickListener?) {
        // Starts loading the card's details and logs the selection as a screen event; the dialog
        // itself is opened later by the pendingActionState collector.
        viewModel?.openDelivery(model)
        ScreenEvents.deliverySelected(requireActivity() as? CourierBaseActivity)
    }

    override fun showTypeDialog(type: BadgeType, showText: Boolean, text: String?) {
        TypeInfoDialog(type, showText, text).show(childFragmentManager, "")
    }

    override fun showConfirmDialog(showText: Boolean) {
        ConfirmDialog(showText).show(childFragmentManager, "")
    }

    fun refreshJobs() {
        // The status is read before and right after refreshCourierStatus; only when both reads
        // match does this method reload and check blocking trainings. When it changed,
        // courierProfileStatusView, which collects statusFlow, handles the new status.
        val prevStatus = viewModel?.statusFlow?.value
        viewModel?.refreshCourierStatus()
        if (viewModel?.statusFlow?.value == prevStatus) {
            applyReadyAtFilter(readyAtFilter)
            showBlockingTrainings()
        }
    }

    private fun showStartupPopups() {
        // The community guidelines dialog is shown to any courier who has not accepted them,
        // whatever the status, as long as the activity is alive.
        if (CourierSession.sharedInstance().courier != null && !CourierSession.sharedInstance().courier.acceptCommunityGuidelines) {
            if (activity != null && !requireActivity().isFinishing) {
                CommunityGuideDialog(requireContext()).show()
            }
        }
        // An APPROVED courier with a pending announcement gets only the announcement now: the
        // one_time_announcement preference is set, the pending flag cleared so the next pass goes
        // straight to showOneTimePopups, and the host shows it. Without one, the one-time popups
        // run directly.
        if (viewModel?.statusFlow?.value == CourierStatus.APPROVED) {
            if (activity != null && !requireActivity().isFinishing) {
                if (CourierSession.sharedInstance().hasPendingAnnouncement()) {
                    Log.d("OneTimePopup", "OneTimePopup Check Announcements")
                    CourierPrefs.putBoolean(
                        activity,
                        "one_time_announcement",
                        true
                    )
                    CourierSession.sharedInstance().setPendingAnnouncement(false)
                    if (getActivity() is NavHostActivity) {
                        (getActivity() as NavHostActivity?)?.showOneTimeAnnouncement()
                    }
                } else {
                    showOneTimePopups()
                }
            }
        } else {
            Log.d("OneTimePopup", "OneTimePopup Not Approved")
        }
    }

    fun showOneTimePopups() {
        // Public and also reached through showNextPopup, so it checks the activity itself before
        // showing anything.
        if (activity == null || requireActivity().isFinishing) {
            Log.d("OneTimePopup", "OneTimePopup Not showing")
            return
        }
        Log.d("OneTimePopup", "OneTimePopup showing")
        // Only for an approved courier; the three checks below are independent, so any mix of the
        // alcohol ID check, the RSAT dialog and the schedule guide can open in one pass.
        if (CourierSession.sharedInstance().courier != null && CourierSession.sharedInstance().courier.approved) {
            if (CourierSession.sharedInstance().courier.alcohol) {
                // The alcohol ID check appears for alcohol couriers only while no value is stored
                // under this preference key, as judged by DeliveryUtils.isObjectNull.
                val geofence = CourierPrefs.get(
                    activity,
                    "mystery"
                )
                if (DeliveryUtils.isObjectNull(geofence)) {
                    AlcoholRecipientIdCheck(activity).show()
                }
            }
            if (context?.let { viewModel?.isRsatOverdue(it) } == true) {
                // The state code is compared ignoring case, so "wa" also gets WarsatDialogFragment
                // in the activity's fragment manager; every other courier gets RsatDialog built on
                // the session's navActivity.
                if (CourierSession.sharedInstance().courier.stateCode != null &&
                    CourierSession.sharedInstance().courier.stateCode.equals("WA", true)
                ) {
                    if (activity != null) {
                        if (activity != null && !requireActivity().isFinishing) {
                            WarsatDialogFragment().show(requireActivity().supportFragmentManager, "")
                        }
                    }
                } else {
                    RsatDialog(CourierSession.sharedInstance().navActivity).show()
                }
            }
            // Unscheduled couriers get the schedule guide; its action opens
            // DeliveryScheduleActivity from the current activity and reports any failure to start
            // it.
            if (WorkHoursFormatter.INSTANCE.isUnscheduled(CourierSession.sharedInstance().courier)) {
                ScheduleGuideDialog {
                    activity?.let {
                        try {
                            it.startActivity(Intent(it, DeliveryScheduleActivity::class.java))
                        } catch (e: Exception) {
                            ErrorReporter.report(e)
                        }
                    }
                }.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Reloads the jobs with the filter in use (refresh taps and pushes from the host).
     */
    fun reapplyFilter() {
        // Before observeViewModels has set readyAtFilter the call is ignored rather than touching
        // the unset lateinit field.
        if (::readyAtFilter.isInitialized) applyReadyAtFilter(readyAtFilter)
    }

    /**
     * The host's 30-second refresh: the same reload, only while this page has a view.
     */
    fun silentRefresh() {
        if (view != null) reapplyFilter()
    }

    /**
     * Next step of the startup popup chain, run once the one-time announcements are done.
     */
    fun showNextPopup() {
        showOneTimePopups()
    }

    private fun showBlockingTrainings() {
        // Does nothing without a courier in the session.
        val m = CourierSession.sharedInstance().courier ?: return
        val hasBlockingTrainings = m.hasBlockingTrainings()
        // Starts only once per blockingShown cycle, for an approved, non-blacklisted courier with
        // blocking trainings; the guard matters because courierProfileStatusView calls this on
        // every composition and refreshJobs on every refresh.
        if (hasBlockingTrainings && !blockingShown && !m.blacklist && m.approved) {
            TrainingPresenter(
                CourierSession.sharedInstance().courier,
                BlockMode.BLOCKING,
                null,
                createBlockingCallback()
            ).start()
            blockingShown = true
        }
    }

    private fun createBlockingCallback(): TrainingCallback {
        // onDismissed clears blockingShown so a later refresh or composition can start the flow
        // again; onCompleted only refreshes the courier from the API and leaves the flag set.
        return object : TrainingCallback {
            override fun onDismissed() {
                blockingShown = false
            }

            override fun onCompleted() {
                CourierApiClient.getInstance().refreshCourier { }
            }
        }
    }

    fun findJobsBinding(): FindJobsBinding? = binding

    fun jobsViewModel(): JobsViewModel? = viewModel

    fun checkJobLists() {
        val jobs = viewModel?.selectedJobs?.value
        if (!jobs.isNullOrEmpty()) {
            val offers = viewModel?.slotDateGroupsFlow?.value
            offers?.isEmpty()
        }
    }

    @Composable
    private fun calendarRow() {
        // Both flows are collected as state so the row recomposes when the date groups or the slot
        // date groups change.
        val calendarDates = viewModel?.dateGroupsFlow?.collectAsState()
        val calendarDatesSecond = viewModel?.slotDateGroupsFlow?.collectAsState()

        // Drawn only while dateExpanded is true; the date section of listMapToolbar switches it.
        if (dateExpanded.value) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(ToolbarBackground)
                    .padding(start = 20.dp, end = 20.dp, bottom = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                val schedule = calendarDates?.value
                if (schedule != null) {
                    // The date cards take 0.8 of the row's weight and are emitted by
                    // ItemListContent; without a schedule value they are skipped.
                    LazyRow(
                        modifier = Modifier
                            .weight(0.8f)
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(17.dp)
                    ) {
                        ItemListContent(schedule, this@FindJobsFragment).invoke(this)
                    }
                }
                // The divider and star chip appear only when slot date groups exist.
                if (!calendarDatesSecond?.value.isNullOrEmpty()) {
                    // Remembered so the same source survives recomposition; with indication null
                    // the chip shows no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    Spacer(
                        modifier = Modifier
                            .width(1.dp)
                            .height(60.dp)
                            .background(DividerGrey)
                    )
                    Column(
                        Modifier
                            .background(ChipBackground, RoundedCornerShape(7.dp))
                            .padding(start = 7.dp, end = 7.dp)
                            .height(60.dp)
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // This row exists only while dateExpanded is true, so the tap here
                                // collapses it; the toggle is logged as a screen event.
                                dateExpanded.value = !dateExpanded.value
                                ScreenEvents.dateToggled(requireActivity() as? CourierBaseActivity)
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(painter = painterResource(id = R.drawable.ic_star), contentDescription = null)
                        Spacer(modifier = Modifier.height(4.dp))
                        Image(painter = painterResource(id = R.drawable.ic_dot), contentDescription = null)
                    }
                }
            }
        }
    }

    @Composable
    fun slotBannerUI() {
        // The banner appears only while slotInfo has a value; its endTime is logged on each
        // composition.
        val nextSlotStart = slotViewModel?.slotInfo?.collectAsState()
        val timeData = nextSlotStart?.value?.endTime
        Log.d("Slot start", "Slot start - UI $timeData")
        nextSlotStart?.value?.let {
            SlotBanner(
                Modifier
                    .fillMaxWidth()
                    .background(BannerBackground, RoundedCornerShape(bottomEnd = 7.dp, bottomStart = 7.dp))
                    .padding(start = 20.dp, top = 14.dp, end = 20.dp, bottom = 14.dp),
                it
            )
        }
    }

    @Composable
    fun courierProfileStatusView(modifier: Modifier) {
        // Checks run in priority order: the face-mask notice, then the blacklist screen for
        // BLACKLIST, then an active offer card from the host. These branches run on every
        // composition, so with no card each recomposition re-shows the progress state and asks
        // applyReadyAtFilter to reload, which it does only for APPROVED.
        val status = viewModel?.deliveryStatusFlow?.collectAsState()
        val courierStatus = viewModel?.statusFlow?.collectAsState()
        if (status?.value == FaceMaskStatus.FACE_MASK_REQUIRED) {
            faceMaskMandatoryView(modifier)
        } else if (courierStatus?.value == CourierStatus.BLACKLIST) {
            (activity as CourierBaseActivity?)?.openBlacklist()
        } else {
            // The card comes only from a NavHostActivity host; any other host yields null and
            // takes the reload branch.
            val card = if (activity is NavHostActivity) (activity as NavHostActivity?)!!
                .hasActiveOffer(courierStatus?.value) else null
            if (card != null) {
                // With a card on screen the overlay is shown and the view model is told the card
                // was displayed.
                setProgressVisible(false)
                viewModel?.onStatusCardShown()
                CourierCard(modifier, card)
            } else {
                setProgressVisible(true)
                applyReadyAtFilter(readyAtFilter)
            }
        }
        // Also runs when the status state is null, meaning there is no view model;
        // showBlockingTrainings applies its own approval checks.
        if (courierStatus == null || courierStatus.value == CourierStatus.APPROVED ||
            courierStatus.value == CourierStatus.RETAINER
        ) {
            showBlockingTrainings()
        }
    }

    @Composable
    private fun filterUi() {
        // Collected so the badge follows filter changes from any source.
        val filter = viewModel?.readyAtFilterFlow?.collectAsState()
        Box {
            Image(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = "Filter",
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .clickable { showFilterPopup() },
                contentScale = ContentScale.FillHeight
            )
            // The dot marks a non-default filter; a null state, with no view model, also differs
            // from DEFAULT and shows it.
            if (filter?.value != ReadyAtFilter.DEFAULT) {
                Image(
                    painter = painterResource(id = R.drawable.ic_dot),
                    contentDescription = "Filter applied",
                    modifier = Modifier
                        .size(10.dp)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(BadgeTint)
                )
            }
        }
    }

    private fun showFilterPopup() {
        // The popup starts from the current filter; a pick goes through applyReadyAtFilter, so it
        // is applied and reloads only while APPROVED.
        ReadyAtFilterPopup(readyAtFilter) { selectedFilterName ->
            applyReadyAtFilter(
                selectedFilterName
            )
        }.show(childFragmentManager, "PopUp")
    }

    @Composable
    fun faceMaskMandatoryView(modifier: Modifier) {
        // Padding before the background gives a 10 dp outer margin; the padding after it is the
        // card's inner spacing.
        Column(
            modifier = modifier
                .padding(10.dp)
                .background(Color.White, RoundedCornerShape(6.dp))
                .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(17.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Face coverings are mandatory in your area",
                color = TitleText,
                textAlign = TextAlign.Center,
                style = boldStyle(16)
            )
            Row(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_shh),
                    contentDescription = "Face Mask is mandatory"
                )
                Text(
                    text = "Equip yourself with a face covering to resume seeing jobs near you.",
                    modifier = Modifier.padding(start = 10.dp),
                    color = BodyText,
                    style = regularStyle(15)
                )
            }
            Text(
                text = "Once you’ve got your covering, head to your delivery preferences " + "and update your equipment checklist.",
                modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                color = HintText,
                textAlign = TextAlign.Center,
                style = regularStyle(13)
            )
        }
    }

    /**
     * Toolbar row with the list/map toggle, the expandable date selector and, when enabled, the filter.
     */
    @Composable
    private fun listMapToolbar() {
        val calendarDates = viewModel?.dateGroupsFlow?.collectAsState()
        val summaryItems = viewModel?.selectedDateGroupFlow?.collectAsState()

        // The whole toolbar, list/map toggle included, waits until dateGroupsFlow has a value.
        if (calendarDates?.value != null) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(ToolbarBackground)
                    .padding(start = 20.dp, top = 17.dp, end = 20.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                listMapToggle()
                // Takes half the weight; tapping toggles dateExpanded, which shows or hides
                // calendarRow in the other ComposeView and flips the arrow below.
                Row(
                    Modifier
                        .weight(0.5f)
                        .clickable { dateExpanded.value = !dateExpanded.value }
                        .padding(start = 10.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_date), contentDescription = "Date")
                    // dayLabel of the selected group; with none selected the label is left out.
                    val text = summaryItems?.value?.dayLabel
                    text?.let {
                        Text(
                            text = it,
                            modifier = Modifier.weight(0.6f),
                            color = Color.White,
                            style = semiBoldStyle(15)
                        )
                    }
                    Image(
                        painter = painterResource(id = if (dateExpanded.value) R.drawable.ic_grey_up_arrow else R.drawable.ic_grey_down_aroow),
                        contentDescription = "Date",
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }

                // The filter button is offered only for today's group; other days get a 20 dp
                // spacer in its place so the layout keeps its spacing.
                if (summaryItems?.value?.isToday() == true) {
                    filterUi()
                } else {
                    Spacer(Modifier.width(20.dp))
                }
            }
        }
    }

    /**
     * Tags used with findFragmentByTag; they are set when the fragment is constructed, before any
     * method above runs.
     */
    private val mapFragTag = "mapFragTag"
    private val listFragTag = "listFragTag"

    @Composable
    private fun listMapToggle() {
        // Remembered so the choice survives recomposition; it starts from shouldRefresh,
        // defaulting to map when there is no HomeViewModel. Taps change only this state and the
        // shown child, not shouldRefresh.
        val lazyRefresh = remember { mutableStateOf(slotViewModel?.shouldRefresh ?: true) }
        Row(
            Modifier
                .background(DividerGrey, RoundedCornerShape(70.dp))
                .padding(4.dp)
        ) {
            // map button
            Box(Modifier.clickable {
                lazyRefresh.value = true
                switchChildFragment(mapFragTag)
            }) {
                // true lights the map icon and dims the list icon; false does the reverse.
                listMapToggleContent(if (lazyRefresh.value) R.drawable.ic_map_active else R.drawable.ic_map_inactive)
            }
            // list btn
            Box(Modifier.clickable {
                lazyRefresh.value = false
                switchChildFragment(listFragTag)
            }) {
                listMapToggleContent(if (lazyRefresh.value) R.drawable.ic_list_inactive else R.drawable.ic_list_active)
            }
        }
    }

    @Composable
    private fun listMapToggleContent(icon: Int) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
    /**
     * Lives on the fragment, not in a composition, so toolBarContent and calendarRow, in separate
     * ComposeViews, both read it and recompose when it changes.
     */
    private var dateExpanded = mutableStateOf(false)

    @Composable
    private fun toolBarContent() {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            listMapToolbar()
            slotBannerUI()
        }
    }





    private var nowTimeState: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Unlike applyReadyAtFilter it does not check the courier status, it compares by reference
     * with !==, so an equal but distinct filter still counts as a change, and it reloads through
     * the view model's applyReadyAtFilter instead of refreshJobs; the identical instance does
     * nothing.
     */
    class FilterChangeListener(private val owner: FindJobsFragment): FilterSelectionListener {
        override fun onFilterSelected(filter: ReadyAtFilter) {
            val readyAtFilter = owner.readyAtFilter
            if (readyAtFilter !== filter) {
                owner.readyAtFilter = filter
                owner.viewModel?.setReadyAtFilter(owner.readyAtFilter)
                owner.viewModel?.applyReadyAtFilter(owner.readyAtFilter)
            }
        }
    }

    class LoadingObserver(private val owner: FindJobsFragment) {
        /**
         * Suspends while collecting loadingFlow, handing every value to a LoadingCollector.
         */
        suspend fun invoke() {
            owner.viewModel?.loadingFlow?.collect(LoadingCollector(owner))
        }
    }

    class LoadingCollector(private val owner: FindJobsFragment): FlowCollector<Boolean> {
        /**
         * Only true values act: a CourierBaseActivity host is asked to run RefreshAction through
         * runOnboardingAction; false, or another host, does nothing.
         */
        override suspend fun emit(isLoading: Boolean) {
            if (isLoading) {
                val activity = owner.activity
                val baseActivity: CourierBaseActivity? = activity as? CourierBaseActivity
                baseActivity?.runOnboardingAction(RefreshAction(owner))
            }
        }
    }

    class RefreshAction(private val owner: FindJobsFragment): Task() {
        /**
         * Empties the view model's job lists when the host runs it.
         */
        override fun run() {
            owner.viewModel?.clearJobLists()
        }
    }

    class CourierInfoTask(): Task() {
        override fun run() {
            // tag is expected to hold a JSONObject response; a response with the error key, or
            // without a courier object, saves nothing, and a JSONException ends the task without
            // saving.
            val courierObj = tag
            if (courierObj != null) {
                try {
                    val jsonObject: JSONObject = courierObj as JSONObject
                    if (!jsonObject.has(AppConstants.errorKey)) {
                        if (jsonObject.has("courier")) {
                            val courierSessionJSON: JSONObject = jsonObject.getJSONObject("courier")
                            DeliveryUtils.saveCourierSession(courierSessionJSON)
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }

    class UndoSnackbarAction(private val owner: FindJobsFragment, private val entry: UndoEntry): () -> Unit {
        /**
         * Shows entry.dateText with an UNDO action, anchored to the host's bottom navigation when
         * the host is a NavHostActivity and to no anchor otherwise.
         */
        override fun invoke() {
            val context = owner.requireContext()
            val messageText = entry.dateText
            val coordinatorLayout = owner.binding?.root
            val navHostActivity = owner.requireActivity() as? NavHostActivity
            val bottomNavView = navHostActivity?.findBottomNavView()
            SnackbarHelper.show(
                context,
                messageText,
                coordinatorLayout,
                bottomNavView,
                "UNDO"
            ) { view -> onUndoClicked(entry, owner, view) }
        }

        private fun onUndoClicked(entry: UndoEntry, owner: FindJobsFragment, view: View?) {
            // Slot cards are unassigned as run items, any other card as a delivery.
            if (entry.cardId is SlotCard) {
                owner.viewModel?.unassignRunItem(entry.cardId)
            } else {
                owner.viewModel?.unassignDelivery(entry.cardId)
            }
        }
    }

    class ExpandAction(private val state: MutableState<Boolean>, private val owner: FindJobsFragment): () -> Unit {
        /**
         * Acts only when the state is false: it marks the map as chosen in both this state and
         * shouldRefresh, so initComposeView opens the map next time, and switches to the map
         * child.
         */
        override fun invoke() {
            val shouldExpand = !state.value
            if (shouldExpand) {
                state.value = true
                owner.slotViewModel?.shouldRefresh = true
                owner.switchChildFragment(owner.mapFragTag)
            }
        }
    }

    class CollapseAction(private val state: MutableState<Boolean>, private val owner: FindJobsFragment): () -> Unit {
        /**
         * Mirrors ExpandAction: only when the state is true does it choose the list in the state
         * and in shouldRefresh and switch to the list child.
         */
        override fun invoke() {
            val shouldCollapse = state.value
            if (shouldCollapse) {
                state.value = false
                owner.slotViewModel?.shouldRefresh = false
                owner.switchChildFragment(owner.listFragTag)
            }
        }
    }

    // Row of date group cards; picking one selects it in the view model.
    class ItemListContent(
        private val dateGroups: List<SlotSchedule>,
        private val owner: FindJobsFragment
    ): (LazyListScope) -> Unit {
        override fun invoke(scope: LazyListScope) {
            // Each card is drawn expanded when the view model reports its group as selected, or
            // collapsed without a view model; each card gets its own ItemClickListener.
            scope.items(dateGroups) { dateGroup ->
                JobCardUIStub.render(
                    item = dateGroup,
                    isExpanded = owner.viewModel?.isSelectedDateGroup(dateGroup) ?: false,
                    listener = ItemClickListener(owner)::onItemClicked
                )
            }
        }

        class ItemClickListener(private val owner: FindJobsFragment) {
            /**
             * A tapped entry that is not a SlotSchedule is passed on as null, and the current
             * filter goes with the selection; nowTimeState flips on every tap, even without a view
             * model.
             */
            fun onItemClicked(dateGroupModel: TimedEntry) {
                val viewModel = owner.viewModel
                if (viewModel != null) {
                    val dateGroup: SlotSchedule? = dateGroupModel as? SlotSchedule
                    viewModel.selectDateGroup(dateGroup, owner.readyAtFilter)
                }
                owner.nowTimeState.value = !owner.nowTimeState.value
            }
        }
    }
}
