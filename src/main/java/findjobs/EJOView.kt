@file:JvmName("FindJobUi")

package findjobs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.model.EJOModel
import kotlinx.coroutines.delay
import theme.AppColors
import typography.boldTextStyle
import typography.semiboldTextStyle
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The exclusive job offer card drawn over a screen while an offer is open: the offer's icon, its
 * title (the same wording as the banner, ExclusiveOfferView) and the seconds left. A tap hands the
 * offer to onClick. Once the offer has expired the card is no longer drawn.
 */
@Composable
fun EJOView(modifier: Modifier, model: EJOModel, onClick: (EJOModel) -> Unit) {
    var now by remember(model) { mutableStateOf(Date()) }
    // The remaining time is checked against the wall clock every 100 ms.
    LaunchedEffect(model) {
        while (model.expiresAt?.after(Date()) == true) {
            delay(100)
            now = Date()
        }
        now = Date()
    }
    val expiresAt = model.expiresAt ?: return
    if (!expiresAt.after(now)) return
    val diff = Math.abs(now.time - expiresAt.time)
    // One second is added so the display shows "1s" for the last partial second rather than "0s".
    val secondsLeft = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS) + 1

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.primary, RoundedCornerShape(8.dp))
            .clickable { onClick(model) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(if (model.priceIncreased) R.drawable.ic_ejo_surge else R.drawable.ic_ejo_star),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = ejoTitle(model),
            modifier = Modifier.weight(1f),
            color = AppColors.white,
            style = semiboldTextStyle(15)
        )
        Text(text = "${secondsLeft}s", color = AppColors.white, style = boldTextStyle(15))
    }
}

/** The offer's title, worded as the exclusive offer banner words it. */
private fun ejoTitle(model: EJOModel): String {
    val price = model.price
    if (model.isRun()) {
        return if (price.isNullOrEmpty()) "New exclusive run offer - tap to view"
        else "New run - " + model.numberOfStops + " stops for $" + price
    }
    if (price.isNullOrEmpty()) return "New exclusive job offer - tap to view"
    var readyIn: String? = null
    val readyAt = model.readyAt
    if (readyAt != null && DeliveryUtils.isAfterNow(readyAt)) {
        readyIn = DeliveryUtils.formatTimeUntil(readyAt)
    }
    // An empty or "ASAP" ready time, or no ready time at all, is shown as "Ready now".
    return if (readyIn.isNullOrEmpty() || readyIn == "ASAP") "New job - Ready now for $" + price
    else "New job - Ready in " + readyIn + " for $" + price
}
