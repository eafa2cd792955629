/*
 * Form for adding a vehicle, built from three inputs: a type returned by VehicleInfoActivity, two
 * expiry dates from one shared DatePickerDialog, and a licence plate watched by this fragment as a
 * TextWatcher. Each input is written into the CourierVehicleModel held by VehicleViewModel and
 * then triggers updateSaveState, which tells the host through Callback whether saving is allowed.
 * When the view model's vehicleSaved becomes true, a daily-checklist flow finishes the activity
 * with RESULT_OK; otherwise the host is notified. The host activity must implement Callback, and
 * onCreateView must run before any click, because the dialog and view model are created there.
 */
package app.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.Activity.SCProfileVehicleInfoActivity;
import com.syrivel.courier.prod.Activity.VehicleInfoActivity;
import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.R;

import java.util.Calendar;

import app.databinding.SignupFormBinding;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.CourierSession;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.VehicleTypes;

import app.notifications2.VehicleViewModel;

public class VehicleAddFragment extends JobOfferFragment implements TextWatcher, DatePickerDialog.OnDateSetListener {

    /**
     * Set in onAttach from the host context and used by updateSaveState and the save observer.
     */
    Callback callback;

    public interface Callback {
        void setSaveEnabled(boolean enabled);
        void onVehicleSaved();
    }
    SignupFormBinding binding;
    public VehicleViewModel viewModel18;
    DatePickerDialog dateDialog;
    /**
     * The three labels double as placeholder button text. updateSaveState compares button text
     * against them to decide whether a value was picked, so a label change must keep the
     * placeholder and the comparison in step.
     */
    String vehicleTypeLabel = "Vehicle Type";
    String registrationExpiryLabel = "Registration Expiry Date";
    String insuranceExpiryLabel = "Insurance Expiry Date";
    /**
     * Tells onDateSet which button the shared dialog was opened for; the click listener sets it
     * before calling show.
     */
    boolean isRegistrationDate = true;
    boolean isDailyChecklist;


