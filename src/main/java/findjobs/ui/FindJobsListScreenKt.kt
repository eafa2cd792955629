/*
 * Renders the courier's list of available jobs, slots and runs as swipeable cards, with the
 * composables that draw each card's rows. ListScreen holds one selected job id and one expanded
 * flag and passes both to every card, so at most one card at a time shows its accept row.
 * FindJobsCard changes those two states on tap and picks a layout by card type. The nested cells
 * read job, time, distance and badge data from the card model. Taps, swipes and price clicks are
 * passed to the optional JobDetailActions; when it is null those interactions do nothing.
 */
package findjobs.ui

import android.util.Log
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.CardCornerBadge
import app.delivery.AddressModel
import app.delivery.CardType
import app.delivery.DataCard
import app.delivery.FindJobsCardData
import app.delivery.JobDetails
import app.delivery.TimeDetailsModel
import typography.boldTextStyle
import typography.noteTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle
import app.delivery.util.DeliveryUtils
import app.dialogs.DialogModel
import app.dialogs.InfoDialog
import app.slots.SlotDetails
import theme.AppColors
import com.syrivel.courier.prod.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ListScreen(
    modifier: Modifier,
    jobsList: List<DataCard>?,
    actions: JobDetailActions? = null,
    startFromFirst: Boolean = false,
    isPreview: Boolean = false,
    onSwipeRight: View.OnClickListener? = null
) {
    // A null list and an empty list both show the same centred message instead of a list.
    if (jobsList.isNullOrEmpty()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "There are no jobs available near you, or you’re at capacity at this time.",
                modifier = Modifier.padding(10.dp),
                color = AppColors.textHint(),
                textAlign = TextAlign.Center,
                style = semiboldTextStyle(16)
            )
        }
    } else {
        val jobs = remember { mutableStateOf(jobsList) }
        // One selected id is shared by every card in the list, so selecting one card deselects the
        // one before it; an empty string means no card is selected.
        val selectedJobId: MutableState<String> = remember { mutableStateOf("") }
        // A single expanded flag for the whole list, read together with selectedJobId; a card
        // counts as expanded only when this is true and the selected id equals its own job id.
        val isCardExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
        val swipeState: LazyListState = rememberLazyListState()
        val coroutineScope: CoroutineScope = rememberCoroutineScope()

        // Keyed on Unit, so it runs once when this branch first enters composition and does not
        // re-run when startFromFirst or the list changes later.
        LaunchedEffect(Unit) {
            if (startFromFirst) {
                coroutineScope.launch {
                    swipeState.scrollToItem(0)
                }
            }
        }

        // The 60dp bottom padding leaves room below the last card outside previews; previews use
        // none.
        LazyColumn(
            modifier = modifier,
            state = swipeState,
            contentPadding = PaddingValues(bottom = if (isPreview) 0.dp else 60.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Compose requires item keys to be unique, so two cards with the same getId() in one
            // list would fail at layout; the keys also let each row keep its state when the list
            // is reordered.
            items(jobsList, key = { it.getId() }) { card ->
                SwipableJobCard(
                    swipeState,
                    card,
                    actions,
                    selectedJobId,
                    isCardExpanded,
                    onSwipeRight
                )
            }
        }
    }
}

/**
 * Wraps one card so that a right swipe is reported to the actions, passing the caller's listener
 * through. It draws nothing for a null card and uses an empty swipe background.
 */
@Composable
private fun SwipableJobCard(
    swipeState: LazyListState,
    data: DataCard?,
    actions: JobDetailActions?,
    selectedJobId: MutableState<String>,
    isCardExpanded: MutableState<Boolean>,
    onSwipeRight: View.OnClickListener? = null
) {
    if (data != null) {
        // Logs on every composition of the card, not only the first.
        Log.d("FindJobsCard", "FindJobsCard Swipable View Id " + data.getId())
        SwipeableActionCard(
            content = {
                FindJobsCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(6.dp))
                        .padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 15.dp),
                    model = data,
                    elevation = 4.dp,
                    selectedId = selectedJobId,
                    isExpanded = isCardExpanded,
                    actions = actions
                )
            },
            modifier = Modifier.clip(RoundedCornerShape(6.dp)),
            swipeBackground = {},
            onSwipeRight = {
                // Ignore swipes that happen while the list itself is scrolling
                if (!swipeState.isScrollInProgress) {
                    Log.d("FindJobsCard", "FindJobsCard Swipable View - right swiped")
                    // When actions is null the swipe is dropped, even if an onSwipeRight listener
                    // was supplied.
                    actions?.onSwipeRight(data, onSwipeRight)
                }
            }
        )
    }
}

