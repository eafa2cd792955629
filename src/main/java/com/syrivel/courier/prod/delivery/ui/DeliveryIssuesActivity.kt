/*
 * Runs a small navigation inside one activity using Compose. The screen state picks the issue
 * list, one issue's detail, or the return form, and onBackPressed steps that state back before
 * leaving. ReturnJobViewModel holds the delivery and ids from the intent, the chosen issue's help
 * content and contact stage, and the note, and it submits the return. Choosing an issue sets the
 * view model's state first, so the detail shows that issue's actions. Contact taps are reported to
 * the view model, whose state flow decides which step is unlocked. A successful return sends its
 * message back as the result and finishes.
 */
package com.syrivel.courier.prod.delivery.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.config.CourierSession
import app.config.DialogHelper
import app.databinding.ActivityDeliveryIssuesBinding
import app.delivery.cells.NoteCell
import app.delivery.recipient.IssueType
import app.delivery.recipient.Stage
import app.delivery2.DeliveryIssueItems
import app.delivery3.ReturnJobViewModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.common.CourierBaseActivity
import theme.AppColors
import theme.AppTheme
import typography.boldTextStyle
import typography.headingStyle
import typography.linkTextStyle
import typography.mediumTextStyle
import typography.regularTextStyle

/**
 * Hosts the delivery issues flow for the job(s) passed in "deliveryModel" and "deliveryIds":
 * the issue list, an issue's help content with its contact steps, and logging a return (the
 * left-out DeliveryIssuesNavigation/ListScreen/DetailScreen/LogAReturn screens' content). A logged
 * return sets RESULT_OK with "ShowMessage" and "Refresh" and finishes, which closes the POD screen
 * that opened it.
 */
class DeliveryIssuesActivity : CourierBaseActivity() {

    /**
     * Null until onCreate inflates it; the Compose view lives inside this layout.
     */
    private var binding: ActivityDeliveryIssuesBinding? = null

    /**
     * Readable from outside, but assigned only in onCreate.
     */
    var viewModel: ReturnJobViewModel? = null
        private set

    // null: the issue list; an IssueType code: that issue's detail; LOG_A_RETURN: the return form
    private val screen = mutableStateOf<Int?>(null)

    // the issue whose return form is open
    private var issue = IssueType.CANT_FIND_ADDRESS.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryIssuesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        CourierSession.getInstance().currentActivity = this

        // A missing or wrong-typed extra gives a null delivery. Missing ids give an empty list, so
        // the view model always receives a list.
        val delivery = intent?.getSerializableExtra("deliveryModel") as? SBDeliveryModel
        val ids = intent?.getStringArrayListExtra("deliveryIds") ?: ArrayList()
        // ViewModelProvider keeps the same view model across configuration changes, but
        // setDelivery is called again on every onCreate.
        viewModel = ViewModelProvider(this)[ReturnJobViewModel::class.java].also { vm ->
            vm.setDelivery(delivery, ids)
        }
        binding?.composeView?.apply {
            // The composition is disposed when the view leaves the window, which happens as the
            // activity is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                AppTheme {
                    IssuesScreen()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restored on every resume, because screens opened from here may have replaced the current
        // activity in the meantime.
        CourierSession.getInstance().currentActivity = this
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps from the return form to the issue, and from an issue to the list.
        when (screen.value) {
            // From the list, back leaves the screen with no result set.
            null -> super.onBackPressed()
            // Returns to the detail of the issue the form was opened from, which is kept in issue.
            LOG_A_RETURN -> screen.value = issue
            else -> screen.value = null
        }
    }

