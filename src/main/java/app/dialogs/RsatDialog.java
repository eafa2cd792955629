/*
 * Shows a full-screen prompt that cannot be cancelled, with a check button, a close button, an
 * email button and a link button, all routed through one click listener by view id. Closing stores
 * an ISO date in preferences under rsat_required: one day ahead, or seven days when the check
 * button is selected. The email button requests courier config through the API client and reports
 * the response in an alert.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import app.config.ApiConfig;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import app.task.Task;
import app.delivery.util.CourierPrefs;
import app.delivery.util.DeliveryUtils;

import com.syrivel.courier.prod.R;

import json.JsonObject;

public class RsatDialog extends Dialog {
	public RsatDialog(Context context) {
		super(context, R.style.AppBatteryTheme);
	}

	TextView doneButton;
	ImageButton checkButton;

	/**
	 * The overlay shares this listener but matches no branch, so tapping outside does nothing and
	 * only the close button dismisses.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.closeButton) {
				if (checkButton.isSelected()) {
					// A selected check pushes the stored date seven days ahead instead of one.
					CourierPrefs.putString(CourierSession.getInstance().currentActivity, "rsat_required", DeliveryUtils.formatIsoDate(DeliveryUtils.getDateAfterDays(7)));
				} else {
					CourierPrefs.putString(CourierSession.getInstance().currentActivity, "rsat_required", DeliveryUtils.formatIsoDate(DeliveryUtils.getDateAfterDays(1)));
				}
				dismiss();
			} else if (v.getId() == R.id.check_button) {
				// The selection state is the only record of the checkbox and is read only on
				// close.
				checkButton.setSelected(!checkButton.isSelected());
			} else if (v.getId() == R.id.emailButton) {
				sendInstructionsEmail();
			} else if (v.getId() == R.id.doneButton) {
				// Opens the configured training URL in a browser and leaves the dialog open.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiConfig.getInstance().rsatTrainingUrl));
				CourierSession.getInstance().currentActivity.startActivity(browserIntent);
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_rsat);
		setCancelable(false);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View overlayView = (View) findViewById(R.id.overlay_view);
		overlayView.setOnClickListener(clickListener);

		View closeButton = (View) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(clickListener);

		View emailButton = (View) findViewById(R.id.emailButton);
		emailButton.setOnClickListener(clickListener);

		doneButton = (TextView) findViewById(R.id.doneButton);
		doneButton.setOnClickListener(clickListener);

		checkButton = (ImageButton) findViewById(R.id.check_button);
		checkButton.setOnClickListener(clickListener);
	}

	public void sendInstructionsEmail() {
		// The callback finds the response in the Task's tag, and a null tag shows nothing.
		CourierApiClient.getInstance().getCourierConfig(new Task(){
			@Override
			public void run() {
				if (tag != null) {
					try {
						JsonObject response = (JsonObject) tag;
						// A successful key, whatever its value, counts as success. Otherwise the
						// errors object is turned into the alert text, or the whole response when
						// there is no errors object.
						if (response.has("successful")) {
							DialogHelper.showOkAlert("You've Got Mail!", "We've sent you instructions for uploading your certificate to WorkPro");
						} else {
							if (response.has("errors")) {
								JsonObject msgObject = response.getJsonObject("errors");
								String errorMsg = DeliveryUtils.parseErrorMessage(msgObject);
								DialogHelper.showOkAlert("RSAT", errorMsg);
							} else {
								String errorMsg = DeliveryUtils.parseErrorMessage(response);
								DialogHelper.showOkAlert("RSAT", errorMsg);
							}
						}
					} catch (Exception e) {
						// Any exception, such as a response that fails the JsonObject cast, is
						// shown as its text.
						DialogHelper.showOkAlert("RSAT", e.toString());
					}
				}
			}
		});
	}
}
