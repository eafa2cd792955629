/*
 * Shows one courier job's detail screen and turns the courier's taps into status changes, dialogs
 * and navigation. Two activity-scoped view models drive it: DeliveryViewModel2 (detailsViewModel)
 * is fetched in onCreateView and holds the current delivery, the selected tab, tag state and
 * one-off events. DeliveryViewModel (jobViewModel) is built later from detailsViewModel's delivery
 * and supplies the detail model, action states and item lists. Compose content is installed into
 * five ComposeViews of the layout, and button taps flow through handleButtonAction into
 * confirmation helpers that finally call the view models. Many flows end by setting a result on
 * CourierSession's current activity and finishing it, while realtime updates and back-stack
 * changes trigger refreshes.
 */
package app.delivery.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.delivery.ui.PODActivity
import app.dialogs.DeliveryFeatureDialog
import app.training.SnackbarHelper
import app.withdraw.WithdrawModel
import app.withdraw.WithdrawReason
import app.ui.UnassignFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.delivery.badge.BadgeType
import app.util.ErrorReporter
import app.util.UpdatedFieldIndicator
import app.databinding.FragmentMyjobsDetailBinding
import app.config.AppConstants
import app.config.CourierSession
import app.config.RealtimeClient
import app.dialogs.TemperatureItemDialog
import app.config.DialogHelper
import typography.boldStyle
import typography.mediumStyle
import typography.regularStyle
import typography.semiBoldStyle
import typography.tagTextStyle
import app.delivery.recipient.ButtonAction
import app.delivery.recipient.ButtonStyle
import app.delivery.recipient.DeliveryTagModel
import myjobs.ui.BatchActionInfoDialog
import myjobs.ui.BatchActionListener
import app.dialogs.CrossingBoxDialog
import app.dialogs.PriceBreakdownDialog
import app.dialogs.SafeDeliveryDialog
import app.pod.state.ActionState
import app.pod.state.DeliveryUiEvent
import app.delivery.eta.NavigationLauncher
import theme.AccentColor
import theme.BorderColor
import theme.DividerColor
import theme.HighlightTextColor
import theme.InactiveTabText
import theme.LabelTextColor
import theme.PanelBackground
import theme.ReminderBackground
import theme.TabDotColor
import theme.TagBackground
import app.brareria.EtaRepository
import app.brareria.BrareRiaChoosePrefDialog
import app.brareria.BrareRiaPrefListener
import app.eta.dialog.ETAReasonDialog
import app.eta.dialog.EtaReasonListener
import app.eta.dialog.EtaTimeDialog
import app.route2.RouteDisplayHelper
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils
import app.delivery.util.MapNavigator
import app.delivery.util.SecurePrefs
import app.delivery2.ActionCallbacks
import app.delivery2.DeliveryDetailMapper
import app.delivery2.DeliveryDetailModel
import app.delivery2.DeliveryField
import app.delivery2.DataChange
import app.delivery2.OrderStatus
import app.delivery2.OrderTab
import app.delivery2.Stop
import dialog.OMWDialogType
import dialog.BrareRiaConfirmationDialog
import dialog.RouteDialogCallback
import app.delivery3.DeliveryViewModel
import app.delivery3.DeliveryViewModel2
import java.util.Date

/**
 * Implements ActionCallbacks so the composable screens, which receive `this`, can report close,
 * badge, refresh and stop taps back here; showContent, used for withdrawing a job, comes from
 * UnassignFragment.
 */
