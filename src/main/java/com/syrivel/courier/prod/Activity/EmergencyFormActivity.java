/*
 * Lets the courier view and edit one emergency contact: name, phone number, and a relationship
 * chosen from RelationDialog. Fields are filled from the session courier, and the Save button
 * becomes visible when text differs from the stored contact or a relationship is picked;
 * confirmClose treats that visibility as unsaved changes. Saving checks all three fields, posts
 * them to the API and, on a response with phone_number, replaces the session's contact and
 * finishes with RESULT_OK.
 */
package com.syrivel.courier.prod.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.syrivel.courier.prod.Models.EmergencyContactModel;
import com.syrivel.courier.prod.R;

import app.config.AnalyticsTracker;
import app.config.AppSession;
import app.config.CourierApiClient;
import app.config.DialogHelper;

import app.databinding.EmergencyFormBaseBinding;

import app.delivery.util.DeliveryUtils;

import app.dialogs.RelationDialog;

import app.task.Task;

public class EmergencyFormActivity extends DetailViewActivity implements RelationDialog.RelationSelectionListener, TextWatcher {

    EmergencyFormBaseBinding binding6;
    /**
     * Index into RelationDialog.RELATIONS; -1 means none chosen and blocks saving.
     */
    int selectedRelationship = -1;

    /**
     * A visible Save means unsaved edits. "Continue" (yes_btn) tries to save, and a failed field
     * check keeps the screen open; "Discard" closes without saving.
     */
    public void confirmClose() {
        if (binding6.saveButton.getVisibility() == View.VISIBLE) {
            CharSequence[] arr = {"Discard", "Continue"};
            DialogHelper.showAlert("Unsaved Changes", "All fields are required to save your emergency contact details.", arr, new View.OnClickListener() {
                public void onClick(View v) {
                    DialogHelper.hideIndicator();
                    if (v.getId() == R.id.yes_btn) {
                        saveButtonPressed(null);
                    } else {
                        finish();
                    }
                }
            });
            return;
        }

        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Compares only when a stored contact with a name exists; otherwise typing never reveals
        // Save, and only picking a relationship does. Once shown, Save is never hidden here, even
        // if the text is changed back.
        if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getEmergencyContactModel())) {
            if (
                    !DeliveryUtils.isEmptyValue(AppSession.getInstance().courier
                            .getEmergencyContactModel().getName())

                            &&
                            !AppSession.getInstance().courier
                                    .getEmergencyContactModel().getName().equals(binding6.contactNameInput.getText().toString())
            )
                binding6.saveButton.setVisibility(View.VISIBLE);
            // The phone check depends on the stored name. The stored number keeps any leading "+"
            // while onCreate shows it without one, so for "+123" the field reads "123" and any
            // edit to either field shows Save.
            if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier
                    .getEmergencyContactModel().getName()) &&
                    !AppSession.getInstance().courier.getEmergencyContactModel().getPhoneNumber()
                            .equals(binding6.contactNumberInput.getText().toString()))
                binding6.saveButton.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRelationSelected(int selectedItem, String name) {
        // Any pick counts as a change, even the relationship already stored.
        selectedRelationship = selectedItem;
        binding6.relationText.setText(name);
        binding6.saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding6 = EmergencyFormBaseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding6.getRoot());
        // Filled before the text watchers are attached, so these setText calls do not trigger
        // afterTextChanged.
        if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier) && !DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getEmergencyContactModel())) {
            if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getEmergencyContactModel().getName())) {
                binding6.contactNameInput.setText(AppSession.getInstance().courier.getEmergencyContactModel().getName());
            }
            if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getEmergencyContactModel().getPhoneNumber())) {
                binding6.contactNumberInput.setText(AppSession.getInstance().courier.getEmergencyContactModel().getPhoneNumber().replace("+", ""));
            }
            if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getEmergencyContactModel().getRelationship())) {
                // The stored relationship is an index into RELATIONS and also seeds
                // selectedRelationship, so an existing contact can be saved without reopening the
                // dialog.
                binding6.relationText.setText(RelationDialog.RELATIONS[AppSession.getInstance().courier.getEmergencyContactModel().getRelationship()]);
                selectedRelationship = AppSession.getInstance().courier.getEmergencyContactModel().getRelationship();
            }
        }
        binding6.contactNameInput.addTextChangedListener(this);
        binding6.contactNumberInput.addTextChangedListener(this);
        AnalyticsTracker.getInstance().logScreenView("Emergency Contact");
    }


    @Override
    public void onResume() {
        super.onResume();
        setLoading(false);
    }

    public void closeFormView(View v) {
        confirmClose();
    }

    @Override
    public void onBackPressed() {
        confirmClose();
    }

    /**
     * Only hides the keyboard; the fields and the Save button stay as they are.
     */
    public void onCancelPressed(View v) {
        DeliveryUtils.hideKeyboard();
    }

    /**
     * Checks name, relationship and number in that order, stopping at the first failure with a
     * toast. Only an exact empty string fails, so whitespace passes. The number is sent as typed,
     * so a "+" removed by onCreate is absent unless the courier types it again.
     */
    public void saveButtonPressed(View v) {
        DeliveryUtils.hideKeyboard();
        if (binding6.contactNameInput.getText().toString().equals("")) {
            Toast.makeText(this, "Contact name shouldn't be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedRelationship == -1) {
            Toast.makeText(this, "Relationship shouldn't be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding6.contactNumberInput.getText().toString().equals("")) {
            Toast.makeText(this, "Contact number shouldn't be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogHelper.showIndicatorForSeconds("Updating user...", 15);
        CourierApiClient.getInstance().updateEmergencyContact(binding6.contactNameInput.getText().toString(), binding6.contactNumberInput.getText().toString(), selectedRelationship, new Task() {
            public void run() {
                EmergencyFormActivity.this.setLoading(false);
                if (this.tag != null) {
                    try {
                        json.JsonObject result = (json.JsonObject) this.tag;
                        // A phone_number key marks success, and the returned object replaces the
                        // session contact. An errors key is parsed as a nested object; any other
                        // response is parsed as a whole.
                        if (result.has("phone_number")) {
                            EmergencyContactModel selectedContact = new EmergencyContactModel(result);

                            AppSession.getInstance().courier.setEmergencyContactModel(selectedContact);

                            DialogHelper.hideIndicator();
                            setResult(-1);
                            finish();
                        } else if (result.has("errors")) {
                            String error = DeliveryUtils.parseErrorMessage(result.getJsonObject("errors"));
                            DialogHelper.hideIndicator();
                            Toast.makeText(AppSession.getInstance().currentActivity, error, Toast.LENGTH_LONG).show();
                        } else {
                            String error2 = DeliveryUtils.parseErrorMessage(result);
                            DialogHelper.hideIndicator();
                            Toast.makeText(AppSession.getInstance().currentActivity, error2, Toast.LENGTH_LONG).show();
                        }
                    } catch (json.JsonException e) {
                    }
                } else {
                    // A null tag is treated as having no connection.
                    Toast.makeText(AppSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showRelationDialog(View v) {
        // Passes the current index so the dialog can start from it; the choice comes back through
        // onRelationSelected.
        new RelationDialog(AppSession.getInstance().currentActivity, this, selectedRelationship).show();
        DeliveryUtils.hideKeyboard();
    }


}
