package app.delivery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.config.CourierSession
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils
import app.training.CommonBaseDialog
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.regularTextStyle
import typography.semiBoldTextStyle
import java.util.Date
import java.util.Locale

/**
 * Responsible-alcohol dialog whose description depends on the given state and which stores the
 * acceptance date when closed.
 *
 * Kotlin form of RsaDialog.java (decompiled Compose, left out of the build), from its logic.
 */
class RsaDialog() : CommonBaseDialog() {

    // The state stands in the arguments, so the dialog that the fragment system re-creates after
    // a rotation shows the same description; that dialog has no callback.
    private var callback: DismissCallback? = null

    constructor(state: String, callback: DismissCallback?) : this() {
        arguments = bundleOf("state" to state)
        this.callback = callback
    }

    private val state get() = requireArguments().getString("state")!!

    /**
     * Renders the three forbidden actions as a bulleted list, each item styled as its own
     * paragraph.
     */
    @Composable
    private fun BulletList(modifier: Modifier) {
        val items = listOf("Leave alcohol unattended when there's no ATL",
            "Supply alcohol to a minor", "Supply alcohol to an intoxicated person")
        val text = buildAnnotatedString {
            items.forEach { item ->
                // A 12 sp indent, pushed once per item so each bullet starts its own paragraph.
                withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))) {
                    append("\u2022")
                    append("\t\t")
                    append(item)
                }
            }
        }
        Text(text, modifier, color = AppColors.bodyTextColor(), textAlign = TextAlign.Start, lineHeight = 1.4.sp, style = regularTextStyle(17))
    }

    @Composable
    override fun ShowDialogContent() {
        // The column scrolls, so long text stays reachable.
        Column(
            modifier = Modifier.wrapContentSize().fillMaxWidth().background(Color.White)
                .verticalScroll(rememberScrollState())
                .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(R.drawable.ic_alcohol), contentDescription = "RSA regulations")
            Text(stringResource(R.string.rsa_agreement), color = AppColors.bodyTextColor(), textAlign = TextAlign.Center, style = semiBoldTextStyle(18))
            val descriptionRes = if (isIdMandatory()) R.string.rsa_description_id_mandatory else R.string.rsa_description_id_not_mandatory
            Text(stringResource(descriptionRes), color = AppColors.bodyTextColor(), textAlign = TextAlign.Center, style = regularTextStyle(17))
            Text("It is a federal offence to:", color = AppColors.bodyTextColor(), textAlign = TextAlign.Center, style = regularTextStyle(17))
            BulletList(Modifier.fillMaxWidth())
        }
    }

    override fun onCloseRequested() {
        CourierPrefs.putString(CourierSession.getInstance().currentActivity, "alcohol_checklist", DeliveryUtils.formatIsoDate(Date()))
        callback?.onDismiss()
        super.onCloseRequested()
    }

    // True for the states whose dialog shows the ID-mandatory description.
    private fun isIdMandatory(): Boolean {
        // Any other or unknown state gives the non-mandatory description.
        return when (state.uppercase(Locale.getDefault()).trim()) {
            "SA", "WA", "NSW", "VIC" -> true
            else -> false
        }
    }
}
