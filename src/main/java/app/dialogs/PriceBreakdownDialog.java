/*
 * Shows a full-screen breakdown of what a courier earns for a delivery or for its run: the total,
 * each non-empty surcharge, and a base amount left after those surcharges. Prices arrive as
 * strings and are parsed with Double.parseDouble. When the delivery belongs to a run, the run
 * price and run surcharges replace the delivery's, and the titles change. Surcharge rows with no
 * value are hidden.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.delivery.util.DeliveryUtils;

import com.syrivel.courier.prod.Models.DeliverySurchargeModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

public class PriceBreakdownDialog extends Dialog {
	TextView totalFeeView, baseFeeView, waitTimeView, cbdView,
			titleView, baseTitleView, multipleItemsView, surgePriceView, fuelPriceView, dgPriceView, descLabelView;
	/**
	 * Row containers, hidden when their surcharge is absent.
	 */
	View qtyLayout, waitLayout, cbdLayout, surgeLayout, fuelLayout, dgLayout;
	SBDeliveryModel delivery;


	public PriceBreakdownDialog(Context context, SBDeliveryModel delivery) {
		super(context, R.style.AppBatteryTheme);
		this.delivery = delivery;
	}

	View.OnClickListener overlayClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	View.OnClickListener noOpClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_price_box);
		setCancelable(false);

		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View overlayView = (View) findViewById(R.id.overlay_view);
		overlayView.setOnClickListener(overlayClickListener);

		View container = (View) findViewById(R.id.container);
		// Making the card clickable keeps taps on it from falling through to the overlay, which
		// would dismiss the dialog.
		container.setOnClickListener(noOpClickListener);

		titleView = (TextView) findViewById(R.id.item_title);
		totalFeeView = (TextView) findViewById(R.id.totalFee);
		waitTimeView = (TextView) findViewById(R.id.waitTime);
		baseFeeView = (TextView) findViewById(R.id.baseFee);
		baseTitleView = (TextView) findViewById(R.id.baseTitle);
		multipleItemsView = (TextView) findViewById(R.id.qtySurcharge);
		cbdView = (TextView) findViewById(R.id.cbdSurchage);
		descLabelView = (TextView) findViewById(R.id.descLabel);
		surgePriceView = (TextView) findViewById(R.id.surgePrice);
		fuelPriceView = (TextView) findViewById(R.id.fuelPrice);

		waitLayout = findViewById(R.id.waitLayout);
		cbdLayout = findViewById(R.id.cbdLayout);
		qtyLayout = findViewById(R.id.qtyLayout);
		surgeLayout = findViewById(R.id.surgeLayout);
		fuelLayout = findViewById(R.id.fuelLayout);

		dgLayout = findViewById(R.id.dgSurcharge);
		dgPriceView = (TextView) findViewById(R.id.dgPrice);

		// The total is shown to two decimals, so "30" becomes "$30.00". For a run it is replaced
		// below by the run price text as given.
		totalFeeView.setText("$" + String.format("%.2f", Double.parseDouble(delivery.getDelivery_price())));
		try {
			DeliverySurchargeModel surcharges = null;
			// The base amount is the total minus every surcharge that is shown
			double basePrice = Double.parseDouble(delivery.getRun() != null ? delivery.getRun().getRun_price() : delivery.getDelivery_price());
			// A run switches the source of surcharges, the base label and the title.
			if (delivery.getRun() != null) {
				surcharges = delivery.getRun().getSurchages();
				baseTitleView.setText("Run Amount");
				titleView.setText("Total Earned for this Run");


				// The run price is shown as its raw string, without the two-decimal formatting
				// used for a single delivery.
				totalFeeView.setText("$" + delivery.getRun().getRun_price());
			} else {
				surcharges = delivery.getDeliverySurchage();
			}

			// Each present surcharge fills its row and is subtracted from the base. For example, a
			// 30.00 total with a wait of 5, a CBD charge of 2.50 and no others leaves a base of
			// 22.50, shown as $22.50.
			if (!DeliveryUtils.isEmptyValue(surcharges)) {
				if (!DeliveryUtils.isEmptyValue(surcharges.getWaitTimeCourierIncrease())) {
					waitTimeView.setText("$" + surcharges.getWaitTimeCourierIncrease());
					basePrice -= Double.parseDouble(surcharges.getWaitTimeCourierIncrease());
				} else {
					waitLayout.setVisibility(View.GONE);
				}

				if (!DeliveryUtils.isEmptyValue(surcharges.getCbdCourier())) {
					cbdView.setText("$" + surcharges.getCbdCourier());
					basePrice -= Double.parseDouble(surcharges.getCbdCourier());
				} else {
					cbdLayout.setVisibility(View.GONE);
				}

				if (!DeliveryUtils.isEmptyValue(surcharges.getFuelSurchargeCourier())) {
					fuelPriceView.setText("$" + surcharges.getFuelSurchargeCourier());
					basePrice -= Double.parseDouble(surcharges.getFuelSurchargeCourier());
				} else {
					fuelLayout.setVisibility(View.GONE);
				}

				if (!DeliveryUtils.isEmptyValue(surcharges.getDGSurchargeCourier())) {
					dgPriceView.setText(String.format("$%s", surcharges.getDGSurchargeCourier()));
					basePrice -= Double.parseDouble(surcharges.getDGSurchargeCourier());
				} else {
					dgLayout.setVisibility(View.GONE);
				}

				if (!DeliveryUtils.isEmptyValue(surcharges.getMultipleItemsCourier())) {
					multipleItemsView.setText("$" + surcharges.getMultipleItemsCourier());
					basePrice -= Double.parseDouble(surcharges.getMultipleItemsCourier());
				} else {
					qtyLayout.setVisibility(View.GONE);
				}

				// Surge is subtracted only when it is strictly positive; zero or negative values
				// hide the row.
				if (!DeliveryUtils.isEmptyValue(surcharges.getDeliveryPriceIncrease()) && Double.parseDouble(surcharges.getDeliveryPriceIncrease()) * 1.0 > 0) {
					surgePriceView.setText("$" + surcharges.getDeliveryPriceIncrease());
					basePrice -= Double.parseDouble(surcharges.getDeliveryPriceIncrease());
				} else {
					surgeLayout.setVisibility(View.GONE);
				}

				baseFeeView.setText("$" + String.format("%.2f", basePrice));
			} else {
				// Without surcharges the base equals the delivery price and every surcharge row is
				// hidden.
				baseFeeView.setText("$" + String.format("%.2f", Double.parseDouble(delivery.getDelivery_price())));
				waitLayout.setVisibility(View.GONE);
				cbdLayout.setVisibility(View.GONE);
				qtyLayout.setVisibility(View.GONE);
				surgeLayout.setVisibility(View.GONE);
				fuelLayout.setVisibility(View.GONE);
				dgLayout.setVisibility(View.GONE);
			}

		} catch (Exception e) { }
	}
}
