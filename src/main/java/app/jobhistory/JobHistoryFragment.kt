/*
 * Shows a courier's job history as a Compose screen hosted in a fragment, with a toolbar (back
 * button, title, date and count row) above a list of history cards. All data comes from an
 * activity-scoped EarningsViewModel, whose jobHistory and dateLabel values are collected as
 * Compose state, so a new fetch or a picked date recomposes the list and the toolbar. Each card is
 * either a single job or an expandable run or slot whose nested deliveries reuse the single-job
 * layout. Taps on badges and prices go through JobHistoryCallbacks or onCardDrawableClicked into
 * handleCardTap, which either opens a price breakdown dialog built by the view model or a feature
 * popup. The view model has to be assigned in onCreateView before the content composes, and
 * onViewCreated then shows the host toolbar and starts the fetch.
 */
package app.jobhistory

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import com.syrivel.courier.prod.common.NavHostActivity
import com.syrivel.courier.prod.findjobs.data.Surcharges
import app.badges.DeliveryBadgeView
import app.delivery.CardType
import delivery.HistoryCardData
import delivery.ExpandableCardDetails
import delivery.JobCardData
import delivery.PriceBreakdown
import app.delivery.badge.BadgeType
import app.delivery.badge.DeliveryBadge
import app.earnings.EarningsViewModel
import app.pricebreakdown.PriceBreakdownDialog
import app.delivery2.DeliveryState
import app.training.CommonDeliveryFeaturePopup
import app.ui.BaseFragment
import app.ui.clickableWithoutRipple
import typography.labelTextStyle
import typography.boldTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle
import theme.alternateRowColor
import theme.borderColor
import theme.chipBackgroundColor
import theme.greyTextColor
import theme.noteBackgroundColor
import theme.primaryTextColor
import theme.screenBackgroundColor
import theme.secondaryTextColor
import theme.titleTextColor
import theme.toolbarBackgroundColor
import kotlinx.coroutines.launch
import java.util.Calendar

class JobHistoryFragment : BaseFragment(), JobHistoryCallbacks {

    /**
     * Null until onCreateView assigns it; every composable reads it through safe calls, so with no
     * view model the screen shows no date, a count of "0" and the empty message.
     */
    private var viewModel: EarningsViewModel? = null

    /**
     * Callback for single-job cards, including deliveries nested inside an expanded run or slot; a
     * null job passes null price and extras on to the view model.
     */
    override fun onDrawableSelected(drawable: DeliveryBadge, job: JobCardData?) {
        handleCardTap(drawable, CardType.JOB, job?.earningsCardInfoData?.price, job?.earningsCardInfoData?.extras)
    }

    /**
     * Used by run and slot cards, where HistoryCard has already chosen the card type that is
     * passed on.
     */
    fun onCardDrawableClicked(cardType: CardType, drawable: DeliveryBadge, run: ExpandableCardDetails?) {
        handleCardTap(drawable, cardType, run?.earningsCardInfoData?.price, run?.earningsCardInfoData?.extras)
    }

    // Price and wait-time badges open the price breakdown, every other badge opens its feature popup
    private fun handleCardTap(drawable: DeliveryBadge, cardType: CardType, price: String?, extras: Surcharges?) {
        when (drawable.type) {
            BadgeType.WAIT_TIME, BadgeType.PRICE -> {
                // createPriceBreakdown returns a nullable result; when it is null the let block is
                // skipped and the tap does nothing.
                viewModel?.createPriceBreakdown(cardType, price, extras, drawable.type)?.let {
                    showPriceBreakdown(it)
                }
            }
            else -> {
                // The second argument is true only for RUN cards, so SLOT and JOB badges open the
                // popup in the same mode.
                CommonDeliveryFeaturePopup(drawable.type, cardType == CardType.RUN, drawable.text)
                    .show(childFragmentManager, "")
            }
        }
    }

