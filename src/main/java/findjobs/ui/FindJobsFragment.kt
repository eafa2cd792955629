package findjobs.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.config.AppConstants
import app.courier.home.HomeViewModel
import app.delivery.SlotSchedule
import app.delivery.TimedEntry
import app.delivery.SlotCard
import app.delivery.util.DeliveryUtils
import app.databinding.FindJobsBinding
import app.jobs.JobsViewModel
import app.jobs.UndoEntry
import app.task.Task
import app.training.SnackbarHelper
import app.ui.JobCardUIStub
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.NavHostActivity
import findjobs.dialog.FilterSelectionListener
import findjobs.dialog.ReadyAtFilter
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

class FindJobsFragment: BaseFragment {

    private lateinit var listFragTag: String
    private lateinit var mapFragTag: String

    constructor()

    private var _binding: FindJobsBinding? = null

    private var _viewModel: JobsViewModel? = null
    private var slotViewModel: HomeViewModel? = null
    private lateinit var readyAtFilter: ReadyAtFilter
    private lateinit var nowTimeState: MutableState<Boolean>

    val viewModel: JobsViewModel? get() = _viewModel
    val binding: FindJobsBinding? get() = _binding

    class FilterChangeListener(private val owner: FindJobsFragment): FilterSelectionListener {
        override fun onFilterSelected(filter: ReadyAtFilter) {
            val readyAtFilter = owner.readyAtFilter
            // Reference comparison, not equals: re-picking the same filter instance does nothing,
            // so the view model is told only when a different object arrives.
            if (readyAtFilter !== filter) {
                owner.readyAtFilter = filter
                // Store the filter in the view model before applying it, so the stored and applied
                // values always match.
                owner.viewModel?.setReadyAtFilter(owner.readyAtFilter)
                owner.viewModel?.applyReadyAtFilter(owner.readyAtFilter)
            }
        }
    }

    class LoadingObserver(private val owner: FindJobsFragment) {
        suspend fun invoke() {
            owner.viewModel?.loadingFlow?.collect(LoadingCollector(owner))
        }
    }

    class LoadingCollector(private val owner: FindJobsFragment): FlowCollector<Boolean> {
        override suspend fun emit(isLoading: Boolean) {
            // Only a true emission does anything; false (loading finished) is ignored.
            if (isLoading) {
                val activity = owner.activity
                // Outside a CourierBaseActivity, or once detached from its activity, the refresh
                // is skipped.
                val baseActivity: CourierBaseActivity? = activity as? CourierBaseActivity
                baseActivity?.runOnboardingAction(RefreshAction(owner))
            }
        }
    }

    /**
     * Runs on the activity's onboarding path, clearing the job lists whenever loading starts.
     */
    class RefreshAction(private val owner: FindJobsFragment): Task() {
        override fun run() {
            owner.viewModel?.clearJobLists()
        }
    }

    class CourierInfoTask(): Task() {
        override fun run() {
            // The payload arrives through tag; a null tag skips all work.
            val courierObj = tag
            if (courierObj != null) {
                try {
                    // A tag that is not a JSONObject throws ClassCastException, which this catch
                    // does not cover.
                    val jsonObject: JSONObject = courierObj as JSONObject
                    // A response carrying the error key is never saved, even if it also has a
                    // courier object.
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

    /**
     * requireContext and requireActivity throw if the fragment is detached when this runs.
     */
    class UndoSnackbarAction(private val owner: FindJobsFragment, private val entry: UndoEntry): () -> Unit {
        override fun invoke() {
            val context = owner.requireContext()
            val messageText = entry.dateText
            val coordinatorLayout = owner.binding?.root
            // The snackbar is anchored above the bottom navigation when the host is a
            // NavHostActivity; otherwise anchorView is null.
            val navHostActivity = owner.requireActivity() as? NavHostActivity
            val bottomNavView = navHostActivity?.findBottomNavView()
            SnackbarHelper.showMessage(
                context = context,
                messageText = messageText,
                coordinatorLayout = coordinatorLayout,
                anchorView = bottomNavView,
                actionLabel = "UNDO"
            ) { view -> onUndoClicked(entry, owner, view) }
        }

        private fun onUndoClicked(entry: UndoEntry, owner: FindJobsFragment, view: View) {
            // Slot cards are undone as run items; every other card is undone as a delivery.
            if (entry.cardId is SlotCard) {
                owner.viewModel?.unassignRunItem(entry.cardId)
            } else {
                owner.viewModel?.unassignDelivery(entry.cardId)
            }
        }
    }

    class ExpandAction(private val state: MutableState<Boolean>, private val owner: FindJobsFragment): () -> Unit {
        override fun invoke() {
            // Only acts when collapsed, so repeated taps do not switch the child fragment again.
            val shouldExpand = !state.value
            if (shouldExpand) {
                state.value = true
                // Set refresh before the map fragment is shown, so it sees the flag.
                owner.slotViewModel?.setShouldRefresh(true)
                owner.switchChildFragment(owner.mapFragTag)
            }
        }
    }

    class CollapseAction(private val state: MutableState<Boolean>, private val owner: FindJobsFragment): () -> Unit {
        override fun invoke() {
            // Mirror of ExpandAction: only acts when expanded, then clears the refresh flag and
            // returns to the list fragment.
            val shouldCollapse = state.value
            if (shouldCollapse) {
                state.value = false
                owner.slotViewModel?.setShouldRefresh(false)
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
            scope.items(dateGroups) { dateGroup ->
                JobCardUIStub.render(
                    item = dateGroup,
                    isExpanded = owner.viewModel?.isSelectedDateGroup(dateGroup) ?: false,
                    listener = ItemClickListener(owner)::onItemClicked
                )
            }
        }

        class ItemClickListener(private val owner: FindJobsFragment) {
            fun onItemClicked(dateGroupModel: TimedEntry) {
                val viewModel = owner.viewModel
                if (viewModel != null) {
                    // A non-SlotSchedule item is passed on as null rather than skipped.
                    val dateGroup: SlotSchedule? = dateGroupModel as? SlotSchedule
                    viewModel.selectDateGroup(dateGroup, owner.readyAtFilter)
                }
                // Toggled even with no view model, forcing the list to recompose after every
                // click.
                owner.nowTimeState.value = !owner.nowTimeState.value
            }
        }
    }
}
