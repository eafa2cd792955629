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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.brareria.EtaRepository
import app.delivery.ui.CommonPODActionSheetDialog
import app.delivery.ui.DeliveryIssueType
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.semiboldTextStyleWithDefaults
import typography.textStyle

/**
 * Full-screen, non-cancelable dialog showing the ETA the courier reported for this delivery, e.g.
 * "At 3:45 PM you reported a pick up ETA of 10 min.", with a Contact Support link. Only the close
 * icon or Contact Support closes it.
 *
 * Kotlin form of ETAProvidedDialog.java (decompiled Compose, left out of the build), from its logic.
 */
class ETAProvidedDialog(val delivery: SBDeliveryModel = SBDeliveryModel()) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent { ProvidedOptions() }
        return composeView
    }

    /** A full-size box with the dim overlay and the content pinned to the bottom. */
    @Composable
    private fun ProvidedOptions() {
        Box(Modifier.fillMaxWidth().fillMaxHeight()) {
            Spacer(Modifier.align(Alignment.TopCenter).fillMaxWidth().fillMaxHeight().background(AppColors.overlayColor))
            ContentUI(Modifier.align(Alignment.BottomCenter).fillMaxWidth())
        }
    }

    @Composable
    private fun ContentUI(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painterResource(R.drawable.circle_x),
                "close dialog",
                Modifier.padding(horizontal = 2.dp).size(40.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { dismiss() },
                alignment = Alignment.Center
            )
            Spacer(Modifier.height(10.dp))
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("ETA provided", Modifier.padding(10.dp), AppColors.titleColor, style = semiboldTextStyleWithDefaults(17))
                // The reported time is parsed from an ISO string and shown in 12-hour form. An
                // active job is still heading to pick up; otherwise the ETA is for the drop-off.
                val reportedAt = DeliveryUtils.formatTime12h(DeliveryUtils.parseIsoDateTimeMillis(delivery.etaRequest?.respondedAt))
                val stop = if (DeliveryUtils.isActiveState(delivery)) "pick up" else "drop-off"
                // etaTime is the position of the reported option in EtaRepository's time list.
                val eta = delivery.etaRequest?.etaTime?.let { EtaRepository.timeOptions.getOrNull(it)?.title } ?: ""
                Text(
                    "At $reportedAt you reported a $stop ETA of $eta.",
                    Modifier,
                    AppColors.bodyTextColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                    style = semiboldTextStyleWithDefaults(15)
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    "Contact Support",
                    Modifier.wrapContentSize().clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        openContactSupport()
                    },
                    AppColors.bodyTextColor,
                    textAlign = TextAlign.Center,
                    style = textStyle(14)
                )
                Spacer(Modifier.height(25.dp))
            }
        }
    }

    /** Opens the contact-support sheet (when an activity is attached) and closes this dialog. */
    private fun openContactSupport() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            CommonPODActionSheetDialog(null, DeliveryIssueType.CONTACT_SUPPORT, null).show(fragmentManager, "")
        }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogWindowTheme
    }
}
