/*
 * Hosts the courier's vehicles in a single frame that swaps between a list fragment and an add
 * form. The header title acts as the action button: "Save" submits the form, "Manage" and "Done"
 * toggle list edit mode, and its visibility follows the form's enabled state or the vehicle count.
 * Fragment callbacks and an OK activity result switch the frame back to the list. isAddingVehicle
 * records which fragment is showing so that save and back act on the right one. The
 * isDailyCheckList extra is passed to the form and suppresses the screen-view log.
 */
package com.syrivel.courier.prod.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.BaseActivity;

import app.config.AnalyticsTracker;
import app.config.AppSession;

import app.databinding.ActivityAddVehicleBinding;

import app.delivery.util.DeliveryUtils;

import fragments.AddVehicleFragment;
import app.fragments.VehicleListFragment;

import app.task.Task;

public class VehicleActivity extends DetailViewActivity implements VehicleListFragment.AddVehicleListener, AddVehicleFragment.FormListener {

    /**
     * Replaced by a fresh instance on each switch; only the fragment matching isAddingVehicle is
     * the one in the frame.
     */
    public VehicleListFragment vehicleListFragment;
    public AddVehicleFragment addVehicleFragment;
    ActivityAddVehicleBinding binding;
    /**
     * True while the add form fills the frame; saveButtonPressed and closeDetailView branch on
     * this flag.
     */
    public boolean isAddingVehicle;
    public boolean isDailyCheckList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddVehicleBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.executePendingBindings();
        isDailyCheckList = getIntent().getBooleanExtra("isDailyCheckList", false);
        // Without a courier in the session, the current activity's onboarding action runs first
        // and the view refreshes in its callback, because refreshVehicleView reads the courier's
        // vehicles.
        if (AppSession.getInstance().courier != null) {
            refreshVehicleView();
        } else {
            ((BaseActivity)AppSession.getInstance().currentActivity).runOnboardingAction(new Task() {
                @Override
                public void run() {
                    refreshVehicleView();
                }
            });
        }
        if (!isDailyCheckList){
            AnalyticsTracker.getInstance().logScreenView("My Vehicles");
        }
        setupActivity(this);
    }

    /**
     * Zero vehicles opens the add form directly; one or more opens the list.
     */
    public void refreshVehicleView() {
        if (AppSession.getInstance().courier.getVehicles().size() == 0) {
            showVehicleFragment(true);
        } else {
            showVehicleFragment(false);
        }
    }

    @Override
    public void dummyClicked(View view) {

    }

    /**
     * For the form, the title is first hidden by setHighlighted(false) and labelled "Save"; it
     * reappears when the form calls setSaveEnabled(true). For the list, it becomes "Manage" and
     * updateManageButton decides whether it shows.
     */
    public void showVehicleFragment(boolean add) {
        setHighlighted(false);
        if (add) {
            binding.titleText.setText("Save");
            binding.footerText.setText("Add New Vehicle Details");
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            addVehicleFragment = AddVehicleFragment.newInstance(isDailyCheckList);
            trans.replace(R.id.frame, addVehicleFragment);
            trans.commit();
            isAddingVehicle = true;
            return;
        }

        binding.titleText.setText("Manage");
        binding.titleText.setVisibility(View.VISIBLE);
        binding.footerText.setText("My Vehicles");
        updateManageButton();

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        vehicleListFragment = VehicleListFragment.newInstance();
        trans.replace(R.id.frame, vehicleListFragment);
        trans.commit();
        isAddingVehicle = false;
    }

    public void updateManageButton() {
        // Shows the title only with two or more vehicles; with a single vehicle it is hidden.
        if (AppSession.getInstance().courier.getVehicles().size() > 1) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeDetailView(View v) {
        DeliveryUtils.hideKeyboard();
        // With zero vehicles the screen closes even from the form; from the form with vehicles it
        // returns to the list; from the list it closes.
        if (AppSession.getInstance().courier != null && AppSession.getInstance().courier.getVehicles() != null && AppSession.getInstance().courier.getVehicles().size() == 0)
            finish();
        else if (isAddingVehicle)
            showVehicleFragment(false);
        else
            finish();
    }

    @Override
    public void setHighlighted(boolean state) {
        if (state) binding.titleText.setVisibility(View.VISIBLE);
        else binding.titleText.setVisibility(View.GONE);
    }

    /**
     * On the form it submits, and completion arrives through onVehicleSaved. On the list it
     * toggles edit mode, showing "Done" while editing and "Manage" afterwards with its visibility
     * rechecked.
     */
    public void saveButtonPressed(View v) {
        DeliveryUtils.hideKeyboard();
        if (isAddingVehicle) {
            addVehicleFragment.form.submit();
        } else {
            vehicleListFragment.toggleEditMode();
            vehicleListFragment.refreshVehicleList();
            if (vehicleListFragment.isEditMode()) {
                binding.titleText.setText("Done");
            } else {
                binding.titleText.setText("Manage");
                updateManageButton();
            }
        }
    }

    @Override
    public void onAddVehicle() {
        showVehicleFragment(true);
    }

    @Override
    public void onCancelAdd() {
        showVehicleFragment(false);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        setHighlighted(enabled);
    }

    @Override
    public void onVehicleSaved() {
        showVehicleFragment(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result returns the frame to the list, whatever request it answers.
        if (resultCode == Activity.RESULT_OK) {
            showVehicleFragment(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeDetailView with a null view, so it follows the same rules as the
        // close control.
        closeDetailView(null);
    }
}
