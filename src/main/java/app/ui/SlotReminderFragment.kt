/*
 * Compose reminder screen for a booked slot. ReminderSlot, read from the activity-scoped
 * SlotReminderViewModel, picks the layout: the first reminder has a countdown badge, a keep-slot
 * button and a toolbar with an unassign link, while the second has the card alone, a back arrow
 * and a menu that opens the unassign action sheet. onCreateView fetches the view model, observes
 * timeUp and sets the content, and onStart and onStop switch the inherited offer feed. Keep-slot
 * success, time-up and base-class messages all end in finishWithDelay. Unassign hands showContent
 * a WithdrawModel, built by buildState or from the current card.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.delivery.badge.BadgeType
import app.delivery.cards.DeliveryCardDetails
import app.delivery.cards.SlotCard
import app.delivery.ui.CommonPODActionSheetDialog
import app.delivery.ui.DeliveryActionListener
import app.delivery.ui.DeliveryIconListener
import app.delivery.ui.DeliveryIssueType
import app.delivery.ui.MyJobsFutureSlotCards
import app.delivery.ui.mapScreenForSlots
import app.delivery3.SlotReminderViewModel
import app.training.CommonDeliveryFeaturePopup
import app.training.SnackbarHelper
import app.util.ErrorReporter
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.model.EJOModel
import com.syrivel.courier.prod.common.ui.FutureNotificationSlotDetailActivity
import app.config.FutureWorkManager
import findjobs.EJOView
import app.withdraw.SlotPriceInfo
import app.withdraw.WithdrawModel
import app.withdraw.WithdrawReason
import theme.AppColors
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * Full-screen reminder for a booked slot, built as a ComposeView. It shows the map, the card
 * details, the remaining-time badge and the keep-slot button, and offers a way to unassign. The
 * view model is scoped to the activity, so the screen shares it with the hosting activity.
 *
 * Kotlin form of SlotReminderFragment.java (decompiled Compose, left out of the build), from its
 * logic.
 */
class SlotReminderFragment : UnassignFragment(), DeliveryIconListener {
    /**
     * Set in onCreateView and null before that. Every composable and callback treats null as
     * drawing or doing nothing.
     */
    private var viewModel11: SlotReminderViewModel? = null

    /**
     * Called on time-up, on a successful keep-slot response and after any message from the base
     * class. The reminder stops refusing back and the timer is reset first. The screen is then
     * popped one second later so the user can still read a snackbar shown just before.
     */
    private fun finishWithDelay() {
        (activity as? FutureNotificationSlotDetailActivity)?.allowBack()
        // Runs synchronously, before the delay, so the reset happens even if the activity is gone
        // when the pop would fire.
        FutureWorkManager.getInstance().resetTimer()
        // getActivity() is null once the fragment is detached, which can happen during the
        // one-second delay. The back press is then skipped.
        Handler(Looper.getMainLooper()).postDelayed({ activity?.onBackPressed() }, 1000L)
    }

    /**
     * Callback for the keep-slot submit. On success the screen closes after a short delay. On
     * failure the server message is shown, or a generic retry message when that message is null or
     * empty.
     */
    private fun handleKeepSlotResponse(success: Boolean, message: String?) {
        if (success) {
            finishWithDelay()
        } else if (message.isNullOrEmpty()) {
            showSnackbar(getString(R.string.something_went_wrong_please_try_again_later))
        } else {
            showSnackbar(message)
        }
    }

