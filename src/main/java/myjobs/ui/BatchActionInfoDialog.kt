/*
 * A DialogFragment whose content is a Compose column built in onCreateView rather than an inflated
 * layout: a header, the batch pick-up image, a bold title, a subtitle and one full-width button.
 * The listener comes in through the constructor and may be null, in which case the button only
 * closes the dialog. There is no cancel button. The dialog can still close through the platform's
 * usual back press and outside tap, and these never call the listener.
 */
package myjobs.ui

import android.graphics.Color as AndroidColor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.syrivel.courier.prod.R

/**
 * Explains the batch pick-up at a run stop. "Run batch action" notifies the listener, if there is
 * one, and then closes the dialog.
 */
class BatchActionInfoDialog(val listener: BatchActionListener? = null) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window's own background transparent so only the column's white rounded card
        // shows, with no dialog frame drawn around its corners. The dialog is null when the
        // fragment is not shown as a dialog, and then this step is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(AndroidColor.TRANSPARENT))
        // ComposeView needs a context, so this only works once the fragment is attached;
        // requireContext throws otherwise.
        return ComposeView(requireContext()).apply {
            setContent {
                // Children are centred and spaced 15dp apart. The bottom padding is 15dp, 5dp less
                // than the other three sides.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = stringResource(R.string.run_batch_action_header_text), textAlign = TextAlign.Center)
                    // The description is read by accessibility services; the drawable itself
                    // carries no text.
                    Image(
                        painter = painterResource(R.drawable.ic_batch_pick_up),
                        contentDescription = "Batch pick up at this stop"
                    )
                    // The only bold text in the column, at 17sp, the same size as the button
                    // label.
                    Text(
                        text = stringResource(R.string.run_batch_action_title_text),
                        fontWeight = FontWeight.Bold,
                        fontSize = 17.sp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(R.string.run_batch_action_arrived_subtitle_text),
                        textAlign = TextAlign.Center
                    )
                    // The button's dark colour is fixed here. No theme wraps this content, so
                    // Material defaults apply to everything not set explicitly.
                    Button(
                        onClick = {
                            // The listener runs while the dialog is still showing, then it closes.
                            listener?.onConfirm()
                            dismiss()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(4.dp),
                        contentPadding = PaddingValues(15.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF2B2D42))
                    ) {
                        // A white bold 17sp label, so it reads on the dark button.
                        Text(
                            text = stringResource(R.string.run_batch_action_text),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }
    }
}
