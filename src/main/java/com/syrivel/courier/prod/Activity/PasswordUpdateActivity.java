/*
 * Lets the courier change the account password. Editing any of the three fields sets the inherited
 * highlighted flag, which saveButtonPressed requires before it validates. Valid input shows a
 * progress dialog and calls the view model's login with the first two fields. The getResult
 * observer shows server errors or a connection toast. The getUser observer handles success: it
 * clears the highlight, saves the returned courier and confirms the change.
 */
package com.syrivel.courier.prod.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.R;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.databinding.ActivityPasswordUpdateBinding;
import json.JsonException;
import json.JsonObject;
import app.delivery.util.DeliveryUtils;
import app.notifications2.AccountViewModel;

/**
 * A screen that lets the courier change the account password.
 */
public class PasswordUpdateActivity extends DetailViewActivity implements TextWatcher {

    AccountViewModel viewModel4;
    ActivityPasswordUpdateBinding viewBinding;

    /**
     * Error state shows the icon and turns both rule texts to the red-style colour; otherwise it
     * hides the icon and turns them green.
     */
    private void setErrorState(boolean error) {
        if (error) {
            viewBinding.errorIcon.setVisibility(View.VISIBLE);

            viewBinding.passwordRuleText.setTextColor(getResources().getColor(R.color.delivery_1));
            viewBinding.passwordMatchText.setTextColor(getResources().getColor(R.color.delivery_1));
        } else {
            viewBinding.errorIcon.setVisibility(View.GONE);

            viewBinding.passwordRuleText.setTextColor(getResources().getColor(R.color.delivery_green));
            viewBinding.passwordMatchText.setTextColor(getResources().getColor(R.color.delivery_green));
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own dialog. The emptiness
     * checks reject only an empty field, so whitespace passes. The match check is case-sensitive,
     * so "abc" and "ABC" fail.
     */
    public Boolean validatePasswordForm(String existingPwd, String newPwd, String confirmPwd) {
        if (existingPwd.equalsIgnoreCase("")){
            DialogHelper.showMessage("Change Password", "Current password is required!");
            return false;
        }

        if (newPwd.equalsIgnoreCase("")){
            DialogHelper.showMessage("Change Password", "New password is required!");
            return false;
        }

        if (confirmPwd.equalsIgnoreCase("")){
            DialogHelper.showMessage("Change Password", "Confirm new password is required!");
            return false;
        }

        if (!newPwd.equals(confirmPwd)){
            DialogHelper.showMessage("Change Password", "New password doesn't match confirm password.");
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel4 = new ViewModelProvider(this).get(AccountViewModel.class);
        viewModel4.getResult().observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject response) {
                handleResponse(response);
            }

            // Hides progress and marks the error state first. A null response shows the connection
            // toast. An errorKey entry is shown directly. An errorsKey object is turned into one
            // message by parseErrorMessage. Anything else, or a JsonException, shows the toast.
            private void handleResponse(JsonObject response) {
                DialogHelper.hideProgress();
                PasswordUpdateActivity.this.setErrorState(true);
                if (response == null) {
                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (response.has(AppConstants.errorKey)) {
                        DialogHelper.showDialog("Change password", response.getString(AppConstants.errorKey), new CharSequence[]{"OK"}, null);
                    } else if (response.has(AppConstants.errorsKey)) {
                        String prettifyMsg = DeliveryUtils.parseErrorMessage(response.getJsonObject(AppConstants.errorsKey));
                        DialogHelper.showDialog("Change password", prettifyMsg, new CharSequence[]{"OK"}, null);
                    } else {
                        Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonException exception) {
                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewModel4.getUser().observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject response) {
                handleResponse(response);
            }

            // A JsonException while reading the "courier" object shows the connection toast
            // instead of the success message.
            private void handleResponse(JsonObject response) {
                try{
                    DialogHelper.hideProgress();
                    PasswordUpdateActivity.this.setHighlighted(false);
                    PasswordUpdateActivity.this.setErrorState(false);
                    DeliveryUtils.saveCourierSession(response.getJsonObject("courier"));
                    DialogHelper.showMessage("Change password", "Your password has been changed!");
                }catch (JsonException exception){
                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewBinding = ActivityPasswordUpdateBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        // Points the inherited statusText at this layout's error text.
        statusText = viewBinding.errorText;

        // add listeners so that we know when text has been changed
        viewBinding.emailInput.addTextChangedListener(this);
        viewBinding.passwordInput.addTextChangedListener(this);
        viewBinding.confirmInput.addTextChangedListener(this);

        // Starts unhighlighted, so the save button does nothing until a field is edited.
        setHighlighted(false);

        hideKeyboardFrom(this);

        AnalyticsTracker.getInstance().logScreenView("Update Password");
    }

    public void saveButtonPressed(View view){
        // Ignores presses until afterTextChanged has set highlighted.
        if (!highlighted) return;

        String emailStr = viewBinding.emailInput.getText().toString();
        String passwordStr = viewBinding.passwordInput.getText().toString();
        String confirmStr = viewBinding.confirmInput.getText().toString();

        if (validatePasswordForm(emailStr, passwordStr, confirmStr)){
            DeliveryUtils.hideKeyboard();
            DialogHelper.showProgress("Changing Password..", 50);
            // Sends the first field and the new password to the view model; the confirm field is
            // used only in validation.
            viewModel4.login(viewBinding.emailInput.getText().toString(), viewBinding.passwordInput.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any edit in any of the three fields sets highlighted. Only a successful change clears it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setHighlighted(true);
    }

}
