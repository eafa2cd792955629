/*
 * Shows a form where the courier enters a reason for returning a delivery and sends it to the
 * server. A text watcher enables the submit button only while the reason field is non-empty,
 * although the button starts enabled when the view is created. submitDelivery blocks repeated taps
 * with the submitting flag, shows a progress indicator and calls returnJob with the delivery id,
 * the fixed code "9" and the reason text. The callback treats its tag as the JSON response: a null
 * tag means no connection, an "error" key is shown as a toast, and anything else finishes the
 * current activity with a result code after two seconds.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;

import app.delivery.util.DeliveryUtils;

import app.swipe.IndexListener;

import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class BarcodeReturnFragment extends RouteDeliveryFragment implements TextWatcher {

    IndexListener resultListener;
    EditText reasonField;
    Button subbmitButton;
    ImageView subbmitImage;
    /**
     * True from the moment a request is sent until its callback runs, so taps made while a request
     * is in flight send nothing.
     */
    boolean submitting;

    /**
     * Stores the delivery and the scanned barcode list in the argument bundle under "delivery" and
     * "addedBarcodes", so they are kept if the fragment is recreated.
     */
    public static BarcodeReturnFragment newInstance(SBDeliveryModel delivery, ArrayList addedBarcodes) {
        BarcodeReturnFragment f = new BarcodeReturnFragment();
        Bundle args = new Bundle();
        args.putSerializable("delivery", delivery);
        args.putSerializable("addedBarcodes", addedBarcodes);
        f.setArguments(args);
        return f;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Reads the field itself rather than the editable argument. Deleting the last character
     * disables submit and typing one enables it again; whitespace-only text counts as non-empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String reasonText = reasonField.getText().toString();
        if ( reasonText.equals("")) {
            setSubmitEnabled(false);
        }
        else {
            setSubmitEnabled(true);
        }
    }
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; it is used only to
     * delay finishing after a successful return.
     */
    Handler handler = new Handler();
    public void submitDelivery() {
        DeliveryUtils.hideKeyboard();

        // A second tap while a request is pending returns here without sending anything.
        if ( submitting ) {
            return;
        }
        submitting = true;

        // The indicator is shown for at most 10 seconds; the callback hides it as soon as a
        // response or failure arrives.
        DialogHelper.showIndicatorForSeconds("Updating delivery status...", 10);
        // The id is turned into a string by concatenation with "". The last argument is passed as
        // null.
        CourierApiClient.getInstance().returnJob("" + delivery.getId(), "9", reasonField.getText().toString(), new Task() {

            @Override
            public void run() {
                DialogHelper.hideIndicator();
                // A null tag is the only case reported as a connection failure.
                if ( tag != null ) {
                    try {

                        JsonObject response = (JsonObject)tag;
                        // When the response has an "error" key, its message is shown as a long
                        // toast and the activity stays open so the courier can retry.
                        if ( response.has("error")) {
                            Toast.makeText(CourierSession.getInstance().currentActivity, response.getString("error"), Toast.LENGTH_LONG).show();
                        }
                        else {
                            // On success it waits 2000 ms, then sets the result code
                            // AppConstants.notificationIdThree and finishes whichever activity the
                            // session holds as current.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdThree);
                                    CourierSession.getInstance().currentActivity.finish();
                                }
                            }, 2000);


                        }
                    } catch (JsonException ex) {

                    }
                }
                else {
                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();

                }
                // Reached on every path after the try block, including a JsonException, so the
                // button accepts taps again.
                submitting = false;
            }
        }, null);

    }
    /**
     * Changes the background, text colour, enabled state and arrow icon together: yellow with
     * white text and a white arrow when enabled, the disabled box with gray text and a gray arrow
     * otherwise.
     */
    public void setSubmitEnabled(boolean isEnabled) {
        if (isEnabled) {
            subbmitButton.setBackgroundResource(R.drawable.rounded_yellow_box);
            subbmitButton.setTextColor(getResources().getColor(R.color.white));
            subbmitButton.setEnabled(true);
            subbmitImage.setImageResource(R.drawable.white_left_arrow);
        } else {
            subbmitButton.setBackgroundResource(R.drawable.rounded_disabled);
            subbmitButton.setTextColor(getResources().getColor(R.color.disabled_text));
            subbmitButton.setEnabled(false);
            subbmitImage.setImageResource(R.drawable.gray_left_arrow);
        }

    }

    /**
     * Wires the watcher and the click handler, then enables submit whatever the field holds; the
     * watcher only adjusts the button after the first edit.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSate) {
        View view = inflater.inflate(R.layout.fragment_barcode_return_delivery, container, false);
        reasonField = (EditText)view.findViewById(R.id.reasonField);
        reasonField.addTextChangedListener(this);
        subbmitImage = (ImageView)view.findViewById(R.id.subbmitImage);
        subbmitButton = (Button)view.findViewById(R.id.subbmitButton);
        subbmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDelivery();
            }
        });
        setSubmitEnabled(true);
        return view;
    }

    public void setResultListener(IndexListener resultListener) {
        this.resultListener = resultListener;
    }
}
