package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.delivery.TimedCard
import app.delivery.cards.SlotCard
import theme.AppColors
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * The future-slot card pieces the slot reminder screen draws (from MyJobsFutureSlotCards.java,
 * decompiled Compose left out of the build): the map header and the card body.
 */
object MyJobsFutureSlotCards {

    /**
     * Map header for a card. SLOT cards get the boxed map with the item title laid over it on a
     * translucent band; other cards get the map area alone. No title band at all when there is no
     * title; an empty title still draws the band.
     */
    @Composable
    fun mapUi(modifier: Modifier, card: TimedCard?) {
        Box(modifier.background(AppColors.mapBackground)) {
            val title = card?.rideInfo?.itemDetail?.title
            if (card is SlotCard && title != null) {
                // The padding goes inside the full-width background, so the overlay colour spans
                // the whole width while the text is inset by 20dp and 15dp.
                Text(
                    title,
                    Modifier.align(Alignment.BottomStart).fillMaxWidth().background(AppColors.overlay)
                        .padding(horizontal = 20.dp, vertical = 15.dp),
                    Color.White,
                    style = regularTextStyle(15)
                )
            }
        }
    }

    /**
     * Draws the card body for one TimedCard: the date line with the subtitle after it, the
     * pick-up window, the from/to locations and the price icon. A null card, or a card without
     * ride info, draws nothing.
     */
    @Composable
    fun cardDetails(modifier: Modifier, card: TimedCard?, deliveryIconListener: DeliveryIconListener?) {
        val rideInfo = card?.rideInfo ?: return
        val itemDetail = rideInfo.itemDetail
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // DATE CELL: the "tbc - tbc" placeholder keeps the date cell from collapsing.
            Row {
                val date = rideInfo.timeDetails?.startAndEndTime ?: "tbc - tbc"
                Text(date, color = AppColors.textPrimary(), style = regularTextStyle(15))
                val subtitle = itemDetail?.subtitle
                if (!subtitle.isNullOrEmpty()) {
                    Text(", $subtitle", color = AppColors.textPrimary(), style = regularTextStyle(15))
                }
            }
            // PICK-UP WINDOW: drawn only for non-empty status text, on a rounded 4dp highlight.
            val statusText = itemDetail?.statusText
            if (!statusText.isNullOrEmpty()) {
                Text(
                    statusText,
                    Modifier.fillMaxWidth().background(AppColors.highlightBackground, RoundedCornerShape(4.dp))
                        .padding(start = 5.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                    AppColors.highlight,
                    style = semiboldTextStyle(16)
                )
            }
            // FROM / TO
            val fromLocation = itemDetail?.fromLocation
            if (!fromLocation.isNullOrEmpty()) {
                Text(fromLocation, color = AppColors.textSecondary(), maxLines = 2, overflow = TextOverflow.Ellipsis, style = regularTextStyle(17))
            }
            val toLocation = itemDetail?.toLocation
            if (!toLocation.isNullOrEmpty()) {
                Text(toLocation, color = AppColors.textSecondary(), maxLines = 2, overflow = TextOverflow.Ellipsis, style = regularTextStyle(17))
            }
            // PRICE: the pay details open through the listener.
            if (itemDetail != null && deliveryIconListener != null) {
                Text(
                    "Pay details",
                    Modifier.padding(top = 4.dp).background(AppColors.primary, RoundedCornerShape(4.dp))
                        .clickable { deliveryIconListener.onIconStateChanged(itemDetail) }
                        .padding(horizontal = 7.dp, vertical = 4.dp),
                    Color.White,
                    style = semiboldTextStyle(15)
                )
            }
        }
    }
}
