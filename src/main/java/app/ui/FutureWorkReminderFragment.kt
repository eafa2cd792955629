/*
 * Compose reminder screen for upcoming work, backed by two activity-scoped view models:
 * FutureReminderViewModel holds the mode, the model, the job, countdown and result flows and the
 * keep request, and JobsViewModel loads details and holds the run state. onCreateView resolves
 * both, registers the observers and sets the content. onViewCreated starts loading once the
 * session has a location: a job's card is handed to setJob, and a loaded run reaches setRun from
 * RunCardDetails. A successful keep, a true reminder-done or any base-class message ends in
 * finishAfterDelay. onStart and onStop switch the inherited offer feed on and off.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.config.CourierSession
import app.delivery.RunDetailsUiModel
import app.delivery.badge.BadgeType
import app.jobs.JobsViewModel
import app.schedule.FutureReminderViewModel
import app.training.CommonDeliveryFeaturePopup
import app.training.SnackbarHelper
import app.util.ErrorReporter
import app.util.LocationUtils
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.common.model.EJOModel
import com.syrivel.courier.prod.common.ui.FutureReminderDetailActivity
import app.config.FutureWorkManager
import findjobs.EJOView
import findjobs.ui.FindJobUi
import theme.AppColors
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * Shows the upcoming-work reminder: the map area, the job or run card, a keep button and an
 * unassign action.
 *
 * Kotlin form of FutureWorkReminderFragment.java (decompiled Compose, left out of the build), from
 * its logic.
 */
class FutureWorkReminderFragment : UnassignFragment() {
    /**
     * Shared with the host activity, so state set here outlives this fragment's view. Stays null
     * until onCreateView runs.
     */
    private var viewModel: FutureReminderViewModel? = null

    /**
     * Scoped to the activity and built with the application-wide factory.
     */
    private var reminderViewModel: JobsViewModel? = null

    /**
     * Lets the reminder close and resets the shared timer at once, then pops the screen one second
     * later so any snackbar shown just before is still visible. A finish that arrives after the
     * activity is gone is dropped.
     */
    private fun finishAfterDelay() {
        (activity as? FutureReminderDetailActivity)?.allowBack()
        // Runs synchronously, before the delay, so the timer is reset even if the activity is gone
        // when the delayed pop fires.
        FutureWorkManager.getInstance().resetTimer()
        // Each call posts its own back press. The lambda reads activity when it runs, one second
        // later, not when it is posted.
        Handler(Looper.getMainLooper()).postDelayed({ activity?.onBackPressed() }, 1000)
    }

    /**
     * Result of the keep request. Success closes the screen; failure keeps it open and shows the
     * server message, or a generic text when that message is null or empty.
     */
    private fun handleResponse(success: Boolean, message: String?) {
        if (success) {
            finishAfterDelay()
        } else if (message.isNullOrEmpty()) {
            showSnackbar(getString(R.string.something_went_wrong_please_try_again_later))
        } else {
            showSnackbar(message)
        }
    }

    /**
     * Snackbar failures are reported rather than thrown, because requireContext throws once the
     * fragment is detached, for example after the delayed finish.
     */
    private fun showSnackbar(msg: String) {
        try {
            // view is this fragment's ComposeView, or null once the view is destroyed, and it is
            // passed on unchanged.
            SnackbarHelper.show(requireContext(), msg, view, null)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Only a true "reminder done" finishes the screen. Error messages from the jobs view model are
     * shown over the activity's content view; empty ones are skipped.
     */
    private fun observeViewModel() {
        // The owner is the fragment, not its view lifecycle, so delivery follows the fragment's
        // started state. Because the view model is activity-scoped, a true value set before this
        // fragment started is delivered once it starts, which closes the screen at once. A null or
        // false value is ignored.
        viewModel?.isReminderDone?.observe(this) { done -> if (done == true) finishAfterDelay() }
        reminderViewModel?.errorMessageLiveData?.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                val contentView = activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                // LiveData calls this observer only while the fragment is at least started, so
                // requireContext has an attached context here.
                SnackbarHelper.show(requireContext(), message, contentView, null)
            }
        }
    }

