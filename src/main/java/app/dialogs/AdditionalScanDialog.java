/*
 * Shows a full-screen dialog during barcode review where the courier can contact people about one
 * delivery or confirm the scan. setData must supply the delivery and scanned barcodes before the
 * dialog is shown, because onCreate reads the delivery's receiver number and the call branches
 * read the delivery. One shared click listener routes each button by view id: call branches open
 * the dialer, chat opens support chat, and scan hands the barcodes back as the current activity's
 * result. Every click ends by dismissing the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.config.AppConstants;
import app.config.CourierSession;
import app.databinding.CallOptionsBaseBinding;
import app.delivery.util.DeliveryUtils;

import com.syrivel.courier.prod.Activity.BarcodeReviewActivity;
import com.syrivel.courier.prod.Models.SBDeliveryModel;
import com.syrivel.courier.prod.R;

import java.util.ArrayList;

public class AdditionalScanDialog extends Dialog {
    BarcodeReviewActivity activity;
    CallOptionsBaseBinding binding;
    SBDeliveryModel delivery;
    ArrayList scannedBarcodes;

    /**
     * Keeps the review activity, but the click branches start their intents through the session's
     * current activity instead.
     */
    public AdditionalScanDialog(BarcodeReviewActivity activity) {
        super(activity, R.style.AppBatteryTheme);
        this.activity = activity;
    }

    /**
     * Branches on the clicked view's id. After any branch, including an id that matches none, the
     * dialog is dismissed.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.supportCall) {
                // The support number depends on the courier's country code, and a null courier
                // falls to the other number. ACTION_DIAL only fills in the dialer, so the courier
                // still confirms the call.
                if (CourierSession.getInstance().courier != null && CourierSession.getInstance().courier.getCountryCode().equals("NZ")) {
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+6490000001" , null));
                    CourierSession.getInstance().currentActivity.startActivity(call);
                } else {
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0200000002" , null));
                    CourierSession.getInstance().currentActivity.startActivity(call);
                }
            } else if (v.getId() == R.id.senderCall) {
                // Picks the sender number in this order: a non-empty pickup proxy number, then a
                // non-empty pickup address phone, then the user's mobile. The mobile is swapped
                // for the home phone when phone preference is 1.
                String phoneNumber = "";
                if(!DeliveryUtils.isEmptyValue(delivery.getPickupProxyNumber())) {
                    phoneNumber = delivery.getPickupProxyNumber();
                } else if (delivery.getPickup_address() != null &&
                        delivery.getPickup_address().getPhone() != null &&
                        !delivery.getPickup_address().getPhone().equals("")) {
                    phoneNumber = delivery.getPickup_address().getPhone();
                } else {
                    phoneNumber = delivery.getUser().getMobilePhone();
                    if (delivery.getUser().getPhonePreference() == 1) {
                        phoneNumber = delivery.getUser().getHomePhone();
                    }
                }
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                CourierSession.getInstance().currentActivity.startActivity(call);
            } else if (v.getId() == R.id.receiverCall) {
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", delivery.getReceiverNumber(), null));
                CourierSession.getInstance().currentActivity.startActivity(call);
            } else if (v.getId() == R.id.supportChat) {
                DeliveryUtils.showSupportChat(CourierSession.getInstance().currentActivity, delivery.getId());
            } else if (v.getId() == R.id.scan) {
                // Returns the barcodes as the addedBarcodes extra with result code
                // notificationIdNine, then finishes the current activity so its caller receives
                // them.
                Intent newCharges = new Intent();
                newCharges.putExtra("addedBarcodes", scannedBarcodes);
                CourierSession.getInstance().currentActivity.setResult(AppConstants.notificationIdNine, newCharges);
                CourierSession.getInstance().currentActivity.finish();
            }

            dismiss();
        }
    };


    /**
     * Must run before show so that onCreate and the listener see a delivery. The list is kept by
     * reference, not copied.
     */
    public void setData(SBDeliveryModel delivery, ArrayList scannedBarcodes) {
        this.delivery = delivery;
        this.scannedBarcodes = scannedBarcodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_additional_scan, null, false);
        setContentView(binding.getRoot());

        // Fills the screen with a transparent window so only the layout's own content is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.scanButton.setOnClickListener(clickListener);
        binding.supportCallButton.setOnClickListener(clickListener);
        binding.senderCallButton.setOnClickListener(clickListener);
        binding.supportChatButton.setOnClickListener(clickListener);
        binding.circleImage.setOnClickListener(clickListener);
        binding.receiverCallButton.setOnClickListener(clickListener);


        // Hides the receiver call button when the delivery has no receiver number.
        if (DeliveryUtils.isEmptyValue(delivery.getReceiverNumber())) {
            binding.receiverCallButton.setVisibility(View.GONE);
        }
    }
}
