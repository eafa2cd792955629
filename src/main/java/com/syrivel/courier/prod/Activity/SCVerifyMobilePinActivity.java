/*
 * Drives a four-box PIN entry screen that confirms a courier's mobile number with the server. One
 * shared text watcher hides each box's placeholder dot and moves focus to the next box; filling
 * the fourth box hides the keyboard and joins the digits in validatePinInput, which hands them to
 * verifyPin. A confirmed PIN leads to a profile fetch that saves the courier session. The screen
 * then either returns RESULT_OK when shown as a modal, or opens the checklist or host screen and
 * requests an onboarding token that is opened in a browser. The IS_MODAL_VIEW and IS_SIGNUP
 * extras, read in onCreate before initViews, choose which buttons show and whether a new PIN is
 * requested at once.
 */
package com.syrivel.courier.prod.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.NavHostActivity;

import app.config.ApiConfig;
import app.config.AnalyticsTracker;
import app.config.AppConstants;
import app.config.AppFonts;
import app.config.AppSession;
import app.config.CourierApiClient;
import app.config.DialogHelper;
import app.config.NotificationHandler;
import app.config.RealtimeClient;

import app.delivery.util.DeliveryUtils;
import app.delivery.util.ToastExpander;

import app.dialogs.ChangeMobileDialog;

import json.JsonException;
import json.JsonObject;

import app.task.Task;

public class SCVerifyMobilePinActivity extends EquipmentChecklistActivity implements ChangeMobileDialog.MobileChangedListener {

    /**
     * The four single-character boxes; their order matters because the watcher and focus listener
     * chain focus from the first box to the fourth.
     */
    EditText pinOne;
    EditText pinTwo;
    EditText pinThree;
    EditText pinFour;
    /**
     * Set from intent extras in onCreate before initViews runs, because initViews and the
     * callbacks unbox these values.
     */
    Boolean isModalView;
    Boolean isSignup;
    /**
     * Created lazily by showChangeMobileDialog and then reused, so the listener is attached only
     * once.
     */
    ChangeMobileDialog changeMobileDialog;
    RelativeLayout cancelLayout;
    TextView changeMobileButton;
    /**
     * Placeholder dots behind each box: visible while the box is empty and hidden once it holds a
     * character.
     */
    View dotOne, dotTwo, dotThree, dotFour;

    /**
     * Only a joined string of exactly 4 characters is sent; for example "1","2","3","4" becomes
     * "1234". An empty box gives 3 or fewer characters, which shows the alert and clears every
     * box.
     */
    private void validatePinInput()
    {
        String pinInput = pinOne.getText().toString()+
                pinTwo.getText().toString()+
                pinThree.getText().toString()+
                pinFour.getText().toString();
        if (pinInput.length() == 4) {
            verifyPin(pinInput);
        } else {
            DialogHelper.showOkAlert("Verify Pin", "Pin code should be 4 digits. Please re-type pin again!");
            clearPinFields();
        }
    }


    public void showChangeMobileDialog()
    {
        if (changeMobileDialog == null)
        {
            // The dialog is built on the session's current activity rather than on this one; its
            // outcome comes back through onMobileChanged.
            changeMobileDialog = new ChangeMobileDialog(AppSession.getInstance().currentActivity);
            changeMobileDialog.setListener(this);
        }
        changeMobileDialog.show();
    }

