/*
 * Runs the sign-in screen, which also switches into a reset-password mode by showing the
 * forgot-password view. That view's visibility is the flag that onLoginPressed and the register
 * link read to decide which action a tap means. onCreate sets the layout and then bindViews wires
 * the fields, with this activity acting as the click listener and as the password field's text
 * watcher. A successful login stores the returned tokens in SecurePrefs, and
 * loadCourierAndNavigate then fetches the profile, saves it to CourierSession and opens the
 * onboarding, mobile verification, checklist or main screen to match the courier's state. The
 * loading flag from the base class blocks overlapping login or register taps, and it is cleared in
 * onResume and when a request finishes.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.NavHostActivity;

import app.config.AppConstants;
import app.config.AnalyticsTracker;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.AppFonts;
import app.config.LocationReporter;
import app.config.NotificationHandler;

import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;
import app.delivery.util.SecurePrefs;

import app.task.Task;

import json.JsonException;
import json.JsonObject;

public class SCLoginActivity extends EquipmentChecklistActivity implements TextWatcher{

    private EditText emailField, passwordField;
    private EditText forgotEmailField;
    private TextView showButton;
    private TextView registerFirstText, registerSecondText;
    private Button loginButton;
    /**
     * Visible only in reset-password mode; onClick and onLoginPressed read its visibility to tell
     * the two modes apart.
     */
    private View forgotPasswordView;

    // Strips any spaces typed into the password field
    @Override
    public void afterTextChanged(Editable editable) {

        // Registered only on passwordField, so every edit there passes through here; for example
        // "ab c" becomes "abc".
        String oldValue = editable.toString();
        String newValue = oldValue.replaceAll(" ","");
        if (!oldValue.equals(newValue)) {
            // setText runs this watcher again, but the second pass finds no spaces, so the two
            // strings match and the recursion stops.
            passwordField.setText(newValue);
            // Moves the cursor to the end of the cleaned text, position 3 for "abc", because
            // setText would otherwise reset it.
            passwordField.setSelection(newValue.length());
        }

    }

    /**
     * This and onTextChanged are empty but required by TextWatcher; only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Must run after setContentView, because findViewById only finds views in the layout that is
     * already inflated.
     */
    public void bindViews(){
        emailField = findViewById(R.id.login_etEmail);
        passwordField = findViewById(R.id.login_etPassword);
        forgotEmailField = findViewById(R.id.forgot_email);
        showButton = findViewById(R.id.show_button);
        loginButton = findViewById(R.id.login_button);
        loginButton.setTypeface(AppFonts.semiboldFont());
        forgotPasswordView = findViewById(R.id.forgotPasswordView);
        registerFirstText = findViewById(R.id.register_first_text);
        registerSecondText = findViewById(R.id.register_second_text);
        showButton.setOnClickListener(this);
        // Taps on the scroll view or the forgot-password container fall into the else branch of
        // onClick, which hides the keyboard.
        findViewById(R.id.scrollView).setOnClickListener(this);
        findViewById(R.id.forgotPasswordView).setOnClickListener(this);
        registerSecondText.setOnClickListener(this);
        // The password field gets two watchers: this activity removes spaces, and the anonymous
        // one below toggles the show button.
        passwordField.addTextChangedListener(this);
        DeliveryUtils.bindTypefaceWatcher(emailField);
        DeliveryUtils.bindTypefaceWatcher(passwordField);
        DeliveryUtils.bindTypefaceWatcher(forgotEmailField);

        // The show/hide toggle is only visible while the password field has text
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    // Reaches the activity's field through the static accessor, from inside the
                    // anonymous watcher.
                    getShowButton(SCLoginActivity.this).setVisibility(View.GONE);
                } else {
                    TextView btn = getShowButton(SCLoginActivity.this);
                    btn.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        Log.d("mac", "onBackPressed");

        // Only a click whose view id is yes_btn ends the app, and it does so by killing the
        // current process instead of finishing the activity; any other click does nothing in this
        // listener.
        DialogHelper.showAlert("Are you sure?", "You want to exit Swiftway Courier!", new CharSequence[]{"Cancel", "Exit"},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.yes_btn) {
                            int pid = android.os.Process.myPid();
                            android.os.Process.killProcess(pid);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

        // The base class sees every click first, before this class picks a branch by view id.
        super.onClick(view);
        if (view.getId() == R.id.show_button) {
            // The button's own label holds the state: "SHOW" means the password is masked now, so
            // tapping removes the transformation and shows plain text, then relabels the button
            // "HIDE".
            if (showButton.getText().toString().equals("SHOW")) {
                showButton.setText("HIDE");
                passwordField.setTransformationMethod(null);
            }
            else {
                showButton.setText("SHOW");
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
            }
        }
        else if (view.getId() == R.id.register_second_text) {
            // In reset mode the link reads "Sign In" and returns to login mode; otherwise it opens
            // sign-up, passing null because onRegisterPressed ignores its view.
            if (forgotPasswordView.getVisibility() == View.VISIBLE){
                updateLoginMode(true);
            }else{
                onRegisterPressed(null);
            }

        }
        else {
            Log.d("mac", "close keyboard");
            // Any other registered view only dismisses the soft keyboard.
            InputMethodManager inputManager = (InputMethodManager) SCLoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = SCLoginActivity.this.getCurrentFocus();
            // With nothing focused, a new View stands in so the call still has a view to ask for a
            // window token.
            if (focusedView == null) {
                focusedView = new View(SCLoginActivity.this);
            }
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AnalyticsTracker.getInstance().logScreenView("Sign In");

        bindViews();
    }

    // Switches the screen between sign-in and reset-password modes
    private void updateLoginMode(boolean login){
        // true restores the sign-in labels and hides the reset view; false shows it, which turns
        // onLoginPressed into a reset request.
        if (login) {
            loginButton.setText("Sign In");
            registerFirstText.setText("Don't Have an Account?");
            registerSecondText.setText("Sign Up");
            forgotPasswordView.setVisibility(View.GONE);
        }else{
            loginButton.setText("Reset Password");
            registerFirstText.setText("Nope, Go Back to");
            registerSecondText.setText("Sign In");
            forgotPasswordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessor so the anonymous watcher in bindViews can reach the show button.
     */
    static TextView getShowButton(SCLoginActivity activity){
        return activity.showButton;
    }

    /**
     * Used from the reset-success dialog callback; passing true returns the screen to sign-in
     * mode.
     */
    static void setForgotMode(SCLoginActivity activity, boolean login){
        activity.updateLoginMode(login);
    }

    public void forgotPasswordPressed(View view) {
        // Switches to reset mode, after which the login button submits a password reset instead of
        // a sign-in.
        updateLoginMode(false);
    }


    public void onLoginPressed(View view) {
        // Reset mode checks in order: empty email, then invalid format, then sends the request;
        // each validation failure clears loading.
        if (forgotPasswordView.getVisibility() == View.VISIBLE){
            if (forgotEmailField.length() == 0){
                loading = false;
                Toast.makeText(getApplicationContext(), "Forgot Password Error - " + AppConstants.emailRequiredMessage, Toast.LENGTH_LONG).show();
            } else if (!DeliveryUtils.isValidEmail(forgotEmailField.getText().toString())) {
                loading = false;
                Toast.makeText(getApplicationContext(), "Forgot password Error - " + AppConstants.emailInvalidMessage, Toast.LENGTH_SHORT).show();
            } else {
                // The indicator is started with a 10-second argument and hidden as soon as the
                // callback runs.
                DialogHelper.showIndicatorForSeconds("", 10);
                CourierApiClient.getInstance().requestPasswordReset(forgotEmailField.getText().toString(), new Task() {
                    @Override
                    public void run() {
                        DialogHelper.hideIndicator();
                        loading = false;
                        // A null tag means no response arrived and is reported as a connection
                        // problem. Otherwise an error key shows the server message, a "successful"
                        // key shows a confirmation whose button returns to sign-in, and anything
                        // else, or a JsonException, shows a generic alert.
                        if (tag != null) {
                            try {
                                JsonObject response = (JsonObject) tag;
                                if (response.has(AppConstants.errorKey)) {
                                    Toast.makeText(getApplicationContext(), "Forgot password Error - " + response.getString(AppConstants.errorKey), Toast.LENGTH_LONG).show();
                                }else if (response.has("successful")) {
                                    DialogHelper.showAlert("Forgot password", AppConstants.resetPasswordMessage, new CharSequence[]{"OK"}, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            setForgotMode(SCLoginActivity.this, true);
                                        }
                                    });
                                } else {
                                    DialogHelper.showOkAlert("Forgot password", "Something went wrong. Please try again!");
                                }
                            }catch (JsonException e) {
                                DialogHelper.showOkAlert("Forgot password", "Something went wrong. Please try again!");
                            }
                        } else {
                            Toast.makeText(CourierSession.getInstance().currentActivity, "Forgot password - Something went wrong, please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }else{
            // Required-field checks run before the loading check, so their messages still appear
            // while a request is running; a second valid tap during a request is ignored.
            if (emailField.length() == 0) {
                Toast.makeText(getApplicationContext(), AppConstants.usernameRequiredMessage, Toast.LENGTH_LONG).show();
            } else if (passwordField.length() == 0) {
                Toast.makeText(getApplicationContext(), AppConstants.passwordRequiredMessage, Toast.LENGTH_LONG).show();
            } else if (!loading) {
                loading = true;
                DialogHelper.showIndicatorForSeconds("Validating login information...", 10);
                // The callback marks failure by errorKey but shows the errorDescriptionKey text.
                // On success it keeps the indicator up and leaves loading set, because
                // loadCourierAndNavigate continues the flow and clears both.
                CourierApiClient.getInstance().loginWithPassword(emailField.getText().toString(), passwordField.getText().toString(), new Task() {
                    @Override
                    public void run() {
                        if (tag != null) {
                            try {
                                JsonObject response = (JsonObject) tag;

                                if (response.has(AppConstants.errorKey)) {
                                    DialogHelper.showAlert("Login", response.getString(AppConstants.errorDescriptionKey), new CharSequence[]{"OK"}, null);
                                    // Clearing loading lets the user correct the credentials and
                                    // tap again.
                                    loading = false;
                                }
                                else {
                                    Log.d("mac", "LOGIN : success");
                                    // The saved endpoint entry is removed before the new tokens
                                    // are written.
                                    CourierPrefs.remove(CourierSession.getInstance().currentActivity, AppConstants.endpointKey);
                                    // If reading a token throws JsonException, any tokens written
                                    // before it stay stored and no navigation happens; the catch
                                    // only shows an alert.
                                    SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.accessTokenKey, response.getString(AppConstants.accessTokenKey));
                                    SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.refreshTokenKey, response.getString(AppConstants.refreshTokenKey));
                                    SecurePrefs.INSTANCE.putString(CourierSession.getInstance().currentActivity, AppConstants.tokenTypeKey, response.getString(AppConstants.tokenTypeKey));
                                    loadCourierAndNavigate();
                                }
                            }
                            catch (JsonException e) {
                                DialogHelper.showOkAlert("Login", "Error loading courier information!");
                                loading = false;
                            }
                        }
                        else {
                            // A null tag ends the attempt without a message and re-enables the
                            // button.
                            loading = false;
                        }

                    }
                });
            }
        }
    }

    // Loads the courier profile and opens the screen that matches its state
    public void loadCourierAndNavigate() {
        // Approved couriers get notification tags for their id, a location report, a cleared
        // pending delivery and reloaded notifications, then go to onboarding. Other couriers go to
        // PIN verification if their mobile is unconfirmed, or else to the checklist when it is due
        // and to the main host when it is not. Every branch finishes this activity after starting
        // the next one.
        CourierApiClient.getInstance().getProfile(new Task() {
            @Override
            public void run() {
                DialogHelper.hideIndicator();
                if (tag != null) {
                    try {
                        JsonObject response = (JsonObject) tag;
                        if (response.has(AppConstants.errorKey)) {
                            DialogHelper.showAlert("Login", response.getString(AppConstants.errorKey), new CharSequence[]{"OK"}, null);
                        }
                        else if (response.has("courier")) {
                            // The courier is saved before the checks because isCourierApproved and
                            // getMobileConfirmed read it back from CourierSession.
                            DeliveryUtils.saveCourierSession(response.getJsonObject("courier"));
                            if (DeliveryUtils.isCourierApproved(CourierSession.getInstance().courier)) {
                                NotificationHandler.getInstance().updateTags(CourierSession.getInstance().courier.getId());
                                LocationReporter.getInstance().reportLocation();
                                NotificationHandler.getInstance().delivery = null;
                                NotificationHandler.getInstance().loadStoredNotifications();

                                Intent intent = new Intent(CourierSession.getInstance().currentActivity, SCOnBoardingActivity.class);
                                // SCOnBoardingActivity reads this flag to decide whether its done
                                // button continues to the checklist or the main screen.
                                intent.putExtra("NEED_TO_GO_OPEN_DELIVERY", true);
                                startActivity(intent);
                                finish();
                            }else {
                                if (!CourierSession.getInstance().courier.getMobileConfirmed()) {
                                    Intent mobileVerificationActivity = new Intent(CourierSession.getInstance().currentActivity, SCVerifyMobilePinActivity.class);
                                    startActivity(mobileVerificationActivity);
                                    finish();
                                }
                                else {

                                    Intent intent = null;
                                    // isChecklistDue comes from the base class and picks the daily
                                    // equipment checklist over the main host.
                                    if(isChecklistDue()) {
                                        intent = new Intent(CourierSession.getInstance().currentActivity, DailyEquipmentCheckListActivity.class);
                                    } else {
                                        intent = new Intent(CourierSession.getInstance().currentActivity, NavHostActivity.class);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            DialogHelper.showOkAlert("Login", "Error loading courier information!");
                        }
                    }
                    catch (JsonException e) {
                        DialogHelper.showOkAlert("Login", "Error loading courier information!");
                    }
                } else {
                    Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
                // Runs after every outcome, including the ones that navigate away, so the screen
                // accepts taps again.
                loading = false;
            }
        });
    }

    public void onRegisterPressed(View view) {
        // The guard stops a double tap from starting sign-up twice; onResume clears the flag if
        // the user comes back.
        if (!loading) {
            loading = true;
            startActivity(new Intent(CourierSession.getInstance().currentActivity, SCSignupActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag when the screen returns, for example after a request that was started
        // elsewhere left it set.
        loading = false;
    }
}