/**
 * The caller's modifier styles the inner Column, not the Card; the Card only gets the click
 * handler and the elevation.
 */
@Composable
fun FindJobsCard(
    modifier: Modifier,
    model: DataCard,
    elevation: Dp,
    selectedId: MutableState<String>,
    isExpanded: MutableState<Boolean>,
    actions: JobDetailActions? = null
) {
    Card(
        modifier = Modifier.clickable {
            // Job and slot cards expand in place to show an accept row. Every other type clears
            // the selection and reports the tap through onCardClicked.
            if (model.getType() == CardType.NOW_JOB || model.getType() == CardType.FUTURE_JOB || model.getType() == CardType.SLOT) {
                // Tapping the card that is already selected toggles it. Tapping any other card
                // always expands, which moves the single shared selection to it.
                if (selectedId.value == model.getCardData()
                        ?.getJobId()
                ) {
                    isExpanded.value = !isExpanded.value
                } else {
                    isExpanded.value = true
                }
                // Example: nothing selected, tap A, so expanded=true and selected=A. Tap A again,
                // so expanded=false and selected="". Tap B while A is open, so expanded stays true
                // and selected=B, and A closes because its id no longer matches.
                if (isExpanded.value) {
                    // If the job id is null, the selected id becomes "". A null id never equals
                    // the selected String, so such a card never shows its accept row.
                    selectedId.value = model.getCardData()
                        ?.getJobId() ?: ""
                } else {
                    selectedId.value = ""
                }
            } else {
                // Clearing the id hides the accept row of any open card with a non-empty job id,
                // even though isExpanded itself is left as it is.
                selectedId.value = ""
                actions?.onCardClicked(model)
            }
        },
        elevation = elevation
    ) {
        // Box lets the corner badge sit on top of the card content in the top-right corner.
        Box {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                when (model.getType()) {
                    CardType.NOW_JOB, CardType.FUTURE_JOB -> {
                        // The same test is used again in the SLOT branch: the shared flag must be
                        // on and the shared id must match this card.
                        val showAcceptCard =
                            (isExpanded.value) && selectedId.value == model.getCardData()?.getJobId()

                        JobCardCell(
                            Modifier.padding(start = 5.dp, end = 5.dp),
                            model,
                            showAcceptCard,
                            actions
                        )
                        // Accept goes to onAcceptClicked and the open-job icon goes to
                        // onExpandJobClicked, and both receive the whole card model.
                        if (showAcceptCard) {
                            AcceptButtonRowCell(
                                Modifier.padding(start = 5.dp, end = 5.dp),
                                onAcceptClicked = { actions?.onAcceptClicked(model) },
                                onExpandJobClicked = { actions?.onExpandJobClicked(model) }
                            )
                        }
                    }

                    // Slot cards reuse the accept row with the slot title and no expand icon. The
                    // expand callback is still wired but cannot be reached from here.
                    CardType.SLOT -> {
                        SlotCardUI(
                            Modifier.padding(start = 5.dp, end = 5.dp), model = model, actions = actions
                        )

                        if (isExpanded.value && selectedId.value == model.getCardData()?.getJobId()) {
                            AcceptButtonRowCell(
                                Modifier.padding(start = 5.dp, end = 5.dp),
                                onAcceptClicked = { actions?.onAcceptClicked(model) },
                                onExpandJobClicked = { actions?.onExpandJobClicked(model) },
                                title = stringResource(R.string.accept_slot),
                                showExpandIcon = false
                            )
                        }
                    }

                    // Run cards have no expanded state. They always show time, title with stops
                    // and distance, then badges and price.
                    CardType.NOW_RUN, CardType.FUTURE_RUN -> {
                        JobCardTimeCell(
                            Modifier.padding(start = 5.dp, end = 5.dp),
                            model.getCardData()?.getTimeDetails()
                        )

                        RunCardOtherDetailsCell(
                            Modifier.padding(start = 5.dp, end = 5.dp),
                            model,
                            actions
                        )

                        // No cardType is passed here, so the price becomes clickable only when the
                        // job details report a run.
                        DrawablesAndPriceRow(
                            Modifier.padding(start = 5.dp, end = 5.dp),
                            model.getCardData()?.getJobDetails(),
                            actions
                        )
                    }

                    else -> {}
                }
            }

            // Drawn after the Column inside the Box, so the badge paints over the content.
            if (model.getCardData()?.hasCornerBadge() == true) {
                CardCornerBadge(Modifier.align(Alignment.TopEnd))
            }
        }
    }
}