    /**
     * A failure to show the snackbar, for example when requireContext throws after detach, is
     * reported rather than crashing the screen.
     */
    private fun showSnackbar(message: String) {
        try {
            // view is null once this fragment's view is destroyed, and it is passed on unchanged.
            SnackbarHelper.show(requireContext(), message, view, null)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Opens the action sheet. Choosing UNASSIGN or FUTURE_SUPPORT builds an unassign model from
     * the current card and hands it to showContent. Any other choice, or a null one, does nothing.
     */
    private fun showUnassignSheet() {
        // The anonymous listener acts only in onActionSelected. The sheet is opened with
        // FUTURE_SUPPORT as its issue type and null as its last argument.
        val dialog = CommonPODActionSheetDialog(object : DeliveryActionListener {
            override fun onActionSelected(action: DeliveryIssueType?) {
                when (action) {
                    DeliveryIssueType.UNASSIGN, DeliveryIssueType.FUTURE_SUPPORT -> {
                        // With no card, id is null and jobId becomes 0. The reason is then SLOT if
                        // deliveryInfo is a SlotCard and JOB otherwise, the date is null and the
                        // active flag is false. A selected card's label such as "R12" makes toInt
                        // throw NumberFormatException.
                        val cardData = viewModel11?.deliveryInfo?.rideInfo
                        // For a selected card the label stands in for the id, so the label must be
                        // numeric.
                        val id = if (cardData != null && cardData.isSelected) cardData.label else cardData?.id
                        // A SlotCard always gives reason SLOT; otherwise a selected card is a RUN
                        // and anything else is a JOB.
                        val reason = if (viewModel11?.deliveryInfo is SlotCard) WithdrawReason.SLOT
                        else if (cardData != null && cardData.isSelected) WithdrawReason.RUN else WithdrawReason.JOB
                        // A missing id becomes 0.
                        val jobId = id?.toInt() ?: 0
                        // The request's date is the item detail's date (it stays null when there
                        // is no item detail), not its due date.
                        val request = WithdrawModel(jobId, reason, cardData?.itemDetail?.date, cardData?.isActive == true)
                        // For example, a selected card labelled "42" on a SlotCard gives
                        // WithdrawModel(42, SLOT, date, active). The same card under any other
                        // deliveryInfo type gives RUN. An unselected card with id "7" gives JOB
                        // with 7. The active flag is true only when isActive is true.
                        showContent(request)
                    }
                    else -> {}
                }
            }

            // The remaining callbacks do nothing, so retrying, dismissing, cancelling or
            // confirming the sheet leaves the screen as it is.
            override fun onRetry() {}

            override fun onDismiss() {}

            override fun onCancel() {}

            override fun onConfirm() {}
        }, DeliveryIssueType.FUTURE_SUPPORT, null)
        // Throws when the fragment is not attached to an activity, so the sheet can only open
        // while attached.
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Screen body: a full-size Box holding the map at 70% height, with a bottom-aligned column of
     * badge, card and button laid over it. The padding argument is not applied to the layout.
     */
    @Composable
    private fun BaseContent(padding: PaddingValues) {
        Box(Modifier.fillMaxWidth().fillMaxHeight()) {
            // The map takes 0.7 of the height; the column is aligned to the bottom, so the card
            // overlaps the lower part of the map.
            mapScreenForSlots(
                Modifier.fillMaxWidth().fillMaxHeight(0.7f).background(AppColors.mapBackground),
                viewModel11?.deliveryInfo
            )
            Column(Modifier.align(Alignment.BottomCenter)) {
                // The countdown badge and the keep-slot button appear only for the first
                // reminder. The second reminder shows the card alone.
                val firstReminder = viewModel11?.getSlot() == ReminderSlot.SLOT_FIRST_REMINDER
                // A null view model or a null slot compares unequal, so it also gets the card-only
                // layout.
                if (firstReminder) {
                    TimeRemainingText(Modifier.align(Alignment.End))
                }
                // Only the top corners are rounded (6 dp), so the card sits flush with the screen
                // edge.
                ReminderCardUI(Modifier.background(Color.White, RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)))
                // The 10 dp spacer is inside the same check, so the second reminder's card ends
                // flush with the bottom.
                if (firstReminder) {
                    ButtonKeepSlot(Modifier.fillMaxWidth().padding(horizontal = 20.dp))
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
    }

    /**
     * Full-width keep-slot button, 20 dp horizontal inset, 15 dp inner padding, 5 dp corners.
     */
    @Composable
    private fun ButtonKeepSlot(modifier: Modifier) {
        Button(
            onClick = {
                val viewModel = viewModel11
                if (viewModel != null) {
                    // The model id is sent as a string; the response comes back through
                    // KeepSlotResponseRef to handleKeepSlotResponse on this fragment.
                    val deliveryId = viewModel.deliveryModel.id.toString()
                    // This lambda has no receiver, so this is the fragment itself, which
                    // KeepSlotResponseRef keeps to route the result back.
                    val response = KeepSlotResponseRef(this)
                    viewModel.submitWithCallback(deliveryId) { success, message -> response.invoke(success, message) }
                }
            },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground, disabledBackgroundColor = AppColors.buttonDisabled),
            contentPadding = PaddingValues(15.dp)
        ) {
            Text("Keep Slot", color = Color.White, style = semiboldTextStyle(17))
        }
    }

    /**
     * Toolbar used for every slot except the second reminder: a centered title and an unassign
     * action on the right.
     */
    @Composable
    private fun DefaultReminderToolbar(modifier: Modifier) {
        // The request is built once per composition and captured by the click. When the view
        // model is absent it is null and the click does nothing.
        val request = viewModel11?.buildState()
        Box(modifier.background(AppColors.toolbarBackground).padding(horizontal = 20.dp, vertical = 17.dp)) {
            Text(
                stringResource(R.string.reminder_text),
                Modifier.align(Alignment.Center),
                Color.White,
                style = semiboldTextStyle(19)
            )
            Text(
                stringResource(R.string.unassign_text),
                Modifier.align(Alignment.CenterEnd).clickable { request?.let { showContent(it) } },
                AppColors.unassignText,
                style = regularTextStyle(17)
            )
        }
    }

    /**
     * The card details, with an EJO view overlaid 70 dp above the bottom when the EJO flow holds a
     * model.
     */
    @Composable
    private fun ReminderCardUI(modifier: Modifier) {
        // collectAsState recomposes this card each time the EJO flow emits; a null value hides the
        // EJO view.
        val jobModel = currentEjoFlow()?.collectAsState()
        Box(modifier, contentAlignment = Alignment.BottomCenter) {
            // This fragment is passed as the card's listener, since it implements
            // DeliveryIconListener; its two overrides below handle the card's icon events.
            MyJobsFutureSlotCards.cardDetails(
                Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
                viewModel11?.deliveryInfo,
                this@SlotReminderFragment
            )
            // Drawn after the card in the same Box, so the offer view overlays the card's lower
            // part.
            jobModel?.value?.let { ejoModel ->
                EJOView(Modifier.align(Alignment.BottomCenter).padding(bottom = 70.dp), ejoModel) { onEjoModelClick(it) }
            }
        }
    }

    /**
     * Forwards the EJO tap only when the host is a CourierBaseActivity; other hosts ignore it.
     */
    private fun onEjoModelClick(model: EJOModel) {
        (activity as? CourierBaseActivity)?.onEjoModelSelected(model, null)
    }

    /**
     * Scaffold with the slot-dependent toolbar as the top bar and the map content as the body.
     */
    @Composable
    private fun ReminderContent(modifier: Modifier) {
        Scaffold(
            modifier = modifier,
            topBar = { ToolBarContent(Modifier.fillMaxWidth().background(AppColors.toolbarBackground)) }
        ) { BaseContent(it) }
    }

    /**
     * Second-reminder toolbar: back arrow, card title with "Slot" as the fallback, and a menu that
     * opens the unassign sheet.
     */
    @Composable
    private fun SlotSecondReminderToolbar(modifier: Modifier) {
        // Read once per composition; a null label shows the "Slot" fallback.
        val title = viewModel11?.deliveryInfo?.label
        // Padding comes before background, so this background covers only the inner area. The
        // outer band shows the toolbarBackground that ReminderContent already set, so the toolbar
        // looks uniform.
        Row(
            modifier.padding(horizontal = 20.dp, vertical = 15.dp).background(AppColors.toolbarBackground),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back is ignored while the activity is already finishing, which avoids a second pop.
            Image(
                painterResource(R.drawable.ic_back),
                "Job clicked",
                Modifier.clickable {
                    val host = activity
                    if (host != null && !host.isFinishing) host.onBackPressed()
                },
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(Color.White)
            )
            // As the only weighted child, the title takes all the width the two icons leave. The
            // 0.7 value has no effect on its own.
            Text(
                title ?: "Slot",
                Modifier.weight(0.7f),
                Color.White,
                textAlign = TextAlign.Center,
                style = regularTextStyle(19)
            )
            Image(painterResource(R.drawable.ic_menu), "Menu", Modifier.clickable { showUnassignSheet() })
        }
    }

    /** The remaining-time badge; drawn only for a non-empty remaining-time string. */
    @Composable
    private fun TimeRemainingText(modifier: Modifier) {
        val remainingTime = viewModel11?.remainingTimeFlow?.collectAsState()
        Log.d("StartTime", "StartTime Reminder map UI - time " + remainingTime?.value)
        val value = remainingTime?.value
        // A null view model, a null value or "" all hide the badge.
        if (!value.isNullOrEmpty()) {
            Text(
                value,
                modifier.padding(end = 20.dp, bottom = 20.dp)
                    .background(AppColors.buttonBackground, RoundedCornerShape(4.dp))
                    .padding(horizontal = 7.dp, vertical = 4.dp),
                Color.White,
                style = semiboldTextStyle(15)
            )
        }
    }

    /**
     * Any slot other than SLOT_SECOND_REMINDER, including a null one, gets the default toolbar.
     */
    @Composable
    private fun ToolBarContent(modifier: Modifier) {
        if (viewModel11?.getSlot() == ReminderSlot.SLOT_SECOND_REMINDER) {
            SlotSecondReminderToolbar(modifier)
        } else {
            DefaultReminderToolbar(modifier)
        }
    }

    /**
     * A message from the base class is shown, then the screen closes after the one-second delay.
     */
    override fun showMessage(message: String) {
        // The base handling runs first. The snackbar then uses this fragment's view, and the close
        // is scheduled whatever the message is.
        super.showMessage(message)
        showSnackbar(message)
        finishWithDelay()
    }

    /**
     * The popup is built from badgeType with false, whatever isForced is, and shown under an empty
     * tag.
     */
    override fun onDeliveryIconClicked(badgeType: BadgeType, isForced: Boolean) {
        CommonDeliveryFeaturePopup(badgeType, false).show(parentFragmentManager, "")
    }

    /** The price icon: shows the slot's fee in the slot price dialog. */
    override fun onIconStateChanged(iconState: DeliveryCardDetails?) {
        // A null state opens nothing. Each non-null call creates and shows a new dialog.
        if (iconState != null) {
            SlotPriceDialog(SlotPriceInfo(iconState.title, iconState.businessName, iconState.courierFeeCardDescription, iconState.faqLink))
                .show(parentFragmentManager, "")
        }
    }

    /**
     * The feed is attached after super.onStart and detached in onStop before super.onStop, so it
     * is live only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        startListening()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model must be set before observeViewModel and before the content first
        // composes; the composables read the field directly.
        viewModel11 = ViewModelProvider(requireActivity()).get(SlotReminderViewModel::class.java)
        observeViewModel()
        val view = ComposeView(requireContext())
        view.setContent { ReminderContent(Modifier.fillMaxWidth().fillMaxHeight()) }
        return view
    }

    /**
     * Updates are stopped before the base onStop runs.
     */
    override fun onStop() {
        stopListening()
        super.onStop()
    }

    /**
     * Observed with this fragment as the lifecycle owner. Only a true value closes the screen.
     */
    private fun observeViewModel() {
        // isTrigger is untyped, so only a Boolean true matches; null, false or any other object is
        // ignored. Because the view model is activity-scoped, a true value set before this
        // fragment started is delivered once it starts, and the screen closes at once.
        viewModel11?.timeUp?.observe(this, FunctionObserver { isTrigger: Any? ->
            if (isTrigger == true) finishWithDelay()
        })
    }

    /**
     * Static so that KeepSlotResponseRef can reach the result handler with only the fragment it
     * holds. A companion object can call its class's private members, so handleKeepSlotResponse
     * can stay private.
     */
    companion object {
        /** For KeepSlotResponseRef, the function reference the keep-slot request reports to. */
        @JvmStatic
        fun onKeepSlotResponse(fragment: SlotReminderFragment, success: Boolean, message: String?) {
            fragment.handleKeepSlotResponse(success, message)
        }
    }
}
