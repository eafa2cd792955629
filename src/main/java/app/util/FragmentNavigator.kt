/*
 * Pushes a screen's fragment into the container the caller names inside the given activity. It
 * adds rather than replaces, so the screen beneath stays alive, and it records the transaction on
 * the back stack so that Back removes it. A null activity makes either call do nothing.
 */
package app.util

import app.jobhistory.JobHistoryFragment
import com.syrivel.courier.prod.common.CourierBaseActivity
import myjobs.ui.MyJobsFutureDetailFragment

/**
 * The parts of FragmentNavigator.java that the build uses: the account page's job history and
 * My Jobs' trip detail, pushed onto the main screen's container and back stack. (FragmentNavigator.java stays out of
 * the build: its other screens are left out or missing.)
 */
object FragmentNavigator {

    fun showJobHistory(activity: CourierBaseActivity?, containerId: Int) {
        // Without an activity there is no fragment manager, so the call returns and nothing is
        // shown.
        val fragmentManager = activity?.supportFragmentManager ?: return
        fragmentManager.beginTransaction()
            .add(containerId, JobHistoryFragment())
            .addToBackStack("Job History")
            .commit()
    }

    /** My Jobs' trip detail, added over the page so Back reveals it unchanged. */
    fun showTripDetail(activity: CourierBaseActivity?, containerId: Int) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        fragmentManager.beginTransaction()
            .add(containerId, MyJobsFutureDetailFragment())
            .addToBackStack("Detail")
            .commit()
    }
}
