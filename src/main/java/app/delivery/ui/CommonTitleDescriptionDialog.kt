/*
 * Shows a title and a description in a full-screen DialogFragment drawn entirely in Compose.
 * onCreateView first restores both strings from the saved bundle, if there is one, then wraps
 * TitleAndDescriptionDialog in a new ComposeView. onSaveInstanceState writes the strings back
 * under the same keys, so text given to the constructor survives recreation of the fragment.
 * onStart stretches the window and clears its background, so the composed overlay supplies the
 * whole look.
 */
package app.delivery.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.regularTextStyle
import typography.semiBoldTextStyle

/**
 * Full-screen dialog showing a title and a scrollable description under a close icon; tapping the
 * icon dismisses it.
 *
 * Kotlin form of CommonTitleDescriptionDialog.java (decompiled Compose, left out of the build),
 * from its logic.
 */
class CommonTitleDescriptionDialog(private var title: String = "", private var description: String = "") : DialogFragment() {

    @Composable
    private fun TitleAndDescriptionDialog() {
        // The box fills the window with the overlay colour and pins the content column to its
        // bottom centre, so the white card rises from the bottom edge with the close icon above
        // it.
        Box(Modifier.fillMaxWidth().fillMaxHeight().background(AppColors.overlayColor)) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The close icon is 40 dp square, sits 20 dp above the card, and has dismissing as
                // its only action.
                Image(
                    painter = painterResource(R.drawable.circle_x),
                    contentDescription = "Close Popup",
                    modifier = Modifier.padding(bottom = 20.dp).size(40.dp).clickable { dismiss() }
                )
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(title, color = AppColors.titleTextColor(), textAlign = TextAlign.Start, style = semiBoldTextStyle(18))
                    // Only the description scrolls; the title stays fixed above it, 15 dp away.
                    Text(
                        description,
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        color = AppColors.descriptionTextColor(),
                        textAlign = TextAlign.Start,
                        style = regularTextStyle(16)
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A bundle exists only when the fragment is recreated; getString falls back to the
        // constructor values if a key is absent.
        savedInstanceState?.let {
            title = it.getString("title", title)
            description = it.getString("description", description)
        }
        // The view is built in code rather than inflated, so the inflater and container are not
        // used.
        val composeView = ComposeView(requireContext())
        composeView.setContent { TitleAndDescriptionDialog() }
        return composeView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match those read in onCreateView.
        outState.putString("title", title)
        outState.putString("description", description)
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the window fills the screen; its background is transparent so
        // only the composed overlay shows.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
