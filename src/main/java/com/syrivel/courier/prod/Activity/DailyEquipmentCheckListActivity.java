/*
 * Runs the daily vehicle and equipment checklist a courier goes through before reaching
 * NavHostActivity. On create it loads the courier if needed, shows the chosen vehicle, and builds
 * one toggle cell per condition from SafetyCheckViewModel; toggling a cell writes the matching
 * equipment flag straight onto the session courier. Submitting sends the vehicle id stored as
 * hintText's tag through the view model, whose success LiveData records today's date, saves the
 * session, then waits for a connection before asking for notification permission and leaving.
 * Vehicle choice goes through VehicleSelectionDialog or VehicleActivity.
 */
package com.syrivel.courier.prod.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.AnalyticsTracker;
import app.config.AppSession;
import app.config.DialogHelper;

import app.databinding.ContainerItemBase;
import app.databinding.LayoutBindingBase;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.VehicleTypes;

import app.dialogs.VehicleSelectionDialog;

import app.notifications2.SafetyCheckViewModel;

import app.task.Task;

import com.syrivel.courier.prod.Models.ConditionModel;
import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;
import com.syrivel.courier.prod.common.NavHostActivity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Date;

public class DailyEquipmentCheckListActivity extends CourierBaseActivity implements VehicleSelectionDialog.VehicleSelectionListener {

