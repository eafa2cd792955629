/*
 * Shows a safety-equipment checklist for one vehicle, passed in through the "rego" extra, and lets
 * the courier toggle items, save them and make the vehicle active. Tapping a cell flips the
 * selected flag on its ConditionModel and reveals the save button. Saving turns condition ids into
 * request fields and sends them through the view model. The success LiveData then hides the
 * indicator, sets RESULT_OK, rebuilds the list and hides the save button, while the message
 * LiveData reports failures. Both the back key and the close action go through closeDetailView,
 * which asks for confirmation while the save button is still visible.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.CourierSession;
import app.config.DialogHelper;
import app.databinding.ContainerItemBase;
import app.databinding.PreferenceEquipmentBinding;
import app.dialogs.ConfirmSaveDialog;
import json.JsonObject;
import app.notifications2.CourierVehicleViewModel;

import com.syrivel.courier.prod.Models.ConditionModel;
import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.Models.SBCourierModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PreferenceEquipmentActivity extends CourierBaseActivity {
    PreferenceEquipmentBinding binding;
    /**
     * ConditionModel objects from the view model, replaced on every refreshView. The cells change
     * these same objects, and saveChecklist reads their selected flags from them.
     */
    ArrayList conditions;
    CourierVehicleViewModel viewModel;
    /**
     * Holds the session courier, not a vehicle. Its vehicle count decides whether the
     * active-vehicle controls are shown.
     */
    public SBCourierModel vehicle;

    /**
     * A selected condition gets the green border and a checked button; an unselected one gets the
     * white border and an unchecked button.
     */
    private void updateCellState(ConditionModel condition, ContainerItemBase checklistCell) {
        if(condition.isSelected()) {
            checklistCell.container.setBackgroundResource(R.drawable.border_vehicle_green_box);
            checklistCell.checkButton.setSelected(true);

        } else {
            checklistCell.container.setBackgroundResource(R.drawable.border_vehicle_white_box);
            checklistCell.checkButton.setSelected(false);
        }
    }

    /**
     * Build and add a vehicle checklist
     * @param linearLayout the layout to add the cell
     * @param b the model to build the cell with
     */
    public void addChecklistCell(final LinearLayout linearLayout, final ConditionModel b) {
        // Inflated with no parent and attachToParent set to false; the root is added to the layout
        // at the end of this method.
        final ContainerItemBase checklistCell = (ContainerItemBase) DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.view_checklist_cell,
                null, false);
        // bind the checklist model
        checklistCell.title.setText(b.getMessage());
        checklistCell.image.setImageResource(b.getImage());

        // update properties
        updateCellState(b, checklistCell);

        // attach event handler
        checklistCell.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changes the model in place, so the choice lasts until refreshView fetches a new
                // conditions list.
                b.setSelected(!b.isSelected());
                updateCellState(b, checklistCell);
                showSaveButton(true);
            }
        });

        // add the checklist cell into the layout view
        linearLayout.addView(checklistCell.getRoot());
    }

    /**
     * Each known id maps to one field with a "true" or "false" string; for example, id 4 selected
     * gives has_helmet="true". Ids outside 0 to 5 are left out. The indicator lasts at most 15
     * seconds and is hidden by either observer.
     */
    public void saveChecklist() {
        HashMap map = new HashMap<>();
        for(Object item : conditions) {
            ConditionModel condition = (ConditionModel)item;

            if(condition.getId() == 4)
                map.put("has_helmet", String.valueOf(condition.isSelected()));

            else if(condition.getId() == 2)
                map.put("has_high_vis_vest", String.valueOf(condition.isSelected()));

            else if(condition.getId() == 0)
                map.put("has_mask", String.valueOf(condition.isSelected()));

            else if(condition.getId() == 3)
                map.put("has_safety_boots", String.valueOf(condition.isSelected()));

            else if(condition.getId() == 5)
                map.put("has_delivery_case", String.valueOf(condition.isSelected()));

            else if(condition.getId() == 1)
                map.put("has_trolley", String.valueOf(condition.isSelected()));
        }

        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
        viewModel.updateCourierDetails(map);
    }

    public void refreshView() {
        // Shown when there is no courier or the courier has two or more vehicles; with exactly one
        // vehicle the controls are hidden.
        if(vehicle == null || vehicle.getVehicles().size() >= 2) {
            binding.activeButtonLayout.setVisibility(View.VISIBLE);
        } else {
            binding.activeButtonLayout.setVisibility(View.GONE);
        }

        // For the active vehicle the toggle is hidden and the title shown; for an inactive vehicle
        // the toggle is offered instead.
        if(viewModel.getSelectedVehicle().isActive()){
            binding.closeButton.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText("I am currently using this vehicle");
        } else {
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setText("Set this vehicle to active");
        }

        // The view model receives true only when the selected vehicle's type is 2.
        conditions = viewModel.getVehicles(viewModel.getSelectedVehicle().getVehicleType() == 2 ? true: false);
        // Existing cells are removed first so that repeated refreshes do not stack duplicate rows.
        binding.vehicleSelectionView.removeAllViews();

        for (Object item : conditions) {
            addChecklistCell(binding.vehicleSelectionView, (ConditionModel) item);
        }
    }

    public void closeDetailView(View view) {
        // A visible save button stands for unsaved changes and triggers the confirm dialog instead
        // of closing.
        if (binding.doneButton.getVisibility() == View.VISIBLE) {
            new ConfirmSaveDialog(CourierSession.getInstance().currentActivity).show();
        } else {
            finish();
        }
    }

    /**
     * Hiding only sets GONE; the text colour and enabled state are restored each time the button
     * is shown.
     */
    protected void showSaveButton(boolean visible) {
        if(visible) {
            binding.doneButton.setTextColor(getResources().getColor(R.color.white));
            binding.doneButton.setEnabled(true);
            binding.doneButton.setVisibility(View.VISIBLE);
        } else {
            binding.doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init session
        CourierSession.getInstance().currentActivity = this;

        // init view model
        viewModel = new ViewModelProvider(this).get(CourierVehicleViewModel.class);

        // load view
        binding = PreferenceEquipmentBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);

        Intent intent = getIntent();
        // Must be set before refreshView, which reads getSelectedVehicle.
        CourierVehicleModel vehicleModel = (CourierVehicleModel)intent.getSerializableExtra("rego");
        viewModel.setSelectedVehicle(vehicleModel);

        vehicle = CourierSession.getInstance().courier;
        // With no courier in the session, no cells are built here.
        if(vehicle != null) {
            refreshView();
        }

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveChecklist();
            }
        });

        // Runs after a successful save or vehicle update; rebuilding the view picks up the new
        // active state and the checklist.
        viewModel.getSuccess().observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {
                DialogHelper.hideIndicator();
                // done
                setResult(RESULT_OK);

                // refresh view
                refreshView();
                showSaveButton(false);
            }
        });

        viewModel.getMessage().observe(this, new Observer<String>(){
            @Override
            public void onChanged(String message) {
                DialogHelper.hideIndicator();
                // A null message is treated as a connection failure.
                if(message == null)
                    DialogHelper.showOkAlert("Vehicle Checklist", "Unable to connect to server, please check your internet connection.");
                else
                    DialogHelper.showOkAlert("Vehicle Checklist", message);
            }
        });

        binding.closeButton.setSelected(false);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips as soon as it is tapped. Answering No flips it back. When the
                // vehicle id is -1 no dialog appears and the flipped state remains.
                binding.closeButton.setSelected(!binding.closeButton.isSelected());
                if(viewModel.getSelectedVehicle().getId() != -1){
                    DialogHelper.showAlert("Are you sure?", "This action will set your existing active vehicle to inactive",
                            new CharSequence[] {"No", "Yes"},
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Yes sends the selected vehicle's id; any other button
                                    // restores the toggle.
                                    if(view.getId() == R.id.yes_btn) {
                                        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
                                        viewModel.updateVehicleTerms(viewModel.getSelectedVehicle().getId());
                                    } else {
                                        binding.closeButton.setSelected(!binding.closeButton.isSelected());
                                    }
                                }
                            });
                }
            }
        });

        // hide save button by default
        showSaveButton(false);
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through the same unsaved-changes check as the close button.
        closeDetailView(null);
    }
}