    /**
     * The argument key must match the one read in onCreateView. The screen view is logged when the
     * fragment is created, not when it is shown.
     */
    public static VehicleAddFragment newInstance(boolean isFromDailyCheckList) {
        VehicleAddFragment fragment = new VehicleAddFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDailyCheckList", isFromDailyCheckList);
        fragment.setArguments(args);
        AnalyticsTracker.getInstance().logScreenView("Add New Vehicle Details");
        return fragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        try {
            // A host that does not implement Callback fails here, at attach time, instead of at
            // the first save-state update.
            callback = (Callback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface");
        }
    }


    /**
     * The final else serves every other view id, which in practice is only the insurance button,
     * because only three buttons are given this listener.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.typeButton) {
                Intent intent = new Intent(getActivity(), VehicleInfoActivity.class);
                intent.putExtra("FROM_ADD_FORM", true);
                // -1 means no type chosen yet, so the current type is passed only once one is set.
                if (viewModel18.getVehicle().getVehicleType() != -1) {
                    intent.putExtra("vehicleType", viewModel18.getVehicle().getVehicleType());
                }
                // onActivityResult tests only the result code, not this request code of 0.
                startActivityForResult(intent, 0);

            } else if (v.getId() == R.id.regoExpiryButton) {
                isRegistrationDate = true;
                dateDialog.show();
                DeliveryUtils.hideKeyboard();

            } else {
                isRegistrationDate = false;
                dateDialog.show();
                DeliveryUtils.hideKeyboard();

            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDailyChecklist = getArguments().getBoolean("isDailyCheckList");
        // A fresh empty vehicle is set each time the view is created, replacing any earlier one in
        // this fragment-scoped model.
        viewModel18 = new ViewModelProvider(this).get(VehicleViewModel.class);
        CourierVehicleModel ve = new CourierVehicleModel();
        viewModel18.setVehicle(ve);
        Calendar c = Calendar.getInstance();
        // The dialog starts at today's date and keeps the last picked date for the next opening.
        dateDialog = new DatePickerDialog(getContext(), this,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_add, container, false);
        binding.licencePlateEditText.addTextChangedListener(this);
        binding.typeButton.setOnClickListener(clickListener);
        binding.typeButton.setText(vehicleTypeLabel);
        binding.regoExpiryButton.setText(registrationExpiryLabel);
        binding.insuranceExpiryButton.setText(insuranceExpiryLabel);
        binding.regoExpiryButton.setOnClickListener(clickListener);
        binding.insuranceExpiryButton.setOnClickListener(clickListener);
        // When the courier has no vehicles yet, the type defaults to the courier's vehicleID and,
        // if it is above -1, its name is shown in black, as if the user had chosen it.
        if (CourierSession.getInstance().courier != null) {
            if (CourierSession.getInstance().courier.getVehicles() == null ||
                    CourierSession.getInstance().courier.getVehicles().size() == 0) {
                viewModel18.getVehicle().setVehicleType(CourierSession.getInstance().courier.getVehicleID());
                if (viewModel18.getVehicle().getVehicleType() > -1) {
                    binding.typeButton.setText(VehicleTypes.getInstance().findById(CourierSession.getInstance().courier.getVehicleID()).getName());
                    binding.typeButton.setTextColor(Color.BLACK);
                }
            }
        }
        // Observing with the view lifecycle owner stops updates once this fragment's view is
        // destroyed.
        viewModel18.vehicleSaved.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVehicleSaved) {
                if (isVehicleSaved) {
                    if (isDailyChecklist) {
                        // -1 is the value of Activity.RESULT_OK.
                        getActivity().setResult(-1);
                        getActivity().finish();
                    } else {
                        callback.onVehicleSaved();
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("mac", "VehicleAddFragment onActivityResult");
        // The picked option arrives in the "vehicle" extra as a serialized VehicleOption.
        if (resultCode == AppConstants.notificationIdFive) {
            SCProfileVehicleInfoActivity.VehicleOption vehicle = (SCProfileVehicleInfoActivity.VehicleOption) data.getSerializableExtra("vehicle");
            binding.typeButton.setText(vehicle.getTitle());
            binding.typeButton.setTextColor(Color.BLACK);
            viewModel18.getVehicle().setVehicleType(vehicle.getVehicleType());
            updateSaveState();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Only the date changes; the time of day stays at now. The month is zero-based as
        // DatePicker supplies it, so 5 March arrives as month 2. The button shows the slash
        // format, while the model stores the ISO format.
        c.set(year, month, day);
        if (isRegistrationDate) {
            binding.regoExpiryButton.setText(DeliveryUtils.formatDateSlash(c.getTime()));
            binding.regoExpiryButton.setTextColor(Color.BLACK);
            viewModel18.getVehicle().setRegistrationExpiryDate(DeliveryUtils.formatIsoDate(c.getTime()));
        } else {
            binding.insuranceExpiryButton.setText(DeliveryUtils.formatDateSlash(c.getTime()));
            binding.insuranceExpiryButton.setTextColor(Color.BLACK);
            viewModel18.getVehicle().setInsuranceExpiryDate(DeliveryUtils.formatIsoDate(c.getTime()));
        }
        updateSaveState();
    }

    private void updateSaveState() {
        // Saving is enabled only when the plate is non-empty, a type other than -1 is set, and
        // none of the three buttons still shows its placeholder. Example: plate "ABC123", type
        // picked, only registration date set; the insurance button still reads "Insurance Expiry
        // Date", so the result is false.
        if (viewModel18.getVehicle().getLicencePlate() != null && !viewModel18.getVehicle().getLicencePlate().equals("")
                && viewModel18.getVehicle().getVehicleType() != -1 && !binding.typeButton.getText().toString().equals(vehicleTypeLabel)
                && !binding.regoExpiryButton.getText().toString().equals(registrationExpiryLabel) && !binding.insuranceExpiryButton.getText().toString().equals(insuranceExpiryLabel)) {
            callback.setSaveEnabled(true);
        } else {
            callback.setSaveEnabled(false);
        }
    }

    /**
     * Left empty because only afterTextChanged is needed; TextWatcher requires all three methods.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is stored on every edit, so clearing the field stores "" and
        // disables saving.
        viewModel18.getVehicle().setLicencePlate(s.toString());
        updateSaveState();
    }
}
