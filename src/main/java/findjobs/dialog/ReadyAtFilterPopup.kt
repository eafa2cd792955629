package findjobs.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Find Jobs filter: which ready-at times to show, "Now" and/or "Later today". Both ticked is
 * DEFAULT; Apply (disabled while neither is ticked) hands the filter to the listener and closes;
 * Reset ticks both again without applying.
 */
class ReadyAtFilterPopup(
    selectedFilter: ReadyAtFilter = ReadyAtFilter.DEFAULT,
    private val onNewFilterSelected: FilterSelectionListener? = null
) : DialogFragment() {

    // Each box starts ticked unless the incoming filter is the other option.
    private val checked = booleanArrayOf(
        selectedFilter != ReadyAtFilter.LATER_TODAY,
        selectedFilter != ReadyAtFilter.NOW
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Filter jobs - ready for pick up")
            .setMultiChoiceItems(
                arrayOf(ReadyAtFilter.NOW.label, ReadyAtFilter.LATER_TODAY.label),
                checked
            ) { d, which, isChecked ->
                checked[which] = isChecked
                updateApply(d as AlertDialog)
            }
            .setPositiveButton("Apply") { _, _ -> applySelection() }
            .setNeutralButton("Reset", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                checked[0] = true
                checked[1] = true
                dialog.listView.setItemChecked(0, true)
                dialog.listView.setItemChecked(1, true)
                updateApply(dialog)
            }
            updateApply(dialog)
        }
        return dialog
    }

    private fun updateApply(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = checked[0] || checked[1]
    }

    private fun applySelection() {
        val filter = when {
            checked[0] && checked[1] -> ReadyAtFilter.DEFAULT
            checked[0] -> ReadyAtFilter.NOW
            else -> ReadyAtFilter.LATER_TODAY
        }
        // The listener is told before the dialog closes.
        onNewFilterSelected?.onFilterSelected(filter)
        dismiss()
    }
}
