/*
 * Shows the delivery schedule form in Compose and keeps its state in WorkHoursViewModel. onCreate
 * sets up the shared account layout, logs the screen view, fills the ComposeView and starts
 * loading through observeViewModel. The list renders once viewModel.options holds sections. The
 * first section is drawn as a single-choice hours list, and every later one as a multi-choice days
 * list. Row taps update the view model, whose savingState both enables the Save text and drives
 * the unsaved-changes check in onBackPressed.
 */
package com.syrivel.courier.prod.account.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.AnalyticsTracker
import app.config.CourierSession
import app.config.DialogHelper
import app.earnings.WorkHoursViewModel
import app.model.SelectionGroup
import app.model.SelectionItem
import app.training.SnackbarHelper
import app.util.WorkHoursFormatter
import com.syrivel.courier.prod.R
import theme.AppColors
import typography.boldTextStyle
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * The courier's delivery schedule: estimated hours per week (one choice) and the days they would
 * like to work (several). Save sends both through WorkHoursViewModel, then the screen closes with
 * RESULT_OK.
 */
class DeliveryScheduleActivity : BaseAccountActivity() {

    /**
     * Created on first use by the viewModels delegate with WorkHoursViewModel's factory, and kept
     * across configuration changes.
     */
    private val viewModel: WorkHoursViewModel by viewModels { WorkHoursViewModel.createFactory(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: binding stays null until it does, and every binding?. call below would
        // then do nothing.
        initViews()
        AnalyticsTracker.getInstance().logScreenView(getString(R.string.delivery_schedule))
        binding?.composeView?.apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed when the
            // activity is destroyed rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PrefWorkHoursScreen() }
        }
        enableEdgeToEdge(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observed with the activity as lifecycle owner, so a message reaches the snackbar only
        // while the screen is at least started.
        viewModel.events.observe(this) { message ->
            // Null and empty messages are ignored, so a cleared error posts nothing.
            if (!message.isNullOrEmpty()) {
                SnackbarHelper.INSTANCE.showMessage(this, message, binding?.toolbarContainer, null, null, null)
            }
        }
        // Loading begins only after the error observer is attached, so a load failure is not missed.
        viewModel.loadPrefWeekHours()
    }

    /**
     * Exit order: allowed once saved, then blocked with a snackbar if the courier is unscheduled,
     * then confirmed if there are unsaved changes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (viewModel.isPending) {
            super.onBackPressed()
        } else if (WorkHoursFormatter.INSTANCE.isUnscheduled(CourierSession.getInstance().courier)) {
            // For an unscheduled courier, the snackbar asks them to fill in the form when a
            // section has no selection, or to save it when every section is filled. Either way the
            // screen stays open.
            val message = if (viewModel.hasMissingSelection()) getString(R.string.provide_del_schedule)
            else getString(R.string.save_del_schedule)
            SnackbarHelper.INSTANCE.showMessage(this, message, binding?.toolbarContainer, null, null, null)
        } else if (viewModel.savingState.value) {
            DialogHelper.showAlert(getString(R.string.are_you_sure_text), getString(R.string.unsaved_changes),
                arrayOf<CharSequence>("No", "Yes")) { view: View? ->
                // Only the yes button leaves, through the base back handling (this one would ask again).
                if (view?.id == R.id.yes_btn) super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    @Composable
    private fun PrefWorkHoursScreen() {
        // Scaffold's innerPadding keeps the list below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize().background(AppColors.screenBackground),
            topBar = { ToolbarContent() }
        ) { innerPadding ->
            BaseContent(Modifier.fillMaxSize().background(AppColors.screenBackground).padding(innerPadding))
        }
    }

    @Composable
    private fun BaseContent(modifier: Modifier) {
        // Nothing is drawn until the options have loaded.
        val sections = viewModel.options.collectAsState().value ?: return
        LazyColumn(modifier) {
            // index is the section's position, so the layout relies on the view model listing the
            // hours section before the day sections.
            itemsIndexed(sections) { index, section ->
                // The header belongs to the first section, so it scrolls with it.
                if (index == 0) {
                    HeaderCell(Modifier.padding(horizontal = 20.dp))
                    HoursPerWeekContent(Modifier, section)
                } else {
                    DaysPerWeek(Modifier, section)
                }
            }
        }
    }

    @Composable
    private fun HeaderCell(modifier: Modifier) {
        // Only the first text takes the caller's horizontal padding; the second sets its own. Both
        // texts are fixed English strings, unlike the resource-based labels elsewhere.
        Text(
            "Not sure? Changes week to week? Your best guess will do.",
            modifier.padding(top = 20.dp, bottom = 10.dp),
            color = AppColors.textPrimary, textAlign = TextAlign.Start, style = semiboldTextStyle(14)
        )
        Text(
            "This will help us better understand general driver network capacity",
            Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
            color = AppColors.textSecondary, textAlign = TextAlign.Start, style = semiboldTextStyle(15)
        )
    }

    @Composable
    private fun HoursPerWeekContent(modifier: Modifier, section: SelectionGroup) {
        // -1 means no row is chosen; the model's selection is copied in on every composition.
        val selectedIndex = remember { mutableStateOf(-1) }
        // Runs on every recomposition, so a selection reported by the model overrides the local
        // one. For example, items selected as false, true, false set the index to 1. When no item
        // is selected, the last local value stays.
        section.items.forEachIndexed { index, item -> if (item.isSelected) selectedIndex.value = index }
        Text(section.title, modifier.padding(20.dp), color = AppColors.textPrimary, style = boldTextStyle(14))
        section.items.forEachIndexed { index, item ->
            Divider(Modifier.fillMaxWidth(), color = AppColors.divider, thickness = 1.dp)
            SingleSelectionRow(item, index, selectedIndex)
            // A divider goes above every row and one more after the last, so n rows get n + 1
            // dividers.
            if (index == section.items.lastIndex) Divider(Modifier.fillMaxWidth(), color = AppColors.divider, thickness = 1.dp)
        }
    }

    @Composable
    private fun DaysPerWeek(modifier: Modifier, section: SelectionGroup) {
        Text(section.title, modifier.padding(20.dp), color = AppColors.textPrimary, style = boldTextStyle(14))
        section.items.forEachIndexed { index, item ->
            Divider(Modifier.fillMaxWidth(), color = AppColors.divider, thickness = 1.dp)
            MultipleSelectionRow(item)
            // Same divider pattern as the hours list.
            if (index == section.items.lastIndex) Divider(Modifier.fillMaxWidth(), color = AppColors.divider, thickness = 1.dp)
        }
    }

    @Composable
    private fun SingleSelectionRow(item: SelectionItem, pos: Int, selectedIndex: MutableState<Int>) {
        Log.d("SelectedIndex", "SelectedIndex Item pos $pos Selected Index ${selectedIndex.value} Model ${item.isSelected}")
        // Only a change to a different row goes to the view model, so a choice cannot be cleared.
        val select = {
            if (selectedIndex.value != pos) {
                // Receives the row's position within the section, for example 2 for the third
                // option.
                viewModel.selectEstimatedHours(pos)
                selectedIndex.value = pos
            }
        }
        Row(
            Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).clickable { select() }
                .padding(horizontal = 20.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(item.name, Modifier.weight(0.9f), style = regularTextStyle(14))
            // Reads the shared index rather than the item, so the tick moves to the new row at
            // once and leaves the old one.
            Checkbox(checked = selectedIndex.value == pos, onCheckedChange = { select() }, modifier = Modifier.size(25.dp))
        }
    }

    @Composable
    private fun MultipleSelectionRow(item: SelectionItem) {
        // Seeded from the item only the first time.
        val checked = remember { mutableStateOf(item.isSelected) }
        // Writes the new value into both the local state and the item itself, then marks the form
        // unsaved. Save is therefore enabled even when a toggle only undoes an earlier one.
        val toggle = { value: Boolean ->
            checked.value = value
            item.isSelected = value
            viewModel.setSaving(true)
        }
        Row(
            Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).clickable { toggle(!checked.value) }
                .padding(horizontal = 20.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            Text(item.name, Modifier.weight(0.9f), style = regularTextStyle(14))
            Checkbox(checked = checked.value, onCheckedChange = { toggle(it) }, modifier = Modifier.size(25.dp))
        }
    }

    @Composable
    private fun ToolbarContent() {
        // Collected as state, so the Save text's color and its click check recompose as soon as
        // the view model marks changes.
        val saveEnabled = viewModel.savingState.collectAsState().value
        Row(
            Modifier.fillMaxWidth().background(AppColors.toolbarBackground).padding(horizontal = 20.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_back_white), contentDescription = null,
                modifier = Modifier.clickable { onBackPressed() }
            )
            Text(
                stringResource(R.string.delivery_schedule), Modifier.weight(0.7f),
                color = AppColors.surfaceColor(), textAlign = TextAlign.Center, style = semiboldTextStyle(18)
            )
            // A tap while disabled does nothing; after a save the screen closes with RESULT_OK.
            Text(
                stringResource(R.string.save_text),
                Modifier.clickable(remember { MutableInteractionSource() }, null) {
                    // A null indication removes the ripple from the Save text. The result is set
                    // before onBackPressed, so it is already recorded if the back handling
                    // finishes the screen.
                    if (saveEnabled) viewModel.saveHours { setResult(RESULT_OK); onBackPressed() }
                },
                color = if (saveEnabled) AppColors.saveEnabledText else AppColors.saveDisabledText,
                textAlign = TextAlign.Center, style = semiboldTextStyle(14)
            )
        }
    }
}
