/*
 * A DialogFragment that builds a plain AlertDialog in onCreateDialog; the fragment manager shows
 * and dismisses it.
 */
package schedule

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Invites the courier to set the days and hours they want to work; "Set my schedule" runs
 * onOpenSchedule (opening the delivery schedule screen).
 */
class ScheduleGuideDialog(private val onOpenSchedule: () -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both buttons close the dialog. "Later" has no listener and does nothing else, so
        // onOpenSchedule runs only from the positive button.
        return AlertDialog.Builder(requireContext())
            .setTitle("Set your schedule")
            .setMessage("Tell us the days and hours you would like to work, so we can offer you the right jobs.")
            .setPositiveButton("Set my schedule") { _, _ -> onOpenSchedule() }
            .setNegativeButton("Later", null)
            .create()
    }
}
