/*
 * Collects a courier's sign-up details, checks them, and hands them to SignupViewModel for
 * registration. onCreate first registers observers on the view model's courier and error streams,
 * then inflates the form and calls setUpForm. setUpForm binds the field watchers, the register
 * button, the default country and the vehicle list, then asks the view model to load preferences.
 * register runs validateForm and, on success, builds a SerializableRequest and submits it. The
 * courier observer stores the returned tokens and moves on to mobile PIN verification, while the
 * error observer clears the loading flag and marks the reported field. The inherited loading flag
 * blocks repeated submits and navigation, and is cleared on resume, on any activity result and on
 * error.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.Models.SBCountryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.config.AnalyticsTracker;
import app.config.ApiConfig;
import app.config.AppConstants;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.NotificationHandler;

import app.databinding.SignupFormBinding2;

import dialog.SelectionListener;
import ui.dialog.signup.SignUpListDialog;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import app.dialogs.OptionStackDialog;

import app.model.SelectionGroup;
import app.model.SerializableRequest;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;
import app.delivery.util.VehicleTypes;

import app.notifications2.SignupViewModel;

public class SCSignupActivity extends EquipmentChecklistActivity implements OptionStackDialog.OptionListener {
    /**
     * Request code used when opening address autocompletion; onActivityResult branches on the
     * result code, not on this value.
     */
    public static int ADDRESS_REQUEST_CODE = 2222;
    /**
     * Country whose code goes into the registration request; register calls getCode on it, so
     * setUpForm must have set it first.
     */
    SBCountryModel selectedCountry;
    SignupFormBinding2 binding;
    SignupViewModel viewModel;
    /**
     * Filled in setUpForm with every OptionItem that VehicleTypes reports.
     */
    ArrayList vehicleOptions = new ArrayList();

    /**
     * Checks the fields in a fixed top-to-bottom order and stops at the first failure, showing a
     * toast and marking only that field. It returns true only when every text field is non-empty
     * and the guidelines button is selected. For example, with last name and email both empty,
     * only last name is flagged. Text is not trimmed, so a field holding only spaces counts as
     * filled.
     */
    private boolean validateForm() {
        // Every marker and border is reset first, so a field fixed since the last attempt loses
        // its error look; this also hides the password message that the server-error observer can
        // show.
        binding.passwordErrorMsg.setVisibility(View.GONE);
        binding.lastNameErrorImage.setVisibility(View.GONE);
        binding.emailErrorImage.setVisibility(View.GONE);
        binding.mobileErrorImage.setVisibility(View.GONE);
        binding.passwordErrorImage.setVisibility(View.GONE);
        binding.vehicleErrorImage.setVisibility(View.GONE);
        binding.addressErrorImage.setVisibility(View.GONE);
        binding.firstNameErrorImage.setVisibility(View.GONE);
        binding.workDaysErrorMessage.setVisibility(View.GONE);
        binding.workHoursErrorImage.setVisibility(View.GONE);

        binding.firstNameView.setBackgroundResource(R.drawable.border_box);
        binding.lastNameView.setBackgroundResource(R.drawable.border_box);
        binding.emailView.setBackgroundResource(R.drawable.border_box);
        binding.mobileView.setBackgroundResource(R.drawable.border_box);
        binding.passwordView.setBackgroundResource(R.drawable.border_box);
        binding.vehicleView.setBackgroundResource(R.drawable.border_box);
        binding.addressView.setBackgroundResource(R.drawable.border_box);
        binding.workDaysView.setBackgroundResource(R.drawable.border_box);
        binding.workHoursView.setBackgroundResource(R.drawable.border_box);

        if (binding.etFirstName.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_first_name_is_required), Toast.LENGTH_SHORT).show();
            binding.firstNameErrorImage.setVisibility(View.VISIBLE);
            binding.firstNameView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (binding.etLastName.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_last_name_is_required), Toast.LENGTH_SHORT).show();
            binding.lastNameErrorImage.setVisibility(View.VISIBLE);
            binding.lastNameView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (binding.etEmail.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_email_is_required), Toast.LENGTH_SHORT).show();
            binding.emailErrorImage.setVisibility(View.VISIBLE);
            binding.emailView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (binding.etMobile.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_phone_number_is_invalid), Toast.LENGTH_SHORT).show();
            binding.mobileErrorImage.setVisibility(View.VISIBLE);
            binding.mobileView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (binding.etPassword.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_password_is_required), Toast.LENGTH_SHORT).show();
            binding.passwordErrorImage.setVisibility(View.VISIBLE);
            binding.passwordView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (binding.etVehicle.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_vehicle_id_required), Toast.LENGTH_SHORT).show();
            binding.vehicleErrorImage.setVisibility(View.VISIBLE);
            binding.vehicleView.setBackgroundResource(R.drawable.border_error_box);
            // Only the vehicle and address checks scroll the form to its end before returning
            // false.
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        } else if (binding.etAddress.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.message_address_required), Toast.LENGTH_SHORT).show();
            binding.addressErrorImage.setVisibility(View.VISIBLE);
            binding.addressView.setBackgroundResource(R.drawable.border_error_box);
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            return false;
        } else if (binding.etWorkdays.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_preferred_work_days), Toast.LENGTH_SHORT).show();
            binding.workDaysErrorMessage.setVisibility(View.VISIBLE);
            binding.workDaysView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (binding.etWorkhours.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_preferred_work_hours), Toast.LENGTH_SHORT).show();
            binding.workHoursErrorImage.setVisibility(View.VISIBLE);
            binding.workHoursView.setBackgroundResource(R.drawable.border_error_box);
            return false;
        } else if (!binding.checkButton.isSelected()) {
            Toast.makeText(this, getString(R.string.message_community_guidelines_required), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns at once while a request or navigation is in flight. Loading is set before the
     * 15-second indicator appears and stays true until the error observer, onResume or
     * onActivityResult clears it; on success the activity is left instead.
     */
    public void register() {
        if (loading) {
            return;
        }
        if (validateForm()) {
            loading = true;
            DialogHelper.showIndicatorForSeconds("Registering courier...", 15);
            // The vehicle is sent as the tag string holding the type id, not the shown name. The
            // country code is upper-cased, and work days and hours come from the view model's
            // selections rather than the text fields.
            SerializableRequest request = new SerializableRequest(
                    binding.etFirstName.getText().toString(),
                    binding.etLastName.getText().toString(),
                    binding.etEmail.getText().toString(),
                    binding.etMobile.getText().toString(),
                    selectedCountry.getCode().toUpperCase(),
                    binding.etAddress.getText().toString(),
                    (String) binding.etVehicle.getTag(),
                    viewModel.getSelectedWorkDays(),
                    viewModel.getSelectedWeeklyHour(),
                    binding.etPassword.getText().toString(), true);
            Log.d("SignUpModel", "SignUpModel hours " + request.getHours());
            // The outcome arrives through the getCourier or getErrors LiveData observed in
            // onCreate.
            viewModel.submitLogin(request);
        }
    }

    /**
     * Shows the chosen vehicle's name and stores the index as a string tag, the same form that
     * register sends and openVehicleType parses back with Integer.parseInt.
     */
    @Override
    public void onOptionSelected(int index) {
        binding.etVehicle.setText(VehicleTypes.getInstance().findById(index).getName());
        binding.etVehicle.setTag("" + index);
    }

    /**
     * Needs binding and viewModel to be assigned already; onCreate calls it last.
     */
    public void setUpForm() {
        DeliveryUtils.bindTypefaceWatcher(binding.etFirstName);
        DeliveryUtils.bindTypefaceWatcher(binding.etLastName);
        DeliveryUtils.bindTypefaceWatcher(binding.etEmail);
        DeliveryUtils.bindTypefaceWatcher(binding.etMobile);
        DeliveryUtils.bindTypefaceWatcher(binding.etPassword);
        DeliveryUtils.bindTypefaceWatcher(binding.etWorkdays);
        DeliveryUtils.bindTypefaceWatcher(binding.etWorkhours);
        DeliveryUtils.bindTypefaceWatcher(binding.etVehicle);
        binding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SCSignupActivity.this.register();
            }
        });
        // Australia is the default country, shown as "+" followed by its phone code; if the helper
        // returns null, selectedCountry stays unset.
        SBCountryModel createAustraliaCountry = DeliveryUtils.createAustraliaCountry();
        if (createAustraliaCountry != null) {
            this.selectedCountry = createAustraliaCountry;
            binding.countryCode.setText("+" + createAustraliaCountry.getPhoneCode());
        }
        Iterator<OptionStackDialog.OptionItem> it = VehicleTypes.getInstance().getVehicleTypes().iterator();
        while (it.hasNext()) {
            this.vehicleOptions.add(it.next());
        }
        // openWorkDays and openWorkHours do nothing while the view model's selection groups are
        // null.
        viewModel.loadPreferences();
    }

    /**
     * A result code of 0 (Activity.RESULT_CANCELED) skips both super and the field updates. A
     * vehicle result carries a Serializable "vehicle" extra, and an address result carries an
     * "address" string. Loading is cleared in every case.
     */
    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        if (i2 != 0) {
            super.onActivityResult(i, i2, intent);
            if (i2 == AppConstants.notificationIdFive) {
                SCProfileVehicleInfoActivity.VehicleOption vehicleOption = (SCProfileVehicleInfoActivity.VehicleOption) intent.getSerializableExtra("vehicle");
                binding.etVehicle.setText(vehicleOption.getTitle());
                // The type is kept as a string tag, matching what onOptionSelected stores.
                binding.etVehicle.setTag("" + vehicleOption.getVehicleType());
            } else if (i2 == AppConstants.notificationIdThree) {
                binding.etAddress.setText(intent.getStringExtra("address"));
            }
        }
        loading = false;
    }

    /**
     * The observers are added before binding is assigned, but LiveData delivers only once the
     * owner is at least started, which happens after this method sets binding.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel = (SignupViewModel) new ViewModelProvider(this).get(SignupViewModel.class);
        // On success the courier JSON is saved to the session. Only when the response also has
        // "token" are the access token, refresh token and token type written to SecurePrefs, the
        // pending delivery cleared and PIN verification opened with IS_SIGNUP, finishing the
        // current activity.
        viewModel.getCourier().observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject object) {
                try {
                    DeliveryUtils.saveCourierSession(object.getJsonObject("courier"));
                    if (object.has("token")) {
                        JsonObject token = object.getJsonObject("token");
                        // Each value is read from the token object under the same constant used as
                        // its storage key, with the session's current activity as context.
                        SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.accessTokenKey, token.getString(AppConstants.accessTokenKey));
                        SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.refreshTokenKey, token.getString(AppConstants.refreshTokenKey));
                        SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.tokenTypeKey, token.getString(AppConstants.tokenTypeKey));
                        NotificationHandler.getInstance().delivery = null;
                        Intent intent = new Intent(CourierSession.getInstance().currentActivity, SCVerifyMobilePinActivity.class);
                        intent.putExtra("IS_SIGNUP", true);
                        CourierSession.getInstance().currentActivity.startActivity(intent);
                        CourierSession.getInstance().currentActivity.finish();
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });
        // A null error object is treated as no server reply and gets the connection toast.
        // Otherwise the general message from getErrorMessage is shown, then the "errors" map is
        // searched for a field message.
        viewModel.getErrors().observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject object) {
                loading = false;
                if (object == null) {
                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String message = DeliveryUtils.getErrorMessage(object);
                        Toast.makeText(CourierSession.getInstance().currentActivity, message, Toast.LENGTH_LONG).show();
                        JsonObject errors = object.getJsonObject("errors");
                        // Keys whose value is not an array, or is an empty array, are skipped. For
                        // key "email" with ["has already been taken"], the alert title is "Email"
                        // and its text is "Email has already been taken".
                        Iterator<String> keys = errors.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            if (errors.get(next) instanceof JsonArray) {
                                JsonArray messages = errors.getJsonArray(next);
                                if (messages.length() > 0) {
                                    // Only the first reported field error is shown.
                                    String str = next.substring(0, 1).toUpperCase() + next.substring(1);
                                    DialogHelper.showOkAlert(str, str + " " + messages.getString(0));
                                    // Only password and email have field markers; password also
                                    // shows passwordErrorMsg, which validateForm hides on the next
                                    // attempt.
                                    if (next.equals("password")) {
                                        binding.passwordErrorMsg.setVisibility(View.VISIBLE);
                                        binding.passwordErrorImage.setVisibility(View.VISIBLE);
                                        binding.passwordView.setBackgroundResource(R.drawable.border_error_box);
                                        return;
                                    } else if (next.equals("email")) {
                                        binding.emailErrorImage.setVisibility(View.VISIBLE);
                                        binding.emailView.setBackgroundResource(R.drawable.border_error_box);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (JsonException e) {
                        // A JsonException while reading the body adds the connection toast after
                        // any message toast already shown.
                        e.printStackTrace();
                        Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        this.binding = (SignupFormBinding2) DataBindingUtil.setContentView(this, R.layout.activity_signup);
        setContentView(this.binding.getRoot());
        AnalyticsTracker.getInstance().logScreenView("Sign up");
        setUpForm();
    }

    /**
     * Uses the same loading guard as register, sets it, then swaps this screen for login.
     */
    public void onLoginPressed(View view) {
        if (this.loading) {
            return;
        }
        this.loading = true;
        startActivity(new Intent(this, SCLoginActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets register and onLoginPressed work again after returning from
        // another screen.
        this.loading = false;
    }

    public void openAddress(View view) {
        // The IS_SIGNUP extra goes to the autocomplete screen; its reply is handled in
        // onActivityResult by result code.
        Intent intent = new Intent(this, SCAutocompleteAddressActivity.class);
        intent.putExtra("IS_SIGNUP", true);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }

    public void openCommunityGuide(View view) {
        // The guidelines URL comes from ApiConfig and is opened with ACTION_VIEW from the
        // session's current activity.
        String str = ApiConfig.getInstance().communityGuidelinesUrl;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        CourierSession.getInstance().currentActivity.startActivity(intent);
    }

    public void openVehicleType(View view) {
        Intent intent = new Intent(this, SCProfileVehicleInfoActivity.class);
        intent.putExtra("IS_INIT_SIGNUP", true);
        // When a vehicle was already chosen, its tag is parsed back to an int and passed as
        // vehicleType; the request code is 0.
        if (binding.etVehicle.getTag() != null) {
            intent.putExtra("vehicleType", Integer.parseInt((String) binding.etVehicle.getTag()));
        }
        startActivityForResult(intent, 0);
    }

    public void openWorkDays(View view) {
        // The dialog opens only when the view model has a work-days group. On selection the group
        // is stored back in the view model, which register reads through getSelectedWorkDays, and
        // the returned text fills the field that validateForm checks for emptiness.
        if (viewModel.getWorkDaysSelection() != null) {
            new SignUpListDialog(viewModel.getWorkDaysSelection(), new SelectionListener() {
                @Override
                public void onSelected(SelectionGroup selectionItem, String str) {
                    viewModel.setWorkDaysSelection(selectionItem);
                    binding.etWorkdays.setText((str));
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    public void openWorkHours(View view) {
        // Works like openWorkDays, but for weekly hours, which register reads through
        // getSelectedWeeklyHour.
        if (viewModel.getWeeklyHoursSelection() != null) {
            new SignUpListDialog(viewModel.getWeeklyHoursSelection(), new SelectionListener() {
                @Override
                public void onSelected(SelectionGroup selectionItem, String str) {
                    viewModel.setWeeklyHoursSelection(selectionItem);
                    binding.etWorkhours.setText(str);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Flips the selected state that validateForm requires to be true.
     */
    public void alcholButtonPressed(View view) {
        View checkButton = binding.checkButton;
        checkButton.setSelected(!checkButton.isSelected());
    }
}
