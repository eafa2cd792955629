/*
 * Composables that draw parts of a timed job card: a still map of its start and finish markers, a
 * scrolling row of badge icons ending in the price, and a slot card's text body of date, pickup
 * window, addresses and pay button. Each takes the card and returns without drawing when it has no
 * rideInfo. Taps go to the optional DeliveryIconListener: a badge icon reports its type, and a
 * SLOT card's price or the Pay details button passes the card's itemDetail to onIconStateChanged.
 * SLOT cards differ from other types only by the title band over the map and the clickable price.
 */
package app.delivery.ui

import androidx.compose.foundation.Image
import typography.semiboldTextStyle
import typography.regularTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.delivery.CardType
import app.delivery.TimedCard
import app.delivery.badge.DeliveryBadge
import app.delivery2.MapData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import theme.AppColors
import theme.TitleText
import typography.boldStyle
import typography.textStyle

// The trip detail's map header and badge/price row, written from the left-out MyJobsFutureSlotCards.java.

/**
 * Map header of a card: the card's start and finish markers, and for SLOT cards the card's title
 * laid over the map on a translucent band. Without ride info nothing is drawn.
 */
@Composable
fun mapScreenForSlots(modifier: Modifier, card: TimedCard?) {
    // A null card or a card without rideInfo draws nothing, not even an empty box.
    val rideInfo = card?.rideInfo ?: return
    Box(modifier) {
        // The ride's status is the MapData that carries the markers.
        MapContent(Modifier.fillMaxSize(), rideInfo.status)
        if (card.type == CardType.SLOT) {
            // No title, no band; this same itemDetail title is the text drawn as the price in
            // drawablesAndPriceRow.
            rideInfo.itemDetail?.title?.let {
                Text(
                    it,
                    Modifier
                        .fillMaxWidth()
                        .background(AppColors.overlay)
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                        .align(Alignment.BottomStart),
                    color = Color.White,
                    style = textStyle(15)
                )
            }
        }
    }
}

/** A still map of the markers that have a position, fitted to them. */
@Composable
private fun MapContent(modifier: Modifier, mapData: MapData?) {
    // Nulls are dropped before the position check, so with a valid start and a null finish the map
    // shows one marker.
    val markers = listOfNotNull(mapData?.startMarker, mapData?.finishMarker).filter { it.isValidLatLng }
    // Remembered, so the camera keeps its position across recompositions.
    val cameraState = rememberCameraPositionState()
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraState,
        uiSettings = MapUiSettings(compassEnabled = false, scrollGesturesEnabled = false, zoomControlsEnabled = false),
        onMapLoaded = {
            if (markers.isNotEmpty()) {
                // Only reached with at least one marker, so build() always has a point; a single
                // marker gives bounds that are one point.
                val bounds = LatLngBounds.builder()
                markers.forEach { bounds.include(it.latLng) }
                try {
                    // 40 is the padding in pixels around the bounds.
                    cameraState.move(CameraUpdateFactory.newLatLngBounds(bounds.build(), 40))
                } catch (e: Exception) {
                    // The map has no size yet; it keeps its first position.
                }
            }
        }
    ) {
        // Markers are drawn whether or not the camera move succeeded.
        markers.forEach { Marker(state = MarkerState(it.latLng), title = it.title) }
    }
}

/**
 * Row of the card's badge icons (those without text; a tap reports the badge) followed by its
 * price. A SLOT card's price opens its details (onIconStateChanged).
 */
@Composable
fun drawablesAndPriceRow(modifier: Modifier, card: TimedCard?, deliveryIconListener: DeliveryIconListener?) {
    // Nothing is drawn for a card without rideInfo.
    val rideInfo = card?.rideInfo ?: return
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The icons take the width left beside the price and scroll sideways when they do not fit,
        // so the price is never pushed off the row.
        Row(
            Modifier.weight(1f).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The as? only checks that items is a List; element types are not checked at runtime.
            // Badges that have text are filtered out, and each tap passes false with the badge
            // type.
            @Suppress("UNCHECKED_CAST")
            (rideInfo.items as? List<DeliveryBadge>)?.filter { it.text.isNullOrEmpty() }?.forEach { badge ->
                Image(
                    painterResource(badge.drawableId),
                    badge.type?.name,
                    Modifier.clickable { deliveryIconListener?.onDeliveryIconClicked(badge.type, false) }
                )
            }
        }
        // Without a title there is no price text, but the icon row is still drawn.
        rideInfo.itemDetail?.title?.let { price ->
            val priceModifier = if (card.type == CardType.SLOT) {
                // Only a SLOT card's price is clickable; other types get the same padding without
                // the click.
                Modifier.padding(start = 20.dp).clickable { deliveryIconListener?.onIconStateChanged(rideInfo.itemDetail) }
            } else Modifier.padding(start = 20.dp)
            Text(price, priceModifier, color = TitleText, style = boldStyle(17, card.type == CardType.SLOT))
        }
    }
}

/** The slot reminder's card body (from MyJobsFutureSlotCards.java's cardDetails). */
object MyJobsFutureSlotCards {

    /**
     * Stacks the date row, pickup window, from and to addresses and pay button 8dp apart, each
     * drawn only when its data is present.
     */
    @Composable
    fun cardDetails(modifier: Modifier, card: TimedCard?, deliveryIconListener: DeliveryIconListener?) {
        val rideInfo = card?.rideInfo ?: return
        val itemDetail = rideInfo.itemDetail
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // DATE CELL: the "tbc - tbc" placeholder keeps the date cell from collapsing.
            Row {
                // With a time of "9:00 - 11:00" and a subtitle "Mon" the row reads "9:00 - 11:00,
                // Mon"; the subtitle and its comma are left out when empty.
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
            // Each address is clipped to two lines, ending in an ellipsis.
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
