/*
 * Builds a Compose screen with a row of event days above the cards for the chosen day, and an
 * offer card laid over the bottom. onCreateView takes both view models from the activity, clears
 * any pending result, attaches the snackbar observers and returns the ComposeView. onViewCreated
 * then gives the schedule view model its days from the grouped slots. Card taps go back through
 * the FindJobsListener overrides into JobsViewModel. Its toast and error LiveData come back here
 * as snackbars, and a success also removes the taken card from the day.
 */
package findjobs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.delivery.DataCard
import app.delivery.JobDetails
import app.delivery.SlotCard
import app.delivery.SlotSchedule
import app.delivery.badge.BadgeType
import app.jobs.JobsViewModel
import app.schedule.ScheduleViewModel
import app.training.SnackbarHelper
import app.ui.BaseFragment
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.NavHostActivity
import components.DeliveryDetailsDialog
import dialogs.ConfirmDialog
import dialogs.TypeInfoDialog
import findjobs.EJOView
import theme.AppColors
import theme.HintText
import typography.boldStyle
import typography.semiBoldStyle
import widgets.CalendarUI

/**
 * The events screen (the header's events star, EventsNavigator): the event-day slots the Find Jobs
 * list keeps apart (JobsViewModel.slotDateGroupsFlow) as a strip of days over the selected day's
 * cards, with the open exclusive offer drawn over it. Written from the decompiled
 * FindJobsEventsFragment.java (left out of the build) over ScheduleViewModel; both view models are
 * the activity's, so the state is shared with the main screen's pages.
 */
class FindJobsEventsFragment : BaseFragment(), FindJobsListener {