/**
 * Shows a label and the due text from getDueLabel(), and shows nothing when that is null. Overdue
 * times get a tinted, tappable style with a late icon; other times get a plain row.
 */
@Composable
fun HighlightableContent(
    modifier: Modifier,
    text: String,
    model: TimeDetailsModel
) {
    // Read during composition so the click lambda can build a dialog without calling a composable.
    var context = LocalContext.current
    var timeString: String? = model.getDueLabel()
    // This branch uses its own modifier chain and ignores the caller's modifier; only the
    // non-overdue row applies it.
    timeString?.let { timeString ->
        if (model.isOverdue()) {
            // Overdue: tapping shows the deliver-by time in a dialog
            Row(
                modifier = Modifier
                    .background(AppColors.lateBackground(), RoundedCornerShape(8.dp))
                    .wrapContentSize()
                    .padding(start = 6.dp, end = 6.dp)
                    .clickable {
                        // The dialog title is the ready-at text and the message is the deliver-by
                        // time formatted with the pattern "hh:mm a". A new dialog is built on
                        // every tap.
                        val dialog = InfoDialog(
                            context,
                            DialogModel(
                                title = model.getReadyAt(),
                                message = DeliveryUtils.formatDate(
                                    model.getDeliverByTime(),
                                    "hh:mm a"
                                )
                            ),
                            true
                        )
                        dialog.show()
                    },
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text,
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.Center,
                    style = semiboldTextStyle(16)
                )
                Text(
                    timeString,
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.Center,
                    style = semiboldTextStyle(15)
                )
                Image(
                    painterResource(id = R.drawable.ic_job_late),
                    contentDescription = "DeliveryLate"
                )
            }
        } else {
            // No Alerts
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text,
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.Center,
                    style = semiboldTextStyle(16)
                )
                Text(
                    timeString,
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.Center,
                    style = semiboldTextStyle(15)
                )
            }
        }
    }
}

/**
 * Draws the badges and the price on one line, but only when the job has at least one badge. With
 * no badges the whole row, price included, is skipped, and the price appears in
 * StopsAndDistanceCell or SlotDurationCell instead.
 */
@Composable
fun DrawablesAndPriceRow(
    modifier: Modifier,
    data: JobDetails?,
    actions: JobDetailActions?,
    cardType: CardType? = null
) {
    if (!data?.getBadges().isNullOrEmpty()) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // It is the only weighted child, so the scrollable badge strip takes all the width the
            // price text leaves, whatever the 0.8 value is. Badges that do not fit scroll
            // sideways.
            Row(
                modifier = Modifier
                    .weight(0.8f)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A badge without text is drawn as a bare icon and reported through
                // onDeliveryLate. A badge with text uses DeliveryBadgeCell and reports its text
                // through onDeliveryItem. Both pass whether the job is a run.
                data?.getBadges()?.forEach { badge ->
                    if (badge.text.isNullOrEmpty()) {
                        Image(
                            painterResource(id = badge.drawableId),
                            contentDescription = "DeliveryLate",
                            modifier = Modifier.clickable {
                                actions?.onDeliveryLate(
                                    badge.type,
                                    data.isRun()
                                )
                            }
                        )
                    } else {
                        DeliveryBadgeCell(
                            Modifier.clickable {
                                actions?.onDeliveryItem(
                                    badge.type,
                                    data.isRun(),
                                    badge.text
                                )
                            },
                            badge
                        )
                    }

                }
            }

            data?.getPriceText()?.let {
                val interactionSource = remember { MutableInteractionSource() }
                // The price is tappable only for runs or when the caller passes CardType.SLOT. The
                // tap has no ripple because indication is null.
                var runnersModifier =
                    if (data.isRun() || cardType == CardType.SLOT) Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // The SLOT check comes first, so a slot whose details also report a run
                        // opens the slot, not the run.
                        if (cardType == CardType.SLOT) {
                            actions?.onSlotClicked(
                                SlotDetails(
                                    data.getSlotId(),
                                    data.getPriceText(),
                                    data.getSlotDate(),
                                    data.getSlotTime()
                                )
                            )
                        } else if (data.isRun()) {
                            actions?.onRunClicked(data.getRunId())
                        }
                    } else Modifier

                // The 20dp start padding is applied after the click modifier, so the padded area
                // is tappable too.
                Text(
                    it,
                    modifier = runnersModifier.padding(start = 20.dp),
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.End,
                    style = boldTextStyle(22, data.isRun() || cardType == CardType.SLOT)
                )
            }
        }
    }
}