    @Composable
    private fun IssuesScreen() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = "Delivery Issues", style = headingStyle(), color = AppColors.primaryTextColor(),
                    modifier = Modifier.weight(1f))
                // Close finishes from any step without setting a result, unlike back, which steps
                // through the screens.
                Text(text = "Close", style = linkTextStyle(15, true), modifier = Modifier.clickable { finish() })
            }
            // Reading screen.value here makes this composable recompose whenever the value
            // changes.
            when (val current = screen.value) {
                null -> IssueList()
                // LOG_A_RETURN is matched before the else branch, so -1 must not be any IssueType
                // code.
                LOG_A_RETURN -> LogAReturn()
                else -> IssueDetail(current)
            }
        }
    }

    @Composable
    private fun IssueList() {
        ISSUES.forEach { (type, title) ->
            Text(
                text = title,
                style = mediumTextStyle(16),
                color = AppColors.text(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                    .border(1.dp, AppColors.border(), RoundedCornerShape(5.dp))
                    .clickable {
                        // The view model's state is switched before the screen value, so
                        // IssueDetail finds that issue's actions on its first composition. issue
                        // keeps the code so back from the form can return here.
                        viewModel?.setState(type.code)
                        issue = type.code
                        screen.value = type.code
                    }
                    .padding(15.dp),
            )
        }
    }

    @Composable
    private fun IssueDetail(issueCode: Int) {
        val vm = viewModel ?: return
        // Collected so the contact buttons recompose when the view model advances the stage.
        val state by vm.getStateFlow().collectAsState()
        // An unknown code shows an empty title.
        val title = ISSUES.firstOrNull { it.first.code == issueCode }?.second ?: ""
        Text(text = title, style = boldTextStyle(18), color = AppColors.title(), modifier = Modifier.padding(top = 20.dp))
        // A null action list shows only the title and the contact buttons. Item kinds other than
        // text and lists are not shown.
        vm.getActions()?.forEach { item ->
            when (item) {
                is DeliveryIssueItems.TextItem ->
                    Text(text = item.text, style = regularTextStyle(15), color = AppColors.text(),
                        modifier = Modifier.padding(top = 10.dp))
                is DeliveryIssueItems.ListItem -> item.items.forEach { styled ->
                    Text(text = "\u2022 " + styled.text, style = regularTextStyle(15), color = AppColors.text(),
                        modifier = Modifier.padding(top = 6.dp))
                }
                else -> {}
            }
        }
        // The contact steps unlock one after another (recipient, then sender, then the return).
        listOf(
            DeliveryIssueItems.ContactType.RECIPIENT,
            DeliveryIssueItems.ContactType.SENDER,
            DeliveryIssueItems.ContactType.LOG_A_RETURN,
        ).forEach { contact ->
            val enabled = contact == DeliveryIssueItems.ContactType.LOG_A_RETURN && state.buttonStatus == Stage.THIRD.code ||
                state.isContactMatch(contact.label)
            // Colour, border and clickability all follow enabled, which evaluates && before ||.
            // The return step is enabled when buttonStatus equals Stage.THIRD's code, and any step
            // is enabled when the state matches its label.
            Text(
                text = contact.label,
                style = mediumTextStyle(15),
                color = if (enabled) AppColors.primary() else AppColors.subtitle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                    .border(1.dp, if (enabled) AppColors.primary() else AppColors.border(), RoundedCornerShape(5.dp))
                    .clickable(enabled = enabled) { onContact(contact) }
                    .padding(15.dp),
            )
        }
    }

    @Composable
    private fun LogAReturn() {
        val vm = viewModel ?: return
        Text(text = "Log a return", style = boldTextStyle(18), color = AppColors.title(), modifier = Modifier.padding(top = 20.dp))
        Text(
            text = "The job will be returned to the sender. Add a note for the sender if needed.",
            style = regularTextStyle(15), color = AppColors.text(), modifier = Modifier.padding(top = 10.dp),
        )
        // The note is held in the view model's note input, not in this screen.
        NoteCell.noteCell(Modifier, vm.getNoteInput())
        Text(
            text = "Log a return now",
            style = mediumTextStyle(16),
            color = AppColors.primary(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .border(1.dp, AppColors.primary(), RoundedCornerShape(5.dp))
                .clickable { submitReturn() }
                .padding(15.dp),
        )
    }

    private fun onContact(contact: DeliveryIssueItems.ContactType) {
        val vm = viewModel ?: return
        // Every tap is reported to the view model first, even when no number turns out to be
        // available.
        vm.onButtonClicked(contact.label)
        when (contact) {
            DeliveryIssueItems.ContactType.RECIPIENT -> {
                val number = vm.getDelivery()?.receiverNumber
                // A null or empty number shows an alert instead of opening the dialer.
                if (number.isNullOrEmpty()) {
                    DialogHelper.showAlert("Unable to contact", "The Recipient contact number was not provided for this job.", arrayOf("OK"), null)
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the courier
                    // places the call, so no call permission is needed.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
                }
            }
            // The sender's number comes from the view model, which calls back either with the
            // number or with the no-number branch.
            DeliveryIssueItems.ContactType.SENDER -> vm.dialPickupContact(
                { number -> startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number.toString(), null))) },
                { DialogHelper.showAlert("Unable to contact", "The Sender contact number was not provided for this job.", arrayOf("OK"), null) },
            )
            // Opening the form leaves issue unchanged, so back returns to this issue.
            DeliveryIssueItems.ContactType.LOG_A_RETURN -> screen.value = LOG_A_RETURN
            else -> {}
        }
    }

    private fun submitReturn() {
        // Nothing happens here until the view model calls back. The message it passes becomes the
        // ShowMessage extra, and Refresh is set to true alongside it.
        viewModel?.submitReturnJobs { message ->
            val result = Intent()
            result.putExtra("ShowMessage", message)
            result.putExtra("Refresh", true)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    private companion object {
        /**
         * Marks the return form in screen, alongside the IssueType codes that screen also holds.
         */
        const val LOG_A_RETURN = -1

        /**
         * The order here is the order of the list on screen, and IssueDetail also takes its title
         * from this table.
         */
        val ISSUES = listOf(
            IssueType.CANT_FIND_ADDRESS to "Can\u2019t find the address",
            IssueType.WRONG_ITEM_COUNT to "Wrong item count",
            IssueType.ITEMS_LOST_OR_DAMAGED to "Item(s) lost or damaged",
            IssueType.RUDE_OR_AGGRESSIVE_BEHAVIOURS to "Rude or aggressive behaviour",
            IssueType.VEHICLE_ISSUES to "Vehicle issues",
        )
    }
}
