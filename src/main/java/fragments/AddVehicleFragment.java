/*
 * Extends the vehicle add form so that a host activity can create it with a daily-checklist flag
 * and start saving from outside through the form field. newInstance stores the flag in the
 * arguments under isDailyCheckList.
 */
package fragments;

import android.os.Bundle;

import app.config.AnalyticsTracker;
import app.fragments.VehicleAddFragment;

/**
 * The add-vehicle form as VehicleActivity hosts it: VehicleAddFragment's form, saved from the
 * activity's header button through form.submit().
 */
public class AddVehicleFragment extends VehicleAddFragment {

    /**
     * The host enables its save button from setSaveEnabled, returns to its vehicle list from
     * onVehicleSaved, and onCancelAdd.
     */
    public interface FormListener extends VehicleAddFragment.Callback {
        void onCancelAdd();
    }

    public final Form form = new Form();

    public static AddVehicleFragment newInstance(boolean isFromDailyCheckList) {
        AddVehicleFragment fragment = new AddVehicleFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDailyCheckList", isFromDailyCheckList);
        fragment.setArguments(args);
        // The screen view is logged whenever an instance is built, not when it is shown.
        AnalyticsTracker.getInstance().logScreenView("Add New Vehicle Details");
        return fragment;
    }

    public class Form {
        /**
         * Saves the vehicle entered in the form; the result arrives through the form's saved
         * observer.
         */
        public void submit() {
            // viewModel18 is not declared here, so it comes from the enclosing VehicleAddFragment;
            // this call only starts the save.
            viewModel18.saveVehicle();
        }
    }
}
