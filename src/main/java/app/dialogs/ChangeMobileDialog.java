/*
 * Full-screen dialog that lets the logged-in courier request a new mobile number. On creation it
 * prefills the country-code label and local number from the session courier, then attaches a
 * watcher that reformats each edit for currentCountry. The send button runs changeMobile, which
 * validates the input and sends the code plus local number to the API. On a successful reply it
 * stores that number as the courier's unconfirmed mobile, notifies the listener and dismisses;
 * server errors appear in an OK alert and a missing reply as a toast.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppFonts;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.config.PhoneFormatter;
import app.delivery.util.CountryLookup;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import com.syrivel.courier.prod.Models.SBCountryModel;
import com.syrivel.courier.prod.R;
import json.JsonException;
import json.JsonObject;

public class ChangeMobileDialog extends Dialog
{
    private RelativeLayout rootLayout;
    private TextView titleView;
    private ImageView iconView;
    private View closeView;
    private TextView countryCodeView;
    private EditText mobileInput;
    private Button sendCodeButton;
    private Context context;

    /**
     * True except while the watcher writes its own formatted text; it starts true so the first
     * user edit is formatted.
     */
    Boolean formatting = true;
    Boolean canSubmit = false;

    /**
     * currentCountry drives number formatting and may be the "AU" fallback; selectedCountry is set
     * only when the courier's own country is found, and submission requires it.
     */
    SBCountryModel currentCountry;
    SBCountryModel selectedCountry;

    /**
     * Callback for the dialog's owner; within this class it is only ever called with true, after a
     * successful request and just before dismissal.
     */
    public interface MobileChangedListener
    {
        void onMobileChanged(Boolean status);
    }

    private MobileChangedListener listener;

    View.OnClickListener closeListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            dismiss();
        }
    };

    public ChangeMobileDialog(Context context)
    {
        super(context, R.style.AppBatteryTheme);

        this.context = context;
    }

    /**
     * The number is checked before the country, so an empty number shows only the number message.
     * Within this class selectedCountry is set only in onCreate when the courier's country is
     * found, so otherwise this check always fails with the country-code toast.
     */
    private boolean isInputValid()
    {
        if (mobileInput.getText().toString().isEmpty())
        {
            Toast.makeText(CourierSession.getInstance().currentActivity, CourierSession.getInstance().currentActivity.getString(R.string.message_phone_number_is_invalid), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (selectedCountry == null)
        {
            Toast.makeText(CourierSession.getInstance().currentActivity, CourierSession.getInstance().currentActivity.getString(R.string.message_country_code), Toast.LENGTH_SHORT).show();
            return false;
        }
        else
        {
            return true;
        }
    }

    public void changeMobile()
    {
        if (isInputValid())
        {
            DialogHelper.showIndicatorForSeconds("Changing Mobile...", 15);

            // The number sent is the label text followed by the input text as displayed, e.g.
            // "+61" and "412345678" give "+61412345678".
            CourierApiClient.getInstance().requestMobileConfirmation(String.format("%s%s", countryCodeView.getText().toString(), mobileInput.getText().toString()), new Task()
            {
                public void run()
                {
                    DialogHelper.hideIndicator();

                    // A null tag is treated as a failed connection.
                    if (tag != null) {
                        try
                        {
                            JsonObject responseObject = (JsonObject) tag;

                            // Only the presence of a "successful" key is checked, not its value.
                            if (responseObject.has("successful"))
                            {
                                // Rebuilt from the views, so it equals the number sent only if the
                                // views were not edited while the request was pending.
                                CourierSession.getInstance().courier.setUnconfirmedMobile(String.format("%s%s", countryCodeView.getText().toString(), mobileInput.getText().toString()));

                                if (listener != null)
                                    listener.onMobileChanged(true);

                                dismiss();
                            }
                            else if (responseObject.has("errors"))
                            {
                                // The dialog stays open after a server error so the courier can
                                // correct the number and try again.
                                String errorMessage = DeliveryUtils.parseErrorMessage(responseObject.getJSONObject("errors"));

                                DialogHelper.hideIndicator();
                                DialogHelper.showOkAlert("Change mobile number", errorMessage);
                            }
                            else
                            {
                                String errorMessage = DeliveryUtils.parseErrorMessage(responseObject);
                                DialogHelper.hideIndicator();
                                DialogHelper.showOkAlert("Change mobile number", errorMessage);
                            }
                        }
                        catch (JsonException ex)
                        {
                        }
                    }
                    else
                    {
                        Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else
        {
            canSubmit = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_mobile);
        // Back presses do not close it; the close view and a successful change dismiss it.
        this.setCancelable(false);
        // Full-screen window with a transparent background, so the layout draws its own backdrop.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        titleView = findViewById(R.id.toast_title_text);
        titleView.setTypeface(AppFonts.regularFont());
        iconView = findViewById(R.id.toast_image);
        closeView = findViewById(R.id.toast_cross);
        closeView.setOnClickListener(closeListener);
        rootLayout = findViewById(R.id.rootView);
        mobileInput = findViewById(R.id.etMobile);
        mobileInput.setTypeface(AppFonts.regularFont());

        sendCodeButton = findViewById(R.id.send_code_button);
        sendCodeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changeMobile();
            }
        });

        countryCodeView = findViewById(R.id.country_code);
        countryCodeView.setTypeface(AppFonts.regularFont());

        // The "AU" lookup only gates the prefill; its result is replaced by the courier's own
        // country when a courier is logged in and that country is found.
        currentCountry = CountryLookup.getInstance().findByCode("AU");
        if (currentCountry != null)
        {
            if (CourierSession.getInstance().courier != null
                    && CountryLookup.getInstance().findByCode(CourierSession.getInstance().courier.getCountryCode()) != null)
            {
                // The courier's country code is known to be found here, so currentCountry is
                // not null on the next line.
                currentCountry = CountryLookup.getInstance().findByCode(CourierSession.getInstance().courier.getCountryCode());
                selectedCountry = currentCountry;
                // The label gets a leading "+", and that exact text is what gets stripped from the
                // stored numbers below.
                countryCodeView.setText("+" + currentCountry.getPhoneCode());
                // replace removes every occurrence of the label, e.g. "+61412345678" with label
                // "+61" becomes "412345678"; a number without that prefix is shown unchanged.
                mobileInput.setText(CourierSession.getInstance().courier.getMobilePhone().replace(countryCodeView.getText().toString(), ""));

                // A non-empty pending unconfirmed number overrides the confirmed one in the input.
                if (CourierSession.getInstance().courier != null && !DeliveryUtils.isEmptyValue(CourierSession.getInstance().courier.getUnconfirmedMobile()))
                {
                    mobileInput.setText(CourierSession.getInstance().courier.getUnconfirmedMobile().replace(countryCodeView.getText().toString(), ""));
                }
            }
        }

        // Attached after the prefill, so the prefilled text stays unformatted until the courier's
        // first edit.
        mobileInput.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence pInput, int start, int before, int count)
            {
                // Reformat the number, ignoring the change caused by setting the formatted text
                if (formatting)
                {
                    String formattedNumber = PhoneFormatter.getInstance().formatLocalNumber(pInput.toString(), currentCountry);

                    formatting = false;

                    mobileInput.setText(formattedNumber);
                    // setText resets the cursor, so it is moved after the last character and
                    // typing continues at the end.
                    mobileInput.setSelection(mobileInput.getText().length());

                    formatting = true;
                }
            }
        });
    }

    /**
     * Null is allowed; the listener is read only when a successful reply arrives.
     */
    public void setListener(MobileChangedListener listener)
    {
        this.listener = listener;
    }
}
