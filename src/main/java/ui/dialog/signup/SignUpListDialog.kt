package ui.dialog.signup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.model.SelectionGroup
import app.model.SelectionItem
import app.model.SelectionType
import app.training.SnackbarHelper
import com.syrivel.courier.prod.R
import dialog.SelectionListener
import theme.AppColors
import typography.regularTextStyle
import typography.semiboldTextStyle

/**
 * Full-screen dialog that lists the group's items for single or multiple selection and reports
 * the choice through the listener before dismissing. The selection type on the group decides
 * which list and whether a Save action appears.
 *
 * Kotlin form of SignUpListDialog.java (decompiled Compose, left out of the build), from its logic.
 */
class SignUpListDialog(private val model: SelectionGroup = SelectionGroup("", ArrayList(), SelectionType.SINGLE_SELECTION), private val listener: SelectionListener? = null) : DialogFragment() {

    /**
     * Working copies used by the multiple-selection list. They replace the group's selection only
     * when the selection is submitted.
     */
    private val selectedItems = ArrayList<SelectionItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent { RootView() }
        return view
    }

    /**
     * One checkbox row for multiple selection. The checked state is remembered once from
     * item.isSelected, so later changes to the item do not reset it. Both the checkbox and the name
     * text toggle the same state and the item.
     */
    @Composable
    private fun MultipleListItem(item: SelectionItem) {
        var checked by remember { mutableStateOf(item.isSelected) }
        val toggle = {
            checked = !checked
            item.isSelected = checked
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            // The checkbox size is 25 and the gap after it is 10, while the name takes 0.9 of the
            // row's weight.
            CircleCheck(checked, 25, toggle)
            Spacer(Modifier.width(10.dp))
            Text(item.name, Modifier.weight(0.9f).clickable { toggle() }, style = regularTextStyle(14))
        }
    }

    /** The round check box: filled and ticked while checked. */
    @Composable
    private fun CircleCheck(checked: Boolean, size: Int, onClick: () -> Unit) {
        Box(
            Modifier.size(size.dp)
                .background(if (checked) AppColors.checkedColor() else AppColors.uncheckedFillColor(), CircleShape)
                .border(1.dp, if (checked) AppColors.checkedColor() else AppColors.uncheckedBorderColor(), CircleShape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            if (checked) Icon(Icons.Default.Check, null, Modifier.size((size - 8).dp), tint = Color.White)
        }
    }

    /**
     * Lazy list over the working copies for multiple selection, padded 10 above and below.
     */
    @Composable
    private fun MultipleList(modifier: Modifier) {
        // Work on copies so the group only changes when the selection is saved
        if (selectedItems.isEmpty()) {
            model.items.forEach { selectedItems.add(SelectionItem(it.name, it.isSelected)) }
        }
        LazyColumn(modifier, contentPadding = PaddingValues(vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(15.dp)) {
            itemsIndexed(selectedItems) { _, item -> MultipleListItem(item) }
        }
    }

    /**
     * One row for single selection: the name is marked selected when its index equals the
     * selected value, and a checkmark is drawn at 0.1 weight only for that row.
     */
    @Composable
    private fun SingleListItem(index: Int, item: SelectionItem, selected: Int) {
        Row(
            Modifier.fillMaxWidth().clickable { selectSingleItem(index) }.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                item.name,
                Modifier.weight(0.9f),
                if (index == selected) AppColors.primary else AppColors.textPrimary(),
                style = if (index == selected) semiboldTextStyle(14) else regularTextStyle(14)
            )
            if (index == selected) {
                Icon(Icons.Default.Check, "Arrow", Modifier.weight(0.1f), tint = AppColors.primary)
            }
        }
    }

    /**
     * Lazy list for single selection. The selected index starts at -1, meaning nothing is
     * selected, and is taken from the group; if several items are marked selected, the last one
     * wins. This list reads the group's own items, so a pick changes the group at once.
     */
    @Composable
    private fun SingleList(modifier: Modifier) {
        var selected = -1
        model.items.forEachIndexed { index, item -> if (item.isSelected) selected = index }
        LazyColumn(modifier, contentPadding = PaddingValues(vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(15.dp)) {
            itemsIndexed(model.items) { index, item -> SingleListItem(index, item, selected) }
        }
    }

    /**
     * Chooses the single- or multiple-selection list from the group's type. Any type other than
     * SINGLE_SELECTION gets the multiple list.
     */
    @Composable
    private fun ListContent(modifier: Modifier) {
        if (model.type == SelectionType.SINGLE_SELECTION) SingleList(modifier) else MultipleList(modifier)
    }

    /**
     * Toolbar row with a back icon that dismisses without reporting, a title at 0.7 weight, and a
     * Save text shown only for MULTIPLE_SELECTION.
     */
    @Composable
    private fun Toolbar(modifier: Modifier) {
        Row(modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_back_down), "Back", Modifier.clickable { dismiss() })
            Text(
                model.title ?: "",
                Modifier.weight(0.7f).padding(horizontal = 10.dp),
                AppColors.textPrimary(),
                style = semiboldTextStyle(15)
            )
            if (model.type == SelectionType.MULTIPLE_SELECTION) {
                Text("Save", Modifier.clickable { submitSelection() }, AppColors.primary, style = regularTextStyle(14))
            }
        }
    }

    /**
     * Commits the working copies to the group and builds the comma-separated list of the checked
     * items. When nothing is selected, it shows a snackbar and keeps the dialog open. Otherwise it
     * reports and dismisses.
     */
    private fun submitSelection() {
        selectedItems.forEachIndexed { index, copy -> model.items.getOrNull(index)?.isSelected = copy.isSelected }
        val selectedText = model.items.filter { it.isSelected }.joinToString(",") { it.name }
        if (selectedText.isEmpty()) {
            SnackbarHelper.show(requireContext(), "Please select atleast one day", view, null)
        } else {
            // The listener may be null. In that case the dialog still dismisses without reporting.
            listener?.onSelected(model, selectedText)
            dismiss()
        }
    }

    /**
     * Marks only the item at position as selected, reports its name, and dismisses.
     */
    private fun selectSingleItem(position: Int) {
        model.items.forEachIndexed { index, item -> item.isSelected = index == position }
        listener?.onSelected(model, model.items[position].name)
        dismiss()
    }

    /**
     * Root layout as a full-size column. A 0.1-weight strip in the surface-border colour sits on
     * top of a 0.9-weight content column holding the toolbar and the list, spaced 20 apart.
     */
    @Composable
    private fun RootView() {
        Column(Modifier.fillMaxWidth().fillMaxHeight()) {
            Box(Modifier.fillMaxWidth().weight(0.1f).background(AppColors.surfaceBorder))
            Column(
                Modifier.fillMaxWidth().weight(0.9f).background(AppColors.surface),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Toolbar(Modifier.fillMaxWidth().background(AppColors.surface))
                ListContent(Modifier.fillMaxWidth())
            }
        }
    }

    /**
     * The window is made match_parent in both dimensions, given a transparent background, and
     * given the dialog animation style.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.attributes?.windowAnimations = R.style.DialogWindowTheme
    }
}
