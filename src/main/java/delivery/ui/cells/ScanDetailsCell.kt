/*
 * Compose cells that show barcode-scan progress for delivery jobs and collect the partial-handover
 * answer. ScanItemCell serves a single job and goes through ScanNumber, which shows the initial
 * barcode tile while ScanStatus.hasNoItems holds for the item's action state and the status view
 * otherwise. BulkScanItemCells renders every bulk item with the status view and job labels. The
 * status view (UpdateScanItem) stacks the status row, a link to remove added barcodes and a
 * collapsible section holding the reason dropdown, the yes/no partial-handover question and advice
 * text. Scan taps and selections are reported through callbacks held on the ScanItem model, and
 * the shared MutableState<ScanAction> is passed down through every layer.
 */
package delivery.ui.cells

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.boldTextStyle
import app.delivery.cells.headerRow
import typography.linkTextStyle
import typography.regularTextStyle
import typography.semiBoldTextStyle
import app.pod.state.ScanAction
import theme.AppColors
import com.syrivel.courier.prod.R
import app.delivery.recipient.BulkItem
import app.delivery.recipient.ScanItem
import app.delivery.recipient.ScanStatus

/**
 * Hides the whole section while the shared action is LogAReturn. Each item goes straight to
 * UpdateScanItem with showJob true, skipping ScanNumber, so a bulk item with nothing scanned still
 * gets the status row rather than the initial barcode tile.
 */
@Composable
fun BulkScanItemCells(
    modifier: Modifier,
    model: List<BulkItem>,
    state: MutableState<ScanAction>
) {
    if (state.value !is ScanAction.LogAReturn)
        Column(
            modifier = modifier
        ) {
            headerRow(
                modifier.padding(top = 20.dp),
                "Barcode scan(s)"
            )
            model.forEach { item ->
                UpdateScanItem(modifier, item.scanItem, state, true)
            }
        }
}

/**
 * Shown before anything is scanned for a job. The barcode tile's border uses the highlight colour
 * when itemsScanned > 0 and the outline colour at 0. A tap on the tile passes itemsScanned and
 * jobId to model.onScanClicked.
 */
@Composable
fun InitialScanUI(
    modifier: Modifier,
    model: ScanItem,
    state: MutableState<ScanAction>,
    showJob: Boolean
) {
    Column(
        modifier = modifier.padding(top = 15.dp)
    ) {
        if (showJob)
            Text(
                modifier = modifier.padding(bottom = 8.dp),
                text = "Job ${model.jobId}",
                color = AppColors.jobLabelColor(),
                style = semiBoldTextStyle()
            )
        Text(
            text = model.scanSummary,
            color = AppColors.primaryTextColor(),
            style = boldTextStyle()
        )
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(90.dp)
                .padding(top = 10.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(AppColors.surfaceColor())
                .border(
                    width = 1.dp,
                    color = if (model.itemsScanned > 0) AppColors.highlightColor() else AppColors.outlineColor(),
                    shape = RoundedCornerShape(5.dp)
                ).clickable { model.onScanClicked(model.itemsScanned, model.jobId) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_barcode),
                contentDescription = "Scan"
            )
        }
    }
}

/**
 * The caller owns selectedText. Option taps only report through onSelectionChange, so the
 * highlighted option moves only when the caller writes the new value back into selectedText.
 */
