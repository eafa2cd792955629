/*
 * Hosts a Compose picker in a DialogFragment whose window is stretched to the full screen in
 * onStart. onCreateView builds a ComposeView that renders ReasonOptions, which places a dim
 * overlay behind ContentUI, pinned to the bottom edge. ContentUI keeps the chosen reason as a
 * remembered index into EtaRepository.reasonOptions. The rows change that index, and the close
 * icon and Apply hand a value to the listener and then dismiss. The shown code never writes the
 * choice back to the delivery, so the listener is the only way it leaves the dialog.
 */
package app.eta.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.brareria.EtaRepository
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.boldTextStyle
import typography.mediumTextStyle
import typography.regularTextStyle

/**
 * Full-screen dialog for choosing the reason for an ETA change. The listener gets the position of
 * the chosen reason in EtaRepository's reason list, or -1 when the dialog is closed without
 * choosing. Tapping the already selected reason clears the choice.
 *
 * Kotlin form of ETAReasonDialog.java (decompiled Compose, left out of the build), from its logic.
 */
class ETAReasonDialog(val delivery: SBDeliveryModel = SBDeliveryModel(), val listener: EtaReasonListener? = null) : DialogFragment() {

    /**
     * requireContext() throws if the fragment has no context, so the view can be built only while
     * the fragment is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent { ReasonOptions() }
        return composeView
    }

    @Composable
    private fun ReasonOptions() {
        // The Spacer is drawn first and the content second, so the card sits above the full-window
        // overlay.
        Box(Modifier.fillMaxWidth().fillMaxHeight()) {
            Spacer(Modifier.align(Alignment.TopCenter).fillMaxWidth().fillMaxHeight().background(AppColors.overlayColor))
            ContentUI(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
        }
    }

    /**
     * Card with a close icon, a "Reason" label, a scrollable list of reasons and an Apply button.
     */
    @Composable
    private fun ContentUI(modifier: Modifier) {
        // The saved reason index is read once, so later changes to it do not reset the choice.
        var selected by remember { mutableStateOf(delivery.etaRequest?.reason ?: -1) }
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painterResource(R.drawable.circle_x),
                "close dialog",
                Modifier.padding(horizontal = 2.dp).size(40.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // Reports -1 even when a reason is currently highlighted, so the pending
                        // choice is discarded.
                        listener?.onReasonSelected(-1)
                        dismiss()
                    },
                alignment = Alignment.Center
            )
            Spacer(Modifier.height(20.dp))
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text("Reason", Modifier, AppColors.textColor, style = mediumTextStyle(14))
                // The Apply row is inside this scrolling column, so it scrolls with the reasons
                // instead of staying fixed under them.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each row's index is the value that is stored and reported. If the delivery's
                    // saved reason is 2, the third option opens bold and checked. A saved index
                    // with no matching row highlights nothing but still counts as selected, so
                    // Apply is enabled.
                    EtaRepository.reasonOptions.forEachIndexed { index, option ->
                        // Picking the already selected reason clears the choice (-1).
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                    // For example, with 1 selected, tapping row 1 gives -1 and
                                    // tapping row 3 gives 3. Only one index is held, so at most
                                    // one row is checked.
                                    selected = if (selected == index) -1 else index
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The 0.8 weight reserves space in the row for the check icon that
                            // follows the title.
                            Text(
                                option.title,
                                Modifier.weight(0.8f).padding(2.dp),
                                AppColors.subtitleColor,
                                style = if (selected == index) boldTextStyle(17) else regularTextStyle(17)
                            )
                            if (selected == index) {
                                Icon(Icons.Default.Check, "", tint = AppColors.iconColor)
                            }
                        }
                    }
                    Spacer(Modifier.height(5.dp))
                    // Does nothing while no reason is selected.
                    Row(
                        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 30.dp)
                            .background(if (selected != -1) AppColors.primaryColor else AppColors.disabledColor, RoundedCornerShape(5.dp))
                            .clickable {
                                // The row stays clickable, and unlike the other taps it keeps the
                                // default ripple. This guard is what turns the grey state into a
                                // no-op.
                                if (selected != -1) {
                                    // Sends the index, not the title; the receiver has to look the
                                    // reason up in EtaRepository.reasonOptions.
                                    listener?.onReasonSelected(selected)
                                    // The listener is called before dismiss, so it runs while this
                                    // dialog is still showing.
                                    dismiss()
                                }
                            }
                            .padding(horizontal = 15.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The text colour follows the same selected != -1 test as the background,
                        // so both switch together.
                        Text(
                            "Apply",
                            color = if (selected != -1) Color.White else Color.Gray,
                            textAlign = TextAlign.Center,
                            style = boldTextStyle(16)
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Back and outside taps can't close it; the close icon or Apply always goes through the
        // listener.
        dialog?.setCancelable(false)
        // -1 is MATCH_PARENT for both width and height, so the Box and its overlay cover the whole
        // screen.
        dialog?.window?.setLayout(-1, -1)
        // Colour 0 is fully transparent, so only the overlay and the card show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Enter and exit animations come from the DialogWindowTheme style.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogWindowTheme
    }
}
