package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.training.CommonBaseDialog
import com.syrivel.courier.prod.R
import app.withdraw.SlotPriceInfo
import theme.AppColors
import typography.boldTextStyle
import typography.mediumTextStyle
import typography.regularTextStyle

/**
 * Shows the slot price for one SlotPriceInfo: a title naming the business, a GST notice, the price
 * row, an optional description and a "learn more" link that opens the FAQ URL.
 *
 * Kotlin form of SlotPriceDialog.java (decompiled Compose, left out of the build), from its logic.
 */
class SlotPriceDialog(val model: SlotPriceInfo = SlotPriceInfo(null, null, null, null)) : CommonBaseDialog() {

    /** The fee label and the price on one row; nothing without a price. */
    @Composable
    private fun PriceRow() {
        val price = model.price ?: return
        Row(Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            // Brightpath's slots (any case) show the plain fee text, every other business the quoted one.
            val label = stringResource(if (model.businessName.equals("Brightpath", true)) R.string.slot_fee_text else R.string.quoted_slot_fee_text)
            Text(label, color = AppColors.primaryTextColor, style = mediumTextStyle(17))
            Text(price, color = AppColors.primaryTextColor, style = mediumTextStyle(17))
        }
    }

    @Composable
    override fun ShowDialogContent() {
        // The link needs an Activity to start the FAQ intent; any other context leaves it inert.
        val activity = LocalContext.current as? Activity
        Column(
            Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            val business = if (model.businessName.isNullOrEmpty()) stringResource(R.string.sherpa_text) else model.businessName
            Text(stringResource(R.string.business_name_slot_text, business), color = AppColors.titleColor, style = regularTextStyle(20))
            Text(stringResource(R.string.all_pricing_is_gst_exclusive), color = AppColors.secondaryTextColor, style = regularTextStyle(14))
            PriceRow()
            model.description?.let { Text(it, color = AppColors.noteColor, style = regularTextStyle(15)) }
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.learn_more_text),
                Modifier.clickable {
                    val url = model.faqUrl
                    if (activity != null && !activity.isFinishing && !url.isNullOrEmpty()) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                },
                color = AppColors.secondaryTextColor,
                style = boldTextStyle(17, true)
            )
        }
    }
}
