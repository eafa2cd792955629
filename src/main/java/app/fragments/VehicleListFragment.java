/*
 * Builds a list of the courier's vehicles as cards, with active vehicles first, an equipment count
 * on each card, and either edit controls or delete buttons depending on edit mode. onCreateView
 * gets a fragment-scoped view model and inflates the layout. When the session has no courier yet,
 * it first runs an onboarding action that loads the courier, then calls observeViewModel;
 * otherwise it calls observeViewModel directly. observeViewModel selects the first active vehicle,
 * draws the list and observes the view model's success and error LiveData, which hide the progress
 * indicator and redraw the list or show an alert. Deletion passes the card's position through
 * confirmDeleteVehicle to viewModel.removeVehicle. The host context must implement
 * AddVehicleListener, which onAttach checks.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.Activity.PreferenceEquipmentActivity;
import com.syrivel.courier.prod.Models.ConditionModel;
import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.CourierBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.databinding.CardBinding;
import app.databinding.RegoInfoBinding;

import app.config.AppFonts;
import app.config.CourierSession;
import app.config.DialogHelper;

import app.delivery.util.DeliveryConditions;
import app.delivery.util.FontSpan;
import app.delivery.util.VehicleTypes;

import app.notifications2.VehicleListViewModel;

import app.task.Task;

public class VehicleListFragment extends JobOfferFragment {



    /**
     * Implemented by the host context and called when "Add Another Vehicle" is tapped.
     */
    public interface AddVehicleListener {
        void onAddVehicle();
    }
    AddVehicleListener listener;
    public VehicleListViewModel viewModel;


    RegoInfoBinding binding;
    /**
     * When true, cards show delete buttons and the add button is left out; only toggleEditMode
     * changes it.
     */
    boolean editMode;




    /**
     * Needs both binding and viewModel set. Each call registers a new pair of observers against
     * the view lifecycle.
     */
    private void observeViewModel() {

        // Selects the id of the first active vehicle in the session courier's list. If no vehicle
        // is active, the selection is left unchanged.
        for(final CourierVehicleModel vehicle : CourierSession.getInstance().courier.getVehicles()) {
            if(vehicle.isActive()) {
                viewModel.setSelectedIndex(vehicle.getId());
                break;
            }
        }



        refreshVehicleList();

        viewModel.successLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                handleRefresh(isSuccess);
            }

            // The list is redrawn only when the value is true; a false value just hides the
            // indicator.
            void handleRefresh(boolean isSuccess) {
                DialogHelper.hideIndicator();
                if(isSuccess) {
                    refreshVehicleList();
                }
            }
        });

        viewModel.errorLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                handleError(error);
            }

            // A null error only hides the indicator, so no empty alert appears.
            void handleError(String error) {
                DialogHelper.hideIndicator();
                if(error != null) {
                    DialogHelper.showOkAlert("My Vehicles", error);
                }
            }
        });

    }

    /**
     * Redraws from scratch. Clearing the container first stops cards from repeating on each
     * success update.
     */
    public void refreshVehicleList() {

        if(viewModel.getCourier() == null) {
            viewModel.loadCourier();
        }

        binding.regoLinear.removeAllViews();


        // Active vehicles first
        Collections.sort(viewModel.getVehicles(), new Comparator<CourierVehicleModel>() {
            // Compares the arguments in reverse, so true sorts before false: [inactive A, active
            // B] becomes [B, A]. Collections.sort is stable, so order within each group is kept.
            // The sort is done in place on the list getVehicles returns.
            public int compare(CourierVehicleModel vehicle1, CourierVehicleModel vehicle2) {
                return Boolean.compare(vehicle2.isActive(), vehicle1.isActive());
            }
        });


        // Counts positions in the sorted order; this is the index that deletion later uses.
        int i = 0;
        for (final CourierVehicleModel vehicle : viewModel.getVehicles()) {
            CardBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_vehicle_rego_cell, null, false);
            cardBinding.actionText.setText(vehicle.getLicencePlate());
            cardBinding.closeButton.setTag(vehicle.getId());
            // Opens PreferenceEquipmentActivity with the vehicle as the "rego" extra and request
            // code 0, the same as tapping the card at 336.
            cardBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), PreferenceEquipmentActivity.class);
                    intent.putExtra("rego", vehicle);
                    startActivityForResult(intent, 0);
                }
            });


            cardBinding.iconImage.setImageResource(VehicleTypes.getInstance().findById(vehicle.getVehicleType()).getIconResource());



            // Optional conditions are included only when the vehicle type's category is exactly 2.
            boolean showOptional = VehicleTypes.getInstance().findById(vehicle.getVehicleType()).getCategory() == 2;
            // Counts the selected entries, so 3 selected out of 5 gives "3/5".
            ArrayList<ConditionModel> conditions = new DeliveryConditions().buildConditions(showOptional);
            int selectedCount = 0;
            for (ConditionModel condition : conditions) {
                if (condition.isSelected()) {
                    selectedCount++;
                }
            }
            String count = "" + selectedCount + "/" + conditions.size();
            cardBinding.subtitleText.setText("Equipped with " + count + " items", TextView.BufferType.SPANNABLE);

            Spannable spannable = (Spannable) cardBinding.subtitleText.getText();
            // Regular font is applied over the whole subtitle first, then bold over the count. For
            // "Equipped with 3/5 items" the bold range is 14 to 17, end exclusive.
            spannable.setSpan(new FontSpan("", AppFonts.regularFont() ), 0, cardBinding.subtitleText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The count starts right after "Equipped with " (14 characters)
            spannable.setSpan(new FontSpan("", AppFonts.boldFont() ), 14, count.length() + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);





            // The delete button carries the vehicle's position in the sorted list
            cardBinding.buttonLayout.setTag(i);
            // Checks the session courier's vehicle count rather than the view model's; with
            // exactly one vehicle it shows a toast instead of asking to delete.
            cardBinding.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(CourierSession.getInstance().courier.getVehicles().size() == 1) {
                        Toast.makeText(getActivity(), "You must always have at least one vehicle associated with your account.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        confirmDeleteVehicle((int)view.getTag());
                    }

                }
            });


            // Only vehicles that can be activated get a tappable card and the equipment subtitle.
            // In the else branch the footer and subtitle keep their layout defaults.
            if(vehicle.isCanActivate()) {
                cardBinding.footerText.setVisibility(View.GONE);
                cardBinding.subtitleText.setVisibility(View.VISIBLE);
                cardBinding.closeButton.setVisibility(View.VISIBLE);
                cardBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PreferenceEquipmentActivity.class);
                        intent.putExtra("rego", vehicle);
                        startActivityForResult(intent, 0);
                    }
                });
            }
            else {
                cardBinding.closeButton.setVisibility(View.GONE);
                cardBinding.getRoot().setOnClickListener(null);
            }

            // This runs after the activation branch and overrides its close button visibility, so
            // in edit mode the button is always hidden, and outside edit mode it is shown only
            // for vehicles that can be activated.
            if(editMode) {
                cardBinding.closeButton.setVisibility(View.GONE);
                cardBinding.buttonLayout.setVisibility(View.VISIBLE);
            }
            else {
                cardBinding.buttonLayout.setVisibility(View.GONE);
                cardBinding.closeButton.setVisibility(vehicle.isCanActivate() ? View.VISIBLE : View.GONE);
            }

            // The "active" title appears only when there is more than one vehicle; after sorting,
            // these cards are at the top.
            if(viewModel.getVehicles().size() > 1 && vehicle.isActive()) {
                cardBinding.titleText.setVisibility(View.VISIBLE);
            }


            // With a single vehicle the delete control is hidden even in edit mode, matching the
            // guard at 321.
            if(viewModel.getVehicles().size() == 1) {
                cardBinding.buttonLayout.setVisibility(View.GONE);
            }


            binding.regoLinear.addView(cardBinding.getRoot());
            i++;
        }


        // The add button is appended after the last card, so it always sits at the end of the
        // list.
        if(!editMode) {


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Button button = new Button(getActivity());
            button.setText("Add Another Vehicle");
            button.setTypeface(AppFonts.boldFont());
            button.setTextColor(getActivity().getResources().getColor(R.color.delivery_green));

            button.setLayoutParams(params);
            button.setGravity(Gravity.CENTER_HORIZONTAL);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            button.setBackgroundResource(R.drawable.empty_background);
            binding.regoLinear.addView(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddVehicle();
                }
            });

            binding.infoBox.setBackgroundResource(R.drawable.rounded_disabled);
            binding.alertBoxText.setText("Have your registration and insurance expiry dates on hand when adding a new vehicle.\nYou will receive an email requesting mandatory proof of insurance documentation for any vehicle you add to your driver profile.");
        }
        else {
            binding.infoBox.setBackground(null);
            binding.alertBoxText.setText("You must always have at least one vehicle associated with your account.");
        }
    }



    /**
     * Only the button with id yes_btn deletes. The indicator lasts at most 15 seconds and is
     * hidden by whichever success or error observer fires.
     */
    public void confirmDeleteVehicle(final int vehicleIndex) {
        DialogHelper.showAlert("Are You Sure?", "Deleting this vehicle cannot be undone.", new CharSequence[] {"Cancel", "Yes"}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( v.getId() == R.id.yes_btn) {
                    DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
                    viewModel.removeVehicle(vehicleIndex);
                }
            }
        });
    }



    /**
     * A context that does not implement AddVehicleListener fails here with a ClassCastException
     * that carries a new message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (AddVehicleListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        viewModel = new ViewModelProvider(this).get(VehicleListViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_list, container, false);

        // Drawing waits until the onboarding task has run and the courier has been loaded.
        if(CourierSession.getInstance().courier == null) {
            ((CourierBaseActivity) getActivity()).runOnboardingAction(new Task() {
                @Override
                public void run() {
                    viewModel.loadCourier();
                    reloadVehicles(VehicleListFragment.this);
                }
            });
        }
        else {
            observeViewModel();
        }

        return binding.getRoot();
    }

    static void reloadVehicles(VehicleListFragment fragment) {
        fragment.observeViewModel();
    }

    public static VehicleListFragment newInstance() {
        VehicleListFragment f = new VehicleListFragment();
        return f;
    }
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only flips the flag; refreshVehicleList must be called afterwards for the cards to change.
     */
    public void toggleEditMode() {
        editMode = !editMode;
    }


}
