package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Tells the courier a job was added to My Jobs; showText adds the reminder to confirm pickup on
 * time.
 */
class ConfirmDialog(private val showText: Boolean = false) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = if (showText) {
            "The job has been added to My Jobs. Please make sure you arrive at the pickup on time."
        } else {
            "The job has been added to My Jobs."
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Job confirmed")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
    }
}
