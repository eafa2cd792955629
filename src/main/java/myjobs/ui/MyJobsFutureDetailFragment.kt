/*
 * Shows the detail of a future job picked on the activity-scoped EventsViewModel as a Compose
 * screen: a toolbar, a map, a price row with an optional exclusive-offer accept button, and the
 * action buttons published by PickupViewModel. onCreateView must run first, because it fetches the
 * shared model, captures the selection, builds a PickupViewModel for that job and registers the
 * result launcher before returning the ComposeView. Between onStart and onStop, realtime offer
 * updates flow into ejoState, and the screen collects it. Button taps go through handleAction to
 * the PickupViewModel or to map navigation. The toolbar menu opens an action sheet whose choices
 * lead to the unassign flow, undo arrival, or the issues activity, and an OK result from that
 * activity finishes the host.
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
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.config.CourierSession
import app.delivery.CardType
import app.delivery.JobWrapper
import app.delivery.badge.BadgeType
import app.delivery.cards.DeliveryCardDetails
import app.delivery.cards.SlotCard
import app.delivery.recipient.ButtonAction
import app.delivery.recipient.ButtonStyle
import app.delivery.recipient.DeliveryDetailButtonModel
import app.delivery.ui.CommonPODActionSheetDialog
import app.delivery.ui.DeliveryActionListener
import app.delivery.ui.DeliveryIconListener
import app.delivery.ui.DeliveryIssueType
import app.delivery.ui.buttonWithLeftDrawable
import app.delivery.ui.drawablesAndPriceRow
import app.delivery.ui.imageAndTextButton
import app.delivery.ui.mapScreenForSlots
import typography.textStyle
import app.delivery.util.MapNavigator
import app.delivery2.Stop
import app.delivery2.JobStatusMapper
import app.delivery2.OrderStatus
import app.jobs.JobDetailData
import app.pickup.EventsViewModel
import app.pickup.PickupViewModel
import theme.toolbarBackground
import app.training.CommonDeliveryFeaturePopup
import app.training.SnackbarHelper
import app.ui.JobDetailDialog
import app.ui.UnassignFragment
import app.config.RealtimeClient
import app.withdraw.WithdrawModel
import app.withdraw.WithdrawReason
import androidx.lifecycle.Observer
import com.syrivel.courier.prod.common.model.EJOModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.syrivel.courier.prod.Models.SBAddressModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.Models.SBSlotModel
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.NavHostActivity
import com.syrivel.courier.prod.delivery.ui.DeliveryIssuesActivity
import findjobs.ui.AcceptButton

/**
 * Acts as the DeliveryIconListener passed to drawablesAndPriceRow, so badge taps and card-detail
 * changes in the price row call back here.
 */
class MyJobsFutureDetailFragment : UnassignFragment(), DeliveryIconListener {

    /**
     * Activity-scoped, so the selection (filter), loading flag and pending selection are shared
     * with the screen that opened this one; fetched in onCreateView before anything reads
     * selectedSlot.
     */
    private var viewModel12: EventsViewModel? = null
    /**
     * Scoped to this fragment and built for the job captured in onCreateView; supplies the button
     * model (slotTime), the menu issue type (state), errors, and arrival marking.
     */
    private var detailViewModel: PickupViewModel? = null
    /**
     * Set once in onCreateView from the card picked on the shared EventsViewModel (its filter); the
     * unassign path reads the pick afresh instead, so the two can differ if the selection changes
     * while this screen is open.
     */
    private var jobWrapper: JobWrapper? = null
    /**
     * Only ever launches DeliveryIssuesActivity from the action sheet; null until
     * registerResultLauncher runs in onCreateView.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    companion object

    /** The picked card, as the shared EventsViewModel keeps it now. */
    private val selectedSlot: JobWrapper? get() = viewModel12?.filter?.let { JobWrapper(it) }

    /** The exclusive job offer pushed while the detail shows. */
    private val ejoState = MutableStateFlow<EJOModel?>(null)

    /**
     * Kept as one field so unsubscribeOffers can remove the very instance that was added; a fresh
     * lambda there would not match and would stay attached.
     */
    private val ejoObserver = Observer<EJOModel?> { ejoState.value = it }

