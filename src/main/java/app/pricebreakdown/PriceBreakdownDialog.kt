/*
 * Renders a serializable PriceBreakdown as a Compose dialog on top of CommonBaseDialog. The
 * secondary constructor stores the model in the fragment arguments, and the model getter reads it
 * back on every access. ShowDialogContent depends on that constructor having run first. The
 * content is a centred header, one KeyValueRow per price line, the total through the same row in
 * bold, and a link that opens learnMoreUrl from the hosting Activity.
 */
package app.pricebreakdown

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.training.CommonBaseDialog
import com.syrivel.courier.prod.R
import delivery.PriceBreakdown
import delivery.PriceLine
import theme.AppColors
import typography.boldTextStyle
import typography.linkTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * The price breakdown of a history card (written from app/account/dialog/PriceBreakdownDialog.java):
 * the title, the GST note, one row per price line, the bold total, and a "Learn more" link when the
 * model has a URL. A line with no value is not shown.
 */
class PriceBreakdownDialog() : CommonBaseDialog() {

    // The breakdown stands in the arguments, so the dialog that the fragment system re-creates
    // after a rotation shows the same lines.
    constructor(model: PriceBreakdown) : this() {
        arguments = bundleOf("model" to model)
    }

    /**
     * Reads and casts the argument anew on each access, with no cached copy; if the "model" key is
     * absent, the cast of null throws.
     */
    val model get() = requireArguments().getSerializable("model") as PriceBreakdown

    @Composable
    private fun KeyValueRow(line: PriceLine, useBoldStyle: Boolean = false) {
        // An empty or null value hides the whole row, label included; for example PriceLine("Tip",
        // "") draws nothing, and a total with no value leaves the dialog without a total row.
        if (line.value.isNullOrEmpty()) return
        val style = if (useBoldStyle) boldTextStyle(17) else regularTextStyle(17)
        // SpaceBetween pins the label to the left edge and the value to the right; Top alignment
        // keeps a wrapped label level with its value.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text(line.label, color = AppColors.primaryTextColor, style = style)
            // The early return above lets isNullOrEmpty smart-cast value to a non-null String
            // here.
            Text(line.value, color = AppColors.primaryTextColor, style = style)
        }
    }

    @Composable
    override fun ShowDialogContent() {
        // Null when the composition's context is not an Activity, in which case the link below
        // does nothing on click.
        val activity = LocalContext.current as? Activity
        // spacedBy adds 5dp between every child on top of the explicit Spacers, so two price rows
        // sit 5 + 4 + 5 = 14dp apart.
        Column(
            Modifier.wrapContentHeight().fillMaxWidth().background(Color.White).padding(15.dp, 20.dp, 15.dp, 40.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is drawn only for a non-null, non-zero resource id.
            model.icon?.takeIf { it != 0 }?.let { Image(painterResource(it), "") }
            Text(model.title, color = AppColors.primaryTextColor, textAlign = TextAlign.Center, style = semiboldTextStyle(20))
            Text(stringResource(R.string.all_pricing_is_gst_exclusive), color = AppColors.secondaryTextColor,
                textAlign = TextAlign.Center, style = semiboldTextStyle(14))
            Spacer(Modifier.height(10.dp))
            // The 4dp Spacer follows each line, the last one too, and even a line that KeyValueRow
            // skipped.
            model.priceLines.forEach {
                KeyValueRow(it)
                Spacer(Modifier.height(4.dp))
            }
            Spacer(Modifier.height(7.dp))
            // The total gets bold 17 text; the other rows use regular 17.
            KeyValueRow(model.total, true)
            val url = model.learnMoreUrl
            // With a null or empty URL the link text is left out entirely rather than shown inert.
            if (!url.isNullOrEmpty()) {
                Text(
                    stringResource(R.string.dialog_learn_more),
                    Modifier.clickable {
                        // The isFinishing check stops an intent being started from an Activity
                        // that is already closing.
                        if (activity != null && !activity.isFinishing) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    },
                    color = AppColors.secondaryTextColor, textAlign = TextAlign.Center, style = linkTextStyle(17)
                )
            }
        }
    }
}
