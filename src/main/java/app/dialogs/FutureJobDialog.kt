/*
 * Builds an AlertDialog and attaches the Accept handler only once the dialog is showing. Accept
 * records the current date under "FUTUREJOB", dismisses, then passes the clicked view to
 * onConfirm; Cancel just closes.
 */
package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import app.delivery.util.CourierPrefs
import java.util.Date

/**
 * Shown the first time a courier takes a job or run for later: it is theirs to do at the time
 * given. "Accept" stores the "FUTUREJOB" date, so the prompt is not shown again, and hands the
 * button to onConfirm, which goes on with the job.
 */
class FutureJobDialog(private val activity: Activity?, private val onConfirm: (View) -> Unit) {
    fun show() {
        // A null or finishing activity means nothing is shown and onConfirm never runs.
        val host = activity ?: return
        if (host.isFinishing) return
        val dialog = AlertDialog.Builder(host)
            .setTitle("Scheduled job")
            .setMessage("This job is for later. Once accepted it is in My Jobs and you must pick it up at the time shown.")
            .setPositiveButton("Accept", null)
            .setNegativeButton("Cancel", null)
            .create()
        // The button exists only once the dialog is shown, and setting its click listener replaces
        // the built-in one that would close the dialog, which is why dismiss is called by hand.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
                CourierPrefs.putDate(host, "FUTUREJOB", Date())
                dialog.dismiss()
                onConfirm(view)
            }
        }
        dialog.show()
    }
}
