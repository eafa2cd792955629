/*
 * Draws each My Jobs card as two layers in a Box. A red row carrying the Unassign label fills the
 * box behind, and the white card content sits on top, shifted by a remembered horizontal offset.
 * Dragging changes that offset within fixed bounds, uncovering the label. The content column
 * handles taps and long presses, and its "Details" text has its own click target. Every action
 * goes out through MyJobsActions together with the card.
 */
package myjobs.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.delivery.TimedCard
import app.delivery.cards.SlotCard
import app.delivery.util.DeliveryUtils
import com.syrivel.courier.prod.R
import theme.BodyText
import theme.HintText
import theme.TitleText
import typography.boldStyle
import typography.regularStyle
import kotlin.math.roundToInt

/**
 * One card of the My Jobs list (written from the left-out MyJobsCardsLambda1/2, MyJobsCardsSingletons and
 * UnassignButtonLambda). Swiped to the left it shows the Unassign button behind it, which asks to give the
 * job back (onCardLongClick, as a long press on the card does); a tap opens the job (onJobClick) and the
 * "Details" line the trip detail (onCardClick).
 */
@Composable
fun showSwipableMyJobCard(card: TimedCard, actions: MyJobsActions) {
    // Remembered per card id, so when a list slot starts showing another card its offset begins at
    // 0, with the button fully covered. The value is in pixels.
    val offset = remember(card.id) { mutableFloatStateOf(0f) }
    Box(Modifier.fillMaxWidth()) {
        // matchParentSize makes the red row exactly the size of the card content without adding to
        // the Box's own size, which the content alone decides.
        Row(
            Modifier
                .matchParentSize()
                .background(Color(0xFFE53935), RoundedCornerShape(6.dp)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clickable is applied before UnassignButton's own padding, so the padded area
            // around the label also takes the tap. The rest of the red row does not.
            UnassignButton(Modifier.clickable { actions.onCardLongClick(card) })
        }
        // The offset is read inside the lambda, at placement time, so a drag moves the card
        // without recomposing its content. Nothing settles the card when the drag ends, so it
        // stays wherever the finger leaves it.
        Box(
            Modifier
                .offset { IntOffset(offset.floatValue.roundToInt(), 0) }
                .draggable(
                    orientation = Orientation.Horizontal,
                    state = rememberDraggableState { delta ->
                        // The card slides left at most far enough to show the button, and back.
                        offset.floatValue = (offset.floatValue + delta).coerceIn(-UNASSIGN_WIDTH, 0f)
                    }
                )
        ) {
            MyJobsCardContent(card, actions)
        }
    }
}

/**
 * In pixels, not dp, because drag deltas and the offset are pixels. For example, dragging -500
 * from 0 is held at -320, and then +40 gives -280.
 */
private const val UNASSIGN_WIDTH = 320f

/** The row behind a card: an 8dp spacer and the unassign_text label, white, in the 14 label style. */
@Composable
private fun UnassignButton(modifier: Modifier) {
    // The label ends 24dp from the row's right edge: its 16dp side padding plus the row's 8dp
    // padding.
    Row(modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(R.string.unassign_text),
            Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            style = boldStyle(14)
        )
    }
}

/**
 * combinedClickable needs the ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MyJobsCardContent(card: TimedCard, actions: MyJobsActions) {
    // Modifier order matters here. The background and the click area cover the whole card, and
    // padding comes last so the 15dp inset lies inside both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(6.dp))
            .combinedClickable(
                onClick = { actions.onJobClick(card.id ?: "", card) },
                onLongClick = { actions.onCardLongClick(card) }
            )
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // detail is null when the card has no rideInfo or no itemDetail. Every line below that
        // depends on it is then left out rather than drawn empty.
        val detail = card.rideInfo?.itemDetail
        // Title row: the job's name (a slot's business) and its price.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name all the width the second text leaves, which keeps that
            // text at the row's end. A null name shows as empty text.
            Text(
                text = (if (card is SlotCard) detail?.businessName else card.label) ?: "",
                modifier = Modifier.weight(1f),
                color = TitleText,
                style = boldStyle(16)
            )
            detail?.title?.let { Text(text = it, color = TitleText, style = boldStyle(16)) }
        }
        // The route line appears only when fromToText is present.
        detail?.fromToText?.let { Text(text = it, color = BodyText, style = regularStyle(14)) }
        (card.rideInfo?.timeDetails?.startAndEndTime ?: card.startTime?.let { DeliveryUtils.formatTime12h(it) })?.let {
            Text(text = it, color = HintText, style = regularStyle(13))
        }
        // The inner clickable consumes the tap before the column's combinedClickable sees it, so
        // tapping Details runs onCardClick and not onJobClick. regularStyle(14, true) underlines
        // the text.
        Text(
            text = "Details",
            modifier = Modifier.clickable { actions.onCardClick(card) },
            color = TitleText,
            style = regularStyle(14, true)
        )
    }
}
