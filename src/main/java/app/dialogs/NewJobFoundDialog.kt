/*
 * Shows a one-off AlertDialog on a live activity. OK only closes, while "Don't show again" writes
 * the string "true" under "new_job_found" before closing.
 */
package app.dialogs

import android.app.Activity
import android.app.AlertDialog
import app.delivery.util.CourierPrefs

/**
 * Tells the courier that a new job has come into Find Jobs. "Don't show again" stores the
 * "new_job_found" preference, after which JobsViewModel no longer shows it.
 */
class NewJobFoundDialog(private val activity: Activity?) {
    fun show() {
        // A null or finishing activity shows nothing.
        val host = activity ?: return
        if (host.isFinishing) return
        AlertDialog.Builder(host)
            .setTitle("New job found")
            .setMessage("A new job is available in Find Jobs. New jobs are marked until you have seen them.")
            .setPositiveButton("OK", null)
            .setNegativeButton("Don't show again") { _, _ ->
                CourierPrefs.putString(host, "new_job_found", "true")
            }
            .show()
    }
}
