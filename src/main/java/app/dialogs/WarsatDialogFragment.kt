/*
 * Hosts a Compose popup in a transparent, full-screen DialogFragment and stores the next reminder
 * date under "rsat_required", one or seven days ahead, formatted by DeliveryUtils.formatIsoDate.
 * reminderPending links the checkbox and dismissPopup: a toggle saves its own date and clears the
 * flag, so only an untouched close writes the one-day default. The action button sends a request
 * whose callback shows an alert and then goes through dismissPopup, the same path the close icon
 * takes.
 */
package app.dialogs

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.util.CourierPrefs
import app.delivery.util.DeliveryUtils
import app.task.Task
import com.syrivel.courier.prod.R
import json.JsonObject
import theme.AppColors
import typography.boldTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * Full-screen, non-cancelable popup that asks the courier for an RSA certificate. Closing it
 * always writes the next reminder date under "rsat_required", so the popup is held back for at
 * least a day.
 *
 * Kotlin form of WarsatDialogFragment.java (decompiled Compose, left out of the build), from its
 * logic.
 */
class WarsatDialogFragment : DialogFragment() {
    // Stays true until the user toggles the "remind me" checkbox.
    private var reminderPending = true

    /**
     * Checkbox row whose choice is saved the moment it is toggled, not when the popup closes. That
     * way an error path that dismisses the dialog still keeps the user's choice. Every showing
     * starts with the box cleared.
     */
    @Composable
    private fun CheckBoxRow(modifier: Modifier) {
        // checked lives only in this composable; the saved preference is never read back into the
        // box.
        var checked by remember { mutableStateOf(false) }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // Worked case: checking saves today plus 7 days, and unchecking again saves today plus
            // 1 day. reminderPending stays false in both cases, so a later close keeps whichever
            // date was saved last.
            Checkbox(checked = checked, onCheckedChange = { isChecked ->
                // Clearing reminderPending first means a later close will not overwrite the saved
                // date with the one-day default.
                reminderPending = false
                checked = isChecked
                saveRsatReminder(isChecked)
            })
            Text("Remind me again next week", color = AppColors.bodyText(), textAlign = TextAlign.Start, style = regularTextStyle(15))
        }
    }

    /**
     * Scrolling body text: a note with a tappable "link" span, then a plain instruction line. The
     * caller gives it 40% of the column's height through a weight.
     */
    @Composable
    private fun ScrollableContent(modifier: Modifier) {
        // The scroll state is remembered, so the scroll position survives recomposition; the 10 dp
        // gap separates the note from the instruction line.
        Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            val annotated = buildAnnotatedString {
                // Annotation tag "Note" marks plain text; only the "link" span carries the
                // underline and opens the regulations page.
                pushStringAnnotation("Note", "Note")
                append("In adherence with ")
                pop()
                pushStringAnnotation("link", "link")
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline, color = AppColors.linkText())) {
                    append("WA Same Day Alcohol delivery regulations")
                }
                pop()
                pushStringAnnotation("Note", "Note")
                append(", without an RSA certificate you\u2019ll be unable to accept ~85% of alcohol jobs in your area.")
                pop()
            }
            // The tap offset is a character index, and getStringAnnotations(offset, offset)
            // returns the annotations covering that character, so a tap on either "Note" span does
            // nothing.
            ClickableText(annotated, style = regularTextStyle(15, color = AppColors.bodyText())) { offset ->
                val range = annotated.getStringAnnotations(offset, offset).firstOrNull()
                if (range != null && range.tag == "link") {
                    // A plain VIEW intent on the regulations URL, handled by whichever app accepts
                    // it; the popup stays open.
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(AppConstants.WA_ALCOHOL_REGULATIONS_URL)))
                }
            }
            Text(
                "Click below to receive instructions on obtaining and/or uploading your RSA certificate to WorkPro.",
                color = AppColors.bodyText(),
                style = regularTextStyle(15)
            )
        }
    }

    /**
     * The only close path, used by both the close icon and the end of the certificate request.
     * A user who closed without touching the checkbox is reminded tomorrow.
     */
    private fun dismissPopup() {
        if (reminderPending) {
            saveRsatReminder(false)
        }
        // dismiss goes through DialogFragment and removes the fragment, even though back presses
        // and outside taps cannot cancel the dialog.
        dismiss()
    }

    // Stores the date of the next RSAT reminder: a week ahead when checked, otherwise tomorrow.
    private fun saveRsatReminder(nextWeek: Boolean) {
        if (nextWeek) {
            Log.d("Remind Me next week", "Remind me next week checked true , so 7")
            // Stores the date seven days from now; the write uses the session's current activity
            // as its context rather than this fragment's own.
            CourierPrefs.putString(CourierSession.getInstance().currentActivity, "rsat_required", DeliveryUtils.formatIsoDate(DeliveryUtils.getDateAfterDays(7)))
            return
        }
        Log.d("Remind Me next week", "Remind me next week checked false , so 1")
        // Same key and format, one day ahead; this is also the branch dismissPopup uses.
        CourierPrefs.putString(CourierSession.getInstance().currentActivity, "rsat_required", DeliveryUtils.formatIsoDate(DeliveryUtils.getDateAfterDays(1)))
    }

    /**
     * Shows a busy indicator for up to 60 seconds and then calls the courier config endpoint. The
     * callback hides the indicator first, so the error alerts are not covered by it. Only a
     * non-null response, whether it succeeds or fails, shows a message and closes the popup.
     */
    private fun requestRsaCertificate() {
        // The indicator gets empty text; hideIndicator in the callback removes it once the
        // response arrives.
        DialogHelper.showIndicatorForSeconds("", 60)
        CourierApiClient.getInstance().getCourierConfig(object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                // A null tag returns here after the indicator is hidden, so no alert appears and
                // the popup stays open.
                val result = tag ?: return
                try {
                    // A non-null result that is not a JsonObject skips every alert but still
                    // reaches dismissPopup below.
                    val json = result as? JsonObject
                    if (json != null) {
                        // Keys are checked in order: any "successful" key counts as success even
                        // if "errors" is also present. Otherwise the errors object, or failing
                        // that the whole response, is turned into the message.
                        if (json.has("successful")) {
                            DialogHelper.showAlert("You've Got Mail!", "We've sent you instructions for uploading your certificate to WorkPro")
                        } else if (json.has("errors")) {
                            DialogHelper.showAlert("RSAT", DeliveryUtils.parseErrorMessage(json.getJSONObject("errors")))
                        } else {
                            DialogHelper.showAlert("RSAT", DeliveryUtils.parseErrorMessage(json))
                        }
                    }
                } catch (error: Exception) {
                    // Any exception while reading the response, such as a failed getJSONObject, is
                    // shown as its toString text, and the popup still closes.
                    DialogHelper.showAlert("RSAT", error.toString())
                }
                // Every non-null result ends here, so the reminder date is written as the popup
                // closes, just after the alert is shown.
                dismissPopup()
            }
        })
    }

    /**
     * Root layout: a full-screen overlay, with a bottom-aligned card holding the close icon,
     * header, image, title, scrolling note, checkbox and action button.
     */
    @Composable
    fun WaPopup() {
        // The full-size box holds two layers: the overlay colour fills it, and the column drawn on
        // top sits at the bottom.
        Box(Modifier.fillMaxWidth().fillMaxHeight()) {
            Box(Modifier.fillMaxWidth().fillMaxHeight().background(AppColors.overlayColor))
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The close icon has no ripple (indication is null) and closes through
                // dismissPopup, so the reminder rule still applies.
                Image(
                    painterResource(R.drawable.circle_x),
                    "Close Popup",
                    Modifier.padding(vertical = 20.dp).size(50.dp)
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { dismissPopup() }
                )
                // Only the top two corners are rounded; the card runs to the bottom edge of the
                // screen.
                Column(
                    Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(6.dp, 6.dp, 0.dp, 0.dp)).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PopupBody()
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.PopupBody() {
        Text(
            "Reminder: Provide your RSA Certificate",
            Modifier.fillMaxWidth(),
            AppColors.primaryColor(),
            textAlign = TextAlign.Center,
            style = semiboldTextStyle(19)
        )
        // A 1 dp rule separates the header from the image and text below it.
        Divider(Modifier.fillMaxWidth(), color = AppColors.dividerColor(), thickness = 1.dp)
        Image(painterResource(2131231913), "Announcement image", Modifier.fillMaxWidth())
        Text(stringResource(R.string.wa_rsa_popup_title), color = AppColors.textPrimary(), style = boldTextStyle(17))
        // The weight of 0.4 lets the note take a share of the column's height and scroll, instead
        // of pushing the checkbox and button off-screen.
        ScrollableContent(Modifier.fillMaxWidth().weight(0.4f, fill = false))
        CheckBoxRow(Modifier.fillMaxWidth())
        // Tapping the button starts the certificate-instructions request and does not close the
        // popup directly.
        Button(
            onClick = { requestRsaCertificate() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primaryColor()),
            contentPadding = PaddingValues(12.dp)
        ) {
            // The button label and the title above it come from string resources, unlike the note
            // text, which is written inline.
            Text(stringResource(R.string.email_rsa_instructions), color = Color.White, style = boldTextStyle(16))
        }
    }

    /**
     * The whole UI is Compose; the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent { WaPopup() }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // Not cancelable, so back presses and outside taps leave the popup open and every close
        // goes through dismissPopup.
        dialog?.setCancelable(false)
        // -1 is MATCH_PARENT for both width and height, and the transparent ColorDrawable(0)
        // replaces the default window background so the composable's overlay and card show
        // directly.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