    /**
     * Toolbar row that opens a date picker and shows the selected date label beside a chip
     * counting the loaded history entries.
     */
    @Composable
    private fun CalendarRow(modifier: Modifier) {
        val dateLabel = viewModel?.dateLabel?.collectAsState()
        val jobHistory = viewModel?.jobHistory?.collectAsState()
        val isExpanded = remember { mutableStateOf(false) }

        Row(
            modifier = modifier
                .padding(bottom = 10.dp)
                .clickable {
                    // The picker starts on the view model's year, month and day, or 0 for each
                    // when there is no view model; the listener's month uses the same zero-based
                    // numbering the dialog was given.
                    val datePickerDialog = DatePickerDialog(
                        requireActivity(),
                        { _, year, month, dayOfMonth ->
                            viewModel?.setSelectedDate(year, month, dayOfMonth)
                        },
                        viewModel?.year ?: 0,
                        viewModel?.month ?: 0,
                        viewModel?.day ?: 0
                    )
                    // Capping maxDate at the current time stops dates in the future from being
                    // chosen.
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                    datePickerDialog.show()
                },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_date),
                contentDescription = "Date",
                modifier = Modifier
            )
            // The label stays hidden until the view model has a value for it.
            val label = dateLabel?.value
            if (label != null) {
                Text(text = label, color = Color.White, style = labelTextStyle(15))
            }
            // The count is the size of the loaded list, so for a list of 3 entries the chip reads
            // "3"; a missing view model or list falls back to "0".
            Text(
                text = jobHistory?.value?.size?.toString() ?: "0",
                modifier = Modifier
                    .background(chipBackgroundColor, RoundedCornerShape(10.dp))
                    .padding(start = 10.dp, top = 1.dp, end = 10.dp, bottom = 1.dp),
                color = Color.White,
                style = labelTextStyle(13)
            )
            Spacer(modifier = Modifier.width(20.dp))
            Image(
                painter = painterResource(if (isExpanded.value) R.drawable.ic_grey_up_arrow else R.drawable.ic_grey_down_aroow),
                contentDescription = "Date",
                modifier = Modifier,
                colorFilter = ColorFilter.tint(Color.White)
            )
            Spacer(modifier = Modifier.weight(0.2f))
        }
    }

    /**
     * Badge strip for a job card: the badges share 80% of the weight and scroll sideways when they
     * overflow, and the price sits after them.
     */
    @Composable
    private fun DrawablesPriceRow(modifier: Modifier, job: JobCardData?, onDrawableClick: (DeliveryBadge) -> Unit) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(0.8f)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty badge list leaves the scrolling row empty.
                job?.badges?.forEach { badge ->
                    // Badges without text are shown as a plain icon
                    if (badge.text.isNullOrEmpty()) {
                        Image(
                            painter = painterResource(badge.drawableId),
                            contentDescription = "",
                            modifier = Modifier
                                .size(40.dp, 40.dp)
                                .clickable { onDrawableClick(badge) }
                        )
                    } else {
                        // Badges with text also report taps through the onDrawableClick callback,
                        // so the job's price and extras reach the breakdown.
                        DeliveryBadgeView(
                            Modifier.clickable { onDrawableClick(badge) },
                            badge
                        )
                    }
                }
            }
            // A price tap is reported as a made-up PRICE badge with id 0, which handleCardTap
            // sends to the price breakdown rather than a popup.
            PriceText(
                Modifier.clickable { onDrawableClick(DeliveryBadge(0, BadgeType.PRICE)) },
                job?.earningsCardInfoData?.price
            )
        }
    }

    /**
     * Shown by HistoryContent when the history list is null or empty.
     */
    @Composable
    private fun EmptyScreen(modifier: Modifier) {
        Column(
            modifier = modifier.padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.no_jobs_to_display),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = labelTextStyle(15)
            )
        }
    }

    /**
     * Header of a run or slot card: time and state, heading, then the details text with the price.
     * The isExpanded state is owned by HistoryExpandableCard and only toggled from here.
     */
    @Composable
    private fun ExpandableRowCard(
        modifier: Modifier,
        run: ExpandableCardDetails?,
        isExpanded: MutableState<Boolean>,
        cardType: CardType
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            TimeAndStateRow(
                Modifier.fillMaxWidth().wrapContentHeight(),
                run?.earningsCardInfoData?.time,
                run?.state
            )
            Text(
                text = run?.earningsCardInfoData?.heading ?: "",
                color = primaryTextColor,
                maxLines = 2,
                style = semiboldTextStyle(19)
            )
            // The expand arrow is drawn only when the run has deliveries, but tapping the text
            // still flips isExpanded when it has none.
            TextAndPriceRow(
                Modifier.fillMaxWidth().wrapContentHeight(),
                run?.details,
                run?.earningsCardInfoData?.price,
                isExpanded,
                !run?.deliveryData.isNullOrEmpty()
            ) {
                // A price tap goes through onCardDrawableClicked with this card's type, so a
                // slot's breakdown is built as SLOT, not as JOB.
                onCardDrawableClicked(cardType, DeliveryBadge(0, BadgeType.PRICE), run)
            }
        }
    }

    /**
     * Draws nothing for a null label; clip comes before background so the white fill gets rounded
     * corners, and long text is cut to one line with an ellipsis.
     */
    @Composable
    private fun GreyBorderedText(modifier: Modifier, text: String?) {
        if (text != null) {
            Text(
                text = text,
                modifier = modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color.White)
                    .border(1.dp, borderColor, RoundedCornerShape(5.dp))
                    .padding(start = 7.dp, top = 4.dp, end = 7.dp, bottom = 4.dp),
                color = greyTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = semiboldTextStyle(15)
            )
        }
    }

    /**
     * Picks the layout from the card type: JOB uses the job details, RUN and SLOT share the
     * expandable card with their own details, and any other type draws nothing. The fragment
     * itself is passed as the callback.
     */
    @Composable
    private fun HistoryCard(modifier: Modifier, item: HistoryCardData) {
        when (item.type) {
            CardType.JOB -> HistoryDeliveryCard(modifier, item.details?.job, this)
            CardType.RUN -> HistoryExpandableCard(modifier, item.details?.run, this, item.type)
            CardType.SLOT -> HistoryExpandableCard(modifier, item.details?.slot, this, item.type)
            else -> {}
        }
    }

    /**
     * Collects jobHistory so that every change to the list switches between the empty message and
     * the list.
     */
    @Composable
    private fun HistoryContent(modifier: Modifier) {
        val jobHistory = viewModel?.jobHistory?.collectAsState()
        if (jobHistory?.value.isNullOrEmpty()) {
            EmptyScreen(modifier)
        } else {
            HistoryListScreen(modifier, jobHistory)
        }
    }

    /**
     * Elevated card around the shared job layout; the padding sits inside the card.
     */
    @Composable
    private fun HistoryDeliveryCard(modifier: Modifier, job: JobCardData?, callback: JobHistoryCallbacks) {
        Card(modifier = modifier, elevation = 10.dp) {
            HistoryDeliveryItem(
                Modifier
                    .wrapContentHeight()
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                job,
                callback
            )
        }
    }

    /**
     * Shared job layout used both for top-level job cards and for each delivery in an expanded run
     * or slot. The price appears once: in the label row when the job has no badges, otherwise at
     * the end of the badge row.
     */
    @Composable
    private fun HistoryDeliveryItem(modifier: Modifier, job: JobCardData?, callback: JobHistoryCallbacks) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            TimeAndStateRow(
                Modifier.fillMaxWidth().wrapContentHeight(),
                job?.earningsCardInfoData?.time,
                job?.state
            )
            Text(
                text = job?.earningsCardInfoData?.heading ?: "",
                color = primaryTextColor,
                maxLines = 2,
                style = semiboldTextStyle(19)
            )
            Text(
                text = job?.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = primaryTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = regularTextStyle(17)
            )
            Spacer(modifier = Modifier.height(4.dp))

            // Label on the left; this overload adds the price only when the job has no badges.
            TextAndPriceRow(Modifier.fillMaxWidth(), job) {
                callback.onDrawableSelected(DeliveryBadge(0, BadgeType.PRICE), job)
            }

            // The badge row, and with it the price, is added only when there is at least one
            // badge.
            if (!job?.badges.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                DrawablesPriceRow(Modifier.fillMaxWidth(), job) { badge ->
                    callback.onDrawableSelected(badge, job)
                }
            }

            // An optional status note at the bottom of the card, left out when null or empty.
            val status = job?.status
            if (!status.isNullOrEmpty()) {
                Text(
                    text = status,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(noteBackgroundColor, RoundedCornerShape(4.dp))
                        .padding(start = 15.dp, top = 7.dp, end = 15.dp, bottom = 7.dp),
                    color = greyTextColor,
                    style = semiboldTextStyle(15)
                )
            }
        }
    }

    /**
     * Card for runs and slots. Its expanded flag is remembered in this card's composition and
     * starts collapsed.
     */
    @Composable
    private fun HistoryExpandableCard(
        modifier: Modifier,
        run: ExpandableCardDetails?,
        callback: JobHistoryCallbacks,
        cardType: CardType
    ) {
        val isExpanded = remember { mutableStateOf(false) }

        Card(modifier = modifier, elevation = 10.dp) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 15.dp, bottom = 15.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                ExpandableRowCard(
                    Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
                    run,
                    isExpanded,
                    cardType
                )

                // Nested deliveries are composed only while expanded. Rows with an even index get
                // alternateRowColor and odd ones white, so indexes 0 and 2 are tinted and 1 is
                // white. The padding before background leaves a gap around each row, and the
                // padding after it spaces the content inside.
                if (isExpanded.value) {
                    // Deliveries alternate their background colour
                    run?.deliveryData?.forEachIndexed { index, deliveryData ->
                        HistoryDeliveryItem(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                                .background(
                                    if (index % 2 == 0) alternateRowColor else Color.White,
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(10.dp),
                            deliveryData.details?.job,
                            callback
                        )
                    }
                }
            }
        }
    }

    /**
     * Lazily composes one HistoryCard per entry, using an empty list when the state or its value
     * is null, with 10dp between cards.
     */
    @Composable
    private fun HistoryListScreen(modifier: Modifier, jobHistory: State<List<HistoryCardData>?>?) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        LazyColumn(
            modifier = modifier.padding(start = 10.dp, top = 15.dp, end = 10.dp),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items(jobHistory?.value.orEmpty()) { item ->
                HistoryCard(Modifier.fillMaxWidth(), item)
            }
        }

        // With Unit as the key this effect runs once when the list enters composition, not each
        // time the list changes.
        LaunchedEffect(Unit) {
            coroutineScope.launch { listState.scrollToItem(0) }
        }
    }

    /**
     * The Scaffold takes the full screen and puts ToolBarContent in its top bar; the caller's
     * modifier applies to the inner Box, and paddingValues keeps the content clear of the toolbar.
     */
    @Composable
    private fun HistoryScreen(modifier: Modifier) {
        Scaffold(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            topBar = {
                ToolBarContent(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(toolbarBackgroundColor)
                )
            }
        ) { paddingValues ->
            Box(modifier = modifier.padding(paddingValues)) {
                HistoryContent(Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Draws nothing for a null price; otherwise a single bold right-aligned line, and the caller's
     * modifier carries any click handling.
     */
    @Composable
    private fun PriceText(modifier: Modifier, price: String?) {
        if (price != null) {
            Text(
                text = price,
                modifier = modifier,
                color = primaryTextColor,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = boldTextStyle(22, true)
            )
        }
    }

    /**
     * Details-and-price row for run and slot cards. When there is a price, the text area takes 60%
     * of the row width and the price fills what is left: in a 300dp row the text gets 180dp and
     * the price up to 110dp after the 10dp gap.
     */
    @Composable
    private fun TextAndPriceRow(
        modifier: Modifier,
        text: String?,
        price: String?,
        isExpanded: MutableState<Boolean>,
        showArrow: Boolean = true,
        onPriceClick: () -> Unit
    ) {
        val textModifier = if (!price.isNullOrEmpty()) Modifier.fillMaxWidth(0.6f) else Modifier

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no text there is no toggle area, so the card cannot be expanded from this row.
            if (!text.isNullOrEmpty()) {
                // Tapping the text toggles the expanded deliveries
                Row(
                    modifier = textModifier.clickableWithoutRipple(MutableInteractionSource()) {
                        // Flips the state shared with HistoryExpandableCard, which then shows or
                        // hides the nested deliveries.
                        isExpanded.value = !isExpanded.value
                    },
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_history_expandable),
                        contentDescription = "Arrow"
                    )
                    // The text scrolls sideways inside its weighted space instead of wrapping onto
                    // more lines.
                    Text(
                        text = text,
                        modifier = Modifier
                            .weight(0.8f)
                            .horizontalScroll(rememberScrollState())
                            .wrapContentHeight(),
                        color = titleTextColor,
                        style = regularTextStyle(17)
                    )
                    if (showArrow) {
                        Image(
                            painter = painterResource(if (isExpanded.value) R.drawable.ic_grey_up_arrow else R.drawable.ic_grey_down_aroow),
                            contentDescription = "Arrow"
                        )
                    }
                }
            }
            // The price also scrolls sideways so a long amount is not clipped, and a tap on it
            // calls onPriceClick.
            if (!price.isNullOrEmpty()) {
                PriceText(
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .clickableWithoutRipple(MutableInteractionSource()) { onPriceClick() },
                    price
                )
            }
        }
    }

    /**
     * Job variant: SpaceBetween keeps the label at the start and the price at the end.
     */
    @Composable
    private fun TextAndPriceRow(modifier: Modifier, job: JobCardData?, onPriceClick: () -> Unit) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            GreyBorderedText(Modifier.wrapContentHeight(), job?.label)
            // Without badges the price is shown here instead of in the badge row
            if (job?.badges.isNullOrEmpty()) {
                val price = job?.earningsCardInfoData?.price
                if (price != null) {
                    PriceText(
                        Modifier.clickableWithoutRipple(MutableInteractionSource()) { onPriceClick() },
                        job?.earningsCardInfoData?.price
                    )
                }
            }
        }
    }

    /**
     * Time on the left, state chip on the right; either is left out when its text is null or
     * empty.
     */
    @Composable
    private fun TimeAndStateRow(modifier: Modifier, time: String?, state: DeliveryState?) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (!time.isNullOrEmpty()) {
                Text(text = time, color = primaryTextColor, style = semiboldTextStyle(16))
            }
            if (!state?.text.isNullOrEmpty()) {
                // The chip's colours come from the DeliveryState, falling back to
                // chipBackgroundColor and black when the state gives none.
                Text(
                    text = state?.text ?: "",
                    modifier = Modifier
                        .background(state?.backgroundColor ?: chipBackgroundColor, RoundedCornerShape(4.dp))
                        .padding(start = 5.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),
                    color = state?.textColor ?: Color.Black,
                    style = semiboldTextStyle(14)
                )
            }
        }
    }

    /**
     * Toolbar: a back icon and centred title in one Box, with the date row below it.
     */
    @Composable
    private fun ToolBarContent(modifier: Modifier) {
        Column(
            modifier = modifier
                .background(toolbarBackgroundColor)
                .padding(start = 20.dp, top = 17.dp, end = 20.dp, bottom = 17.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(2131232129),
                    contentDescription = "Back",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickableWithoutRipple(MutableInteractionSource()) {
                            // The comparison is false both when the activity is finishing and when
                            // the fragment has no activity, so back is pressed only on a live
                            // activity.
                            if (activity?.isFinishing == false) {
                                activity?.onBackPressed()
                            }
                        }
                )
                Text(
                    text = stringResource(R.string.job_history_text),
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = semiboldTextStyle(19)
                )
            }
            // The date row sits under the title and spans the full toolbar width.
            CalendarRow(Modifier.fillMaxWidth())
        }
    }

    /**
     * Shown through childFragmentManager, so the dialog belongs to this fragment.
     */
    private fun showPriceBreakdown(priceBreakdown: PriceBreakdown) {
        PriceBreakdownDialog(priceBreakdown).show(childFragmentManager, "")
    }

    /**
     * Gets the view model from a ViewModelProvider scoped to the hosting activity, with a factory
     * built from the application instance, so the same instance outlives this view and is returned
     * to any caller asking that activity for the same class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        val factory = EarningsViewModel.createFactory(SherpaApplication.myApplication)
        viewModel = ViewModelProvider(activity, factory).get(EarningsViewModel::class.java)

        // The whole screen is Compose content inside a ComposeView; it has to be set after
        // viewModel is assigned, since the composables only read the field.
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryScreen(
                    modifier = Modifier
                        .background(screenBackgroundColor)
                        .fillMaxWidth()
                        .fillMaxHeight()
                )
            }
        }
    }

    /**
     * Hides the host toolbar when this view goes away, only when the host is a NavHostActivity.
     */
    override fun onDestroyView() {
        (activity as? NavHostActivity)?.setToolbarVisible(false)
        super.onDestroyView()
    }

    /**
     * Shows the host toolbar for this screen, only when the host is a NavHostActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavHostActivity)?.setToolbarVisible(true)
        // Starts loading the history; the result reaches the screen through the collected
        // jobHistory state, which updates the list and the count chip.
        viewModel?.fetchJobHistory()
    }
}
