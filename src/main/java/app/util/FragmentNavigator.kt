package app.util

import androidx.fragment.app.Fragment
import app.config.DialogHelper
import com.syrivel.courier.prod.common.CourierBaseActivity
import myjobs.ui.MyJobsFutureDetailFragment

/**
 * The parts of FragmentNavigator.java that the build uses: the account page's job history and
 * My Jobs' trip detail, pushed onto the main screen's container and back stack. (FragmentNavigator.java stays out of
 * the build: its other screens are left out or missing.) JobHistoryFragment is left out of the
 * build as well, so it is created by name; while it is absent the courier is told so instead.
 */
object FragmentNavigator {

    fun showJobHistory(activity: CourierBaseActivity?, containerId: Int) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        val fragment: Fragment = try {
            fragmentManager.fragmentFactory.instantiate(activity.classLoader, "app.jobhistory.JobHistoryFragment")
        } catch (e: Fragment.InstantiationException) {
            DialogHelper.showOkAlert("Job History", "Job history is not available yet.")
            return
        }
        fragmentManager.beginTransaction()
            .add(containerId, fragment)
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
