/*
 * Shows a list of delivery jobs with their scan status in Compose inside a fragment, lets the
 * courier pick one of them radio-style, and reports that pick to the hosting PODActivity.
 * newInstance stores the jobs in the arguments under "deliveries", and onViewCreated unwraps them
 * and sets the Compose content. ShowJobCards holds one selected-id state shared by every JobCard,
 * and both the row click and the toggle call updateSelection. updateSelection writes that state,
 * passes the job id to the activity, and changes the activity's next button on the first pick
 * only. onDestroy asks PODActivity to set up its toolbar again.
 */
package com.syrivel.courier.prod.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.databinding.BulkJobDetailsBinding
import delivery.ui.cells.TextWithLeftDrawable
import com.syrivel.courier.prod.R
import app.delivery.recipient.JobWithBarcode
import app.delivery.recipient.ScanStatus
import theme.AppTheme
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import typography.bodyStyle
import typography.headingStyle
import java.util.ArrayList

class BulkJobDetailsFragment : Fragment() {
    /**
     * Stays null until onViewCreated reads the arguments; while null, ShowJobCards draws an empty
     * column.
     */
    private var deliveries: ArrayList <JobWithBarcode>? = null
    private var binding: BulkJobDetailsBinding? = null
    /**
     * A plain field, not stored in the arguments, so a new fragment instance starts again at
     * false.
     */
    private var notificationShown = false

    companion object {

        fun newInstance( deliveries: List<JobWithBarcode>?) = BulkJobDetailsFragment().apply {
            val args = Bundle()
            // The list is wrapped in a single-element ArrayList so it can be stored as Serializable
            args.putSerializable("deliveries", arrayListOf(deliveries))
            arguments = args
        }
    }
    /**
     * Every card gets the same MutableState, so selecting one card unselects the rest; for
     * example, clicking job 42 sets the value to "42", and only the card whose jobId.toString() is
     * "42" shows as checked.
     */
    @Composable
    fun JobCard(modifier: Modifier, model: JobWithBarcode, selectedValue: MutableState<String>) {
        // Declare variables outside the Row to be used in the composable
        var text: String
        var icon: Int
        
        // Only ScanStatus.Complete gets the ready icon; every other status shows the incomplete
        // text and icon.
        if (model.scanState == ScanStatus.Complete) {
            text = "Scan complete"
            icon = R.drawable.ic_status_scan_ready_handover
            
        } else {
            text = "Scan Incomplete"
            icon = R.drawable.ic_status_scan_incomplete
        }
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.dp, bottom = 10.dp)
                .selectable(
                    selected = selectedValue.value == model.jobId.toString(),
                    role = Role.RadioButton,
                    onClick = {
                        updateSelection(model, selectedValue)
                    }
                ),
            verticalAlignment = Alignment.CenterVertically // Center-align contents vertically
        ) {
            // Column to display job details and scan status
            Column (
                modifier = modifier.weight(0.8f)
            ) {
                // The modifier passed in from ShowJobCards is reused for each child here, so any
                // modifiers the caller adds apply to every child.
                Text(text = "Job ${model.jobId}", modifier = modifier, color = PrimaryTextColor, style = headingStyle())
                // A null scanDetailsText is shown as an empty line, so every card keeps the same
                // layout.
                Text(
                    text = model.scanDetailsText ?: "",
                    modifier = modifier.padding(top = 4.dp),
                    color = SecondaryTextColor,
                    style = bodyStyle(16)
                )
                TextWithLeftDrawable(
                    modifier = modifier.padding(top = 4.dp),
                    icon, text)
            }
            // Check if the selected value matches the job ID
            val isChecked = selectedValue.value == model.jobId.toString()

            // Toggle button showing the selection state
            IconToggleButton(
                checked = isChecked,
                onCheckedChange = {
                    updateSelection(model, selectedValue)
                },
                modifier = modifier.size(24.dp)
            ) {
                // Picks the drawable with the same id comparison as isChecked, so the icon and the
                // toggle state match.
                Image(
                    painter = painterResource(
                        if (selectedValue.value == model.jobId.toString()) R.drawable.ic_check_filled
                        else R.drawable.ic_check_empty
                    ),
                    contentDescription = null
                )
            }
        }
    }

    @Composable
    fun ShowJobCards() {
        // remember keeps the selection across recompositions; it starts empty, and a card counts
        // as checked only when its id string equals this value.
        val selectedValue = remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .padding(20.dp)
        ) {
            // Draws one JobCard per job, in list order.
            deliveries?.forEach { job ->
                JobCard(modifier = Modifier, model = job, selectedValue = selectedValue)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept so that onViewCreated can reach composeView.
        binding = BulkJobDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // The result is copied into a local val so the smart cast to PODActivity holds for the
        // call below.
        val  activity = activity
        if(activity is PODActivity)
        {
            activity.setupToolbar()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reverses newInstance: the stored value is a one-element wrapper list, and its first
        // element is the job list; missing arguments leave deliveries null.
        deliveries = (arguments?.getSerializable("deliveries") as? ArrayList<*>)?.first() as ArrayList<JobWithBarcode>?
        binding?.composeView?.apply{
            // Disposes the composition when the fragment's view lifecycle ends, not when the
            // fragment itself ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {

                AppTheme {
                    ShowJobCards()
                }
            }
        }
    }

    /**
     * Shared by the row's selectable click and the toggle button, so both gestures have the same
     * effect.
     */
    private fun updateSelection( model: JobWithBarcode, selectedValue: MutableState<String>) {

        selectedValue.value = model.jobId.toString() // Update the parameter value directly.

        (activity as? PODActivity)?.setSavedDeliveryId(model.jobId)

        if(!notificationShown)       // Only show the notification for the first job
        {
            // The flag is set before calling the activity, so later picks only update the saved
            // id.
            notificationShown = true
            (activity as? PODActivity)?.configureNextButton(R.color.notification_green)
        }
    }
}