    private fun subscribeOffers() {
        // Observes with the fragment as lifecycle owner; if modelUpdates returns null nothing is
        // observed and the accept button never appears.
        RealtimeClient.getInstance().modelUpdates()?.observe(this, ejoObserver)
    }

    private fun unsubscribeOffers() {
        RealtimeClient.getInstance().modelUpdates()?.removeObserver(ejoObserver)
    }

    /**
     * Stacks toolbar, map, price box and action buttons top to bottom; the map takes weighted
     * space, and the rest keep their content height.
     */
    @Composable
    fun DetailsScreen() {

        val interactionSource = remember { MutableInteractionSource() }
        // Each new offer pushed into ejoState recomposes the price box; a null value hides the
        // accept button.
        val ejoModel = ejoState.collectAsState()

        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .fillMaxHeight()
                // Consumes clicks without an indication
                .clickable(interactionSource = interactionSource, indication = null) {}
        ) {
            ToolBarUI(Modifier.fillMaxWidth().background(toolbarBackground).wrapContentHeight())
            // Reads the live selection on every recomposition rather than the jobWrapper captured
            // at creation.
            mapScreenForSlots(
                Modifier.weight(0.6f).fillMaxWidth().wrapContentHeight(),
                selectedSlot?.job
            )

            // Only the top two corners are rounded (6dp each), so the box sits flush against the
            // buttons below.
            Box(modifier = Modifier.background(Color.White, RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp))) {
                drawablesAndPriceRow(
                    Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
                    selectedSlot?.job,
                    this@MyJobsFutureDetailFragment
                )

                ejoModel.value?.let {
                    // Shown only while an EJO model is present; tapping it opens the offer to be
                    // accepted, and does nothing if the host is not a CourierBaseActivity.
                    AcceptButton(Modifier.align(Alignment.TopStart).padding(bottom = 10.dp), it, { acceptedEjo ->
                        (activity as? CourierBaseActivity)?.openEJODetailScreen(acceptedEjo)
                    })
                }
            }

