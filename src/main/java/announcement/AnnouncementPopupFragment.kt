/*
 * Shows an announcement as a full-screen, non-cancelable dialog whose content is built with
 * Jetpack Compose. onCreateView hosts a ComposeView that renders AnnouncementPopUp from the model
 * given to the constructor. That composable draws a tinted overlay, a close icon, a header image,
 * an optional title, an HTML body and a link button. The body goes through HtmlText, which wraps a
 * platform TextView so that links inside the Spanned text can be tapped. onStart then stretches
 * the dialog window to the parent and clears its background so the Compose overlay covers the
 * screen.
 */
package announcement

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.syrivel.courier.prod.Models.AnnouncementModel
import com.syrivel.courier.prod.R

import app.config.AppFonts
import theme.AppColors
import typography.boldTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle

import kotlin.math.max

/**
 * A [DialogFragment] that displays a popup with an announcement
 * Displays an [HtmlText] from [model]
 *
 */
class AnnouncementPopupFragment(val model: AnnouncementModel = AnnouncementModel(),
                                val dismissCallback: DismissCallback? = null)
    : DialogFragment() {

    /**
     * Converts a whole number of sp to pixels using the current display metrics, so the result
     * follows the user's font scale; only HtmlText uses it, for line spacing.
     */
    private fun toPixelsSp(sp: Int, context: Context): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)

    @Composable
    fun AnnouncementPopUp(model: AnnouncementModel) {
        // Box children are drawn in order, so the overlay box is painted first and the centered
        // column sits on top of it.
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().fillMaxSize().background(Color.Transparent)) {
            Box(modifier = Modifier.fillMaxHeight().fillMaxWidth().background(AppColors.overlayColor))
            Column(modifier = Modifier.wrapContentHeight().fillMaxWidth().align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                // Because onStart turns off cancelling, this icon is the only control inside the
                // popup that closes it; it runs the optional callback before dismiss().
                Image(painterResource(R.drawable.circle_x),
                        contentDescription = "Close Popup",
                        Modifier.padding(top = 20.dp, bottom = 20.dp)
                                .clickable { dismissCallback?.onDismiss(); dismiss() })
                // parseColor throws IllegalArgumentException for a string it cannot parse, so a
                // bad backgroundColor fails during composition rather than falling back to the
                // default.
                val backgroundColor = model.backgroundColor ?: "#0097A9"
                // A drawableId of 0 means the model has no image and the truck drawable is used;
                // any nonzero id goes to painterResource as is.
                val image = if (model.drawableId != 0) model.drawableId else R.drawable.announcement_popup_truck
                Image(painter = painterResource(image),
                        contentDescription = "Announcement image",
                        modifier = Modifier.wrapContentHeight().fillMaxWidth()
                                .background(Color(android.graphics.Color.parseColor(backgroundColor)))
                                .padding(top = 40.dp, bottom = 40.dp))
                // The white content column scrolls vertically, so a long body stays reachable
                // while the whole column stays centered.
                Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()
                        .background(Color.White)
                        .padding(20.dp)
                        .verticalScroll(rememberScrollState())) {
                    // Title and its spacer appear only when title is non-null; an empty string
                    // still produces the spacer.
                    model.title?.let {
                        Text(it,
                                color = AppColors.titleColor,
                                style = boldTextStyle(19).merge(TextStyle(
                                        lineHeight = 1.5.em,
                                        lineHeightStyle = LineHeightStyle(
                                                alignment = LineHeightStyle.Alignment.Center,
                                                trim = LineHeightStyle.Trim.None))
                                )
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                    model.body?.let {
                        // Html.fromHtml with a flags argument exists only from API 24 (N), so
                        // older devices use HtmlCompat with the same legacy mode.
                        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                        else HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        HtmlText(html)
                    }
                    // The button is shown only when buttonText is non-null; buttonLink is parsed
                    // at click time and opened through the host activity with ACTION_VIEW.
                    model.buttonText?.let { buttonText ->
                        Button(onClick = { requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.buttonLink))) },
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonColor),
                                contentPadding = PaddingValues(15.dp)) {
                                Text(buttonText, color = AppColors.buttonTextColor, style = semiboldTextStyle(16))
                        }
                    }
                }
            }
        }
    }
    /**
     * Compose Text takes String or AnnotatedString, not Spanned, so a TextView is used: factory
     * builds and styles it once, and update sets the current message on each recomposition.
     */
    @Composable
    fun HtmlText(message: Spanned) {
        AndroidView(factory = { context ->
            val defaultTextStyle = regularTextStyle(16).merge(TextStyle(
                    lineHeight = 2.5.em,
                    lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None)))
            // extra spacing between lines, derived from the style's sizes
            val spacing = max(defaultTextStyle.fontSize.value - defaultTextStyle.letterSpacing.value - 3, 0f)
            val spacingResource = toPixelsSp(spacing.toInt(), context)
            val font = AppFonts.regularFont()
            TextView(context).apply {
                // TextView's textSize setter reads the value as sp, so this matches the Compose
                // style's font size.
                textSize = defaultTextStyle.fontSize.value
                // The first argument adds that many pixels to every line. For example, a 16 sp
                // size with 0 letter spacing gives 16 − 0 − 3 = 13 sp, which toPixelsSp turns into
                // pixels. max stops the sum from going negative.
                setLineSpacing(spacingResource, 1f)
                linksClickable = true
                setTextColor(AppColors.bodyTextColor.toArgb())
                typeface = font
                // Without LinkMovementMethod, the URL spans from the HTML still draw as links but
                // taps on them do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            } },
                modifier = Modifier.padding(top = 10.dp),
                update = { it.text = message }
        )
    }

    /**
     * requireContext makes this valid only while the fragment is attached; the view's whole UI
     * comes from the model set in the constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AnnouncementPopUp(model)
            }
        }
    }

    /**
     * Runs after the dialog exists, so its window can be set up. setCancelable(false) blocks
     * dismissal by the back button and by outside taps.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        // MATCH_PARENT lets the Compose overlay fill the whole screen instead of the default
        // dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A transparent window background removes the default dialog frame, so only the overlay's
        // own color shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