    /**
     * Shows a busy indicator for up to 15 seconds and sends the code. The callback gets the server
     * reply in tag, and a null tag is reported as a connection failure.
     */
    public void verifyPin(String pinCode)
    {
        DialogHelper.showIndicatorForSeconds("", 15);
        CourierApiClient.getInstance().confirmMobileNumber(pinCode, new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();

                if (tag != null) {
                    try {
                        JsonObject jsonObject = (JsonObject) tag;

                        // Only a reply holding "successful" continues; the courier profile is then
                        // fetched, and the screen is left only after a "courier" object comes
                        // back.
                        if (jsonObject.has("successful")) {

                            CourierApiClient.getInstance().getProfile(new Task() {
                                @Override
                                public void run() {

                                    if (tag != null) {
                                        try {
                                            JsonObject jsonObject = (JsonObject)tag;

                                            // If error
                                            if (jsonObject.has(AppConstants.errorKey)) {

                                                // The profile error text is shown and the boxes are
                                                // cleared for another try; the screen stays open.
                                                Toast.makeText(AppSession.getInstance().currentActivity, jsonObject.getString(AppConstants.errorKey), Toast.LENGTH_LONG).show();
                                                clearPinFields();

                                            } else if(jsonObject.has("courier")) {

                                                // The session is updated with the returned courier
                                                // before any navigation or onboarding request
                                                // starts.
                                                DeliveryUtils.saveCourierSession(jsonObject.getJsonObject("courier"));

                                                // A non-modal screen routes the courier onward, and
                                                // a modal screen just reports RESULT_OK to its
                                                // caller.
                                                if (!isModalView) {
                                                    Intent intent = null;
                                                    // A true result from isChecklistDue sends the
                                                    // courier to the daily equipment checklist. A false
                                                    // result goes straight to the main host screen.
                                                    if (isChecklistDue()){
                                                        intent = new Intent(AppSession.getInstance().currentActivity, DailyEquipmentCheckListActivity.class);
                                                    } else {
                                                        intent = new Intent(AppSession.getInstance().currentActivity, NavHostActivity.class);
                                                    }
                                                    startActivity(intent);

                                                    // The onboarding request starts after the next
                                                    // screen is launched. Its callback shows toasts and
                                                    // starts the browser through the session's current
                                                    // activity, because this screen is finished just
                                                    // below.
                                                    CourierApiClient.getInstance().getJobsByScope(AppConstants.onboardingKey, new Task() {
                                                        @Override
                                                        public void run() {
                                                            DialogHelper.hideIndicator();

                                                            if (tag != null) {
                                                                JsonObject jsonObject = (JsonObject) tag;
                                                                if (jsonObject != null && jsonObject.has("error")) {
                                                                    // An "error" reply is shown through ToastExpander
                                                                    // with a span of 10000 milliseconds.
                                                                    ToastExpander.showToastFor(
                                                                            Toast.makeText(AppSession.getInstance().currentActivity, "", Toast.LENGTH_LONG),
                                                                            10000
                                                                    );
                                                                } else {
                                                                    if (jsonObject != null && jsonObject.has("token")) {
                                                                        try {
                                                                            String oneTimeAuthUrl = ApiConfig.getInstance().oneTimeAuthUrl;
                                                                            // The base URL gets "token=" plus the token and
                                                                            // "&post_action=onboarding" added to its end. A
                                                                            // token "abc" gives base +
                                                                            // "token=abc&post_action=onboarding", so the
                                                                            // configured base has to end where a query parameter
                                                                            // can follow.
                                                                            String url = oneTimeAuthUrl + "token=" + jsonObject.getString("token") + "&post_action=onboarding";

                                                                            // ACTION_VIEW hands the URL to whichever app the
                                                                            // system picks to handle it.
                                                                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                                            AppSession.getInstance().currentActivity.startActivity(i);
                                                                        } catch (JsonException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                Toast.makeText(AppSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });

                                                } else {
                                                    setResult(Activity.RESULT_OK);
                                                }

                                                // Runs on both the modal and non-modal paths, but
                                                // only after a "courier" reply; profile errors and
                                                // malformed replies leave this screen open.
                                                finish();
                                            }
                                        } catch (JsonException e) {
                                            Toast.makeText(AppSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(AppSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                        } else {

                            // If error
                            if (jsonObject.has("error")) {
                                // The verify error text is shown and the boxes are cleared. A
                                // reply with neither key shows a generic message and keeps the
                                // typed digits.
                                Toast.makeText(AppSession.getInstance().currentActivity, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                                clearPinFields();
                            } else {
                                Toast.makeText(AppSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JsonException e) {
                    }
                } else {
                    Toast.makeText(AppSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Emptying each box makes the watcher show its dot again. Focusing pinOne then triggers the
     * focus listener, which clears all four boxes once more.
     */
    public void clearPinFields()
    {
        pinOne.setText("");
        pinTwo.setText("");
        pinThree.setText("");
        pinFour.setText("");
        pinOne.requestFocus();
    }


    /**
     * Called by ChangeMobileDialog. On success the label is refreshed from the session's
     * unconfirmed mobile and the boxes are reset for the new PIN; on false nothing changes.
     */
    @Override
    public void onMobileChanged(Boolean success) {
        if (success) {
            showMobileNumber();
            clearPinFields();
        }
    }


    /**
     * Requests a new PIN for the given number, using the same 15-second indicator and tag checks
     * as verifyPin; success clears the boxes. initViews calls this with null on sign-up.
     */
    public void resendPin(String mobileNumber)
    {
        DialogHelper.showIndicatorForSeconds("", 15);

        CourierApiClient.getInstance().requestMobileConfirmation(mobileNumber, new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();

                if (tag != null) {
                    JsonObject jsonObject;
                    try {
                        jsonObject = (JsonObject) tag;

                        if (jsonObject.has("successful")) {

                            Toast.makeText(AppSession.getInstance().currentActivity, "New pin has been sent to your mobile!", Toast.LENGTH_LONG).show();
                            clearPinFields();

                        } else {
                            // If error
                            if (jsonObject.has("error")) {
                                DialogHelper.hideIndicator();
                                Toast.makeText(AppSession.getInstance().currentActivity, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                            } else {
                                DialogHelper.hideIndicator();
                                Toast.makeText(AppSession.getInstance().currentActivity, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
                            }
                        }

                    } catch (JsonException e) {
                    }

                } else {
                    Toast.makeText(AppSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    ////////////////////////////////////////////////////////////////
    // region TextWatcher Stuff to move cursor automatically
    ////////////////////////////////////////////////////////////////

    TextWatcher pinTextWatcher = new TextWatcher() {

        // One watcher serves all four boxes and tells them apart by comparing the changed Editable
        // with each box's own Editable by reference. A filled box hides its dot and moves focus
        // forward, a filled fourth box hides the keyboard and submits, and an emptied box shows
        // its dot again.
        public void afterTextChanged(Editable text) {
            if (text == pinOne.getEditableText()) {
                if (text.toString().length() > 0) {
                    dotOne.setVisibility(View.INVISIBLE);
                    pinTwo.requestFocus();
                } else {
                    dotOne.setVisibility(View.VISIBLE);
                }
            }
            else if (text == pinTwo.getEditableText()) {
                if (text.toString().length() > 0) {
                    dotTwo.setVisibility(View.INVISIBLE);
                    pinThree.requestFocus();
                } else {
                    dotTwo.setVisibility(View.VISIBLE);
                }
            }
            else if (text == pinThree.getEditableText()) {
                if (text.toString().length() > 0) {
                    pinFour.requestFocus();
                    dotThree.setVisibility(View.INVISIBLE);
                } else {
                    dotThree.setVisibility(View.VISIBLE);
                }
            }
            else if (text == pinFour.getEditableText()) {
                if (text.toString().length() > 0) {
                    // The input service is taken from the session's current activity, not from
                    // this instance.
                    InputMethodManager imm = (InputMethodManager) AppSession.getInstance().currentActivity.getSystemService(AppSession.getInstance().currentActivity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pinFour.getWindowToken(), 0);  //hide keyboard
                    dotFour.setVisibility(View.INVISIBLE);
                    // The PIN is sent as soon as the fourth box receives a character; any empty
                    // earlier box makes validatePinInput reject it.
                    validatePinInput();
                } else {
                    dotFour.setVisibility(View.VISIBLE);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start,  int count, int after) { }

        public void onTextChanged(CharSequence s, int start, int before, int count) { }
    };

    /**
     * When a box gains focus, that box and every later box are cleared, so entry restarts from the
     * focused box. For example, focusing box two while "1234" is shown leaves only "1". The
     * watcher's own focus moves also pass through here, and focusing the fourth box clears
     * nothing.
     */
    View.OnFocusChangeListener pinFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {

                if (view == pinOne) {
                    pinOne.setText("");
                    pinTwo.setText("");
                    pinThree.setText("");
                    pinFour.setText("");
                } else if (view == pinTwo) {
                    pinTwo.setText("");
                    pinThree.setText("");
                    pinFour.setText("");
                } else if (view == pinThree) {
                    pinThree.setText("");
                    pinFour.setText("");
                }
            }
        }
    };

    ////////////////////////////////////////////////////////////////
    // endregion
    ////////////////////////////////////////////////////////////////

    private TextView  titleLabel, titleText, descText, mobileNumberText;
    private Button logoutButton;

    /**
     * Shows the unconfirmed mobile only when the session has a courier and the value is not empty;
     * otherwise the label keeps the number set in initViews.
     */
    public void showMobileNumber() {

        if (AppSession.getInstance().courier != null) {
            if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getUnconfirmedMobile()))
                mobileNumberText.setText(AppSession.getInstance().courier.getUnconfirmedMobile());
        }
    }

    /**
     * Must run after setContentView and after isModalView and isSignup are set. It finds the
     * views, applies fonts, attaches listeners and picks the visible buttons.
     */
    public void initViews()
    {
        dotOne = findViewById(R.id.behind_dot_1);
        dotTwo = findViewById(R.id.behind_dot_2);
        dotThree = findViewById(R.id.behind_dot_3);
        dotFour= findViewById(R.id.behind_dot_4);

        titleLabel = (TextView)findViewById(R.id.titleLabel);
        titleLabel.setTypeface(AppFonts.regularFont());
        titleText = (TextView)findViewById(R.id.title_text);
        titleText.setTypeface(AppFonts.boldFont());
        descText = (TextView)findViewById(R.id.desc_text);
        descText.setTypeface(AppFonts.regularFont());

        mobileNumberText = (TextView)findViewById(R.id.mobile_number_text);
        mobileNumberText.setTypeface(AppFonts.semiboldFont());

        if (AppSession.getInstance().courier != null) {
            // The confirmed phone is shown first; the showMobileNumber call at the end replaces it
            // with the unconfirmed number when one exists.
            if (!DeliveryUtils.isEmptyValue(AppSession.getInstance().courier.getMobilePhone())) mobileNumberText.setText(AppSession.getInstance().courier.getMobilePhone());
        }

        cancelLayout = (RelativeLayout)findViewById(R.id.cancel_layout);

        changeMobileButton = (TextView)findViewById(R.id.change_mobile_button);
        changeMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeMobileDialog();
            }
        });

        pinOne = (EditText)findViewById(R.id.text_pin_one);
        pinTwo = (EditText)findViewById(R.id.text_pin_two);
        pinThree = (EditText)findViewById(R.id.text_pin_three);
        pinFour = (EditText)findViewById(R.id.text_pin_four);


        // Listeners are attached only after all four boxes are found, because the shared watcher
        // and focus listener read every box.
        pinOne.addTextChangedListener(pinTextWatcher);
        pinThree.addTextChangedListener(pinTextWatcher);
        pinTwo.addTextChangedListener(pinTextWatcher);
        pinFour.addTextChangedListener(pinTextWatcher);
        pinOne.setOnFocusChangeListener(pinFocusListener);
        pinTwo.setOnFocusChangeListener(pinFocusListener);
        pinThree.setOnFocusChangeListener(pinFocusListener);
        pinFour.setOnFocusChangeListener(pinFocusListener);


        logoutButton = (Button)findViewById(R.id.logout_button);

        // A modal screen hides logout and keeps the cancel area; a full screen hides the cancel
        // area and keeps logout.
        if (isModalView) {
            logoutButton.setVisibility(View.GONE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });

        // On sign-up a PIN request is sent as soon as the views are built, and the session's
        // syncFlag is set.
        if (isSignup) {
            resendPin(null);
            AppSession.getInstance().syncFlag = true;
        }

        showMobileNumber();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_mobile);


        AnalyticsTracker.getInstance().logScreenView("Signup Confirm Mobile");


        // Both flags read false when the intent lacks the extra.
        isModalView = getIntent().getBooleanExtra("IS_MODAL_VIEW", false);
        isSignup = getIntent().getBooleanExtra("IS_SIGNUP", false);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the inherited loading flag each time the screen comes back to the foreground.
        loading = false;
    }

    /**
     * Has the View-argument signature of a layout click handler. It hides the keyboard and closes
     * without setting a result.
     */
    public void onCancelPressed(View v) {
        DeliveryUtils.hideKeyboard();
        finish();
    }

    /**
     * Ends the server session first, then clears local state through DeliveryUtils.logout. Its
     * callback clears the notification alias, disconnects realtime, drops the cached avatar and
     * restarts at the login screen. Any exception in that callback kills the process instead.
     */
    @Override
    public void logout() {
        CourierApiClient.getInstance().logoutSession(new Task() {
            @Override
            public void run() {
                DeliveryUtils.logout(new Task() {
                    @Override
                    public void run() {
                        try {
                            NotificationHandler.getInstance().clearAlias();
                            RealtimeClient.getInstance().disconnect();

                            AppSession.getInstance().avatar = null;
                            Intent startMain = new Intent(AppSession.getInstance().currentActivity, SCLoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes the current task's activities, so
                            // back cannot reach this screen; NO_HISTORY keeps the login screen off
                            // the stack once it is left.
                            startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startMain.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(startMain);
                        } catch (IllegalStateException e) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        } catch (Exception e) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
            }
        });
    }
}