/**
 * Lays out an accept button with an optional square icon that opens the job. The callbacks are
 * passed through unchanged, so the caller decides what they act on.
 */
@Composable
fun AcceptButtonRowCell(
    modifier: Modifier,
    onAcceptClicked: () -> Unit,// Callback for the Accept button click
    onExpandJobClicked: () -> Unit,// Callback for the open job icon click
    title: String = stringResource(R.string.accept_job_text), // Default title
    showExpandIcon: Boolean = true
) {
    Row(
        modifier = modifier
            .padding(
                start = 0.dp,
                top = 10.dp,
                end = 0.dp,
                bottom = 7.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // AcceptButton with weight applied
        AcceptButton(
            Modifier.weight(0.7f), // 70% of the row's width
            title,
            { onAcceptClicked() }
        )

        // Open Job icon
        if (showExpandIcon) {
            // Background and border come before clickable and padding, so the 9dp padding is
            // inside both the border and the tap target.
            Image(
                painter = painterResource(id = R.drawable.ic_open_job),
                contentDescription = "Drawable",
                modifier =
                Modifier
                    .background(Color.White, RoundedCornerShape(5.dp))
                    .border(2.dp, AppColors.accentColor(), RoundedCornerShape(5.dp))
                    .clickable { onExpandJobClicked() }
                    .padding(9.dp)
            )
        }
    }
}

/**
 * Preview that draws an empty full-width card in the accent colour.
 */
@Preview
@Composable
private fun AcceptCard() {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = AppColors.accentColor()
    ) {}
}

/**
 * When expanded, it shows the pickup and drop-off addresses and a one-line description, which is
 * two lines in previews. When collapsed, it shows only the title. Stops and distance follow in
 * both states, and nothing is drawn without card data.
 */
