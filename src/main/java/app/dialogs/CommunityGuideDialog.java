/*
 * Full-screen dialog that blocks the courier until they accept the community guidelines. One click
 * listener serves both buttons: the guidelines button opens the configured URL in a browser from
 * the session's current activity, and the done button, once the check box is ticked, posts the
 * acceptance. A reply containing a courier object is saved into the session and closes the dialog.
 * Any other reply, or no reply, leaves it open with a toast.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.config.ApiConfig;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.delivery.util.DeliveryUtils;
import app.task.Task;
import com.syrivel.courier.prod.R;
import json.JsonException;
import json.JsonObject;

public class CommunityGuideDialog extends Dialog
{
    /**
     * The check button's selected state is the acceptance flag that the done handler reads.
     */
    ImageButton checkButton;
    TextView doneButton;

    View.OnClickListener actionListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Any other view using this listener, here the done button, takes the acceptance
            // branch.
            if (view.getId() == R.id.communityButton)
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.getInstance().communityGuidelinesUrl));
                CourierSession.getInstance().currentActivity.startActivity(browserIntent);
            }
            else
            {
                // The guidelines can only be accepted once the check box is ticked
                if (checkButton.isSelected())
                {
                DialogHelper.showIndicatorForSeconds("Updating Terms...", 15);
                CourierApiClient.getInstance().acceptCommunityGuidelines(new Task()
                {
                    public void run()
                    {
                        DialogHelper.hideIndicator();

                        if (tag != null)
                        {
                            try
                            {
                                JsonObject responseObject = (JsonObject) tag;

                                // Success is recognised by a "courier" key; its object replaces
                                // the stored courier session, and only this branch dismisses the
                                // dialog.
                                if (responseObject.has("courier"))
                                {
                                    DeliveryUtils.saveCourierSession(responseObject.getJsonObject("courier"));
                                    DialogHelper.hideIndicator();
                                    dismiss();
                                }
                                else if (responseObject.has("errors"))
                                {
                                    // Server errors show as a long toast and the dialog stays open
                                    // for another attempt.
                                    String errorMessage = DeliveryUtils.parseErrorMessage(responseObject.getJsonObject("errors"));
                                    DialogHelper.hideIndicator();
                                    Toast.makeText(CourierSession.getInstance().currentActivity, errorMessage, Toast.LENGTH_LONG).show();
                                }
                                else
                                {
                                    String errorMessage = DeliveryUtils.parseErrorMessage(responseObject);
                                    DialogHelper.hideIndicator();
                                    Toast.makeText(CourierSession.getInstance().currentActivity, errorMessage, Toast.LENGTH_LONG).show();
                                }
                            }
                            catch (JsonException ex)
                            {
                            }
                        }
                        else
                        {
                            // A null tag means no reply was received.
                            Toast.makeText(CourierSession.getInstance().currentActivity, "Apple Agreement - Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                }
            }
        }
    };

    public CommunityGuideDialog(Context context)
    {
        super(context, R.style.AppBatteryTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_community_guide);
        // Not cancelable, so a back press cannot skip acceptance.
        this.setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(actionListener);

        // The guidelines button shares actionListener and is told apart by its id.
        this.findViewById(R.id.communityButton).setOnClickListener(actionListener);

        checkButton = (ImageButton) findViewById(R.id.check_button);
        checkButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Ticking is one-way: a tap on an already selected box does nothing, so it cannot
                // be unticked.
                if (!checkButton.isSelected())
                {
                    // The done button is restyled green with white text to show it now accepts.
                    doneButton.setBackgroundResource(R.color.delivery_green);
                    doneButton.setTextColor(Color.WHITE);
                    checkButton.setSelected(true);
                    checkButton.setBackgroundResource(R.drawable.check_completed);
                }
            }
        });
    }
}