    /**
     * Full-size box. The map area fills the top 70% under an overlay tint. The bottom column holds
     * the countdown, the reminder card, the keep button and a 10 dp bottom spacer. The scaffold's
     * padding is not applied.
     */
    @Composable
    private fun BaseContent(paddingValues: PaddingValues) {
        Box(Modifier.fillMaxWidth().fillMaxHeight()) {
            // The map fills 70% of the Box's height. The column is drawn after it in the same Box,
            // so the card sits on top and can cover the map's lower edge.
            MapUI(Modifier.fillMaxWidth().fillMaxHeight(0.7f).background(AppColors.overlayColor))
            Column(Modifier.align(Alignment.BottomCenter)) {
                // End alignment places the countdown at the trailing edge, just above the card.
                TimeRemainingText(Modifier.align(Alignment.End))
                ReminderCardUI(Modifier.background(Color.White, RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)))
                ButtonKeep(Modifier.fillMaxWidth().padding(horizontal = 20.dp))
                Spacer(Modifier.height(10.dp))
            }
        }
    }

    /** The job's map (its card's status markers) or the run's map (its stops and route) once they have loaded. */
    @Composable
    private fun MapUI(modifier: Modifier) {
        // Only an explicit false picks the job map. A null view model or a null runMode falls
        // through to the run branch.
        if (viewModel?.runMode == false) {
            MapScreenForSingleDelivery(modifier, viewModel?.jobStateFlow?.collectAsState()?.value?.data?.statusInfo)
        } else {
            // pendingActionState may hold other kinds of value. Anything that is not a
            // RunDetailsUiModel gives a null run, which reaches MapScreenForMultipleDelivery as
            // null mapData, so no map is drawn.
            val run = reminderViewModel?.pendingActionState?.collectAsState()?.value as? RunDetailsUiModel
            MapScreenForMultipleDelivery(modifier, run?.mapData, run?.isHighlighted ?: false)
        }
    }

    /**
     * Keep button. It sends the keep request with confirmation, and the response is routed to
     * handleResponse. The label depends on run or job mode.
     */
    @Composable
    private fun ButtonKeep(modifier: Modifier) {
        Button(
            onClick = { viewModel?.sendWithConfirmation { success, message -> handleResponse(success, message) } },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accentColor, disabledBackgroundColor = AppColors.disabledAccentColor),
            contentPadding = PaddingValues(15.dp)
        ) {
            // Only an explicit true gives the run label; a null runMode shows the job text.
            val label = stringResource(if (viewModel?.runMode == true) R.string.keep_run_text else R.string.keep_job_text)
            Text(label, color = Color.White, textAlign = TextAlign.Center, style = semiboldTextStyle(18))
        }
    }

    /**
     * The job card (job mode) or the run card (run mode), with the exclusive offer overlaid 70 dp
     * above the bottom while one is open.
     */
    @Composable
    private fun ReminderCardUI(modifier: Modifier) {
        // collectAsState recomposes this card each time a new offer arrives. A null value hides
        // the offer view.
        val ejoModel = currentEjoFlow()?.collectAsState()
        Box(modifier, contentAlignment = Alignment.BottomCenter) {
            if (viewModel?.runMode == true) RunCardDetails(Modifier) else JobCardDetails(Modifier)
            // Drawn after the job or run card in the same Box, so the offer lies over it.
            ejoModel?.value?.let { model ->
                EJOView(Modifier.align(Alignment.BottomCenter).padding(bottom = 70.dp), model) { openEjoModel(it) }
            }
        }
    }

    /**
     * Polls every second until the session holds a valid location, then loads the job or run:
     * the job's card goes to the shared view model here, the run's details come back through the
     * jobs view model's pending action (RunCardDetails).
     */
    private fun checkTimerAndFinish() {
        // Re-checks every 1000 ms and stops posting once the location is valid. For example, if a
        // location first appears 3.5 s in, the checks at 0, 1, 2 and 3 s wait and the one at 4 s
        // loads. Each call from onViewCreated starts its own chain.
        if (!LocationUtils.isValidLocation(CourierSession.getInstance().location)) {
            Handler(Looper.getMainLooper()).postDelayed({ checkTimerAndFinish() }, 1000)
            return
        }
        // A missing model or id becomes the empty string, and that string is still passed to the
        // loader.
        val id = viewModel?.model?.id?.toString() ?: ""
        if (viewModel?.runMode == false) {
            reminderViewModel?.fetchDeliveryDetail(id) { viewModel?.setJob(it) }
        } else {
            reminderViewModel?.loadRunDetail(id)
        }
    }

    /** The job card once the shared view model has one; nothing while it holds null. */
    @Composable
    private fun JobCardDetails(modifier: Modifier) {
        val card = viewModel?.jobStateFlow?.collectAsState()?.value ?: return
        val data = card.data
        Column(modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The title falls back from the data's jobId to the card's id, then to "". For
            // example, null data and card id 57 give "Job 57", and with both missing the text is
            // just "Job ".
            Text("Job " + (data?.jobId ?: card.id ?: ""), color = AppColors.textPrimary(), style = semiboldTextStyle(17))
            // The title and pickup window lines are drawn only when their values are non-null.
            data?.otherDetails?.title?.let { Text(it, color = AppColors.textPrimary(), style = regularTextStyle(15)) }
            // The due label reads "today" on the reminder.
            Text(stringResource(R.string.today_text), color = AppColors.textSecondary(), style = regularTextStyle(15))
            data?.timeDetails?.pickupWindow?.let { Text(it, color = AppColors.textSecondary(), style = regularTextStyle(15)) }
        }
    }

    /** The run card once the run's details have loaded; they are handed on to the shared view model. */
    @Composable
    private fun RunCardDetails(modifier: Modifier) {
        val run = reminderViewModel?.pendingActionState?.collectAsState()?.value as? RunDetailsUiModel ?: return
        // Keyed on run, so setRun runs once for each distinct run value, not on every
        // recomposition. Only a run that is not equal to the last one starts it again.
        LaunchedEffect(run) { viewModel?.setRun(run) }
        FindJobUi.RunDetailUI(modifier.padding(20.dp), run)
    }

    /**
     * Ignored when the fragment is detached or the activity is of another type.
     */
    private fun openEjoModel(model: EJOModel) {
        (activity as? CourierBaseActivity)?.onEjoModelSelected(model, null)
    }

    /** Scaffold with the reminder toolbar as top bar and BaseContent as body. */
    @Composable
    private fun ReminderContent(modifier: Modifier) {
        Scaffold(
            modifier = modifier,
            topBar = { ToolBarContent(Modifier.fillMaxWidth().background(AppColors.backgroundColor)) }
        ) { BaseContent(it) }
    }

    /**
     * Accent-coloured 15 sp countdown badge. It is hidden while the text is null or empty.
     */
    @Composable
    private fun TimeRemainingText(modifier: Modifier) {
        // A null view model gives null state and therefore no badge.
        val countdownText = viewModel?.countdownTextFlow?.collectAsState()
        Log.d("StartTime", "StartTime Reminder map UI - time " + countdownText?.value)
        val value = countdownText?.value
        if (!value.isNullOrEmpty()) {
            Text(
                value,
                modifier.padding(end = 20.dp, bottom = 20.dp)
                    .background(AppColors.accentColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 7.dp, vertical = 4.dp),
                Color.White,
                style = semiboldTextStyle(15)
            )
        }
    }

    /**
     * Top bar with the reminder title in the middle and an unassign link at the end. The link does
     * nothing until the result flow holds a model.
     */
    @Composable
    private fun ToolBarContent(modifier: Modifier) {
        // The State object is captured, not its value, so a tap uses the result held at tap time.
        // Until a result exists the link does nothing.
        val result = viewModel?.resultStateFlow?.collectAsState()
        Box(modifier.background(AppColors.backgroundColor).padding(horizontal = 20.dp, vertical = 17.dp)) {
            Text(stringResource(R.string.reminder_text), Modifier.align(Alignment.Center), Color.White, style = semiboldTextStyle(19))
            Text(
                stringResource(R.string.unassign_text),
                Modifier.align(Alignment.CenterEnd).clickable { result?.value?.let { showContent(it) } },
                AppColors.actionTextColor,
                style = regularTextStyle(17)
            )
        }
    }

    /**
     * Shows the message, then schedules the same close as a successful keep. Every message passed
     * here ends the screen.
     */
    override fun showMessage(message: String) {
        // The base handling runs first. The snackbar and the scheduled close follow, whatever the
        // message is.
        super.showMessage(message)
        showSnackbar(message)
        finishAfterDelay()
    }

    fun showTypeDialog(type: BadgeType, bypass: Boolean, message: String?) {
        // The popup is built from type alone and shown on the parent fragment manager under an
        // empty tag.
        CommonDeliveryFeaturePopup(type, false).show(parentFragmentManager, "")
    }

    /**
     * The view models must be resolved before the Compose content is set, because composables read
     * the fields directly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keyed to requireActivity, so this returns the same instance the host activity and its
        // other fragments get.
        viewModel = ViewModelProvider(requireActivity()).get(FutureReminderViewModel::class.java)
        // The factory is used only when the activity has no JobsViewModel yet. An existing
        // instance is returned as it is.
        reminderViewModel = ViewModelProvider(requireActivity(), JobsViewModel.createViewModelFactory(SherpaApplication.instance))
            .get(JobsViewModel::class.java)
        observeViewModel()
        val composeView = ComposeView(requireContext())
        composeView.setContent { ReminderContent(Modifier.fillMaxWidth().fillMaxHeight()) }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is started from here, after the view exists, so the map and card compose empty
        // first and then fill in through the flows.
        checkTimerAndFinish()
    }

    override fun onStart() {
        super.onStart()
        // The feed is attached after super.onStart and detached in onStop before super.onStop, so
        // it is live only while the fragment is started.
        startListening()
    }

    override fun onStop() {
        stopListening()
        super.onStop()
    }
}
