/*
 * Lets a courier search Australian and New Zealand addresses with Places autocomplete and pick
 * one. Each non-blank edit of the search box calls searchPlaces, whose result refills the
 * predictions list shown by the adapter. In a plain profile edit, tapping a prediction sends its
 * full text to the server as the courier's address and finishes with RESULT_OK once accepted. When
 * the screen is opened for signup or account details, the tap instead returns the text in an
 * "address" extra with no server call. The inherited busy flag makes back and further taps do
 * nothing while an update is in flight.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.SherpaApplication;

import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.calnerix.AddressSuggestionAdapter;
import app.task.Task;

import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SCAutocompleteAddressActivity extends EquipmentChecklistActivity implements TextWatcher {
    View errorBox, messageBox;
    private TextView titleLabel, selectedLocation;
    private EditText searchInput;
    private ListView addressList;
    AddressSuggestionAdapter adapter;
    /**
     * Raw list of AutocompletePrediction objects, created once in onCreate and handed to the
     * adapter; afterwards it is only cleared and refilled, never reassigned.
     */
    List predictions;
    /**
     * Read from the launching intent; when either is true, a tap returns the address to the caller
     * instead of updating the profile.
     */
    boolean isSignup, isAccountDetail;

    public void searchPlaces(String query){
        // Each call clears the inherited busy flag and starts a fresh session token, and results
        // are limited to the "au" and "nz" country codes.
        busy = false;
        final AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
        final FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
               .setCountries(Arrays.asList("au", "nz"))
               .setSessionToken(token)
               .setQuery(query)
               .build();

        PlacesClient placesClient = Places.createClient(SherpaApplication.getAppContext());
        placesClient.findAutocompletePredictions(request).addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse response) {
                // Contents are replaced in place, so the list object given to the adapter in
                // onCreate stays the one being refilled before notifyDataSetChanged.
                predictions.clear();
                predictions.addAll(response.getAutocompletePredictions());
                adapter.notifyDataSetChanged();
            }
        });
        placesClient.findAutocompletePredictions(request).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("mac", e.getMessage());
                // On failure the message is logged under tag "mac", the list is emptied so no
                // stale suggestions remain, and a short "Failed" toast is shown.
                predictions.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(SCAutocompleteAddressActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void backPressed(View v){
        // While a profile update is running, back does nothing, so the screen stays open until the
        // server replies.
        if(busy){
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().logScreenView("Autocomplete Address");
        setContentView(R.layout.activity_select_address_delivery);
        errorBox = findViewById(R.id.errorBox);
        messageBox = findViewById(R.id.messageBox);
        selectedLocation = findViewById(R.id.selectedLocation);
        titleLabel = findViewById(R.id.titleLabel);
        titleLabel.setTypeface(AppFonts.regularFont());

        searchInput = findViewById(R.id.select_address_etSearch);
        searchInput.setTypeface(AppFonts.regularFont());
        searchInput.addTextChangedListener(this);
        searchInput.requestFocus();

        addressList = findViewById(R.id.select_address_lvAddress);
        predictions = new ArrayList();
        adapter = new AddressSuggestionAdapter(this, predictions, addressList);
        addressList.setAdapter(adapter);

        // No courier or a blank city shows the error box; otherwise the message box shows the
        // courier's saved address. Only one box is made visible here, and the other keeps its
        // layout visibility.
        if(CourierSession.getInstance().courier == null || DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getCity())){
            errorBox.setVisibility(View.VISIBLE);
        } else {
            messageBox.setVisibility(View.VISIBLE);
            selectedLocation.setText(CourierSession.getInstance().courier.getAddress());
        }
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps are ignored while an update is pending.
                if(busy){
                    return;
                }

                // Positions outside the current predictions are ignored.
                if(predictions.size() > position){
                    AutocompletePrediction prediction = (AutocompletePrediction) predictions.get(position);
                    // Set before the request starts, so a second tap cannot start another update.
                    busy = true;
                    DeliveryUtils.hideKeyboard();
                    if(!isAccountDetail && !isSignup){
                        // The callback hides the indicator once the reply arrives.
                        DialogHelper.showIndicatorForSeconds("Updating user...", 15);
                        // getFullText(null) gives the whole suggestion as plain text with no style
                        // applied to the matched characters; the first two arguments are passed as
                        // null.
                        CourierApiClient.getInstance().updateProfileContact(null, null, prediction.getFullText(null).toString(),new Task(){
                            @Override
                            public void run() {
                                DialogHelper.hideIndicator();
                                busy = false;
                                // tag holds the parsed reply; null is treated as a connection
                                // failure and shown as a toast.
                                if(tag != null){
                                    try {
                                        JsonObject response = (JsonObject) tag;
                                        // A "courier" object means success: it replaces the saved
                                        // session, and the activity finishes with RESULT_OK and an
                                        // empty intent.
                                        if (response.has("courier")){
                                            DeliveryUtils.saveCourierSession(response.getJSONObject("courier"));
                                            DialogHelper.hideIndicator();
                                            Intent resultIntent = new Intent();
                                            setResult(RESULT_OK, resultIntent);
                                            finish();
                                        } else if(response.has("errors")){
                                            // Errors become one message through parseErrorMessage,
                                            // read from the "errors" object when present and
                                            // otherwise from the whole reply; the screen stays
                                            // open for another choice.
                                            String message = DeliveryUtils.parseErrorMessage(response.getJSONObject("errors"));
                                            DialogHelper.hideIndicator();
                                            Toast.makeText(CourierSession.getInstance().currentActivity, message, Toast.LENGTH_LONG).show();
                                        } else {
                                            String message = DeliveryUtils.parseErrorMessage(response);
                                            DialogHelper.hideIndicator();
                                            Toast.makeText(CourierSession.getInstance().currentActivity, message, Toast.LENGTH_LONG).show();
                                        }
                                    } catch (JsonException ex) { }
                                } else {
                                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                                }
                                // Reached on every path through the callback, including after a
                                // caught JsonException, so taps and back work again.
                                busy = false;
                            }
                        });
                    } else {
                        // Signup and account-detail flows return the address in an "address" extra
                        // with result code AppConstants.notificationIdThree.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("address", prediction.getFullText(null).toString());
                        setResult(AppConstants.notificationIdThree, resultIntent);
                        finish();
                    }
                }
            }
        });

        // The flags are read after the item listener is attached; the listener reads them only
        // when tapped, so they are set by then.
        Intent i = getIntent();
        isAccountDetail = i.getBooleanExtra("IS_ACCOUNT_DETAIL", false);
        isSignup = i.getBooleanExtra("IS_SIGNUP", false);
        // Signup hides the subtitle and retitles the screen "Home Address".
        if(isSignup){
            findViewById(R.id.subTitle).setVisibility(View.GONE);
            titleLabel.setText("Home Address");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DeliveryUtils.hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen clears busy, which re-enables taps and back.
        busy = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box itself and trims it; blank or whitespace-only text starts no search and
        // leaves the last predictions on screen, while any other change sends a new request.
        String value = searchInput.getText().toString().trim();
        if(!value.equals("")){
            searchPlaces(value);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
