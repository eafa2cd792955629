/*
 * Shows a full-screen help dialog that explains batch barcode scanning, worded for pickup or for
 * delivery according to pickupMode. Back does not cancel it. Tapping the overlay closes it, and
 * the confirm button launches barcode capture with the deliveries list and then closes it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.config.AppConstants;
import app.config.AppFonts;
import app.config.CourierSession;

import com.syrivel.courier.prod.Activity.BarcodeCaptureActivity;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;

public class BatchHelpDialog extends Dialog {
	private Context context;
	/**
	 * Passed unchanged to the capture screen as the deliveries extra.
	 */
	private ArrayList deliveries;
	boolean pickupMode;

	public BatchHelpDialog(Context context, ArrayList deliveries, boolean pickupMode) {
		super(context, R.style.AppBatteryTheme);
		this.context = context;
		this.deliveries = deliveries;
		this.pickupMode = pickupMode;
	}

	/**
	 * Used by the overlay so that closing this way starts no scan.
	 */
	View.OnClickListener dismissListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_batch_delivery_help);
		// Back press is ignored, so the overlay tap and the button are the only exits.
		setCancelable(false);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View overlay = (View) findViewById(R.id.overlay_view);
		overlay.setOnClickListener(dismissListener);

		TextView titleView = findViewById(R.id.item_title);
		TextView intro1View = findViewById(R.id.intro1);
		TextView intro2View = findViewById(R.id.intro2);
		TextView intro3View = findViewById(R.id.intro3);
		// Only the second paragraph gets the regular font here; the others keep the layout's
		// styling.
		intro2View.setTypeface(AppFonts.regularFont());

		// True selects pickup wording for the title and intro texts; false selects delivery
		// wording.
		if(pickupMode) {
			titleView.setText("Batch Picking Up with Barcode Scan");
			intro1View.setText("This business requires items to be scanned in order to mark them as 'Picked Up'.\nAll items across the multiple jobs can be scanned for pickup consecutively.");
			intro2View.setText("Once all job items have been scanned, tap 'Finish Scanning & Review' - if everything looks good, 'Set All as Picked Up'.");
			intro3View.setText("Need to undo a pickup? Go to your jobs list, tap the job card, select the pick up tab, and undo.");
		} else {
			titleView.setText("Batch Delivering with Barcode Scan");
			intro1View.setText("Items need to be scanned in order to mark them as 'Delivered'.\nAll items across the multiple jobs can be scanned for delivery consecutively.");
			intro2View.setText("Once all job items have been scanned, tap 'Finish Scanning & Review' - if everything looks good, continue with POD.");
			intro3View.setText("Need to undo a pickup? Go to your jobs list, tap the job card, select the pick up tab, and undo.");
		}

		Button button = (Button) findViewById(R.id.button);
		button.setText("Okay, Got it!");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the intent from the session's current activity but starts it from the
				// constructor's context, which must be an Activity or the cast throws
				// ClassCastException. The result arrives in that activity's onActivityResult under
				// request code notificationIdSeven.
				Intent i = new Intent(CourierSession.getInstance().currentActivity, BarcodeCaptureActivity.class);
				i.putExtra("deliveries", deliveries);

				((Activity)context).startActivityForResult(i, AppConstants.notificationIdSeven);
				dismiss();
			}
		});
	}
}
