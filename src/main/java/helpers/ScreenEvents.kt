/*
 * Maps two Find Jobs user actions to fixed analytics event names and logs each with an empty
 * parameter bundle.
 */
package helpers

import android.app.Activity
import android.os.Bundle
import app.config.AnalyticsTracker

/**
 * Analytics events of the Find Jobs screen.
 */
object ScreenEvents {
    fun deliverySelected(activity: Activity?) {
        log(activity, "find_jobs_delivery_selected")
    }

    fun dateToggled(activity: Activity?) {
        log(activity, "find_jobs_date_toggled")
    }

    private fun log(activity: Activity?, event: String) {
        // A null activity skips logging; otherwise the activity is not used.
        if (activity == null) return
        AnalyticsTracker.getInstance().logEvent(event, Bundle())
    }
}
