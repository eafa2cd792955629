/*
 * Shows a non-cancelable AlertDialog on the given activity. Only its single button closes it, and
 * that button records the preference.
 */
package popups

import android.app.Activity
import android.app.AlertDialog
import app.delivery.util.CourierPrefs

/**
 * One-time reminder for couriers approved for alcohol jobs that every alcohol delivery needs the
 * recipient's ID checked. "Got it" stores the "mystery" preference, after which Find Jobs no
 * longer shows it.
 */
class AlcoholRecipientIdCheck(private val activity: Activity?) {
    fun show() {
        // A null activity shows nothing.
        val host = activity ?: return
        // A finishing activity is skipped, since a dialog attached to it would outlive its window.
        if (host.isFinishing) return
        AlertDialog.Builder(host)
            .setTitle("Alcohol deliveries")
            .setMessage("Recipients of alcohol must show a valid photo ID showing they are over 18. If they cannot, the alcohol must not be left and has to be returned.")
            .setCancelable(false)
            .setPositiveButton("Got it") { _, _ -> CourierPrefs.putString(host, "mystery", "seen") }
            .show()
    }
}
