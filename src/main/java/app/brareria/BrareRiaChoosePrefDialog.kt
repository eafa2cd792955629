/*
 * Shows the "On my way" navigation choice as a Compose screen inside a DialogFragment. onStart
 * stretches the window to full screen with a transparent background, so the composable draws its
 * own dimmed backdrop and a bottom panel. The panel's selection starts from the stored preference
 * and can be toggled off and on again. The button writes the two preference flags as a pair, then
 * tells the listener and dismisses.
 */
package app.brareria

import android.graphics.Color as AndroidColor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.delivery.util.SecurePrefs
import com.syrivel.courier.prod.R

/**
 * Full-screen dialog that lets the user choose whether the "On my way"
 * action should open the default maps app or no navigation at all.
 *
 * Option 0 stores "on_my_way_open_maps", option 1 "on_my_way_ignore_navigation". The dialog can
 * only be closed through its button, which saves the choice, tells the listener (may be null) and
 * dismisses.
 */
class BrareRiaChoosePrefDialog(private val listener: PrefDoneListener? = null) : DialogFragment() {

    /**
     * The whole UI is a ComposeView with no XML layout; window size and cancel behaviour are left
     * to onStart.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built against the fragment's context, which exists while onCreateView runs.
        return ComposeView(requireContext()).apply {
            setContent { ContentUI(Modifier.fillMaxSize()) }
        }
    }

    /**
     * Runs on every start, after super.onStart has created and shown the dialog, so the dialog and
     * its window are available here; the null checks cover the case where there is none.
     */
    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // MATCH_PARENT in both directions plus a transparent background remove the default dialog
        // frame, letting the composable's own half-transparent black overlay fill the screen.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(AndroidColor.TRANSPARENT))
        }
    }

    /**
     * Writes both flags every time, so exactly one is true for a choice of 0 or 1; the button is
     * disabled at -1, so the UI sends no other value.
     */
    private fun saveChoiceAndDismiss(choice: Int) {
        SecurePrefs.putBoolean(context, "on_my_way_open_maps", choice == 0)
        SecurePrefs.putBoolean(context, "on_my_way_ignore_navigation", choice == 1)
        // The listener runs before dismiss(), while the fragment is still attached.
        listener?.onPrefDone()
        dismiss()
    }

    /**
     * The stored choice, or open-maps (stored at once) when nothing has been chosen yet.
     */
    private fun storedChoice(): Int {
        // Open-maps is checked first, so if both flags were ever true the choice reads as 0.
        if (SecurePrefs.getBoolean("on_my_way_open_maps")) return 0
        if (SecurePrefs.getBoolean("on_my_way_ignore_navigation")) return 1
        // With neither flag set, the default is written at once, so the stored state already
        // matches the preselected option before the user taps anything.
        SecurePrefs.putBoolean(context, "on_my_way_open_maps", true)
        return 0
    }

    @Composable
    private fun ContentUI(modifier: Modifier) {
        // remember runs storedChoice once, when the content first composes, not on every
        // recomposition; -1 means nothing is selected.
        val selected = remember { mutableStateOf(storedChoice()) }
        Box(modifier = modifier) {
            // Dimmed overlay behind the panel.
            Spacer(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
            // The white panel sits at the bottom of the screen with rounded top corners, over the
            // overlay drawn before it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                HeaderRow()
                // weight(1f, fill = false) lets this scrolling block shrink on a short screen,
                // keeping the header and the button visible, without stretching it when the
                // content fits.
                Column(
                    modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Text(text = stringResource(R.string.on_my_way_pref_subtitle))
                    Text(text = stringResource(R.string.when_button_is_tapped))
                    // The list order gives the indices that are saved: 0 opens the default maps
                    // app, 1 opens no navigation.
                    val options = listOf(
                        getString(R.string.open_default_maps),
                        getString(R.string.do_not_open_navigation)
                    )
                    options.forEachIndexed { index, text ->
                        OptionsRow(text, selected.value == index) {
                            // A second tap on the chosen option clears the selection.
                            selected.value = if (selected.value == index) -1 else index
                        }
                    }
                    Text(text = stringResource(R.string.on_my_way_pref_note_text), color = Color.Gray)
                }
                // Disabled while nothing is selected, so the dialog cannot close without a saved
                // choice.
                Button(
                    onClick = { saveChoiceAndDismiss(selected.value) },
                    enabled = selected.value != -1,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2B2D42))
                ) {
                    Text(text = stringResource(R.string.set_preference_text), color = Color.White)
                }
            }
        }
    }

    @Composable
    private fun HeaderRow() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Image(painter = painterResource(R.drawable.ic_on_my_way), contentDescription = "On my way")
            Text(text = stringResource(R.string.set_stop_as_on_my_way_text))
        }
    }

    /**
     * The text's weight is the only one in the row, so it takes all the width the 25dp box leaves,
     * whatever the 0.8f value.
     */
    @Composable
    private fun OptionsRow(text: String, isSelected: Boolean, onSelect: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = text, modifier = Modifier.weight(0.8f))
            // Only the check box is clickable.
            Box(
                modifier = Modifier
                    .size(25.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(if (isSelected) Color(0xFF2B2D42) else Color.White)
                    .border(BorderStroke(1.dp, Color.Gray), RoundedCornerShape(5.dp))
                    .clickable { onSelect() },
                contentAlignment = Alignment.Center
            ) {
                if (isSelected) Icon(Icons.Default.Check, contentDescription = "", tint = Color.White)
            }
        }
        // This zero-height spacer is still a child of the calling Column, whose spacedBy(20.dp)
        // puts 20dp on each side of it, so consecutive options end up 40dp apart.
        Spacer(modifier = Modifier.height(0.dp))
    }
}
