/*
 * Builds the three tabs of a delivery's detail screen from a DeliveryDetailModel and the job's
 * SBDeliveryModel. OverviewScreen lists both addresses and a row of badges and earnings.
 * PickupScreen and DeliveryScreen each pass their stop's data, a contact name and a show-call flag
 * into the shared StopDetails layout. Taps change no state here; they are reported to
 * ActionCallbacks, except the call button, which opens the dialer directly through the
 * composition's context.
 */
package app.delivery.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.delivery.badge.BadgeType
import app.delivery.badge.DeliveryBadge
import app.delivery2.ActionCallbacks
import app.delivery2.DeliveryData
import app.delivery2.DeliveryDetailModel
import app.delivery2.KeyValue
import app.delivery2.OrderStatus
import app.delivery2.PickUpOrDeliverByDescription
import app.delivery2.Stop
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.regularTextStyle
import typography.semiBoldTextStyle

/*
 * Kotlin form of the overview, pickup and delivery tabs of the delivery details screen
 * (OverviewScreenKt, PickupScreenKt and DeliveryScreenKt are decompiled Compose, left out of the
 * build), from their logic, reading the detail model the screen has.
 */

/**
 * The overview tab: the drop-off address, then the pickup address, then the earnings. Without a
 * model (or its addresses) nothing is shown.
 */
@Composable
fun OverviewScreen(modifier: Modifier, model: DeliveryDetailModel?, deliveryModel: SBDeliveryModel, deliveryDetailListener: ActionCallbacks) {
    // An early return in a composable emits nothing, so a missing model or address block leaves
    // the tab empty.
    val info = model?.addressAndInstructions ?: return
    Column(
        modifier = modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When a stop's details are null, its row and dot still show, with an empty address and no
        // time or key/value line.
        val delivery = info.deliveryDetails
        AddressView(Modifier.wrapContentSize(), delivery?.fullAddress ?: "", delivery?.pickUpOrDeliverBy, delivery?.keyValue, deliveryDetailListener, Stop.DELIVERY)
        Spacer(Modifier.height(20.dp))
        val pickup = info.pickupDetails
        AddressView(Modifier.wrapContentSize(), pickup?.fullAddress ?: "", pickup?.pickUpOrDeliverBy, pickup?.keyValue, deliveryDetailListener, Stop.PICKUP)
        Spacer(Modifier.height(20.dp))
        // Null earnings show as empty text; the badges still appear.
        IconAndEarningsCell(Modifier.fillMaxWidth(), model, info.earnings ?: "", deliveryDetailListener)
    }
}

/**
 * The job's badge icons, then the earnings. Tapping a badge reports it to onIconClicked (any
 * vehicle badge as VEHICLE); tapping the earnings reports onRefresh, which the details screen
 * answers with the price breakdown.
 */
@Composable
private fun IconAndEarningsCell(modifier: Modifier, model: DeliveryDetailModel, earnings: String, deliveryDetailListener: ActionCallbacks) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // The model's item list holds the badges the mapper built for this job.
        val badges = (model.items as List<*>?)?.filterIsInstance<DeliveryBadge>() ?: emptyList()
        // As the only weighted child, the badge row takes all the width the earnings text leaves,
        // which keeps the earnings at the right edge.
        Row(modifier = Modifier.weight(0.9f), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            badges.forEach { badge ->
                val type = if (badge.type.name.equals("VEHICLE", true)) BadgeType.VEHICLE else badge.type
                // From here the second argument to onIconClicked is always null.
                Image(
                    painter = painterResource(badge.drawableId),
                    contentDescription = badge.text,
                    modifier = Modifier.clickable { deliveryDetailListener.onIconClicked(type, null) }
                )
            }
        }
        Text(
            text = earnings,
            modifier = Modifier.clickable { deliveryDetailListener.onRefresh() },
            color = AppColors.primaryText,
            style = semiBoldTextStyle(17)
        )
    }
}

/**
 * One address entry: a dot icon, the clickable address, an optional time line and an optional
 * key/value line. Clicking the address reports its stop to the listener.
 */
@Composable
private fun AddressView(
    modifier: Modifier,
    address: String,
    pickUpOrDeliverBy: PickUpOrDeliverByDescription?,
    keyValue: KeyValue?,
    deliveryDetailListener: ActionCallbacks,
    stop: Stop
) {
    // Top alignment plus the dot's 8 dp top padding lines the dot up with the first address line
    // rather than the middle of the column.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Image(painter = painterResource(R.drawable.ic_address_dot), contentDescription = "Address", modifier = Modifier.padding(top = 8.dp))
        Spacer(Modifier.width(6.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = address,
                modifier = Modifier.clickable { deliveryDetailListener.onStopChanged(stop) },
                color = AppColors.primaryText,
                style = semiBoldTextStyle(17, true)
            )
            // The time line needs non-empty text. Text and description are joined by a space, for
            // example "By" and "noon" give "By noon", and a null description leaves a trailing
            // space.
            if (pickUpOrDeliverBy != null && !pickUpOrDeliverBy.text.isNullOrEmpty()) {
                Text(
                    text = pickUpOrDeliverBy.text + " " + (pickUpOrDeliverBy.description ?: ""),
                    color = AppColors.primaryText,
                    style = regularTextStyle(15)
                )
            }
            KeyValueLine(keyValue)
        }
    }
}