    /**
     * Both stay null until onCreateView runs, and every use goes through ?., so calls made before
     * then do nothing.
     */
    private var findJobsViewModel: JobsViewModel? = null
    private var eventsViewModel: ScheduleViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory is only used when the activity has no JobsViewModel yet; otherwise
        // ViewModelProvider returns the instance already stored.
        findJobsViewModel = ViewModelProvider(
            requireActivity(),
            JobsViewModel.createViewModelFactory(SherpaApplication.myApplication)
        )[JobsViewModel::class.java]
        // No factory is passed, so ScheduleViewModel has to be buildable by the default factory.
        eventsViewModel = ViewModelProvider(requireActivity())[ScheduleViewModel::class.java]
        // A result of an earlier visit is cleared before the observers attach.
        findJobsViewModel?.resetPendingState()
        // The fragment itself is the owner, so delivery follows the fragment's lifecycle and not
        // the view's.
        observeViewModel()
        // The content reads the view models' flows while composing, so it recomposes as they
        // change.
        return ComposeView(requireContext()).apply { setContent { EventDetails() } }
    }

    /**
     * By now both view models exist. setDays receives a single snapshot of slotDateGroupsFlow's
     * value, and later emissions are not passed on from here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavHostActivity)?.setToolbarVisible(true)
        // The days come from the event-day groups of the shared Find Jobs view model.
        eventsViewModel?.setDays(findJobsViewModel?.slotDateGroupsFlow?.value)
    }

    /**
     * Undoes onCreateView and onViewCreated: the pending result is cleared so the next visit
     * starts empty, and the toolbar is hidden again.
     */
    override fun onDestroyView() {
        findJobsViewModel?.resetPendingState()
        (activity as? NavHostActivity)?.setToolbarVisible(false)
        super.onDestroyView()
    }

    /**
     * Listening is bracketed by onStart and onStop, so it is off while the screen is backgrounded
     * or replaced on the back stack.
     */
    override fun onStart() {
        super.onStart()
        startListening()
    }

    override fun onStop() {
        stopListening()
        super.onStop()
    }

    /** Toolbar on top; below it the day strip and the day's cards, with the open offer over them. */
    @Composable
    private fun EventDetails() {
        // Only the column uses the Scaffold padding, so the offer card aligns to the bottom of the
        // full Box.
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = { EventsToolBar() }) { padding ->
            val selectedModel = currentEjoFlow()?.collectAsState()?.value
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.padding(padding).align(Alignment.TopCenter)) {
                    CalendarRow(Modifier.fillMaxWidth())
                    EventsData(
                        Modifier.fillMaxSize().background(AppColors.contentBackground).padding(start = 10.dp, end = 10.dp)
                    )
                }
                // Drawn after the column, so it sits on top of the list. No offer is drawn while
                // currentEjoFlow() or its value is null. A pick is forwarded only when the host is
                // a CourierBaseActivity.
                selectedModel?.let { model ->
                    EJOView(Modifier.align(Alignment.BottomCenter), model) {
                        (activity as? CourierBaseActivity)?.onEjoModelSelected(it, null)
                    }
                }
            }
        }
    }

    /** Back (as the system back) and the selected day's location as the title. */
    @Composable
    private fun EventsToolBar() {
        Row(
            Modifier.fillMaxWidth().background(AppColors.headerBackground).padding(horizontal = 20.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping Back runs the activity's back handling, the same as the system back button.
            Text(
                text = stringResource(R.string.events_back),
                modifier = Modifier.clickable { activity?.onBackPressed() },
                color = Color.Black,
                style = semiBoldStyle(16)
            )
            // Reading selectedDay subscribes this composable to it, so the location title below is
            // read again whenever the selected day changes.
            eventsViewModel?.selectedDay?.collectAsState()?.value
            Text(
                text = eventsViewModel?.selectedDayLocation ?: "",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = boldStyle(18)
            )
        }
    }

    /** The strip of event days; picking one selects it. Nothing while there are no days. */
    @Composable
    private fun CalendarRow(modifier: Modifier) {
        // Returns before drawing anything while the days are null or the view model is missing. An
        // empty list still draws an empty row.
        @Suppress("UNCHECKED_CAST")
        val days = eventsViewModel?.days?.collectAsState()?.value as List<SlotSchedule>? ?: return
        // May be null. With no selection, the check below compares each day against nulls, so only
        // a day whose time and date texts are both null would show as selected.
        val selected = eventsViewModel?.selectedDay?.collectAsState()?.value as SlotSchedule?
        LazyRow(
            modifier.background(AppColors.headerBackground).padding(start = 20.dp, end = 20.dp, bottom = 17.dp),
            horizontalArrangement = Arrangement.spacedBy(17.dp)
        ) {
            items(days) { day ->
                // Same weekday and same date: equal weekdays on different dates are not both selected.
                val isSelected = selected?.timeText == day.timeText && selected?.dateText == day.dateText
                // Only a SlotSchedule is passed on; any other type reaches selectDay as null.
                CalendarUI(day, isSelected) { eventsViewModel?.selectDay(it as? SlotSchedule) }
            }
        }
    }

    /** The selected day's cards, or a hint while there are none. */
    @Composable
    private fun EventsData(modifier: Modifier) {
        // A null list and an empty list both show the hint below.
        @Suppress("UNCHECKED_CAST")
        val items = eventsViewModel?.items?.collectAsState()?.value as List<DataCard>?
        if (!items.isNullOrEmpty()) {
            // The 60dp bottom content padding lets the last card scroll up clear of the list's
            // bottom edge.
            LazyColumn(
                modifier.padding(top = 10.dp),
                contentPadding = PaddingValues(bottom = 60.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each row reports taps to this fragment, so accepting and opening go through the
                // FindJobsListener overrides below.
                items(items) { card -> JobRow(card, this@FindJobsEventsFragment) }
            }
        } else {
            Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.slots_will_display_here_once_available),
                    color = HintText,
                    textAlign = TextAlign.Center,
                    style = semiBoldStyle(15)
                )
            }
        }
    }

    /** Toasts of the card actions (success with UNDO) and errors, as on the Find Jobs page. */
    private fun observeViewModel() {
        // Null results show nothing. A failure shows its message with no action.
        findJobsViewModel?.toastMessageLiveData?.observe(this) { result ->
            if (result?.success == true) {
                // The taken card leaves the day; UNDO gives it back through the view model.
                (result.model as? DataCard)?.let { eventsViewModel?.removeItem(it) }
                SnackbarHelper.show(requireContext(), result.message, view, null, "UNDO") {
                    // UNDO branches on the model's type: a SlotCard goes to unassignRunItem, any
                    // other card to unassignDelivery.
                    if (result.model is SlotCard) findJobsViewModel?.unassignRunItem(result.model as DataCard?)
                    else findJobsViewModel?.unassignDelivery(result.model as DataCard?)
                }
            } else if (result != null) {
                SnackbarHelper.show(requireContext(), result.message, view, null)
            }
        }
        // A null message shows nothing. An empty one is replaced by the generic
        // something_went_wrong text.
        findJobsViewModel?.errorMessageLiveData?.observe(this) { message ->
            if (message != null) {
                SnackbarHelper.show(
                    requireContext(),
                    if (message.isEmpty()) getString(R.string.something_went_wrong_please_try_again_later) else message,
                    view,
                    null
                )
            }
        }
    }

    override fun showDeliveryDetails(model: JobDetails) {
        // The dialogs use childFragmentManager, so they belong to this fragment; the empty tag
        // means they are not looked up later.
        DeliveryDetailsDialog(model).show(childFragmentManager, "")
    }

    override fun showDeliveryItem(model: DataCard, deliveryListener: View.OnClickListener?) {
        // Accepting is left to the view model; the listener, if any, is passed through unchanged.
        findJobsViewModel?.onCardAction(model, deliveryListener)
    }

    override fun showDeliveryDetail(model: DataCard, deliveryListener: View.OnClickListener?) {
        // Opening needs only the model; deliveryListener is not passed on.
        findJobsViewModel?.openDelivery(model)
    }

    override fun showTypeDialog(type: BadgeType, showText: Boolean, text: String?) {
        TypeInfoDialog(type, showText, text).show(childFragmentManager, "")
    }

    override fun showConfirmDialog(showText: Boolean) {
        ConfirmDialog(showText).show(childFragmentManager, "")
    }
}