class DeliveryDetailsFragment : UnassignFragment(),  ActionCallbacks {
    /**
     * Activity-scoped and fetched in onCreateView; reloadDelivery and refreshDelivery copy its
     * delivery into this fragment and into jobViewModel, so it must be set before initViewModels
     * runs.
     */
    var detailsViewModel: DeliveryViewModel2? = null
        private set
    /**
     * Local copy of the job, reassigned from either view model and replaced by realtime updates in
     * applyDeliveryUpdate; most handlers return early or do nothing when it is null.
     */
    var delivery: SBDeliveryModel? = null
        private set
    /**
     * Last detail model emitted by jobViewModel.terms. It is also shared with detailsViewModel,
     * and reloadDelivery clears it, so DeliveryButton builds no card until the next terms emission
     * arrives.
     */
    private var deliveryState: DeliveryDetailModel? = null
    /**
     * Kept as one instance so that onDestroyView can remove exactly the listener that
     * onViewCreated added.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }
    /**
     * Null until onCreateView inflates it; nearly every use goes through a safe call.
     */
    var binding: FragmentMyjobsDetailBinding? = null
        private set
    /**
     * Created lazily by initViewModels, either on first view creation or from reloadDelivery when
     * it is still null.
     */
    var jobViewModel: DeliveryViewModel? = null
        private set
    /**
     * Registered at construction because the Activity Result API requires registration before the
     * fragment is created; it is used to launch barcode capture.
     */
    private var activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        CourierSession.getInstance().currentActivity = activity
        // OK, completed and failed results all count as done: the jobs list is flagged for refresh
        // and the host closes. A cancel or any other code leaves the screen open.
        if (result.resultCode == Activity.RESULT_OK || (result.resultCode == AppConstants.RESULT_COMPLETED )|| (result.resultCode == AppConstants.RESULT_FAILED)) {
            CourierSession.getInstance().setRefreshMyJobsScreen(true)
            CourierSession.getInstance().currentActivity.finish()
        }
    }
    /**
     * Builds jobViewModel in the activity's scope, seeded with detailsViewModel's delivery, so
     * onCreateView must have run first. A second call in the same activity gets back the existing
     * instance and the factory argument has no effect, as ViewModelProvider reuses stored models.
     */
    private fun initViewModels() {
        val factory = DeliveryViewModel.provideFactory(
            activity?.application!!,
            detailsViewModel?.delivery
        )
        jobViewModel = ViewModelProvider(requireActivity(), factory)[DeliveryViewModel::class.java]
        // Compose content is set up before the observers are attached; the composables read
        // jobViewModel state themselves through observeAsState.
        initScreen()
        observeViewModel()
        // Overwrites the copy taken in onCreateView with the delivery that jobViewModel now holds.
        delivery = jobViewModel?.delivery
    }
    /**
     * Installs Compose content into the header toolbar, the description strip, the tab row, the
     * scrollable tab body and the bottom action area. Each composition is disposed when the view
     * tree's lifecycle is destroyed, which matches the fragment's view being recreated.
     */
    private fun initScreen() {
        binding?.toolbar?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    // delivery is a plain field, not Compose state, so this check only runs again
                    // when something else recomposes the column. For future jobs the host toolbar
                    // is hidden and FutureJobToolbar provides the back and unassign controls.
                    if (delivery?.isFuture_job() == true) {
                        (activity as? PODActivity)?.setToolbarVisible(false)
                        FutureJobToolbar()
                    }
                    HeaderItem()
                    ItemDetail()
                }
            }
        }
        binding?.toolbarDescription?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    SubHeaderItem()
                    DeliveryTagView(Modifier.padding(bottom = 16.dp))
                }
            }
        }
        binding?.tabView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TabView()
            }
        }
        binding?.composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentView()
            }
        }
        binding?.deliveryAction?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Observing both the tab and the status makes the action area recompose when
                // either changes. updateEtaUi is called during composition, so it reruns on every
                // recomposition and toggles the classic ETA views outside Compose.
                val tabState = detailsViewModel?.tab?.observeAsState()
                val statusState = jobViewModel?.deliveryState?.observeAsState()
                updateEtaUi(tabState?.value)
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each warning renders nothing unless the status fits it, so usually only the
                    // button shows.
                    FragileWarning(statusState?.value)
                    RSAWarning(statusState?.value)
                    DeliveryButton(tabState?.value, statusState?.value)
                }
            }
        }
    }

    /**
     * Subscribes to jobViewModel with the view lifecycle, so these observers stop when the view is
     * destroyed. Error emissions are received and ignored. Each terms emission replaces
     * deliveryState and picks the default tab again, which overrides any tab the courier chose by
     * hand. Failures while registering are reported, not thrown.
     */
    private fun observeViewModel() {
        try {
            jobViewModel?.error?.observe(viewLifecycleOwner) {
            }
            jobViewModel?.terms?.observe(viewLifecycleOwner) { state ->
                deliveryState = state
                detailsViewModel?.detailState = deliveryState
                selectDefaultTab()
            }
            jobViewModel?.action?.observe(viewLifecycleOwner) { event ->
                handleActionState(event)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
    /**
     * Called from onCreateView and scoped to the view lifecycle. Realtime updates are applied only
     * when they carry this delivery's id, but any item on deliveryEvents triggers a full refresh,
     * whichever job it concerns.
     */
    private fun observeViewModel2() {
        detailsViewModel?.events?.observe(viewLifecycleOwner) { event ->
            handleNavigationEvent(event)
        }
        RealtimeClient.getInstance().deliveryUpdateView.observe(viewLifecycleOwner) { update ->
            val model = update as? SBDeliveryModel
            if (model != null && delivery?.id == model.id) {
                // Passing the id check here means applyDeliveryUpdate's own id check sees the same
                // id unless delivery changed in between.
                applyDeliveryUpdate(model)
            }
        }
        RealtimeClient.getInstance().deliveryEvents.observe(viewLifecycleOwner) {
            detailsViewModel?.refreshDelivery()
        }
    }

    private fun collapseAppBar() {
        binding?.appBarLayout?.setExpanded(false)
    }

    /**
     * Handles one-off events from detailsViewModel. Both status-change kinds reload the delivery
     * and differ only in whether maps open afterwards, and Close is handled exactly like Unassign
     * by building a withdraw request.
     */
    private fun handleNavigationEvent(event: DeliveryUiEvent?) {
        if (event == null) {
            return
        }
        when (event) {
            is DeliveryUiEvent.ShowMessage -> {
                showMessageDialog(event.message())
            }

            is DeliveryUiEvent.RemovePreference -> {
                // Deletes the CourierPrefs entry named by the event's key.
                CourierPrefs.remove(
                    requireContext(),
                    event.key()
                )
            }

            is DeliveryUiEvent.StatusChangedWithNavigation -> {
                reloadDelivery(true)
            }

            is DeliveryUiEvent.StatusChanged, is DeliveryUiEvent.DeliveryUpdated, is DeliveryUiEvent.DeliveryNotUpdated -> {
                reloadDelivery(false)
            }

            is DeliveryUiEvent.Unassign, is DeliveryUiEvent.Close -> {
                unassignDelivery()
            }
            is DeliveryUiEvent.ActionCompleted->{
                onActionCompleted(event)
            }
        }
    }

    /**
     * Secondary action of a button row: only Navigate is handled, which opens maps for that stop,
     * and every other action is ignored.
     */
    private fun handleActionEvent(event: ButtonAction?) {
        if (event is ButtonAction.Navigate) {
            onNavigate(event.stop())
        }
    }

    /**
     * Completed may show the temperature dialog before the screen closes. Close finishes the host
     * unless it is already finishing, and Refresh fetches the delivery again.
     */
    private fun handleActionState(event: ActionState?) {
        if (event == null) {
            return
        }
        when (event) {
            is ActionState.Completed -> {
                checkTemperaturePopup()
            }
            is ActionState.Close -> {
                if (activity?.isFinishing == false) {
                    activity?.finish()
                }
            }
            is ActionState.Refresh -> {
                refreshData()
            }
        }
    }

    /**
     * On the first on-my-way tap the stored flag is set before the preference dialog is shown. The
     * dialog therefore appears only while the flag is absent, even if it is dismissed without a
     * choice, and in that case proceedBrareRia runs only from onSelected. Later taps go straight
     * to proceedBrareRia.
     */
    private fun confirmBrareRia(isPickup: Boolean) {
        if (!SecurePrefs.getBoolean("on_my_way_pref_setting")) {
            SecurePrefs.putBoolean(
                activity,
                "on_my_way_pref_setting",
                true
            )
            val rescheduleDialog = BrareRiaChoosePrefDialog(object : BrareRiaPrefListener() {
                override fun onSelected() {
                    proceedBrareRia(isPickup)
                }

            })
            rescheduleDialog.show(childFragmentManager, "")
        } else {
            proceedBrareRia(isPickup)
        }
    }

    /**
     * Temperature-sensitive jobs show TemperatureItemDialog unless HIDE_TEMPERATURE_POPUP holds a
     * value other than "false". For example, a stored "true" skips straight to closing, while a
     * missing value or "false" shows the dialog. Both paths end in closeWithRefresh, because the
     * dialog's callback calls it.
     */
    private fun checkTemperaturePopup() {
        var status = CourierPrefs.getString(
            CourierSession.getInstance().currentActivity,
            "HIDE_TEMPERATURE_POPUP"
        )
        if (delivery?.isTempSensitive() == true && ((DeliveryUtils.isObjectNull(
                status
            ) || (status == "false")))
        ) {
            showLocalDialog()
        } else {
            closeWithRefresh()
        }
    }

    /**
     * On success, a snackbar shows the on-my-way message for the stop's route position (-1 when
     * the delivery or position is missing) with an Undo action, and the delivery is refreshed with
     * the false flag. On failure only a plain refresh runs.
     */
    private fun onActionCompleted(event: DeliveryUiEvent.ActionCompleted) {
        if (event.success()) {
            val message = RouteDisplayHelper.INSTANCE.getOmwMessage(context,if (event.isPickup()) delivery?.pickupPosition ?: -1 else  delivery?.deliveryPosition ?: -1)
            val rootView = binding?.root
            SnackbarHelper.INSTANCE.showMessage(activity, message, rootView!!,
                binding?.deliveryAction, getString(R.string.undo)) {
                onUndoClicked(event)
            }
            // One second later dismissUndo opens maps for the stop. The posted runnable is not
            // cancelled when Undo is tapped.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissUndo(event)
            }, 1000L)
            detailsViewModel?.refreshDelivery(false)
        }
        else {
            detailsViewModel?.refreshDelivery()
        }
    }


    /**
     * Undo reverts to the status before the on-my-way step: PAID for a pickup leg and PICKED_UP
     * for a drop-off leg.
     */
    private fun onUndoClicked(event: DeliveryUiEvent.ActionCompleted) {
        detailsViewModel?.updateDeliveryStatus(if (event.isPickup()) OrderStatus.PAID.code else OrderStatus.PICKED_UP.code)
    }

    /**
     * Reads the delivery from jobViewModel rather than the local field and does nothing when it is
     * null; otherwise it opens maps for the pickup or drop-off address, depending on the event's
     * leg.
     */
    private fun dismissUndo(event: DeliveryUiEvent.ActionCompleted) {
        val delivery = this.jobViewModel?.delivery?:
        return
        val address = if (event.isPickup()) delivery.pickup_address
        else delivery.delivery_address
        NavigationLauncher.INSTANCE.openMapsForAddress(address)
    }

    /**
     * A job that belongs to a run is withdrawn as the whole run, using the run's id with the RUN
     * reason; a lone job uses its own id with JOB. For example, job 42 in run 7 gives
     * WithdrawModel(7, RUN, ...). The request goes to UnassignFragment's showContent.
     */
    private fun unassignDelivery() {
        val model = delivery ?: return
        val id = if (model.run == null) model.id else model.run.id
        val type = if (model.run == null) WithdrawReason.JOB else WithdrawReason.RUN
        val request = WithdrawModel(id, type, model.assignedAt, model.isFuture_job())
        showContent(request)
    }

    /**
     * Flags the jobs list for refresh, then takes the delivery from detailsViewModel and pushes it
     * into jobViewModel, creating jobViewModel on first use. deliveryState is cleared so stale
     * terms are not used, and the delivery is reloaded with its status applied. The host
     * PODActivity is updated, and when startNavigation is true, maps open for the delivery.
     */
    private fun reloadDelivery(startNavigation: Boolean) {
        CourierSession.getInstance().setRefreshMyJobsScreen(true)
        delivery = detailsViewModel?.delivery
        val viewModel = jobViewModel
        if (viewModel == null) {
            initViewModels()
        } else {
            viewModel.delivery = detailsViewModel?.delivery
        }
        deliveryState = null
        jobViewModel?.loadDelivery()
        jobViewModel?.applyDeliveryState(delivery?.deliveryState?.status)
        (activity as? PODActivity)?.setDelivery(delivery)
        if (startNavigation) {
            NavigationLauncher.INSTANCE.openMapsForDelivery(delivery)
        }
    }

    /**
     * A null model is ignored. Otherwise the route delivery is set on detailsViewModel, and
     * jobViewModel reads detailsViewModel's delivery back instead of using model directly.
     */
    private fun refreshDelivery(model: SBDeliveryModel?) {
        if (model != null) {
            CourierSession.getInstance().setRefreshMyJobsScreen(true)
            detailsViewModel?.setRouteDelivery(model)
            jobViewModel?.delivery = detailsViewModel?.delivery
            (activity as? PODActivity)?.setDelivery(model)
        }
    }

    // Opens the drop-off tab once the parcel has been picked up, the pickup tab otherwise
    private fun selectDefaultTab() {
        // Any status not listed, including a null status or a missing delivery, selects the pickup
        // tab.
        when (delivery?.deliveryState?.status) {
            OrderStatus.PICKED_UP, OrderStatus.ON_MY_WAY_DELIVERY, OrderStatus.ARRIVED_DELIVER -> {
                detailsViewModel?.selectTab(OrderTab.DELIVERY.code)
            }
            else -> {
                detailsViewModel?.selectTab(OrderTab.PICKUP.code)
            }
        }
    }

    /**
     * The changed fields are computed on the IO dispatcher, while runBlocking holds the calling
     * thread until that work finishes. A null change list means nothing is applied, and the id is
     * checked again before the local delivery is replaced.
     */
    private fun applyDeliveryUpdate(updated: SBDeliveryModel) {
        val items = runBlocking {
            withContext(Dispatchers.IO) {
                DeliveryDetailMapper.INSTANCE.findChanges(delivery, updated)
            }
        }
        if (items != null && delivery?.id == updated.id) {
            delivery = updated
            refreshDelivery(updated)
            detailsViewModel?.rebuildTags()
            // Null entries are dropped before the changes reach the overview content.
            jobViewModel?.updateOverviewContent(items.filterNotNull())
        }
        // The job id is registered with RealtimeClient on every call, whether or not the update
        // was applied, using 0 when there is no delivery.
        RealtimeClient.getInstance().addJobId(delivery?.id ?: 0)
    }

    /**
     * Couriers whose country code is NZ get the NZ help page; everyone else, including when no
     * courier is set, gets the AU page.
     */
    private fun openCountryLink() {
        val url =
            if (CourierSession.getInstance().courier?.countryCode == "NZ") AppConstants.HELP_URL_NZ else AppConstants.HELP_URL_AU
        context?.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
        )
    }

    /**
     * On confirm, the current activity returns RESULT_UPDATED with the delivery and
     * markRunArrived=true in the result intent, then finishes. No status request is made from this
     * fragment.
     */
    private fun showRunArrivedDialog() {
        BatchActionInfoDialog(object : BatchActionListener {
            override fun onConfirm() {
                val intent = Intent()
                intent.putExtra("delivery", delivery)
                intent.putExtra("markRunArrived", true)
                CourierSession.getInstance().currentActivity.setResult(
                    AppConstants.RESULT_UPDATED,
                    intent
                )
                CourierSession.getInstance().currentActivity.finish()
            }
        }).show(childFragmentManager, "")
    }

    /**
     * Exposes the bottom action ComposeView; it is null before onCreateView and after the binding
     * is lost.
     */
    fun getStatusComposeView(): View? {
        return binding?.deliveryAction
    }

    /**
     * Asks RouteDisplayHelper which dialog applies, given this delivery, its state code (0 when
     * missing), the session's jobs and the route group. SetArrivedBeforeProceeding shows a
     * snackbar whose VIEW action closes with RESULT_UPDATED. Any other non-null type shows a
     * confirmation dialog first, and a null type marks the on-my-way status directly.
     */
    private fun proceedBrareRia(isPickup: Boolean) {
        val dialogType = RouteDisplayHelper.INSTANCE.resolveStopAction(
            delivery, delivery?.state?.code ?: 0, CourierSession.getInstance()
                .jobs, CourierSession.getInstance().routeGroup
        )
        if (dialogType is OMWDialogType.SetArrivedBeforeProceeding) {
            // The placeholder receives "Picked Up" for a pickup leg and "Delivered" for a drop-off
            // leg.
            val message = String.format(
                getString(R.string.mark_arrived_jobs_before_omw),
                if (isPickup) "Picked Up" else "Delivered"
            )
            showActionSnackbar(message, "VIEW") {
                closeWithResult()
            }
        } else if (dialogType != null) {
            val dialog = BrareRiaConfirmationDialog(dialogType,
                object : RouteDialogCallback() {
                    override fun onContinue() {
                        Log.d("RouteScreen", "RouteScreen details Continue clicked - Optimising true")
                        // The route is flagged as updating before the on-my-way status request is
                        // sent.
                        RealtimeClient.getInstance().setRouteUpdating(true)
                        detailsViewModel?.markBrareRia(isPickup)
                    }

                    override fun onViewJobs() {
                        closeWithResult()
                    }

                },
                false
            )
            dialog.show(childFragmentManager, "")
        } else {
            detailsViewModel?.markBrareRia(isPickup)
        }
    }
    /**
     * An empty actionText is passed on as null, so the snackbar shows no action button; any
     * exception is reported rather than thrown.
     */
    private fun showActionSnackbar(
        message: String,
        actionText: String,
        action: () -> Unit
    ) {
        try {
            val view =  binding?.root
            SnackbarHelper.INSTANCE.showMessage(
                activity, message, view, binding?.deliveryAction,
                actionText.takeIf { it.isNotEmpty() }
            ) {
                action()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Routes a primary button's action. UpdateStatus is dispatched by the target status code:
     * on-my-way steps go through the BrareRia confirmation, arrived pickup through the distance
     * check, picked up through confirmPickup, and arrived drop-off through handleDeliverArrival.
     * Other codes do nothing. Scan launches through activityLauncher so that a finished scan can
     * close this screen.
     */
    private fun handleButtonAction(action: ButtonAction?) {
        if (action == ButtonAction.ViewIssues) {
            (activity as? PODActivity)?.openDeliveryIssues()
        } else if (action == ButtonAction.ProofOfDelivery) {
            (activity as? PODActivity)?.showPodFragment()
        } else if (action is ButtonAction.SelectTab) {
            detailsViewModel?.selectTab(action.tab().code)
        } else if (action is ButtonAction.UpdateStatus) {
            val status = action.status()
            if (status == OrderStatus.ON_MY_WAY_PICKUP.code) {
                confirmBrareRia(true)
            } else if (status == OrderStatus.ARRIVED_PICKUP.code) {
                handlePickupClick()
            } else if (status == OrderStatus.PICKED_UP.code) {
                confirmPickup()
            } else if (status == OrderStatus.ON_MY_WAY_DELIVERY.code) {
                confirmBrareRia(false)
            } else if (status == OrderStatus.ARRIVED_DELIVER.code) {
                handleDeliverArrival()
            }
        } else if (action is ButtonAction.Scan) {
            val intent = Intent(activity, BarcodeCaptureActivity::class.java)
            intent.putExtra("delivery", delivery)
            activityLauncher.launch(intent)
        } else if (action is ButtonAction.Curfew) {
            CrossingBoxDialog(
                CourierSession.getInstance().currentActivity,
                getString(R.string.cant_deliver_during_curfew_text),
                getString(R.string.cant_deliver_during_curfew_description),
                null
            ).show()
        }
    }

    /**
     * ActionCallbacks entry points are forwarded to local handlers: close opens the full delivery
     * details, and refresh opens the price breakdown.
     */
    override fun onClose() {
        onViewDelivery()
    }

    override fun onIconClicked(path: BadgeType, key: String?) {
        showFeaturePopup(path, key)
    }

    override fun onRefresh() {
        onPriceBreakdown()
    }

    /**
     * Changing stop switches the tab, while selecting a stop opens navigation to it.
     */
    override fun onStopChanged(type: Stop) {
        onStopDetails(type)
    }

    override fun onStopSelected(type: Stop) {
        onNavigate(type)
    }

    fun onStopDetails(type: Stop) {
        openStopDetails(type)
    }
    /**
     * Needs both a delivery and detailsViewModel. PICKUP goes to the pickup address, and every
     * other stop value goes to the drop-off address.
     */
    fun onNavigate(type: Stop) {
        if (delivery == null) {
            return
        }
        if (detailsViewModel != null) {
            MapNavigator.navigateTo((if (type == Stop.PICKUP) delivery?.pickup_address else delivery?.delivery_address))

        }
    }
    /**
     * Runs only when detailsViewModel exists; the dialog receives whatever delivery is currently
     * held, which may be null.
     */
    fun onPriceBreakdown() {
        if (detailsViewModel != null) {
            PriceBreakdownDialog(activity, delivery).show()
        }
    }
    /**
     * After the base handling, the host returns RESULT_OK with Refresh=true and the message in the
     * result intent, then finishes.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        val intent = Intent()
        intent.putExtra("Refresh", true)
        intent.putExtra("ShowMessage", message)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
    /**
     * Inflates the layout, fetches the activity-scoped detailsViewModel, copies its delivery and
     * registers the detail-level observers. jobViewModel is not created here but in onViewCreated
     * or reloadDelivery.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyjobsDetailBinding.inflate(LayoutInflater.from(activity), container, false)
        detailsViewModel = activity?.let {  ViewModelProvider(it)[DeliveryViewModel2::class.java] }
        delivery = detailsViewModel?.delivery
        observeViewModel2()
        return binding?.root
    }

    /**
     * On a restored instance only a refresh is requested and jobViewModel is not created here;
     * reloadDelivery creates it when a status or update event arrives. The heavy-item popup shows
     * only on first creation, when the job is heavy and HIDE_HEAVY_POPUP is unset. A pending
     * refresh recorded on detailsViewModel is consumed and cleared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            detailsViewModel?.refreshDelivery(false)
        } else if (jobViewModel == null) {
            initViewModels()
        }
        if (savedInstanceState == null) {
            if (delivery != null &&  (delivery?.isHeavy() == true) && (DeliveryUtils.isObjectNull(
                    CourierPrefs.getString(CourierSession.getInstance().currentActivity, "HIDE_HEAVY_POPUP")
                ))
            ) {
                // Page 0 of DeliveryFeatureDialog is the same page that featureIndex assigns to
                // HEAVY.
                val heavyPopup =  DeliveryFeatureDialog(CourierSession.getInstance().currentActivity, 0)
                heavyPopup.show()
            }
        }
        if (detailsViewModel?.isRefreshPending == true) {
            Log.d("Refresh Enabled", "Refresh Enabled refreshing")
            refreshData()
            detailsViewModel?.setRefreshPending(false)
        }
        // Listens on the activity's fragment manager so that returning from fragments pushed over
        // this one triggers refreshIfNeeded.
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Needs a location fix, a delivery and drop-off coordinates; otherwise a generic error alert
     * shows. The coordinate strings are parsed as doubles and compared with the courier's
     * position.
     */
    fun confirmArrivedDelivery() {
        if (CourierSession.getInstance().location != null && delivery != null   && !DeliveryUtils.isObjectNull(
                delivery!!.delivery_address
            )
             && !DeliveryUtils.isObjectNull(delivery!!.delivery_address.longitude)
             && !DeliveryUtils.isObjectNull(delivery!!.delivery_address.latitude)) {
            val currentLatitude = CourierSession.getInstance().location.latitude
            val currentLongitude = CourierSession.getInstance().location.longitude
            val targetLatitude = java.lang.Double.parseDouble(delivery!!.delivery_address.latitude)
            val targetLongitude = java.lang.Double.parseDouble(delivery!!.delivery_address.longitude)

            val accuracy = DeliveryUtils.distanceBetween(currentLatitude, currentLongitude, targetLatitude, targetLongitude )
            // Past 150 units from distanceBetween, the courier must confirm: 200 shows the alert,
            // while 120 goes straight to startDelivery. Only the Yes button continues.
            if (accuracy > 150.0f) {
                DialogHelper.showAlert(
                    "Are You Sure?", getString(R.string.arrived_early_wait_time_fee_description_text),
                    arrayOf<CharSequence>("No", "Yes")) { v -> onDeliverWarningConfirmed(v) }
                return
            }

            startDelivery()
        } else {
            DialogHelper.showAlert("Delivery", "Error occurred. Please try again later", arrayOf<CharSequence>("OK"), null)
        }
    }

    /**
     * Without a location fix a toast asks the courier to check GPS. Only PAID or ON_MY_WAY_PICKUP
     * jobs go further, and any other status does nothing. With pickup coordinates, the same 150
     * distance check as for drop-off applies; without them an error alert shows.
     */
    private fun handlePickupClick() {
        if (CourierSession.getInstance().location == null) {
            Toast.makeText(
                CourierSession.getInstance().currentActivity,
                "Please check your GPS",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        val pickOrOMWState = (OrderStatus.PAID == delivery?.deliveryState?.status)
                || (OrderStatus.ON_MY_WAY_PICKUP == delivery?.deliveryState?.status)
        if (pickOrOMWState) {
            val crntLoc = CourierSession.getInstance().location

            if (crntLoc != null && !delivery?.pickup_address?.latitude.isNullOrEmpty()
                && !delivery?.pickup_address?.longitude.isNullOrEmpty()) {
                val crnLat = CourierSession.getInstance().location.latitude
                val cuLong = CourierSession.getInstance().location.longitude
                val latitude = java.lang.Double.parseDouble(delivery!!.pickup_address.latitude)
                val longitude = java.lang.Double.parseDouble(delivery!!.pickup_address.longitude)
                val accuracy = DeliveryUtils.distanceBetween(crnLat, cuLong, latitude, longitude)

                if (accuracy > 150.0f) {
                    DialogHelper.showAlert(
                        "Are You Sure?", getString(R.string.arrived_early_wait_time_fee_description_text),
                        arrayOf<CharSequence>("No", "Yes")
                    ) { v ->
                        if (v.id == R.id.yes_btn) {
                            // A location update is sent before arrival is marked, but only when
                            // both a courier and a location are present.
                            if (CourierSession.getInstance().courier != null && CourierSession.getInstance()
                                    .location != null
                            ) {
                                RealtimeClient.getInstance().sendLocationUpdate()
                            }
                            // This check reads delivery.state, while the gate above reads
                            // deliveryState.status. A batch pickup with a known position shows the
                            // run-level dialog instead of marking a single job arrived.
                            if (delivery?.state == OrderStatus.ON_MY_WAY_PICKUP) {
                                if (delivery?.pickupPosition != -1 && delivery?.isBatchPickUp() == true) {
                                    showRunArrivedDialog()
                                    return@showAlert
                                }
                            }
                            detailsViewModel?.markArrivedPickup()
                        }
                    }
                    return
                }
                // Same batch-run branch as inside the alert, for a courier who is already within
                // the distance threshold.
                if (delivery?.state == OrderStatus.ON_MY_WAY_PICKUP) {
                    if (delivery?.pickupPosition != -1 &&
                        (delivery?.isBatchPickUp() == true )) {
                        showRunArrivedDialog()
                        return
                    }
                }
                detailsViewModel?.markArrivedPickup()
                return
            }
            DialogHelper.showAlert("Pickup", "Error occurred. Please try again later", arrayOf<CharSequence>("OK"), null)
        }
    }

    /**
     * A contact type of "standard", in any letter case, skips the safe-delivery dialog and returns
     * before the date is stored. Otherwise the dialog shows unless arrived_deliver already holds
     * today's formatted date. Today's date is then stored right after the dialog is shown, so the
     * dialog appears at most once a day: a stored date from yesterday shows it, and a second tap
     * today goes straight to confirmArrivedDelivery.
     */
    private fun handleDeliverArrival() {
        val isWaypoint = delivery?.contactType?.let {
            it.equals("standard", true)
        } ?: false
        when {
            isWaypoint -> {
                confirmArrivedDelivery()
                return
            }

            DeliveryUtils.isObjectNull(CourierPrefs.getString(
                CourierSession.getInstance().currentActivity, "arrived_deliver")) -> {
                SafeDeliveryDialog(CourierSession.getInstance().currentActivity) {
                    confirmArrivedDelivery()
                }.show()
            }

            else -> {
                val deliverPref = CourierPrefs.getString(
                    CourierSession.getInstance().currentActivity, "arrived_deliver")

                if (deliverPref != DeliveryUtils.formatIsoDate(Date())) {
                    SafeDeliveryDialog(CourierSession.getInstance().currentActivity) {
                        confirmArrivedDelivery()
                    }.show()
                } else {
                    confirmArrivedDelivery()
                }
            }
        }

        CourierPrefs.putString(CourierSession.getInstance().currentActivity,
            "arrived_deliver", DeliveryUtils.formatIsoDate(Date())
        )
    }

    /**
     * Does nothing when there is no delivery or the host is not a CourierBaseActivity.
     */
    fun onViewDelivery() {
        (activity as? CourierBaseActivity)?.showDeliveryDetails(delivery ?: return)
    }

    /**
     * The back-stack listener is removed before the base teardown so that it cannot call into this
     * fragment after its view is gone.
     */
    override fun onDestroyView() {
        RealtimeClient.getInstance().deliveryUpdateView.removeObservers(this)
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    /**
     * Only the alert's Yes button continues to startDelivery; No just closes the alert.
     */
    private fun onDeliverWarningConfirmed(v: View) {
        if (v.id == R.id.yes_btn) {
            startDelivery()
        }
    }

    /**
     * Runs only while the host exists and is not finishing. For alcohol jobs where RSA is
     * required, RsaDialog is shown for the drop-off address's state (an empty string when
     * missing), and arrival is marked only when that dialog is dismissed. All other jobs are
     * marked arrived immediately.
     */
    private fun startDelivery() {
        if (activity != null && !requireActivity().isFinishing()) {
            if (delivery?.isAlcohol() == true && DeliveryUtils.isRsaRequired()) {
                RsaDialog(
                    delivery?.delivery_address?.state ?: "",
                    object : DismissCallback {
                        override fun onDismiss() {
                            detailsViewModel?.markArrivedDelivery()
                        }
                    })
                    .show(activity?.supportFragmentManager!!, "")
            } else {
                detailsViewModel?.markArrivedDelivery()
            }
        }
    }

    /**
     * Opens the DeliveryFeatureDialog page that featureIndex maps from the badge type, and only
     * while the host is alive; failures are reported rather than thrown.
     */
    fun showFeaturePopup(screen: BadgeType, field: String?) {
        try {
            if (activity != null && !requireActivity().isFinishing()) {
                val nudgePopup =  DeliveryFeatureDialog(requireActivity(), featureIndex(screen))
                nudgePopup.show()
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Acts only when the back stack becomes empty, which is when fragments pushed over this screen
     * have all been popped.
     */
    private fun onBackStackChanged() {
        if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
            refreshIfNeeded()
        }
    }

    /**
     * Runs only while the fragment is resumed. A pending refresh flag triggers a full refresh and
     * is then cleared; otherwise only jobViewModel reloads its delivery.
     */
    private fun refreshIfNeeded() {
        if (isResumed) {
            if (detailsViewModel?.isRefreshPending == true) {
                Log.d("Refresh Enabled", "Refresh Enabled refreshing")
                refreshData()
                detailsViewModel?.setRefreshPending(false)
            } else {
                jobViewModel?.loadDelivery()
            }
        }
    }

    /**
     * Besides asking detailsViewModel to refetch, this also flags the jobs list screen to refresh.
     */
    private fun refreshData() {
        CourierSession.getInstance().setRefreshMyJobsScreen(true)
        detailsViewModel?.refreshDelivery()
    }

    /**
     * When there is no current activity, nothing shows and closeWithRefresh is never reached, so
     * the screen stays open.
     */
    private fun showLocalDialog() {
        if (CourierSession.getInstance().currentActivity != null) {
            TemperatureItemDialog(
                CourierSession.getInstance().currentActivity,
                true,
                 {closeWithRefresh() }).show()
        }
    }

    /**
     * Returns RESULT_OK with Refresh=true. It is skipped when there is no current activity or it
     * is already finishing, which avoids finishing it twice.
     */
    private fun closeWithRefresh() {
        val current = CourierSession.getInstance().currentActivity
        if (current == null || current.isFinishing) {
            return
        }
        val intent = Intent()
        intent.putExtra("Refresh", true)
        CourierSession.getInstance().currentActivity.setResult(Activity.RESULT_OK, intent)
        CourierSession.getInstance().currentActivity.finish()
    }

    /**
     * Returns RESULT_UPDATED with an empty intent and finishes, using the same guard as
     * closeWithRefresh.
     */
    private fun closeWithResult() {
        val current = CourierSession.getInstance().currentActivity
        if (current == null || current.isFinishing) {
            return
        }
        val intent = Intent()
        CourierSession.getInstance().currentActivity.setResult(AppConstants.RESULT_UPDATED, intent)
        CourierSession.getInstance().currentActivity.finish()
    }

    /**
     * Before ARRIVED_PICKUP the courier is only told to wait for payment. After that, the message
     * is picked in order: curfew warning, then running late, then picked up early, then the
     * deliver-before reminder. For example, with now at 10:00, ready_at at 10:30 and deliver_for
     * at 12:00, and no curfew, the early message names both formatted times.
     */
    private fun confirmPickup() {
        var msg: String? = ""
        var title = "Confirm Pickup"
        val state = delivery?.state
        if (state != OrderStatus.ARRIVED_PICKUP) {
            DialogHelper.showMessage(
                title,
                "Please wait for customer to pay!"
            )
        } else {
            val now = Date()
            if (DeliveryUtils.isCurfewActive(delivery?.curfew, true)) {
                msg = getString(R.string.are_you_sure_to_set_this_as_picked_up) +
                        DeliveryUtils.curfewMessage(delivery?.curfew)
            } else if ((delivery?.deliver_for?.time ?: now.time) - now.time < 0) {
                msg = getString(R.string.this_delivery_is_running_late_please_deliver_asap)
            } else if ((delivery?.ready_at?.compareTo(now) ?: 0) > 0) {
                msg = String.format(
                "You're picking up this delivery early, please make sure you deliver it between %1s and %2s", DeliveryUtils.formatTime(delivery?.ready_at),
                DeliveryUtils.formatTime(
                    delivery?.deliver_for))
            } else {
                msg = getString(R.string.please_make_sure_you_deliver_before)
                msg = String.format(msg, DeliveryUtils.formatTime(delivery?.deliver_for))
            }
            DialogHelper.showAlert(title,
                msg, arrayOf<CharSequence>("Cancel", "Yes")) { v -> onPickupConfirmClicked(v) }
        }
    }

    /**
     * On Yes, jobs with items send the ScanItems action through handleButtonAction instead of
     * submitting; jobs with no items (null or empty list) submit the pickup directly.
     */
    private fun onPickupConfirmClicked(v: View) {
        if (v.id == R.id.yes_btn) {
            var hasFields = false
            if (jobViewModel?.items != null && (jobViewModel?.items?.size ?: 0) > 0) {
                hasFields = true
                handleButtonAction(ButtonAction.ScanItems)
            }
            if (!hasFields) {
                jobViewModel?.submitPickup()
            }
        }
    }

    /**
     * Only an ETA request that exists and has no response shows the ETA panel. The overview tab
     * hides it, the pickup tab shows it before pickup, and the drop-off tab shows it after pickup;
     * any other combination hides it. The reason row appears once a time is chosen, and the click
     * listeners are set again on every call.
     */
    private fun updateEtaUi(state: OrderTab?) {
        if (delivery?.etaRequest?.id != null && delivery?.etaRequest?.respondedAt == null) {
            if (state == OrderTab.OVERVIEW) {
                binding?.etaView?.visibility = View.GONE
            } else if (state == OrderTab.PICKUP && DeliveryUtils.isBeforePickup(delivery)) {
                binding?.etaInnerBinding?.etaTimeEdit?.hint = "ETA to pick up"
                binding?.etaView?.visibility = View.VISIBLE
            } else if (state == OrderTab.DELIVERY && !DeliveryUtils.isBeforePickup(delivery)) {
                binding?.etaInnerBinding?.etaTimeEdit?.hint = "ETA to drop-off"
                binding?.etaView?.visibility = View.VISIBLE
            } else {
                binding?.etaView?.visibility = View.GONE
            }
            if (delivery?.etaRequest?.etaTime != null) {
                binding?.etaInnerBinding?.reasonView?.visibility = View.VISIBLE
            } else {
                binding?.etaInnerBinding?.reasonView?.visibility = View.GONE
            }
            binding?.etaInnerBinding?.reasonButton?.setOnClickListener { onEtaReasonClicked() }
            binding?.etaInnerBinding?.etaTimeButton?.setOnClickListener { onEtaTimeClicked() }
            binding?.etaInnerBinding?.shareEtaButton?.setOnClickListener { onEtaSubmitClicked() }
            return
        }
        binding?.etaView?.visibility = View.GONE
    }

    /**
     * Swaps the arrow image and opens the reason picker; when it completes, the panel is
     * re-evaluated for the currently selected tab.
     */
    private fun onEtaReasonClicked() {
        binding?.etaInnerBinding?.reasonArrow?.setImageResource(2131231175)
        val model = delivery!!
        ETAReasonDialog(model) {
            updateEtaUi(detailsViewModel?.tab?.value)
        }.show(childFragmentManager, "")
    }

    /**
     * Same flow as the reason picker, but for choosing the ETA time.
     */
    private fun onEtaTimeClicked() {
        binding?.etaInnerBinding?.timeArrow?.setImageResource(2131231175)
        val model = delivery!!
        EtaTimeDialog(model) {
            updateEtaUi(detailsViewModel?.tab?.value)
        }.show(childFragmentManager, "")
    }

    /**
     * Once a time is chosen, a reason is required. The stored indices are turned into titles, with
     * index 0 used for a missing value and "" for a null title; for example, etaTime 2 becomes
     * etaOptions()[2].title. The request id defaults to -1, and a refresh follows the reschedule's
     * completion.
     */
    private fun onEtaSubmitClicked() {
        if (delivery?.etaRequest?.etaTime != null && delivery?.etaRequest?.reason == null) {
            SnackbarHelper.INSTANCE.showMessage(activity, "Please select reason", binding?.root!!, binding?.deliveryAction, null, null)
            return
        }
        // An empty note is allowed unless the chosen reason is the last one in the list.
        if (binding?.etaInnerBinding?.noteEdit?.text.toString().isEmpty()) {
            // The last reason in the list requires a note
            if (delivery?.etaRequest?.reason == EtaRepository.reasons().size - 1) {
                SnackbarHelper.INSTANCE.showMessage(activity, "Note required", binding?.root!!, binding?.deliveryAction, null, null)
                return
            }
        }
        // The keyboard is hidden through the focused view of the session's current activity before
        // the request is sent.
        val currentFocus = CourierSession.getInstance().currentActivity.currentFocus
        if (currentFocus != null) {
            val manager = CourierSession.getInstance().currentActivity.getSystemService("input_method") as? InputMethodManager
            manager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        jobViewModel?.let { viewModel ->
            val requestId = delivery?.etaRequest?.id ?: -1
            val time = EtaRepository.etaOptions()[delivery?.etaRequest?.etaTime ?: 0].title ?: ""
            val reason = EtaRepository.reasons()[delivery?.etaRequest?.reason ?: 0].title ?: ""
            viewModel.reschedule(requestId, time, reason, binding?.etaInnerBinding?.noteEdit?.text.toString()) {
                refreshData()
            }
        }
    }

    /**
     * Stop values other than PICKUP and DELIVERY leave the tab unchanged.
     */
    private fun openStopDetails(stop: Stop) {
         when (stop) {
            Stop.PICKUP ->  detailsViewModel?.selectTab(OrderTab.PICKUP.code)
                    Stop.DELIVERY ->   detailsViewModel?.selectTab(OrderTab.DELIVERY.code)
             else -> {

             }
         }
    }

    /**
     * Null or empty messages, or a missing host, show nothing.
     */
    private fun showMessageDialog(message: String?) {
        if (!message.isNullOrEmpty()) {
            activity?.let {
                DialogHelper.showOkAlert("", message)
            }
        }
    }

    /**
     * Renders nothing until there is a delivery and a jobViewModel to observe. OVERVIEW shows the
     * overview, PICKUP the pickup screen, and any other tab, including null, the drop-off screen,
     * each with this fragment as the callback target.
     */
    @Composable
    private fun ContentView(modifier: Modifier, tabState: State<OrderTab?>) {
        if (delivery == null) {
            return
        }
        val detailState = jobViewModel?.terms?.observeAsState()
        if (detailState != null) {
            when (tabState.value) {
                OrderTab.OVERVIEW -> OverviewScreen(modifier, detailState.value, delivery!!, this)
                OrderTab.PICKUP -> PickupScreen(modifier, detailState.value, delivery, this)
                else -> DeliveryScreen(modifier, detailState.value, delivery, this)
            }
        }
    }

    /**
     * Future jobs are dimmed to 20% opacity. The nested-scroll interop connection passes this
     * vertical scrolling to the enclosing View-based scroll parent, which holds the app bar.
     */
    @Composable
    private fun ContentView() {
        val tabState = detailsViewModel?.tab?.observeAsState()
        ContentView(
            Modifier
                .alpha(if (delivery?.isFuture_job() == true) 0.2f else 1.0f)
                .fillMaxHeight()
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState())
                .background(Color.White),
            tabState!!
        )
    }

    /**
     * With no tab nothing is drawn. The card comes from deliveryState for the tab, status and
     * curfew. BUTTON_ROW uses the row layout, whose second handler is handleActionEvent; any other
     * style, including a null card, uses the single button with a long-press handler.
     */
    @Composable
    fun DeliveryButton(tab: OrderTab?, status: OrderStatus?) {
        if (tab == null) {
            return
        }
        val buttonModel = deliveryState?.buildCard(tab, status, detailsViewModel, delivery?.curfew)
        val modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
        if (buttonModel?.type == ButtonStyle.BUTTON_ROW) {
            imageAndTextButton(
                modifier,
                buttonModel,
                { handleButtonAction(it) },
                { handleActionEvent(it) }
            )
        } else {
            buttonWithLeftDrawable(
                modifier,
                buttonModel,
                { handleButtonAction(it) },
                { onButtonLongClick(it) }
            )
        }
    }

    @Composable
    fun DeliveryTagItem(modifier: Modifier, model: DeliveryTagModel) {
        // ATL tags are matched in any letter case and normalised to IssueTag.ATL's label, so the
        // change lookup below finds them whatever case the tag name uses.
        val tagKey = if (model.tagName.equals(IssueTag.ATL.label, true)) IssueTag.ATL.label else model.tagName
        Box(modifier = modifier) {
            ClickableText(
                text = AnnotatedString(model.tagName),
                modifier = Modifier
                    .background(PanelBackground)
                    .padding(top = 10.dp, end = 8.dp)
                    .background(TagBackground, RoundedCornerShape(5.dp))
                    .padding(start = 8.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                    .align(Alignment.CenterStart),
                style = tagTextStyle(16, false, Color.White),
                onClick = { DialogHelper.showMessage(model.tagName, "") }
            )
            // The changed-field dot shows when the detail model's change list contains a tag
            // change for this key.
            if ((deliveryState?.stateFlow?.value as? List<*>)?.contains(DataChange.DeliveryTagContentChange(tagKey)) == true) {
                UpdatedFieldIndicator(Modifier.align(Alignment.TopEnd))
            }
        }
    }

    @Composable
    fun DeliveryTagView(modifier: Modifier) {
        // Draws nothing until detailsViewModel exists; the tag row then scrolls sideways when the
        // tags overflow.
        val tags = detailsViewModel?.tagItemsState?.collectAsState()
        if (tags != null) {
            Row(
                modifier = modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (tag in tags.value) {
                    DeliveryTagItem(Modifier, tag)
                }
            }
        }
    }

    @Composable
    fun FragileWarning(status: OrderStatus?) {
        // Shown only for fragile jobs at arrived pickup, and tapping it opens the country help
        // page.
        if (delivery?.isFragile() == true && status != null && status.code == OrderStatus.ARRIVED_PICKUP.code) {
            ReminderNote(
                R.drawable.ic_fragile,
                stringResource(R.string.handle_with_care_report_damages),
                null
            ) {
                openCountryLink()
            }
        }
    }

    /**
     * Replaces the host toolbar for future jobs. The job id is selectable so it can be copied, and
     * the unassign text starts the same withdraw flow as the Unassign event.
     */
    @Composable
    fun FutureJobToolbar() {
        Row(
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(2131232129),
                contentDescription = "Back",
                modifier = Modifier.clickable { activity?.onBackPressed() }
            )
            SelectionContainer {
                Text(
                    text = delivery?.id?.toString() ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    style = boldStyle(16)
                )
            }
            Text(
                text = stringResource(R.string.unassign_text),
                modifier = Modifier.clickable { unassignDelivery() },
                color = Color.White,
                style = boldStyle(16)
            )
        }
    }

    @Composable
    private fun HeaderItem() {
        // Status pill text and colours come from the detail state, falling back to an empty
        // string, AccentColor and LabelTextColor while no state exists.
        val detailState = jobViewModel?.terms?.observeAsState()
        Row(
            modifier = Modifier
                .background(PanelBackground)
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = detailState?.value?.state?.text ?: "",
                modifier = Modifier
                    .background(detailState?.value?.state?.backgroundColor ?: AccentColor, RoundedCornerShape(4.dp))
                    .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp),
                color = detailState?.value?.state?.textColor ?: LabelTextColor,
                style = boldStyle(16)
            )
            Text(
                text = stringResource(R.string.due_in_text),
                modifier = Modifier.padding(start = 10.dp),
                color = Color.White,
                style = boldStyle(16)
            )
            Spacer(Modifier.width(6.dp).wrapContentHeight())
            if (detailState?.value?.curfew?.isHighlightAsLate == true) {
                // The late badge's background value is read as Compose's packed colour value, and
                // its icon is drawn beside the due-in time; tapping the badge opens the full
                // delivery details.
                val (badgeColor, badgeIcon) = detailState.value!!.curfew!!.lateBadge.let { Color(it.background.toULong()) to it.iconId }
                Row(
                    modifier = Modifier
                        .background(badgeColor, RoundedCornerShape(8.dp))
                        .wrapContentWidth()
                        .padding(start = 4.dp, end = 4.dp)
                        .clickable {
                            val model = delivery
                            if (model != null) {
                                (requireActivity() as? CourierBaseActivity)?.showDeliveryDetails(model)
                            }
                        },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = deliveryState?.dueInTime ?: "",
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                        color = Color.Black,
                        style = boldStyle(16)
                    )
                    Image(painter = painterResource(badgeIcon), contentDescription = "DeliveryLate")
                }
            } else {
                Text(
                    text = deliveryState?.dueInTime ?: "",
                    modifier = Modifier,
                    color = Color.White,
                    style = boldStyle(16)
                )
            }
            Spacer(Modifier.weight(0.5f))
            // The dot marks a changed due-in field; the refresh icon after it calls refreshData.
            if ((detailState?.value?.stateFlow?.value as? List<*>)?.contains(DataChange.ContentChange(DeliveryField.DUE_IN)) == true) {
                UpdatedFieldIndicator(Modifier)
            }
            Image(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "Refresh",
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .clickable { refreshData() }
            )
        }
    }

    /**
     * A null or empty value shows " - ", and the dot marks a value that changed in the latest
     * update.
     */
    @Composable
    fun HorizontalKeyValueText(modifier: Modifier, key: String, value: String?, isChanged: Boolean) {
        Row(
            modifier = modifier
                .border(1.dp, BorderColor, RoundedCornerShape(5.dp))
                .background(PanelBackground)
                .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = key, color = Color.White, style = regularStyle(16))
            Text(
                text = if (value.isNullOrEmpty()) " - " else value,
                color = Color.White,
                maxLines = 1,
                style = regularStyle(16)
            )
            if (isChanged) {
                UpdatedFieldIndicator(Modifier)
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ItemDetail() {
        // Draws nothing until the detail state has a description. The description scrolls as a
        // marquee up to 10 times, starting immediately, and tapping it opens the full text in a
        // dialog.
        val detailState = jobViewModel?.terms?.observeAsState()
        val item = detailState?.value?.description
        if (item != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PanelBackground)
                    .padding(start = 20.dp, end = 20.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.countOrWeight ?: "",
                    modifier = Modifier.wrapContentWidth(),
                    color = Color.White,
                    style = regularStyle(22)
                )
                Text(
                    text = item.description ?: "",
                    modifier = Modifier
                        .basicMarquee(
                            iterations = 10,
                            animationMode = MarqueeAnimationMode.Immediately,
                            spacing = MarqueeSpacing(0.dp),
                            velocity = 50.dp
                        )
                        .clickable {
                            if (!requireActivity().isFinishing) {
                                activity?.supportFragmentManager?.let { fragmentManager ->
                                    CommonTitleDescriptionDialog(
                                        getString(R.string.full_item_description),
                                        item.description ?: ""
                                    ).show(fragmentManager, getString(R.string.commondialog_text))
                                }
                            }
                        },
                    color = Color.White,
                    maxLines = 1,
                    style = regularStyle(22)
                )
                if ((detailState.value?.stateFlow?.value as? List<*>)?.contains(DataChange.ContentChange(DeliveryField.ITEM_COUNT_DESCRIPTION)) == true) {
                    UpdatedFieldIndicator(Modifier)
                }
            }
        }
    }

    @Composable
    fun RSAWarning(status: OrderStatus?) {
        // Shown only for alcohol jobs at arrived drop-off, and tapping the link opens the RSA help
        // article.
        if (status != null && status.code == OrderStatus.ARRIVED_DELIVER.code) {
            if (delivery?.isAlcohol() == true) {
                ReminderNote(
                    R.drawable.ic_alcohol_without_bg,
                    stringResource(R.string.adhere_to_rsa),
                    stringResource(R.string.follow_app_prompts)
                ) {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://help.courier.example/hc/en-us/articles/20660135198349-State-by-State-Legislation-Need-to-Know ")
                        )
                    )
                }
            }
        }
    }

    /**
     * Without linkText, the whole text is clickable. With linkText, withStyle pops everything
     * pushed inside it, so the "Call" annotation covers only linkText, and only taps on that span
     * call onClick; taps on the main text do nothing.
     */
    @Composable
    private fun ReminderNote(icon: Int, text: String, linkText: String?, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(ReminderBackground, RoundedCornerShape(8.dp))
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(icon), contentDescription = "Reminder Note")
            if (linkText.isNullOrEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier.clickable { onClick() },
                    color = HighlightTextColor,
                    style = semiBoldStyle(16, true)
                )
            } else {
                val annotatedText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = HighlightTextColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.lato_semibold)),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        pushStringAnnotation("Note", "Note")
                        append(text)
                    }
                    withStyle(
                        SpanStyle(
                            color = HighlightTextColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.lato_semibold))
                        )
                    ) {
                        pushStringAnnotation("Call", "Call")
                        append(linkText)
                    }
                }
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier,
                    style = TextStyle(lineHeight = 24.sp),
                    onClick = { offset ->
                        annotatedText.getStringAnnotations("Call", offset, offset).firstOrNull()?.let {
                            onClick()
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun SubHeaderItem() {
        // Cons and reference numbers are trimmed and show "-" when missing. The cons change flag
        // reads the observed detail state, while the reference flag reads deliveryState directly.
        val detailState = jobViewModel?.terms?.observeAsState()
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(PanelBackground)
                .padding(top = 10.dp)
                .background(PanelBackground, RoundedCornerShape(2.dp, 2.dp, 10.dp, 10.dp))
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalKeyValueText(
                Modifier.wrapContentWidth(),
                stringResource(R.string.cons_text),
                deliveryState?.consNumber?.trim() ?: "-",
                (detailState?.value?.stateFlow?.value as? List<*>)?.contains(DataChange.ContentChange(DeliveryField.CONS)) == true
            )
            HorizontalKeyValueText(
                Modifier.wrapContentWidth(),
                stringResource(R.string.ref_text),
                deliveryState?.referenceNumber?.trim() ?: "-",
                (deliveryState?.stateFlow?.value as? List<*>)?.contains(DataChange.ContentChange(DeliveryField.REF)) == true
            )
        }
    }

    /**
     * Unselected tabs draw a white underline of the same size as the accent one, so every tab
     * keeps the same height.
     */
    @Composable
    fun TabItem(modifier: Modifier, title: String, isSelected: Boolean, clickable: () -> Unit, showDot: Boolean) {
        Column(
            modifier = modifier
                .padding(start = 25.dp, top = 15.dp)
                .clickable { clickable() }
        ) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = if (isSelected) HighlightTextColor else InactiveTabText,
                    style = mediumStyle(16)
                )
                if (showDot) {
                    Box(
                        Modifier
                            .width(7.dp)
                            .height(7.dp)
                            .background(TabDotColor, RoundedCornerShape(7.dp))
                    )
                }
            }
            if (isSelected) {
                Spacer(modifier.height(12.dp))
                Divider(Modifier.width(50.dp), color = AccentColor, thickness = 3.dp)
            } else {
                Spacer(modifier.height(12.dp))
                Divider(Modifier.width(50.dp), color = Color.White, thickness = 3.dp)
            }
        }
    }

    @Composable
    private fun TabView() {
        // Tabs are followed by a thin inset divider and a 10 dp white gap above the content.
        val tabState = detailsViewModel?.tab?.observeAsState()
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            TabsView(tabState)
            Divider(
                Modifier.fillMaxWidth().padding(start = 25.dp, end = 25.dp),
                color = DividerColor,
                thickness = 1.dp
            )
            Divider(Modifier.fillMaxWidth(), color = Color.White, thickness = 10.dp)
        }
    }

    @Composable
    private fun TabsView(tabState: State<OrderTab?>?) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(PanelBackground)
                .clip(RoundedCornerShape(10.dp, 10.dp, 2.dp, 2.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White)
            ) {
                // Each title's list index is used as the OrderTab code, both to mark the selected
                // tab and to select a tab on tap, so the order of jobViewModel.tabs must match
                // those codes. No tabs show until jobViewModel exists, and the dot is never shown.
                jobViewModel?.tabs?.forEachIndexed { index, title ->
                    TabItem(
                        Modifier.wrapContentHeight().wrapContentWidth(),
                        title,
                        tabState?.value?.code == index,
                        { detailsViewModel?.selectTab(index) },
                        false
                    )
                }
            }
        }
    }

    // Opens the BrareRia preference choice when an on-my-way button is long-pressed, as the
    // navigation launcher does for on-my-way status updates.
    private fun onButtonLongClick(action: ButtonAction?) {
        if (action is ButtonAction.UpdateStatus &&
            (action.status() == OrderStatus.ON_MY_WAY_PICKUP.code || action.status() == OrderStatus.ON_MY_WAY_DELIVERY.code)) {
            // The dialog is given no listener, so unlike confirmBrareRia, no status update follows
            // from this fragment.
            BrareRiaChoosePrefDialog(null).show(childFragmentManager, "")
        }
    }

    // The DeliveryFeatureDialog page that explains a badge; badges without a page show the
    // heavy-item page.
    private fun featureIndex(type: BadgeType): Int = when (type) {
        // These indices must follow the page order of DeliveryFeatureDialog; onViewCreated's heavy
        // popup also uses 0 directly.
        BadgeType.HEAVY -> 0
        BadgeType.TROLLEY -> 1
        BadgeType.ALCOHOL -> 2
        BadgeType.BULK_RUN_PRICE -> 3
        BadgeType.TEMP_SENSITIVE -> 4
        BadgeType.AGE_RESTRICTED -> 5
        BadgeType.HIGH_VIS -> 6
        BadgeType.WAIT_TIME -> 7
        BadgeType.DANGEROUS_GOODS -> 8
        BadgeType.DELIVER_NOW -> 9
        else -> 0
    }
}
