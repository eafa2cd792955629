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
 * Full-screen dialog that lets the user pick one ETA option from EtaRepository and reports the
 * pick through the listener. The selection is held as an index into that option list, with -1
 * meaning nothing is selected. The delivery must not be null; the listener may be null, in which
 * case choices only dismiss the dialog.
 *
 * Kotlin form of EtaTimeDialog.java (decompiled Compose, left out of the build), from its logic.
 */
class EtaTimeDialog(val delivery: SBDeliveryModel = SBDeliveryModel(), val listener: EtaReasonListener? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The Compose content is hosted in a ComposeView so this fragment can keep using the
        // standard DialogFragment view lifecycle.
        val composeView = ComposeView(requireContext())
        composeView.setContent { BrareRiaChoosePrefOptions() }
        return composeView
    }

    /**
     * Root layout that fills the window. It draws an overlay aligned to the top and the content
     * panel aligned to the bottom.
     */
    @Composable
    private fun BrareRiaChoosePrefOptions() {
        Box(Modifier.fillMaxWidth().fillMaxHeight()) {
            Spacer(Modifier.align(Alignment.TopCenter).fillMaxWidth().fillMaxHeight().background(AppColors.overlayColor))
            ContentUI(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
        }
    }

    /**
     * Bottom panel with a close icon, a title, the scrollable option list and an Apply button.
     */
    @Composable
    private fun ContentUI(modifier: Modifier) {
        // The selected index is remembered once per composition. It starts from the delivery's
        // current ETA value, or -1 when that value is null, so later changes to the delivery do
        // not reset what the user picked.
        var selected by remember { mutableStateOf(delivery.etaRequest?.etaTime ?: -1) }
        val setSelected: (Int) -> Unit = { selected = it }
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The close icon is a 40dp tap target with 2dp horizontal padding and no ripple.
            // Closing the dialog reports -1, meaning no option was chosen.
            Image(
                painterResource(R.drawable.circle_x),
                "close dialog",
                Modifier.padding(horizontal = 2.dp).size(40.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        listener?.onReasonSelected(-1)
                        dismiss()
                    },
                alignment = Alignment.Center
            )
            Spacer(Modifier.height(20.dp))
            Box(Modifier.fillMaxWidth()) {
                // The white panel gets 20dp padding on all sides.
                Column(
                    modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().background(Color.White).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title says "pick up" while the delivery is in the active state and
                    // "drop-off" otherwise.
                    val title = "Estimated time to " + (if (DeliveryUtils.isActiveState(delivery)) "pick up" else "drop-off")
                    Text(title, Modifier, AppColors.textColor, style = mediumTextStyle(14))
                    // The options scroll vertically, so a long option list does not push the
                    // Apply button off-screen.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each row's position in the repository's list is the value that gets
                        // stored and reported. Tapping the selected row again clears the
                        // selection to -1.
                        EtaRepository.etaOptions.forEachIndexed { index, option ->
                            val onClick = OptionClickHandler(selected, setSelected)
                            OptionsRow(index, option.title, selected == index) { onClick.invoke(it) }
                        }
                        Spacer(Modifier.height(5.dp))
                        // The Apply button is always clickable, but it is grey while nothing is
                        // selected. In that case ApplyHandler ignores the tap.
                        val apply = ApplyHandler(selected, this@EtaTimeDialog)
                        Row(
                            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 30.dp)
                                .background(if (selected != -1) AppColors.primaryColor else AppColors.disabledColor, RoundedCornerShape(5.dp))
                                .clickable { apply.invoke() }
                                .padding(horizontal = 15.dp, vertical = 14.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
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
    }

    /**
     * One option row: the title takes 0.8 of the row's weight, and a check icon appears when the
     * row is selected. Tapping the row passes its index to onSelect.
     */
    @Composable
    private fun OptionsRow(index: Int, title: String, isSelected: Boolean, onSelect: (Int) -> Unit) {
        val onRowClick = OptionRowHandler(onSelect, index)
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onRowClick.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                title,
                Modifier.weight(0.8f).padding(2.dp),
                AppColors.subtitleColor,
                style = if (isSelected) boldTextStyle(17) else regularTextStyle(17)
            )
            if (isSelected) {
                Icon(Icons.Default.Check, "", tint = AppColors.iconColor)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog cannot be dismissed with back or an outside tap, so the close icon or Apply
        // is the only way out and always goes through the listener.
        dialog?.setCancelable(false)
        // -1 is MATCH_PARENT, so the window fills the screen and the Compose overlay covers
        // everything.
        dialog?.window?.setLayout(-1, -1)
        // A transparent window background lets the overlay colour show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogWindowTheme
    }
}