@Composable
fun JobCardOtherDetailsCell(
    modifier: Modifier,
    data: DataCard?,
    isCardExpanded: Boolean,
    actions: JobDetailActions?,
    isPreview: Boolean = false
) {
    data?.getCardData()?.let {
        Column(
            modifier = modifier.padding(bottom = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            if (isCardExpanded) {
                LocationDetailsCell(Modifier.padding(top = 4.dp), it.getJobDetails().getPickupAddress())
                LocationDetailsCell(Modifier, it.getJobDetails().getDropoffAddress())
                var text = it.getJobDetails().getDescription()
                // A null description shows as empty text. Longer text ends with an ellipsis at the
                // line limit.
                Text(
                    text ?: "",
                    color = AppColors.textPrimary(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (isPreview) 2 else 1,
                    style = regularTextStyle(17)
                )
            } else {
                Text(
                    it.getJobDetails().getTitle() ?: "",
                    color = AppColors.textPrimary(),
                    style = semiboldTextStyle(19)
                )
            }

            StopsAndDistanceCell(Modifier, it, actions)
        }

    }
}

/**
 * Shows the slot title and then the stops, distance and price row from SlotDurationCell. It draws
 * nothing when the card has no card data.
 */
@Composable
fun SlotCardOtherDetailsCell(modifier: Modifier, data: DataCard?, actions: JobDetailActions?) {
    data?.getCardData()?.let {
        Column(
            modifier = modifier.padding(bottom = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            val text = it.getJobDetails().getTitle()
            // The check matches "tbc" anywhere in the title, but only whole space-separated words
            // equal to "tbc" are coloured. Example: in "Start tbc." nothing is highlighted,
            // because the word is "tbc.".
            if (text != null && text.contains("tbc")) {
                // Every "tbc" word is drawn in the highlight colour
                val words = text.split(" ")
                Text(
                    buildAnnotatedString {
                        words.forEach { word ->
                            withStyle(
                                SpanStyle(
                                    color = if (word == "tbc") AppColors.highlightText() else AppColors.textPrimary(),
                                    fontSize = 19.sp,
                                    fontFamily = FontFamily(Font(R.font.lato_semibold))
                                )
                            ) {
                                append(word)
                                // A space follows every word, the last included. Example: "Start
                                // tbc" becomes "Start " in the normal colour plus "tbc " in the
                                // highlight colour.
                                append(' ')
                            }
                        }
                    }
                )
            } else {
                Text(
                    text ?: "",
                    color = AppColors.textPrimary(),
                    style = semiboldTextStyle(19)
                )
            }

            SlotDurationCell(Modifier, it, actions)
        }
    }

}

/**
 * Shows the run title with its stops and distance, and draws nothing when the card has no card
 * data.
 */
@Composable
fun RunCardOtherDetailsCell(modifier: Modifier, card: DataCard, actions: JobDetailActions?) {
    card.getCardData()?.let { content ->
        Column(
            modifier = modifier.padding(bottom = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                content.getJobDetails().getTitle() ?: "",
                color = AppColors.textPrimary(),
                style = semiboldTextStyle(19)
            )

            StopsAndDistanceCell(Modifier, content, actions)
        }
    }
}

/**
 * Shows slot stops and distance on the left and, when the slot has no badges, a right-hand price
 * that opens the slot. With badges, the price is left to DrawablesAndPriceRow.
 */
@Composable
fun SlotDurationCell(
    modifier: Modifier, data: FindJobsCardData?, actions: JobDetailActions?
) {
    data?.let {
        // Remembered outside the badge check so the same source is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The only weighted child, so the stops and distance group takes every bit of width
            // the price text does not use.
            Row(modifier = Modifier.weight(0.6f)) {
                // Stops are hidden when null or empty, and the distance when its slot text is
                // empty. getSlotText() is used as non-null here.
                if (!data.getJobDetails().getStops().isNullOrEmpty()) {
                    HorizontalDrawableValueCell(Modifier.wrapContentSize(), R.drawable.ic_stop, data.getJobDetails().getStops())
                }
                if (data.getDistance().getSlotText().isNotEmpty()) {
                    HorizontalDrawableValueCell(Modifier.wrapContentSize(), R.drawable.ic_distance, data.getDistance().getSlotText())
                }
            }
            if (data.getJobDetails().getBadges().isNullOrEmpty()) {
                // No ripple on tap. The slot id, price, date and time are bundled into SlotDetails
                // for onSlotClicked.
                val slotModifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    actions?.onSlotClicked(
                        SlotDetails(
                            data.getJobDetails().getSlotId(),
                            data.getJobDetails().getPriceText(),
                            data.getJobDetails().getSlotDate(),
                            data.getJobDetails().getSlotTime()
                        )
                    )
                }
                // With no price text the right side stays empty, and the click modifier is built
                // but not attached to anything.
                data.getJobDetails().getPriceText()?.let { text ->
                    Text(
                        text,
                        modifier = slotModifier,
                        color = AppColors.textPrimary(),
                        textAlign = TextAlign.End,
                        style = boldTextStyle(22, true)
                    )
                }

            }
        }
    }


}

/**
 * Shows stops, distance and, when the job has no badges, a price that opens the run on tap for run
 * jobs. For runs with badges, the price moves to DrawablesAndPriceRow, so it shows in only one of
 * the two rows.
 */
@Composable
fun StopsAndDistanceCell(modifier: Modifier, data: FindJobsCardData?, actions: JobDetailActions?) {
    data?.let {
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stops cell is drawn only when stops are non-null.
            data?.getJobDetails()?.getStops()?.let { stops ->
                HorizontalDrawableValueCell(Modifier, R.drawable.ic_stop, stops ?: "2")
            }

            // Always called; HorizontalDrawableValueCell draws nothing if the distance text is
            // null.
            HorizontalDrawableValueCell(Modifier, R.drawable.ic_distance, data.getDistance().getDistanceText())
            if (data.getJobDetails().getBadges().isNullOrEmpty()) {
                // The 0.4 weight is the only one in this row, so the price fills the width left
                // after stops and distance. TextAlign.End then pushes it to the right edge.
                val valueModifier = if (data.getJobDetails().isRun()) {
                    Modifier
                        .weight(0.4f)
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // Only runs get this click, with no ripple, and it passes the run id
                            // to onRunClicked.
                            if (data.getJobDetails().isRun()) {
                                actions?.onRunClicked(data.getJobDetails().getRunId())
                            }
                        }
                } else {
                    Modifier.weight(0.4f)
                }
                data.getJobDetails().getPriceText()?.let { text ->
                    Text(
                        text,
                        color = AppColors.textPrimary(),
                        style = boldTextStyle(22, data.getJobDetails().isRun()),
                        textAlign = TextAlign.End,
                        modifier = valueModifier
                    )
                }
            }
        }
    }
}
/**
 * A null value draws nothing. An empty string still draws the icon next to empty text.
 */