            DeliveryButton(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp))
        }
    }

    /**
     * Draws nothing when the view model is missing or slotTime holds anything other than a
     * DeliveryDetailButtonModel; both layouts route taps through handleAction.
     */
    @Composable
    fun DeliveryButton(modifier: Modifier) {
        val buttons = detailViewModel?.slotTime?.collectAsState()

        (buttons?.value as? DeliveryDetailButtonModel)?.let {
            // A BUTTON_ROW model sends both of its callbacks to handleAction; any other style uses
            // imageAndTextButton, whose second callback is empty.
            if (it.type == ButtonStyle.BUTTON_ROW) {
                buttonWithLeftDrawable(
                    modifier.background(Color.White).fillMaxWidth().wrapContentHeight(),
                    it,
                    { action -> handleAction(action) },
                    { action -> handleAction(action) })
            } else {
                imageAndTextButton(modifier.background(Color.White).fillMaxWidth().wrapContentHeight(),
                    it,
                    { action -> handleAction(action) }) {}
            }
        }
    }

    /**
     * Back arrow, title and menu icon in one row; the title falls back to Slot when there is no
     * selection or it has no title.
     */
    @Composable
    private fun ToolBarUI(modifier: Modifier) {
        val title = selectedSlot?.title
        val issueType = detailViewModel?.state?.collectAsState()

        Row(
            modifier = modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

                Image(painterResource(id = R.drawable.ic_back),
                    contentDescription = "Job clicked", modifier = Modifier.clickable {
                        // Going back is skipped while the host is detached or already finishing.
                        if (activity != null && !activity!!.isFinishing) {
                            activity?.onBackPressed()
                        }
                    },
                    alignment = Alignment.CenterStart,
                    colorFilter = ColorFilter.tint(Color.White))
            Text(text = title ?: "Slot", modifier = Modifier.weight(0.7f), color = Color.White,
                textAlign = TextAlign.Center, style = textStyle(19))
            Image(painterResource(id = R.drawable.ic_menu),
                contentDescription = "Menu", modifier = Modifier.clickable {
                    // The sheet opens for the current issue type from the view model, or
                    // FUTURE_SUPPORT when that state is null or the view model is missing.
                    showActionSheet(issueType?.value ?: DeliveryIssueType.FUTURE_SUPPORT)
                })
        }
    }

    /**
     * Order matters: the shared model must exist before selectedSlot is read, and jobWrapper must
     * be captured before the PickupViewModel factory needs its job.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel12 = ViewModelProvider(requireActivity()).get(EventsViewModel::class.java)
        jobWrapper = selectedSlot
        // The factory is only used the first time this fragment asks; later calls return the
        // existing PickupViewModel even if the selection has since changed.
        detailViewModel = ViewModelProvider(this,
            PickupViewModel.createFactory(SherpaApplication.myApplication, jobWrapper?.job))
            .get(PickupViewModel::class.java)
        // Registering here keeps the launcher in place before the fragment is started, which
        // AndroidX requires.
        registerResultLauncher()
        return ComposeView(requireContext()).apply {
            setContent {
                DetailsScreen()
            }
        }
    }

    /**
     * Builds a fresh SBDeliveryModel for each action-sheet use: an empty SBSlotModel marks a SLOT
     * job, the state is mapped from the ASSIGNED code, and the id and pickup phone come from the
     * captured card.
     */
    private fun buildDeliveryModel(): SBDeliveryModel {
        val deliveryModel = SBDeliveryModel()
        deliveryModel.slot =
            if (detailViewModel?.job?.type == CardType.SLOT) SBSlotModel() else null
        deliveryModel.deliveryState =
            JobStatusMapper.INSTANCE.toJobState(OrderStatus.ASSIGNED.code, false)
        // A missing wrapper or card gives id 0.
        deliveryModel.id = jobWrapper?.card?.id?.toInt() ?: 0
        deliveryModel.pickupProxyNumber = jobWrapper?.card?.itemDetail?.contactPhone
        return deliveryModel
    }

    /**
     * Undoes what onViewCreated set: hides the host toolbar and clears the shared loading flag
     * before the view goes away.
     */
    override fun onDestroyView() {
        (activity as? NavHostActivity)?.setToolbarVisible(false)
        viewModel12?.setLoading(false)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Offers are watched only while the fragment is started.
        subscribeOffers()
    }

    override fun onStop() {
        // Removed before super.onStop so no update arrives during teardown.
        unsubscribeOffers()
        super.onStop()
    }

    /**
     * After the base handling, any message clears the shared pending selection, shows it as a
     * notification and leaves the screen, but only while the host is alive.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
        if (activity != null && !activity!!.isFinishing) {
            viewModel12?.clearPendingSelection()
            (activity as? NavHostActivity)?.showNotification(message)
            activity?.onBackPressed()
        }
    }

    /**
     * Shows the host toolbar and marks the shared model as loading; onDestroyView reverses both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavHostActivity)?.setToolbarVisible(true)
        viewModel12?.setLoading(true)
        // Null errors are ignored; an empty message is replaced by the generic try-again string
        // before the snackbar is shown.
        detailViewModel?.errors?.observe(this) { message ->
            message?.let {
                SnackbarHelper.INSTANCE.showMessage(
                    requireContext(),
                    if (it.isEmpty()) getString(R.string.something_went_wrong_please_try_again_later) else it,
                    view,
                    null, null, null
                )
            }
        }
    }

    /**
     * Every result restores this fragment's activity as CourierSession's current activity; the
     * host is finished only on RESULT_OK carrying data, so a cancelled issue flow returns to this
     * screen.
     */
    private fun registerResultLauncher() {
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            CourierSession.getInstance().currentActivity = activity
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                activity?.finish()
            }
        }
    }

    /**
     * Only an UpdateStatus whose code equals ARRIVED_PICKUP marks arrival; other statuses, other
     * action types and null are ignored.
     */
    private fun handleAction(action: ButtonAction?) {
        when(action) {
            is ButtonAction.UpdateStatus -> if(action.status() == OrderStatus.ARRIVED_PICKUP.code) detailViewModel?.markArrivedPickup()
            is ButtonAction.Navigate -> openPickupAddress(action.stop())
            else -> {}
        }
    }

    /**
     * Builds the address from the captured card's itemDetail icon and hands it to MapNavigator;
     * nothing happens if any link in that chain is null.
     */
    private fun openPickupAddress(destination: Stop) {
        jobWrapper?.card?.itemDetail?.icon?.let {
            var model = SBAddressModel()
            model.latitude = it.landmark
            model.longitude = it.zipCode
            MapNavigator.navigateTo(model)
        }
    }

    /**
     * Opens the action sheet for the given issue type with a newly built delivery model; the
     * listener decides what each choice does.
     */
    private fun showActionSheet(type: DeliveryIssueType) {
        CommonPODActionSheetDialog(object : DeliveryActionListener {
            // Cancelling leads to DeliveryIssuesActivity with the delivery model and card id; its
            // result comes back through activityLauncher.
            override fun onCancel() {
                val intent = Intent(activity, DeliveryIssuesActivity::class.java)
                intent.putExtra("deliveryModel", buildDeliveryModel())
                intent.putExtra("deliveryIds", jobWrapper?.card?.id)
                activityLauncher?.launch(intent)
            }

            override fun onActionSelected(action: DeliveryIssueType?) {
                when (action) {
                    DeliveryIssueType.UNASSIGN, DeliveryIssueType.FUTURE_SUPPORT -> {
                        // A run's card (selected) is identified by its label, the run id, others by
                        // their id; whichever is chosen must parse as an integer, or toInt throws,
                        // and a missing card gives id 0.
                        val slot = selectedSlot?.card?.let {
                            if (it.isSelected) it.label else it.id
                        }
                        // A SlotCard is always SLOT; otherwise a run's card means a run and any
                        // other a single job.
                        val deliveryType = if (selectedSlot?.job is SlotCard) {
                            WithdrawReason.SLOT
                        } else {
                            if (selectedSlot?.card?.isSelected == true) {
                                WithdrawReason.RUN
                            } else {
                                WithdrawReason.JOB
                            }
                        }
                        // With no selection this yields WithdrawModel(0, JOB, null, false), since
                        // neither the SlotCard check nor isSelected == true holds; a run's card
                        // labelled 42 gives id 42 and RUN.
                        val id = slot?.toInt() ?: 0
                        val date = selectedSlot?.card?.itemDetail?.endDate
                        // A missing card counts as inactive.
                        val isActive = selectedSlot?.card?.isActive == true
                        val model = WithdrawModel(
                            id,
                            deliveryType,
                            date,
                            isActive
                        )
                        val unassignModel = selectedSlot?.card?.itemDetail
                        // The date is replaced after construction with detail.date, while endDate
                        // was the one passed to the constructor.
                        showContent(model.copy(deliveryDate = unassignModel?.date))
                    }

                    DeliveryIssueType.UNDO_ARRIVED_PICKUP -> {
                        // Reverts the arrival that handleAction marked for an ARRIVED_PICKUP
                        // update.
                        detailViewModel?.unmarkArrivedPickup()
                    }

                    else -> {}
                }
            }

            // The sheet's confirm, dismiss and retry callbacks do nothing on this screen.
            override fun onConfirm() {}

            override fun onDismiss() {}

            override fun onRetry() {}
        }, type, buildDeliveryModel()).show(activity?.supportFragmentManager!!, "")
    }

    /**
     * A change in card details from the price row opens the job detail dialog.
     */
    override fun onIconStateChanged(detail: DeliveryCardDetails?) {
        showDetailDialog(detail)
    }

    override fun onDeliveryIconClicked(type: BadgeType, selected: Boolean) {
        // Each badge tap opens the feature popup for that badge type, always with the false flag.
        CommonDeliveryFeaturePopup(type, false).show(parentFragmentManager, "")
    }

    /**
     * A null detail shows nothing; otherwise the dialog gets the title, from-to text, subtitle and
     * courier fee description.
     */
    private fun showDetailDialog(detail: DeliveryCardDetails?) {
        if (detail != null) {
            val jobDetailDialog = JobDetailDialog(
                JobDetailData(
                    detail.title,
                    detail.fromToText,
                    detail.subtitle,
                    detail.courierFeeCardDescription
                )
            )
            jobDetailDialog.show(parentFragmentManager, "")
        }
    }
}