/**
 * Shows a muted key beside its value, only when the value is non-empty; a null key then shows as
 * an empty label.
 */
@Composable
private fun KeyValueLine(keyValue: KeyValue?) {
    if (keyValue != null && !keyValue.value.isNullOrEmpty()) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = keyValue.key ?: "", color = AppColors.mutedText, style = regularTextStyle(15))
            Text(text = keyValue.value ?: "", color = AppColors.primaryText, style = regularTextStyle(15))
        }
    }
}

/**
 * The pickup tab: the pickup time, the business or contact name with a call button, the tappable
 * address and the pickup instructions.
 */
@Composable
fun PickupScreen(modifier: Modifier, model: DeliveryDetailModel?, delivery: SBDeliveryModel?, actionCallbacks: ActionCallbacks) {
    // Both models are needed; without either, the tab stays blank.
    if (model == null || delivery == null) {
        return
    }
    // The business name wins when it is non-empty after trimming. Otherwise the trimmed contact
    // name is used, and if that is null or empty too, StopDetails shows the no-name text.
    val name = model.actions?.pickUpBusinessName?.trim().takeUnless { it.isNullOrEmpty() }
        ?: model.actions?.pickUpContactName?.trim()
    // The call button is offered only in the ON_MY_WAY_PICKUP and ARRIVED_PICKUP states.
    StopDetails(modifier, model.addressAndInstructions?.pickupDetails, name, Stop.PICKUP, actionCallbacks,
        delivery.deliveryState?.status == OrderStatus.ON_MY_WAY_PICKUP || delivery.deliveryState?.status == OrderStatus.ARRIVED_PICKUP)
}

/**
 * The delivery tab: the deliver-by time, the recipient name with a call button (once the parcel
 * is picked up), the tappable address and the delivery instructions.
 */
@Composable
fun DeliveryScreen(modifier: Modifier, deliveryDetailModel: DeliveryDetailModel?, sBDeliveryModel: SBDeliveryModel?, actionCallbacks: ActionCallbacks) {
    if (deliveryDetailModel == null || sBDeliveryModel == null) {
        return
    }
    // Here the call button appears only for PICKED_UP, ARRIVED_DELIVER and DELIVERED; any other
    // state, a null one included, hides it.
    val status = sBDeliveryModel.deliveryState?.status
    StopDetails(modifier, deliveryDetailModel.addressAndInstructions?.deliveryDetails,
        deliveryDetailModel.actions?.deliveryContactName?.trim(), Stop.DELIVERY, actionCallbacks,
        status == OrderStatus.PICKED_UP || status == OrderStatus.ARRIVED_DELIVER || status == OrderStatus.DELIVERED)
}

/**
 * Lays out one stop from a single DeliveryData: the time line, a name row with an optional call
 * button, the tappable address, the instructions and the key/value line. With null data, the name
 * row and an empty address still show.
 */
@Composable
private fun StopDetails(modifier: Modifier, data: DeliveryData?, name: String?, stop: Stop, actionCallbacks: ActionCallbacks, showCall: Boolean) {
    // The context is read during composition because the click lambda runs outside it and cannot
    // read LocalContext there.
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        val time = data?.pickUpOrDeliverBy
        // Unlike AddressView, the time is shown as two separately styled texts: muted text
        // followed by bold description.
        if (time != null && !time.text.isNullOrEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(text = time.text ?: "", color = AppColors.mutedText, style = regularTextStyle(15))
                Text(text = time.description ?: "", color = AppColors.primaryText, style = semiBoldTextStyle(15))
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The name, or the no-name string, is the only weighted child, so it takes all the
            // width the call icon leaves.
            if (!name.isNullOrEmpty()) {
                Text(text = name, modifier = Modifier.weight(0.7f), color = AppColors.primaryText, style = semiBoldTextStyle(20))
            } else {
                Text(text = stringResource(R.string.no_recipient_name), modifier = Modifier.weight(0.7f), color = AppColors.mutedText, style = semiBoldTextStyle(18))
            }
            // The call button shows only while the stop is current and it has a phone number.
            val phone = data?.callNumber
            if (showCall && !phone.isNullOrEmpty()) {
                Image(
                    painter = painterResource(R.drawable.ic_button_call),
                    contentDescription = "Call",
                    modifier = Modifier.clickable {
                        // ACTION_DIAL only fills in the number; the user still places the call.
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
                    }
                )
            }
        }
        // Tapping the address opens directions to this stop.
        Text(
            text = data?.fullAddress ?: "",
            modifier = Modifier.clickable { actionCallbacks.onStopSelected(stop) },
            color = AppColors.primaryText,
            style = semiBoldTextStyle(17, true)
        )
        if (!data?.instructions.isNullOrEmpty()) {
            Text(text = data?.instructions ?: "", color = AppColors.primaryText, style = regularTextStyle(16))
        }
        // The key/value line follows the same non-empty-value rule as on the overview tab.
        KeyValueLine(data?.keyValue)
    }
}
