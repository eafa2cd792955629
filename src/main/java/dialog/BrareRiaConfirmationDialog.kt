/*
 * Shows a Compose confirmation dialog whose optional ETA title, description and secondary button
 * label depend on the OMWDialogType and the cancelable flag read back from the fragment arguments.
 * The secondary constructor writes those arguments and sets the listener. ShowDialogContent reads
 * them on each composition through the type and cancelable getters. Both buttons come from
 * ShowButton, which calls the matching listener method and then dismisses the dialog.
 */
package dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.training.CommonBaseDialog
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.boldTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle

class BrareRiaConfirmationDialog() : CommonBaseDialog() {

    // The type and cancelable stand in the arguments, so the dialog that the fragment system
    // re-creates after a rotation asks the same; that dialog has no listener.
    var listener: RouteDialogCallback? = null
        private set

    /**
     * Calls the empty primary constructor first, so the fragment keeps the no-argument form used
     * for re-creation. The type can go into the bundle because OMWDialogType is Serializable.
     */
    constructor(type: OMWDialogType, listener: RouteDialogCallback?, cancelable: Boolean) : this() {
        arguments = bundleOf("type" to type, "cancelable" to cancelable)
        this.listener = listener
    }

    /**
     * Each read goes back to the arguments bundle. requireArguments throws IllegalStateException
     * if the dialog was built without arguments.
     */
    private val type get() = requireArguments().getSerializable("type") as OMWDialogType
    private val cancelable get() = requireArguments().getBoolean("cancelable")


    /**
     * Selects the colours in ShowButton: FILLED_COLOR gives a primary background with white text,
     * and OUTLINED_COLOR gives a white background with primary text. The border is primary either
     * way.
     */
    enum class ButtonColor {
        FILLED_COLOR,
        OUTLINED_COLOR
    }

    @Composable
    private fun ShowButton(modifier: Modifier, color: ButtonColor, text:String,
                           onClick: () -> Unit)
    {
        // The caller's onClick runs before dismiss, so the listener is called while the dialog is
        // still shown. With a null listener the button only dismisses.
        Button(
            onClick = {
                onClick()
                dismiss()
                      },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, AppColors.primary()),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (color == ButtonColor.FILLED_COLOR) AppColors.primary() else Color.White,
                disabledBackgroundColor = AppColors.disabledBackground()
            ),
            contentPadding = PaddingValues(7.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(top = 7.dp, bottom = 7.dp),
                color = if (color == ButtonColor.FILLED_COLOR) Color.White else AppColors.primary(),
                style = boldTextStyle(17)
            )
        } 
    }

    @Composable
    override fun ShowDialogContent() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.are_you_sure_text),
                color = AppColors.primary(),
                textAlign = TextAlign.Center,
                style = semiboldTextStyle(19)
            )
            
            // Only the EtaMismatch type shows this extra bold line.
            if (type is OMWDialogType.EtaMismatch)
            {
                val baseMessage = stringResource(R.string.omw_eta_dialog_title)
                // The explicit cast is needed because type has a custom getter, which Kotlin will
                // not smart-cast. If isPickup is true, the format placeholder is filled with
                // pickup; if false, with delivery.
                val text = when ((type as OMWDialogType.EtaMismatch).isPickup) {
                    true -> {
                        String.format(
                            baseMessage,
                            "pickup"
                            )
                    }
                    else -> {
                        String.format(
                            baseMessage,
                            "delivery"
                            )
                    }
                }
                Text(
                    text = text,
                    color = AppColors.bodyText(),
                    textAlign = TextAlign.Center,
                    style = boldTextStyle(17)
                )
            }
            // The else branch covers NewDeliveryPrompt and SetArrivedBeforeProceeding, the
            // remaining OMWDialogType cases.
            val text = when (type) {
                is OMWDialogType.EtaMismatch -> stringResource(R.string.omw_eta_dialog_description)
                is OMWDialogType.NoEtaAvailable ->
                    stringResource(R.string.on_my_way_no_eta_description)
                else -> stringResource(R.string.omw_new_delivery_popup_decsription)
            }
            Text(
                text = text,
                color = AppColors.bodyText(),
                textAlign = TextAlign.Center,
                style = regularTextStyle(17)
            )

            Row(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Each button takes weight 0.5, so the two split the row width equally after the
                // 20 dp gap. The label is Cancel when cancelable is true and View Route otherwise,
                // but the click calls onSecondaryClicked in both cases.
                ShowButton(
                    modifier = Modifier.weight(0.5f),
                    ButtonColor.OUTLINED_COLOR,
                    if (cancelable) {
                        "Cancel"
                    } else {
                        "View Route"
                    },
                ) { listener?.onSecondaryClicked() }

                // Continue is the filled primary action and reports through onContinueClicked.
                ShowButton(
                    modifier = Modifier.weight(0.5f),
                    ButtonColor.FILLED_COLOR,
                    "Continue",
                ) { listener?.onContinueClicked() }
            }

        }
    }

}
