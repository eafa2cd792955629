/*
 * Offers one entry point that swaps the events fragment into the activity's fragmentContainer by
 * class name. The change is pushed on the back stack under "events".
 */
package helpers

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.syrivel.courier.prod.R

/**
 * Opens the events (schedule) screen, findjobs.ui.FindJobsEventsFragment, over the current page in
 * the activity's fragment container; back returns to the page. The fragment is created through the
 * FragmentFactory by name, so a build without that screen logs and stays on the page.
 */
object EventsNavigator {
    private const val EVENTS_FRAGMENT = "findjobs.ui.FindJobsEventsFragment"

    fun openEvents(activity: FragmentActivity) {
        // Any failure while instantiating or committing, such as a missing class or a commit after
        // state is saved, is logged at debug level, and the screen stays as it was.
        try {
            val fragmentManager = activity.supportFragmentManager
            val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, EVENTS_FRAGMENT)
            fragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .addToBackStack("events")
                .commit()
        } catch (e: Exception) {
            Log.d("EventsScreen", "EventsScreen - not available: $e")
        }
    }
}