@Composable
fun HorizontalDrawableValueCell(modifier: Modifier, drawableRes: Int, value: String?) {
    value?.let { val1 ->
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = "Drawable"
            )

            Text(
                val1,
                color = AppColors.textSecondary(),
                style = semiboldTextStyle(16)
            )
        }
    }
}

/**
 * Draws the location icon even when the address is null, with empty title and subtitle in that
 * case.
 */
@Composable
fun LocationDetailsCell(modifier: Modifier, location: AddressModel?) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_location),
            contentDescription = "Location"
        )

        // Title and subtitle are both aligned to the bottom of the row, so the larger title and
        // smaller subtitle share a bottom edge. The extra 1dp lifts the subtitle slightly above
        // it.
        Text(
            location?.getTitle() ?: "",
            modifier = Modifier.align(Alignment.Bottom),
            color = AppColors.textDark(),
            style = semiboldTextStyle(19)
        )
        Text(
            location?.getSubtitle() ?: "",
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(bottom = 1.dp),
            color = AppColors.textSecondary(),
            style = semiboldTextStyle(15)
        )
    }
}

/**
 * Shows the time window with an optional due label, then an optional note. The caller's modifier
 * goes on the time row, not on the outer column, and nothing is drawn when the time details are
 * null.
 */
@Composable
fun JobCardTimeCell(
    modifier: Modifier,
    time: TimeDetailsModel?
) {
    time?.let { timeDetails ->

        var sufixText: String? = timeDetails?.getSuffix()
        // A null suffix becomes "" so it does not print as "null" in the joined string.
        sufixText = sufixText ?: ""
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp)

        ) {

            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {


                // Example: start "10:00", deliver-by "11:30" and suffix " (est)" give "10:00 -
                // 11:30 (est)". As the only weighted child, this text takes the width the due
                // label leaves.
                Text(
                    timeDetails.getStartTime() + " - " + timeDetails.getDeliverByTime() + sufixText,
                    modifier = Modifier.weight(0.6f),
                    color = AppColors.textPrimary(),
                    style = semiboldTextStyle(16)
                )
                // The due label is shown only when showDue() is true, and HighlightableContent
                // still hides it when there is no due text.
                if (timeDetails.showDue()) {
                    HighlightableContent(
                        Modifier,
                        stringResource(id = R.string.due_in_text),
                            timeDetails
                    )
                }
            }


            // Null and empty notes are both skipped. A present note is drawn across the full width
            // on the note background.
            if (!timeDetails.getNote().isNullOrEmpty()) {

                Text(
                    timeDetails.getNote() ?: "",
                    modifier = Modifier
                        .background(AppColors.noteBackground(), RoundedCornerShape(4.dp))
                        .padding(start = 5.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                        .fillMaxWidth(),
                    color = AppColors.textPrimary(),
                    style = noteTextStyle(16)
                )
            }
        }
    }
}
