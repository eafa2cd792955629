/*
 * Shows a full-screen help dialog for batch pickup, for batch delivery, or for excluding partly
 * scanned jobs. excludeMode wins over pickupMode: when it is set, the dialog shows the exclusion
 * text with a bold span and hides the third paragraph and the cross button. Otherwise pickupMode
 * picks pickup or delivery instructions. The overlay and the button only dismiss.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.config.AppFonts;
import app.delivery.util.FontSpan;

import com.syrivel.courier.prod.R;

public class BatchPickupHelpDialog extends Dialog {
	private Context context;
	/**
	 * excludeMode is checked first, so pickupMode is ignored when excludeMode is true.
	 */
	boolean excludeMode, pickupMode;

	public BatchPickupHelpDialog(Context context, boolean excludeMode, boolean pickupMode) {
		super(context, R.style.AppBatteryTheme);
		this.context = context;
		this.excludeMode = excludeMode;
		this.pickupMode = pickupMode;
	}

	/**
	 * Shared by the overlay and the button, since closing needs no other action.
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

		setContentView(R.layout.dialog_batch_pickup_help);
		// Back press does nothing; only the overlay or the button closes the dialog.
		setCancelable(false);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View overlay = (View) findViewById(R.id.overlay_view);
		overlay.setOnClickListener(dismissListener);

		TextView titleView = findViewById(R.id.item_title);
		TextView intro1View = findViewById(R.id.intro1);
		TextView intro2View = findViewById(R.id.intro2);
		TextView intro3View = findViewById(R.id.intro3);
		intro2View.setTypeface(AppFonts.regularFont());

		if(excludeMode) {
			titleView.setText("Exclude Jobs from Bulk Pickup");
			// The SPANNABLE buffer type is what lets getText be cast to Spannable below.
			intro1View.setText("By selecting this check box, any partially scanned jobs WILL NOT be 'Set as Picked Up' with this bulk action.", TextView.BufferType.SPANNABLE);
			intro2View.setText("Once all other jobs have been 'Set as Picked Up' you will have the option to alert Dispatchly Support to remove those excluded jobs from your job list. Otherwise, they will remain in 'My Jobs' for you to action when you're ready.");
			intro3View.setVisibility(View.GONE);

			Spannable spannableString = (Spannable) intro1View.getText();
			// The regular font covers the whole sentence first, then the bold span over characters
			// 29 to 87 overrides that part. These offsets are tied to this exact sentence, and
			// shortening it below 87 characters makes setSpan throw.
			spannableString.setSpan(new FontSpan("", AppFonts.regularFont()), 0, intro1View.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new FontSpan("", AppFonts.boldFont()), 29, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The cross is hidden only in exclude mode; the overlay and the button still close the
			// dialog.
			View crossButton = (View) findViewById(R.id.cross);
			crossButton.setVisibility(View.GONE);
		} else {
			if (pickupMode) {
				titleView.setText("How to Batch Pick Up");
				intro1View.setText("Once in batch pickup mode, tap the ↑ button on each job you wish to mark as picked up, then, simply tap the 'Mark Selected as Picked Up' button at the end of the list.");
				intro2View.setText("Make sure you have checked all job details carefully, and have the correct number of items before tapping the 'Batch Pickup' button.");
				intro3View.setText("Need to undo a pickup? Go to your jobs list, tap the job card, select the pick up tab, and undo.");
			} else {
				titleView.setText("How to Batch Deliver");
				intro1View.setText("Once in batch deliver mode, tap the ↑ button on each job you wish to mark as 'delivered', then, simply tap either 'Recipient Available' or 'No One Available' at the end of the list to continue with POD.");
				intro2View.setText("Make sure you have checked all job details carefully, and have the correct number of items before tapping the 'Batch Deliver' button.");
				intro3View.setText("Need to undo a delivery? Live chat with Dispatchly Support - be sure to have the job ID ready (this can be found in your 'Job History')");
			}
		}


		// In every mode this button just dismisses.
		View button = (View) findViewById(R.id.button);
		button.setOnClickListener(dismissListener);
	}
}
