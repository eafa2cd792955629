/*
 * Shows a full-screen dialog that cannot be cancelled, lists fixed return reasons and reports the
 * one the user confirms. onCreateView inflates a layout. onViewCreated then puts ShowReasons into
 * that layout's ComposeView, and ShowReasons passes two hardcoded WarningModel entries to
 * ReasonsScreen. ReasonsScreen keeps the selected id and the button-enabled flag in remembered
 * state. The confirm button posts the chosen reason's code under "requestKey" on the activity's
 * fragment manager and then dismisses. The close icon dismisses without posting any result.
 */
package app.delivery.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.databinding.CommonReasonsDialogBinding
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.recipient.WarningModel
import typography.getRobotoMedium
import theme.AppTheme
import theme.Black
import theme.DisabledButtonColor
import theme.Royal
import com.syrivel.courier.prod.R

class CommonReasonsScreen : DialogFragment() {

    /**
     * Holds the inflated layout from onCreateView; all uses go through safe calls, so a missing
     * binding skips the listener and content setup.
     */
    private var binding: CommonReasonsDialogBinding? = null

    /**
     * Draws a title, one selectable row per reason and a confirm button that stays disabled until
     * a reason is picked.
     */
    @Composable
    fun ReasonsScreen(
        modifier: Modifier,
        reasons: List<WarningModel>,
    ) {
        // -1 means nothing is selected; it matches no real id, so no checkmark shows at first.
        val reasonId = remember { mutableStateOf(-1) }
        // Set only in the row click handler and never reset, so once a reason is chosen the button
        // stays enabled.
        val isConfirm = remember { mutableStateOf(false) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {

            Text(
                text = "Please provide more details",
                modifier = modifier.padding(10.dp).fillMaxWidth(),
                color = Black,
                textAlign = TextAlign.Center,
                style = getRobotoMedium(),
            )

            // Each reason becomes a Box so its label can sit at the start and the checkmark at the
            // end of the same row.
            reasons.forEach {
                Box(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                ) {
                    Text(
                        text = it.warning ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .wrapContentWidth()
                            .padding(15.dp)
                            .background(Color.White)
                            .selectable(
                                selected = it.id == reasonId.value,
                                onClick = {
                                    // Picking a new reason selects it and enables the confirm button
                                    if (reasonId.value != it.id) {
                                        isConfirm.value = true
                                        // A reason with a null id is stored as 0, so it selects
                                        // whichever reason has id 0.
                                        reasonId.value = it.id ?: 0
                                    }
                                }
                            ),
                    )
                    // The null check keeps a reason without an id from ever showing the checkmark,
                    // even when reasonId is 0.
                    if (it.id != null && reasonId.value == it.id) {
                        Image(
                            painterResource(R.drawable.ic_checkmark),
                            contentDescription = "Arrow",
                            modifier = Modifier.align(Alignment.CenterEnd).padding(15.dp),
                        )
                    }
                }
            }

            Button(
                onClick = {
                    val result = Bundle().apply {
                        // Uses reasonId as a list position, not a search by id. With ShowReasons'
                        // data, picking "Refusing to show or invalid ID" (id 1) reads reasons[1],
                        // which is that entry. A missing reasonCode sends 0. The button is
                        // disabled while reasonId is -1, so this index is only read after a
                        // selection.
                        putInt("reasonId", reasons[reasonId.value].reasonCode?.code ?: 0)
                    }
                    activity?.supportFragmentManager?.setFragmentResult(
                        "requestKey", result
                    )
                    dismiss()
                },
                modifier = Modifier.padding(20.dp).fillMaxWidth(),
                enabled = isConfirm.value,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Black,
                    disabledBackgroundColor = DisabledButtonColor,
                ),
                contentPadding = PaddingValues(15.dp),
            ) {
                // The label turns white once a reason is chosen and uses Royal while the button is
                // disabled.
                Text(
                    text = "Confirm return",
                    color = if (isConfirm.value)
                        Color.White
                    else Royal,
                    style = getRobotoMedium(),
                )
            }
        }
    }

    @Composable
    fun ShowReasons() {
        // Ids 0 and 1 match the list positions, which the confirm handler's index lookup relies
        // on.
        ReasonsScreen(
            reasons = listOf(
                WarningModel(
                    warning = "Recipient was under 18",
                    reasonCode = DeliveryIssueCode.RECIPIENT_UNDERAGE,
                    id = 0,
                ),
                WarningModel(
                    warning = "Refusing to show or invalid ID",
                    reasonCode = DeliveryIssueCode.RECIPIENT_NOT_SHOWING_ID,
                    id = 1,
                ),
            ),
            modifier = Modifier
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment attaches the returned root
        // itself.
        binding = CommonReasonsDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Back presses and taps outside do not close the dialog, so it only closes through the
        // close icon or the confirm button.
        dialog?.setCancelable(false)
        // Sizing has to happen in onStart because the dialog window exists by then; this makes it
        // fill the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Replaces the default window background, so only the inflated layout's own drawing is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes without calling setFragmentResult, so listeners receive nothing.
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        binding?.composeView?.apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // AppTheme wraps the content so the composables inside it use the app's theme.
            setContent {
                AppTheme {
                    ShowReasons()
                }
            }
        }

    }

    companion object
}
