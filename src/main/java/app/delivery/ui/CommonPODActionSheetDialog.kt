/*
 * Shows a delivery's action sheet: a DialogFragment that inflates a layout and puts a Compose tree
 * in its ComposeView. onCreateView inflates the binding, onStart makes the window full-screen,
 * transparent and non-cancelable, and onViewCreated wires the close icon and sets the Compose
 * content. The issue type given at construction decides which rows appear: ShowActions turns it
 * into one action row plus an optional issues row, and ShowContact adds recipient, sender and
 * support rows. Each row reports to the listener or opens the dialer, then dismisses the sheet.
 * hasSenderPhone stores a number in senderPhone while composing, and dialSender reads it later.
 */
package app.delivery.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.config.CourierSession
import app.databinding.CommonPodActionSheetBinding
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import theme.AppColors
import theme.AppTheme
import typography.regularTextStyle

/**
 * Full-screen, non-cancelable sheet listing job actions and contact options for one delivery; each
 * row reports to the listener, if any, and then dismisses the sheet.
 *
 * Written in Kotlin from the decompiled CommonPODActionSheetDialog.java (left out of the build),
 * keeping its rows, icons and callbacks.
 */
class CommonPODActionSheetDialog(
    val listener: DeliveryActionListener? = null,
    private val sType: DeliveryIssueType? = null,
    val job: SBDeliveryModel? = null
) : DialogFragment() {

    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls, so nothing
     * happens before inflation.
     */
    private var binding: CommonPodActionSheetBinding? = null
    /**
     * Written only by hasSenderPhone while ShowContact composes, and read by dialSender when the
     * Sender row is tapped, so the number dialled is the one picked at the last composition.
     */
    private var senderPhone: String? = null

    /**
     * Read-only view of the constructor's type; a null type shows no type-specific action row.
     */
    val supportAction: DeliveryIssueType?
        get() = sType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommonPodActionSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        // -1 is MATCH_PARENT for both width and height, and colour 0 is fully transparent, so only
        // the layout's own background shows; with setCancelable(false), back presses and outside
        // taps do not close the sheet.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon dismisses without calling the listener.
        binding?.closeIcon?.setOnClickListener { dismiss() }
        binding?.composeView?.apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed,
            // rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Column(
                        modifier = Modifier.padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A CONTACT_SUPPORT sheet, as ETAProvidedDialog opens it with no job and
                        // no listener, shows only the Contact section.
                        if (supportAction != DeliveryIssueType.CONTACT_SUPPORT) {
                            ShowActions(Modifier, supportAction)
                        }
                        ShowContact(Modifier)
                    }
                }
            }
        }
    }

    /**
     * This method displays the items in list
     */
    @Composable
    fun ItemRow(modifier: Modifier, icon: Int, title: String, clickable: () -> Unit) {
        Row(
            modifier = modifier.fillMaxWidth().clickable { clickable() }
                .padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon of 0 skips both the image and its spacer, so the title starts at the row's
            // padding.
            if (icon != 0) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "Yes",
                    modifier = Modifier.size(21.dp).wrapContentSize()
                )
                Spacer(modifier.padding(8.dp))
            }
            Text(
                text = title,
                modifier = Modifier.wrapContentSize().align(Alignment.CenterVertically),
                color = AppColors.itemTextColor(),
                style = regularTextStyle(17)
            )
        }
    }

    /**
     * This method displays header name of actions or contact rows
     */
    @Composable
    fun HeaderRow(modifier: Modifier, headerValue: String) {
        Text(
            text = headerValue,
            modifier = modifier.padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 10.dp),
            color = AppColors.headerTextColor(),
            style = regularTextStyle(16)
        )
    }

    /**
     * This method displays the different actions
     */
    @Composable
    fun ShowActions(modifier: Modifier, supportAction: DeliveryIssueType?) {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HeaderRow(modifier, "Actions")
            // Shared by the unassign and undo rows: reports the sheet's type through
            // onActionSelected, then dismisses.
            val actionSelected = {
                listener?.onActionSelected(supportAction)
                dismiss()
            }
            // A null supportAction shows no action row.
            when (supportAction) {
                // The additional-scan row reports through onConfirm instead of onActionSelected.
                DeliveryIssueType.ADDITIONAL_SCAN -> ItemRow(modifier, R.drawable.ic_barcode_scan, "Scan additional item(s)") {
                    listener?.onConfirm()
                    dismiss()
                }
                DeliveryIssueType.UNASSIGN, DeliveryIssueType.FUTURE_SUPPORT ->
                    ItemRow(modifier, R.drawable.ic_action_unassign, "Unassign Job", actionSelected)
                DeliveryIssueType.UNDO_ON_MY_WAY_PICKUP -> ItemRow(modifier, 2131232088, "Undo: On My Way to Pick Up", actionSelected)
                DeliveryIssueType.UNDO_ARRIVED_PICKUP -> ItemRow(modifier, 2131232088, "Undo: Arrived for Pick Up", actionSelected)
                DeliveryIssueType.UNDO_PICKUP -> ItemRow(modifier, 2131232088, "Undo: Picked Up", actionSelected)
                DeliveryIssueType.UNDO_ON_MY_WAY_DELIVER -> ItemRow(modifier, 2131232088, "Undo: On My Way to Delivery", actionSelected)
                DeliveryIssueType.UNDO_ARRIVED_DELIVER -> ItemRow(modifier, 2131232088, "Undo: Arrived for Delivery", actionSelected)
                else -> {}
            }
            // Shown for every type except FUTURE_SUPPORT, null included; the row reports through
            // onRetry.
            if (supportAction != DeliveryIssueType.FUTURE_SUPPORT) {
                ItemRow(modifier, R.drawable.ic_delivery_issues, "Delivery issues") {
                    listener?.onRetry()
                    dismiss()
                }
            }
        }
    }

    /**
     * This method displays the contact options
     */
    @Composable
    fun ShowContact(modifier: Modifier) {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HeaderRow(modifier, "Contact")
            val type = sType
            // For CONTACT_SUPPORT and FUTURE_SUPPORT the personal call rows are hidden and only
            // the two support rows remain.
            if (type != DeliveryIssueType.CONTACT_SUPPORT && type != DeliveryIssueType.FUTURE_SUPPORT) {
                if (!DeliveryUtils.isEmptyValue(job?.receiverNumber)) {
                    ItemRow(modifier, R.drawable.ic_call, "Recipient") {
                        dialReceiver()
                        dismiss()
                    }
                }
                // Called on every composition, refreshing senderPhone as a side effect.
                if (hasSenderPhone()) {
                    ItemRow(modifier, R.drawable.ic_call, "Sender") {
                        dialSender()
                        dismiss()
                    }
                }
            }
            // The support rows always show and call onCancel before leaving the sheet.
            ItemRow(modifier, R.drawable.ic_call, "Parcelwise Support") {
                listener?.onCancel()
                DeliveryUtils.dialSupport(CourierSession.getInstance().currentActivity)
                dismiss()
            }
            ItemRow(modifier, R.drawable.ic_chat, "Live Chat Parcelwise Support") {
                listener?.onCancel()
                // A null job sends id 0 to the support chat.
                DeliveryUtils.showSupportChat(CourierSession.getInstance().currentActivity, job?.id ?: 0)
                dismiss()
            }
        }
    }

    /**
     * Returns quietly without a job; otherwise notifies the listener, then opens the dialer, which
     * shows the number without placing the call, from the session's current activity rather than
     * this fragment's.
     */
    private fun dialReceiver() {
        val job = this.job ?: return
        listener?.onCallRecipient()
        val intent = Intent("android.intent.action.DIAL", Uri.fromParts("tel", job.receiverNumber, null))
        CourierSession.getInstance().currentActivity?.startActivity(intent)
    }

    /**
     * A non-empty stored number opens the dialer; otherwise a toast explains, but only while the
     * fragment still has a context.
     */
    private fun dialSender() {
        val phone = senderPhone
        if (!phone.isNullOrEmpty()) {
            val intent = Intent("android.intent.action.DIAL", Uri.fromParts("tel", phone, null))
            CourierSession.getInstance().currentActivity.startActivity(intent)
        } else if (context != null) {
            Toast.makeText(context, getString(R.string.sender_contact_not_provided), Toast.LENGTH_SHORT).show()
        }
    }

    // Picks the sender number: pickup proxy number, then pickup address phone, then the user's
    // preferred phone
    private fun hasSenderPhone(): Boolean {
        val job = this.job ?: return false
        if (!job.pickupProxyNumber.isNullOrEmpty()) {
            senderPhone = job.pickupProxyNumber
        } else if (!job.pickup_address?.phone.isNullOrEmpty()) {
            senderPhone = job.pickup_address.phone
        } else {
            senderPhone = job.user?.mobilePhone
            // phonePreference 1 swaps in the home phone even when it is null; any other value
            // keeps the mobile number. Example: mobile "0411", home null, preference 1 gives null,
            // so the Sender row is hidden.
            if (job.user?.phonePreference == 1) {
                senderPhone = job.user?.homePhone
            }
        }
        // True only for a non-empty number; this result alone decides whether the Sender row is
        // drawn.
        return !senderPhone.isNullOrEmpty()
    }
}