@Composable
fun PartialScanYesNoCell(
    modifier: Modifier,
    title: String,
    subTitle: String,
    options: List<String>,
    selectedText: MutableState<String>,
    onSelectionChange: (String) -> Unit,
    state: MutableState<ScanAction>,
    clickableSpan: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            color = AppColors.primaryTextColor(),
            style = semiBoldTextStyle(16)
        )
        // The "call the sender" phrase is rendered as a clickable span between the surrounding text
        if (subTitle.contains("call the sender")) {
            // For the subtitle used in UpdateScanItem, list[0] is "You must " and list[1] is " to
            // confirm delivery". The phrase is drawn between them as a link that calls
            // clickableSpan.
            val list = subTitle.split("call the sender")
            Row {
                Text(
                    text = list[0],
                    color = AppColors.secondaryTextColor(),
                    style = regularTextStyle()
                )
                Text(
                    text = "call the sender",
                    modifier = modifier
                        .clickable {
                            clickableSpan()
                        },
                    color = AppColors.primaryTextColor(),
                    style = linkTextStyle(
                        14,
                        true
                    )
                )
                Text(
                    text = list[1],
                    color = AppColors.secondaryTextColor(),
                    style = regularTextStyle()
                )
            }
        } else {
            Text(
                text = subTitle,
                color = AppColors.secondaryTextColor(),
                style = regularTextStyle()
            )
        }
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A selected option is drawn as white text on the highlight background. The border
            // uses the highlight colour for any non-empty option, so the outline colour applies
            // only to an empty, unselected option. Each option gets weight 0.5, so the options
            // split the row width equally.
            options.forEach { option ->
                val textColor = if (option == selectedText.value) Color.White else AppColors.primaryTextColor()
                val borderColor = if (option == selectedText.value || (option.isNotEmpty())) AppColors.highlightColor() else AppColors.outlineColor()
                val borderWeight =  0.5F
                val background =  if (option == selectedText.value) AppColors.highlightColor() else AppColors.surfaceColor()
                Text(
                    text = option,
                    modifier = modifier
                        .fillMaxWidth()
                        .weight(borderWeight)
                        .clip(RoundedCornerShape(5.dp))
                        .clickable {
                            // The "POD" tag marks the click in logcat before the choice is
                            // reported to the caller.
                            Log.d("POD", "POD -Clicked $option")
                            onSelectionChange(option)
                        }
                        .border(
                            width = 1.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .background(background)
                        .padding(10.dp),
                    textAlign = TextAlign.Center,
                    color = textColor,
                    style = regularTextStyle()
                )
            }
        }
    }
}

/**
 * Draws nothing unless isScanEnabled. This is the single-job path, so showJob is false and the job
 * label is never drawn.
 */
@Composable
fun ScanItemCell(
    modifier: Modifier,
    model: BulkItem,
    state: MutableState<ScanAction>
) {
    if (model.isScanEnabled)
        Column(
            modifier = modifier
        ) {
            headerRow(
                modifier.padding(top = 20.dp),
                "Barcode scan(s)"
            )
            ScanNumber(modifier, model.scanItem, state, false)
        }
}



/**
 * Chooses the view by scan state. While ScanStatus.hasNoItems holds for the current action state,
 * the initial barcode tile is shown; in every other state the status view with its details is
 * shown.
 */
@Composable
fun ScanNumber(
    modifier: Modifier,
    model: ScanItem,
    state: MutableState<ScanAction>,
    showJob: Boolean
) {
    if (ScanStatus.hasNoItems(model.actionState.value))
        InitialScanUI(modifier, model, state, showJob)
    else
        UpdateScanItem(modifier, model, state, showJob)
}

/**
 * Maps the action state to a label and icon. Complete gives "Ready to handover". Handover carries
 * its own label and icon. A no-items state gives "No items to handover". Any other state gives
 * "Scan Incomplete". Complete and Handover are checked before hasNoItems, so they take precedence
 * if both apply.
 */
@Composable
private fun ScanStatusItem(
    modifier: Modifier,
    model: ScanItem,
    showJob: Boolean
) {
    val value = model.actionState.value
    val statusText: String
    val statusIcon: Int
    if (value == ScanStatus.Complete) {
        statusText = "Ready to handover"
        statusIcon = R.drawable.ic_status_scan_ready_handover
    } else if (value is ScanStatus.Handover) {
        statusIcon = (model.actionState.value as ScanStatus.Handover).status.iconResId
        statusText = (model.actionState.value as ScanStatus.Handover).status.label
    } else if (ScanStatus.hasNoItems(value)) {
        statusText = "No items to handover"
        statusIcon = R.drawable.ic_status_scan_no_items_handover
    } else {
        statusText = "Scan Incomplete"
        statusIcon = R.drawable.ic_status_scan_incomplete
    }
    // The text column takes weight 0.8 and the camera icon 0.2 of the row width.
    Row(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Column(
            modifier = modifier
                .weight(0.8f)
                .padding(top = 15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (showJob)
                Text(
                    modifier = modifier.padding(bottom = 8.dp),
                    text = "Job ${model.jobId}",
                    color = AppColors.jobLabelColor(),
                    style = semiBoldTextStyle()
                )
            Text(
                text = model.scanSummary,
                color = AppColors.summaryTextColor(),
                style = boldTextStyle()
            )
            TextWithLeftDrawable(
                modifier.padding(top = 8.dp),
                statusIcon,
                statusText
            )
        }
        // Once the state is Complete the camera icon is removed, so no further scan can be started
        // from this row. In every other state, tapping it calls onScanClicked with the current
        // count and job id.
        if (model.actionState.value != ScanStatus.Complete)
            Image(
                painter = painterResource(id = R.drawable.ic_scan),
                contentDescription = "Camera",
                modifier = modifier
                    .weight(0.2f)
                    .align(Alignment.CenterVertically)
                    .clickable(
                        enabled = true, onClickLabel = "Scan Image"
                    ) {
                        model.onScanClicked(model.itemsScanned, model.jobId)
                    })
    }
}

/**
 * Tapping anywhere on the row runs onClick. The row and the icon build fresh Modifier chains
 * instead of extending the passed modifier, so the caller's padding is not applied here.
 */
@Composable
private fun ShowMoreLessCell(
    modifier: Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 15.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = linkTextStyle(
                16,
                true
            )
        )
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .fillMaxHeight()
                .padding(top = 5.dp)
        )
    }
}

