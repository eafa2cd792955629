/*
 * Shows the courier a set of vehicle types and returns the tapped one to the caller.
 * populateVehicleOptions fills four fixed options, selectVehicleType marks the one whose code
 * matches the vehicleType extra, and renderVehicleCells builds a 2x2 grid during initial signup or
 * a vertical list otherwise. Tapping any cell finishes with result code
 * AppConstants.notificationIdFive and the chosen VehicleOption in the "vehicle" extra. The done
 * button instead calls saveVehicleType, which sends selectedVehicleType to the server only when it
 * is positive and closes with RESULT_OK when a courier object comes back.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrivel.courier.prod.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.config.AppConstants;
import app.config.CourierApiClient;
import app.config.CourierSession;
import app.config.DialogHelper;
import json.JsonException;
import json.JsonObject;
import app.task.Task;
import app.delivery.util.DeliveryUtils;

public class SCProfileVehicleInfoActivity extends EquipmentChecklistActivity {

	Button doneButton;
	/**
	 * The two grid rows, in order: index 0 holds the first two options and index 1 the last two.
	 */
	ArrayList signupLinearLayouts = new ArrayList();
	LinearLayout vehicleContainer;
	ArrayList vehicleOptions = new ArrayList();
	/**
	 * Starts at -1, so saveVehicleType does nothing unless it has been set to a positive type.
	 */
	int selectedVehicleType = -1;
	boolean hasSelection;
	boolean isInitSignup = false;
	boolean fromAddForm = false;

	/**
	 * Grid-mode handler: returns the tagged option without changing selection flags, so its
	 * selected value is whatever the preselection left.
	 */
	View.OnClickListener cellClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			VehicleOption vehicleOption = (VehicleOption) view.getTag();
			Intent intent = new Intent();
			intent.putExtra("vehicle", vehicleOption);
			setResult(AppConstants.notificationIdFive, intent);
			finish();
		}

	};

	/**
	 * List order sets display order and grid position; the last argument is the type code matched
	 * against the vehicleType extra and sent back to callers.
	 */
	private void populateVehicleOptions() {
		vehicleOptions.add(new VehicleOption(false, R.drawable.bike_selector, "Motorbike", 2));
		vehicleOptions.add(new VehicleOption(false, R.drawable.car_selector, "Car", 1));
		vehicleOptions.add(new VehicleOption(false, R.drawable.wagon_selector, "Wagon or Ute", 5));
		vehicleOptions.add(new VehicleOption(false, R.drawable.van_selector, "Van or Truck", 4));
	}

	/**
	 * Marks the one option whose code equals vehicleType and clears the rest, so 5 selects only
	 * "Wagon or Ute"; a code that matches none clears all, and -1 leaves every flag untouched.
	 */
	private void selectVehicleType(int vehicleType) {

		if (vehicleType == -1) {
			return;
		}

		Iterator iterator = vehicleOptions.iterator();
		while (iterator.hasNext()) {
			VehicleOption vehicleOption = (VehicleOption) iterator.next();
			if (vehicleOption.getVehicleType() == vehicleType) {
				vehicleOption.setSelected(true);
			} else {
				vehicleOption.setSelected(false);
			}
		}

	}

	private void renderVehicleCells() {

		// The grid branch needs both row layouts and at least four options, because it indexes
		// them directly.
		if (isInitSignup) {
			((LinearLayout) signupLinearLayouts.get(0)).removeAllViews();
			((LinearLayout) signupLinearLayouts.get(1)).removeAllViews();
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 2; j++) {
					// Index (i*2)+j puts options 0 and 1 (Motorbike, Car) in the first row and 2
					// and 3 (Wagon or Ute, Van or Truck) in the second.
					VehicleOption vehicleOption = (VehicleOption) vehicleOptions.get((i * 2) + j);
					View vehicleCell = LayoutInflater.from(this).inflate(R.layout.layout_vehicle_square_cell, null);
					View container = vehicleCell.findViewById(R.id.container);
					ImageView icon = (ImageView) vehicleCell.findViewById(R.id.icon);
					icon.setImageResource(vehicleOption.getIconResId());
					TextView title = (TextView) vehicleCell.findViewById(R.id.title);
					title.setText(vehicleOption.getTitle());
					ImageButton button = (ImageButton) vehicleCell.findViewById(R.id.check_button);
					if (vehicleOption.isSelected()) {
						title.setSelected(true);
						icon.setSelected(true);
						button.setSelected(true);
						container.setBackgroundResource(R.drawable.border_vehicle_green_box);
						button.setBackgroundResource(R.drawable.notification_checked);
					}
					// The check button and the cell carry the same tag and listener, so tapping
					// either returns the same option.
					button.setTag(vehicleOption);
					vehicleCell.setTag(vehicleOption);
					button.setOnClickListener(cellClickListener);
					vehicleCell.setOnClickListener(cellClickListener);
					// Weight 1 makes the two cells of a row share its width equally.
					vehicleCell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
					((LinearLayout) signupLinearLayouts.get(i)).addView(vehicleCell);
				}

			}
		} else {
			// List mode rebuilds the container from scratch so repeated renders do not duplicate
			// cells.
			vehicleContainer.removeAllViews();
			Iterator iterator = vehicleOptions.iterator();
			while (iterator.hasNext()) {
				VehicleOption vehicleOption = (VehicleOption) iterator.next();
				View vehicleCell = LayoutInflater.from(this).inflate(R.layout.layout_vehicle_cell, null);
				View container = vehicleCell.findViewById(R.id.container);
				ImageView icon = (ImageView) vehicleCell.findViewById(R.id.icon);
				icon.setImageResource(vehicleOption.getIconResId());
				TextView title = (TextView) vehicleCell.findViewById(R.id.title);
				title.setText(vehicleOption.getTitle());

				if (vehicleOption.isSelected()) {
					title.setSelected(true);
					icon.setSelected(true);
					container.setBackgroundResource(R.drawable.border_vehicle_green_box);
				}

				vehicleCell.setTag(vehicleOption);

				vehicleCell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						VehicleOption vehicleOption = (VehicleOption) view.getTag();
						// Updates selection flags first; the tapped object is the one in
						// vehicleOptions, so the serialized extra carries selected true.
						selectVehicleFrom(SCProfileVehicleInfoActivity.this, vehicleOption.getVehicleType());

						Intent intent = new Intent();
						intent.putExtra("vehicle", vehicleOption);
						setResult(AppConstants.notificationIdFive, intent);
						finish();

					}
				});

				vehicleContainer.addView(vehicleCell);

			}
		}

	}

	/**
	 * Sends the selected type with a progress indicator; the reply handling matches the photo
	 * upload: a courier object saves the session and closes, errors are parsed into a toast, and
	 * no reply means a connection message.
	 */
	public void saveVehicleType() {

		if (selectedVehicleType > 0) {

			DialogHelper.showIndicatorForSeconds("", 200);
			CourierApiClient.getInstance().updateVehicle(selectedVehicleType, new Task() {
				@Override
				public void run() {

					if (tag != null) {

						try {

							JsonObject jsonObject = (JsonObject) tag;

							if (jsonObject.has("courier")) {

								DeliveryUtils.saveCourierSession(jsonObject.getJsonObject("courier"));

								setResult(RESULT_OK);
								finish();

							} else if (jsonObject.has("errors")) {

								String errorMessage = DeliveryUtils.parseErrorMessage(jsonObject.getJsonObject("errors"));
								DialogHelper.hideIndicator();
								Toast.makeText(CourierSession.getInstance().currentActivity, errorMessage, Toast.LENGTH_LONG).show();

							} else {

								String errorMessage = DeliveryUtils.parseErrorMessage(jsonObject);

								DialogHelper.hideIndicator();
								Toast.makeText(CourierSession.getInstance().currentActivity, errorMessage, Toast.LENGTH_LONG).show();

							}

						} catch (JsonException e) {

						}

					} else {

						DialogHelper.hideIndicator();
						Toast.makeText(CourierSession.getInstance().currentActivity, "Unable to connect to server, please check your internet connection.", Toast.LENGTH_SHORT).show();

					}

				}
			});

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CourierSession.getInstance().currentActivity = this;
		setContentView(R.layout.activity_signup_profile_vehicle);

		signupLinearLayouts.add((LinearLayout) findViewById(R.id.signupLinear1));
		signupLinearLayouts.add((LinearLayout) findViewById(R.id.signupLinear2));

		doneButton = (Button) findViewById(R.id.done_button);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveVehicleType();
			}
		});
		vehicleContainer = ((LinearLayout) findViewById(R.id.vehicleLinear));
		populateVehicleOptions();

		Intent intent = getIntent();
		// FROM_ADD_FORM and IS_INIT_SIGNUP both default to false, which gives the plain list with
		// subtitle.
		fromAddForm = intent.getBooleanExtra("FROM_ADD_FORM", false);
		isInitSignup = intent.getBooleanExtra("IS_INIT_SIGNUP", false);

		// Either flag hides the subtitle and retitles the screen; with neither, the grid rows are
		// hidden and only the list shows. The grid itself is filled only when IS_INIT_SIGNUP is
		// set.
		if (fromAddForm || isInitSignup) {
			findViewById(R.id.subTitle).setVisibility(View.GONE);
			((TextView) findViewById(R.id.titleLabel)).setText("Vehicle Type");
		} else {
			findViewById(R.id.signupLinear1).setVisibility(View.GONE);
			findViewById(R.id.signupLinear2).setVisibility(View.GONE);
		}

		Log.d("mac", "vehicleType:" + intent.getIntExtra("vehicleType", -1));

		// Preselection must run before rendering, since cells read isSelected to draw the
		// highlighted state.
		selectVehicleType(intent.getIntExtra("vehicleType", -1));
		renderVehicleCells();

	}

	public void closeView(View view) {
		finish();
	}

	/**
	 * Serializable so a whole option can travel in the result Intent's "vehicle" extra.
	 */
	public static class VehicleOption implements Serializable {

		boolean selected;
		int iconResId;
		String title;
		int vehicleType;

		public VehicleOption(boolean selected, int iconResId, String title, int vehicleType) {
			this.selected = selected;
			this.iconResId = iconResId;
			this.title = title;
			this.vehicleType = vehicleType;
		}

		public int getVehicleType() {
			return vehicleType;
		}

		public int getIconResId() {
			return iconResId;
		}

		public String getTitle() {
			return title;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}

	}

	/**
	 * Static entry point into the private selectVehicleType, used by the list cells' click
	 * listener.
	 */
	static void selectVehicleFrom(SCProfileVehicleInfoActivity vehicleInfoActivity, int vehicleType) {
		vehicleInfoActivity.selectVehicleType(vehicleType);
	}

}
