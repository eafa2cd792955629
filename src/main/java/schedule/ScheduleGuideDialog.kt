package schedule

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Invites the courier to set the days and hours they want to work; "Set my schedule" runs
 * onOpenSchedule (opening the delivery schedule screen). A guide that the fragment system
 * re-creates after a rotation has no onOpenSchedule, and either button then only closes it.
 */
class ScheduleGuideDialog(private val onOpenSchedule: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("Set your schedule")
            .setMessage("Tell us the days and hours you would like to work, so we can offer you the right jobs.")
            .setPositiveButton("Set my schedule") { _, _ -> onOpenSchedule() }
            .setNegativeButton("Later", null)
            .create()
    }
}
