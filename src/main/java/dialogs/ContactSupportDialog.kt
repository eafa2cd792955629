package dialogs

import android.app.Activity
import android.app.AlertDialog

/**
 * Shown when a "support" push arrives: tells the courier that support has been in touch and that
 * they can reach support from My Account.
 */
class ContactSupportDialog(private val activity: Activity?) {
    fun show() {
        val host = activity ?: return
        if (host.isFinishing) return
        AlertDialog.Builder(host)
            .setTitle("Support")
            .setMessage("Our support team has been in touch with you. You can contact support at any time from My Account.")
            .setPositiveButton("OK", null)
            .show()
    }
}
