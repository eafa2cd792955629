/*
 * Singleton that opens detail screens by adding a new fragment into the given container of the
 * activity and recording the transaction on the back stack, so Back removes it again. Each method
 * runs the same add, addToBackStack and commit steps with a different fragment class and
 * back-stack name, and does nothing when the activity is null. Fragments are added rather than
 * replaced, so the earlier fragment stays in the container underneath.
 */
package app.util;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.jobhistory.JobHistoryFragment;

import com.syrivel.courier.prod.common.CourierBaseActivity;

import findjobs.ui.FindJobsDetailFragment;
import findjobs.ui.FindJobsEventsFragment;

import launcher.PermissionLauncher;

import myjobs.ui.MyJobsEventsFragment;
import myjobs.ui.MyJobsFutureDetailFragment;

public final class FragmentNavigator {
    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    private FragmentNavigator() {
    }

    /**
     * Adds a FindJobsEventsFragment under the back-stack name "Detail". commit schedules the
     * transaction, so the fragment is not yet attached when this returns, and it throws if the
     * activity has already saved its state.
     */
    public final void showDeliveryDetail(CourierBaseActivity activity, int containerId) {
        FragmentManager fragmentManager;
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            if (t != null) {
                t.add(containerId, new FindJobsEventsFragment());
            }
            if (t != null) {
                // Must be recorded before commit; without it Back would not pop the fragment.
                t.addToBackStack("Detail");
            }
            if (t != null) {
                t.commit();
            }
        }
    }

    /**
     * Adds a JobHistoryFragment under the back-stack name "Job History", the one entry not named
     * "Detail".
     */
    public final void showJobHistory(CourierBaseActivity activity, int containerId) {
        FragmentManager fragmentManager;
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            if (t != null) {
                t.add(containerId, new JobHistoryFragment());
            }
            if (t != null) {
                t.addToBackStack("Job History");
            }
            if (t != null) {
                t.commit();
            }
        }
    }

    /**
     * Adds a MyJobsFutureDetailFragment under the back-stack name "Detail".
     */
    public final void showTripDetail(CourierBaseActivity activity, int containerId, PermissionLauncher launcher) {
        FragmentManager fragmentManager;
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            if (t != null) {
                t.add(containerId, new MyJobsFutureDetailFragment());
            }
            if (t != null) {
                t.addToBackStack("Detail");
            }
            if (t != null) {
                t.commit();
            }
        }
    }

    /**
     * Adds a MyJobsEventsFragment under the back-stack name "Detail".
     */
    public final void showJobDetail(CourierBaseActivity activity, int containerId) {
        FragmentManager fragmentManager;
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            if (t != null) {
                t.add(containerId, new MyJobsEventsFragment());
            }
            if (t != null) {
                t.addToBackStack("Detail");
            }
            if (t != null) {
                t.commit();
            }
        }
    }

    /**
     * Adds a FindJobsDetailFragment under the back-stack name "Detail".
     */
    public final void showItemDetail(CourierBaseActivity activity, int containerId, PermissionLauncher launcher) {
        FragmentManager fragmentManager;
        fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            if (t != null) {
                t.add(containerId, new FindJobsDetailFragment());
            }
            if (t != null) {
                t.addToBackStack("Detail");
            }
            if (t != null) {
                t.commit();
            }
        }
    }
}