/**
 * showMore is remembered per composition and starts as true. True means collapsed: only the "Show
 * more" link is drawn. False means expanded: the dropdown, the yes/no cell and the advice are
 * drawn, followed by the "Show less" link.
 */
@Composable
fun UpdateScanItem(
    modifier: Modifier,
    model: ScanItem,
    state: MutableState<ScanAction>,
    showJob: Boolean
) {
    val showMore = remember { mutableStateOf(true) }
    Column(
        modifier = modifier
    ) {
        ScanStatusItem(modifier, model, showJob)
        // scanProgress is read as a number. For example, a value of 2 shows "Remove 2 added
        // item(s)", and tapping it invokes removeAdditionalBarcodes. At 0 or below, no link is
        // drawn.
        if (model.scanProgress.value.toInt() > 0)
            Text(
                text = "Remove ${model.scanProgress.value} added item(s)",
                modifier = Modifier
                    .padding(top = 15.dp)
                    .clickable {
                        model.removeAdditionalBarcodes.invoke()
                    },
                style = linkTextStyle(
                    15, true
                )
            )
        // For bulk items (showJob true) in a no-items state, the advice is shown here, outside the
        // collapsible section.
        if (showJob && ScanStatus.hasNoItems(model.actionState.value) && model.adviceText != null)
            warningCell(
                Modifier, R.drawable.ic_tip, model.adviceText, {}
            )
        // The collapsible details exist only for the Handover and Complete states. Every other
        // state shows just the status row and the links above.
        if (model.actionState.value is ScanStatus.Handover || model.actionState.value == ScanStatus.Complete) {
            // When canProceed(showJob) is false, the details are always drawn expanded and neither
            // toggle link appears. This is because the "Show less" link at the end needs the same
            // condition.
            if (showMore.value && model.canProceed(showJob))
                ShowMoreLessCell(
                    modifier,
                    "Show more",
                    R.drawable.ic_down_arrow,
                ) {
                    showMore.value = !showMore.value
                }
            else {
                // The dropdown is drawn only when the model has a reason list for a partial scan.
                model.reasonSelection?.reasonForPartialScan?.let {
                    CustomDropDownMenu(
                        modifier, it, state, {}
                    )
                }
                // The yes/no question needs the client's partial-scan setting. It is shown for a
                // single job, and for a bulk item only when the item is not in a no-items state.
                if (model.isClientSetPartialScan && (!showJob || !ScanStatus.hasNoItems(model.actionState.value)))
                    model.reasonSelection?.optionsModel?.let {
                        PartialScanYesNoCell(
                            modifier = modifier,
                            title = "Partial handover approved by sender?",
                            subTitle = "You must call the sender to confirm delivery",
                            options = it.options as List<String>,
                            selectedText = it.selectedValue as MutableState<String>,
                            onSelectionChange = { s: String -> it.onSelectionChange.invoke(s) },
                            state = state,
                            clickableSpan = {
                                model.reasonSelection?.optionsModel?.onSelectionDone?.invoke()
                            }
                        )
                    }
                // The advice is read once into a local so that the null check and the use refer to
                // the same value.
                val advice = model.adviceText
                advice?.let {
                    warningCell(
                        Modifier, R.drawable.ic_tip, it, {}
                    )
                }
                // "Show less" flips showMore back to true, which collapses the section on the next
                // recomposition.
                if (model.canProceed(showJob))
                    ShowMoreLessCell(
                        modifier,
                        "Show less",
                        R.drawable.ic_up_arrow,
                    ) {
                        showMore.value = !showMore.value
                    }
            }
        }
    }
}