    LayoutBindingBase binding;
    SafetyCheckViewModel viewModel;
    /**
     * Condition list for the vehicle currently shown; populateConditions replaces it, and each
     * cell's click handler changes these same objects.
     */
    ArrayList<ConditionModel> conditions;
    /**
     * Registered in onCreate; exitActivity registers again only if onDestroy has cleared it.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    /**
     * Finishes this activity after starting the main screen, so the checklist does not remain
     * behind it.
     */
    private void goToNavHost() {
        Intent intent = new Intent(this, NavHostActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Last step after a successful submission: on API 33 (TIRAMISU) and up it requests the
     * notification permission if not yet granted; below that, or when already granted, it
     * navigates straight on. Both permission callbacks navigate whatever the answer, so the
     * request only delays leaving.
     */
    private void exitActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                try {
                    if (permissionLauncher == null) {
                        permissionLauncher = registerForActivityResult(
                                new ActivityResultContracts.RequestPermission(),
                                result -> onNotificationPermissionResult(result)
                        );
                    }
                    // If registering or launching throws, the catch still moves on to the main
                    // screen, so the courier is not left on this screen.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } catch (Exception e) {
                    goToNavHost();
                }
            } else {
                // Already granted
                goToNavHost();
            }
        } else {
            goToNavHost();
        }
    }

    /**
     * Grant and denial lead to the same place; the answer is not stored.
     */
    private void onNotificationPermissionResult(Boolean isGranted) {
        goToNavHost();
    }

    /**
     * Shows the selected state as a green or white border and, when a courier is in session,
     * copies it onto the courier by condition id: 0 setHasMask, 1 setHasTrolley, 2 setHasHighVest,
     * 3 setHasSafetyBoots, 4 setHasHelmet, 5 setHasCase. Any other id only changes the cell's
     * look, and with no courier nothing is recorded.
     */
    private void updateConditionCell(ConditionModel condition, ContainerItemBase cell) {
        if (condition.isSelected()) {
            cell.container.setBackgroundResource(R.drawable.border_vehicle_green_box);
            cell.checkButton.setSelected(true);
        } else {
            cell.container.setBackgroundResource(R.drawable.border_vehicle_white_box);
            cell.checkButton.setSelected(false);
        }
        // The flag is read back from checkButton, which was set just above, so it always equals
        // condition.isSelected().
        if (AppSession.getInstance().courier != null) {
            if (condition.getId() == 0) {
                AppSession.getInstance().courier.setHasMask(cell.checkButton.isSelected());
            }
            if (condition.getId() == 1) {
                AppSession.getInstance().courier.setHasTrolley(cell.checkButton.isSelected());
            }
            if (condition.getId() == 2) {
                AppSession.getInstance().courier.setHasHighVest(cell.checkButton.isSelected());
            }
            if (condition.getId() == 3) {
                AppSession.getInstance().courier.setHasSafetyBoots(cell.checkButton.isSelected());
            }
            if (condition.getId() == 4) {
                AppSession.getInstance().courier.setHasHelmet(cell.checkButton.isSelected());
            }
            if (condition.getId() == 5) {
                AppSession.getInstance().courier.setHasCase(cell.checkButton.isSelected());
            }
        }
    }

    /**
     * Removes the existing cells first, so showing another vehicle replaces the list instead of
     * appending to it. The same flag picks the filtered list and hides bodyLayout for heavy
     * vehicles.
     */
    private void populateConditions(boolean isHeavyVehicle) {
        binding.buttonRow.removeAllViews();
        conditions = viewModel.getFilteredItems(isHeavyVehicle);
        for (ConditionModel condition : conditions) {
            addConditionCell(binding.buttonRow, condition);
        }
        if (isHeavyVehicle) {
            binding.bodyLayout.setVisibility(View.GONE);
        } else {
            binding.bodyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tag is a list position, not a vehicle id: only the vehicle at that position is made
     * active and every other one inactive. Example: tag 1 with three vehicles leaves them false,
     * true, false, and the second one is shown.
     */
    @Override
    public void onVehicleSelected(int vehicleButtonTag) {
        int index = 0;
        for (CourierVehicleModel m : AppSession.getInstance().courier.getVehicles()) {
            if (vehicleButtonTag == index) {
                m.setActive(true);
            } else {
                m.setActive(false);
            }
            index++;
        }
        showVehicle((CourierVehicleModel) AppSession.getInstance().courier.getVehicles().get(vehicleButtonTag));

    }

    /**
     * Inflates a cell with no parent, renders it once, wires its button to flip the condition's
     * flag and render again, and only then adds it to the row. The handler holds this condition
     * object, so the change is also visible through the conditions field.
     */
    public void addConditionCell(LinearLayout vehicleButtonRow, ConditionModel condition) {
        ContainerItemBase cell = DataBindingUtil.inflate(LayoutInflater.from(DailyEquipmentCheckListActivity.this), R.layout.view_checklist_cell, null, false);
        cell.title.setText(condition.getMessage());
        cell.image.setImageResource(condition.getImage());
        updateConditionCell(condition, cell);
        cell.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition.setSelected(!condition.isSelected());
                updateConditionCell(condition, cell);
            }
        });
        vehicleButtonRow.addView(cell.getRoot());
    }


    /**
     * Changes only the look of the heavy toggle; the selected state of check_button2 is what
     * heavyButtonPressed reads back.
     */
    public void setHeavyButtonState(boolean isHeavyVehicle) {
        if (isHeavyVehicle) {
            findViewById(R.id.container2).setBackgroundResource(R.drawable.border_vehicle_green_box);
            findViewById(R.id.check_button2).setSelected(true);
        } else {
            findViewById(R.id.container2).setBackgroundResource(R.drawable.border_vehicle_white_box);
            findViewById(R.id.check_button2).setSelected(false);
        }
    }

    /**
     * setSideMenuOpen(true) runs before the approval check, so it applies on both paths. A missing
     * or unapproved courier skips the checklist and goes to the main screen.
     */
    public void initVehicleState() {
        AppSession.getInstance().setSideMenuOpen(true);
        if (AppSession.getInstance().courier != null && AppSession.getInstance().courier.getApproved()) {
            showVehicleDetails();
            if (AppSession.getInstance().courier.getHeavy()) {
                setHeavyButtonState(true);
            }
        } else {
            goToNavHost();
        }
    }

    /**
     * Toggles by reading the button's current selected state, so the view itself is the only place
     * this choice is kept.
     */
    public void heavyButtonPressed(View v) {
        if (!findViewById(R.id.check_button2).isSelected()) {
            setHeavyButtonState(true);
        } else {
            setHeavyButtonState(false);
        }
    }


    /**
     * First shows the courier's default vehicle type name and icon, then refines by vehicle count.
     * None shows the red warning with a close button. A single vehicle that cannot be activated
     * shows the warning but is still shown. A single other vehicle is shown plainly. Several show
     * the back button and the first active one; if none is active, the default display stays and
     * no new tag is set.
     */
    public void showVehicleDetails() {
        binding.hintText.setText(VehicleTypes.getInstance().findById(AppSession.getInstance().courier.getVehicleID()).getName());
        binding.iconView.setImageResource(VehicleTypes.getInstance().findById(AppSession.getInstance().courier.getVehicleID()).getIconResId());
        if (AppSession.getInstance().courier.getVehicles().size() == 0) {
            binding.titleText.setText("More Details Required");
            binding.titleText.setTextColor(getResources().getColor(R.color.delivery_red));
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        } else if (AppSession.getInstance().courier.getVehicles().size() == 1 && !((CourierVehicleModel) AppSession.getInstance().courier.getVehicles().get(0)).isCanActivate()) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
            showVehicle((CourierVehicleModel) AppSession.getInstance().courier.getVehicles().get(0));
            binding.titleText.setText("More Details Required");
            binding.titleText.setTextColor(getResources().getColor(R.color.delivery_red));
            showVehicle((CourierVehicleModel) AppSession.getInstance().courier.getVehicles().get(0));
        } else if (AppSession.getInstance().courier.getVehicles().size() == 1) {
            binding.titleText.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
            showVehicle((CourierVehicleModel) AppSession.getInstance().courier.getVehicles().get(0));
        } else if (AppSession.getInstance().courier.getVehicles().size() > 1) {
            binding.backButton.setVisibility(View.VISIBLE);
            for (CourierVehicleModel model : AppSession.getInstance().courier.getVehicles()) {
                if (model.isActive()) {
                    showVehicle(model);
                    break;
                }
            }
        }
    }

    /**
     * Stores the vehicle id as hintText's tag, which submitEquipmentResult later sends. Only
     * vehicle type 2 rebuilds the list on the heavy path.
     */
    public void showVehicle(CourierVehicleModel model) {
        binding.hintText.setText(model.getLicencePlate());
        binding.hintText.setTag(model.getId());
        binding.iconView.setImageResource(VehicleTypes.getInstance().findById(model.getVehicleType()).getIconResId());
        populateConditions(model.getVehicleType() == 2);
    }

    /**
     * With no vehicles it opens VehicleActivity to add one (request code 0); with more than one it
     * offers the selection dialog; with exactly one nothing happens, since showVehicleDetails
     * already shows it.
     */
    public void openVehicleSelection() {
        if (AppSession.getInstance().courier.getVehicles().size() == 0) {

            Intent intent = new Intent(DailyEquipmentCheckListActivity.this, VehicleActivity.class);
            intent.putExtra("isDailyCheckList", true);
            startActivityForResult(intent, 0);
        } else if (AppSession.getInstance().courier.getVehicles().size() > 1) {
            new VehicleSelectionDialog(this, this).show();
        }

    }

    /**
     * Empty, with no super call, so the back button does not leave the checklist.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Refreshes the vehicle display whatever the request or result code, so a vehicle added in
     * VehicleActivity appears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showVehicleDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SafetyCheckViewModel.class);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_equipment_checklist);
        // Registered in onCreate because the result API requires registration before the activity
        // is started; this callback also just navigates on.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                result -> onLaunchPermissionResult(result)
        );

        // Seeds the non-heavy list so conditions is set before any vehicle is shown.
        conditions = viewModel.getFilteredItems(false);

        if (AppSession.getInstance().courier != null) {
            initVehicleState();
        } else {
            // Without a cached courier, vehicle setup waits until loadCourier finishes.
            loadCourier(new Task() {
                @Override
                public void run() {
                    initVehicleState();
                }
            });
        }

        // Fires when a submission succeeds: stores the current date under equipment_checklist,
        // hides the indicator, saves the returned courier, and leaves only after a connection
        // check passes.
        viewModel.getCourierLiveData().observe(DailyEquipmentCheckListActivity.this, new Observer<json.JsonObject>() {
            @Override
            public void onChanged(json.JsonObject result) {
                // remember the date of this checklist submission
                CourierPrefs.putString(AppSession.getInstance().currentActivity, "equipment_checklist", DeliveryUtils.formatIsoDate(new Date()));

                DialogHelper.hideIndicator();
                DeliveryUtils.saveCourierSession(result);
                checkConnectionAndRetry();
            }
        });
        // Observe error messages
        viewModel.getErrorMessage().observe(DailyEquipmentCheckListActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // A failure hides the indicator and shows the server message; the screen stays
                // open, so the courier can submit again.
                DialogHelper.hideIndicator();
                DialogHelper.showOkAlert("Daily CheckList", error);
            }
        });

        AnalyticsTracker.getInstance().logScreenView("Vehicle & Equipment Check");
    }

    @Override
    protected void onDestroy() {
        // Once cleared, a later exitActivity call takes the registration branch.
        permissionLauncher = null;
        super.onDestroy();
    }

    private void onLaunchPermissionResult(Boolean isGranted) {
        goToNavHost();
    }

    /**
     * Needs the vehicle id that only showVehicle puts on hintText's tag; without one it asks for
     * rego details instead of submitting. The request also sends menuButton's selected state, and
     * the result arrives through the observers set up in onCreate.
     */
    public void submitEquipmentResult(View v) {
        Log.d("mac", "submitEquipmentResult");
        if (binding.hintText.getTag() == null) {
            DialogHelper.showOkAlert("Daily CheckList", "Please provide your Vehicle Rego information");
        } else {
            DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
            viewModel.submitCourierVehicle((Integer) binding.hintText.getTag(), binding.menuButton.isSelected());

        }
    }

    /**
     * Loads the courier first when the session has none, then opens vehicle selection.
     */
    public void vehicleButtonPressed(View v) {
        if (AppSession.getInstance().courier == null) {
            loadCourier(new Task() {
                @Override
                public void run() {
                    openVehicleSelection();
                }
            });

        } else {
            openVehicleSelection();
        }
    }


    /**
     * A non-null tag from checkConnection counts as success and exits. Otherwise an alert appears
     * whose OK runs the same check again after 1000 ms, so it retries once per tap until a check
     * passes.
     */
    public void checkConnectionAndRetry() {
        checkConnection(new Task() {
            @Override
            public void run() {

                if (tag != null) {
                    ((Boolean) tag).booleanValue();
                    exitActivity();
                } else {
                    DialogHelper.showAlert("No internet connection", "Unable to connect to server, please check your internet connection.", new CharSequence[]{"OK"}, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkConnectionAndRetry();
                                }
                            }, 1000);
                        }
                    });
                }
            }
        });
    }
}
