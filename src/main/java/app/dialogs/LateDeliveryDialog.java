/*
 * Inflates a view-binding layout into a borderless, full-width dialog and fills it from
 * DeliveryLate. Whether the type is LATE decides the header, icon and note wording, and the pickup
 * flag decides the stop name. The close icon and footer text share one dismiss listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.syrivel.courier.prod.R;

import app.databinding.DialogDeliveryLateBinding;
import app.delivery.util.DeliveryUtils;

/**
 * Explains a job flagged as late: when the customer expects it and when the courier was asked to
 * deliver it. A LATE job has already passed the courier's time. Tapping the close icon or the
 * footer text closes the dialog.
 */
public class LateDeliveryDialog extends Dialog {
    private final DeliveryLate info;
    private final boolean pickup;

    public LateDeliveryDialog(Context context, DeliveryLate info, boolean pickup) {
        super(context, R.style.AppBatteryTheme);
        this.info = info;
        this.pickup = pickup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be removed before setContentView, so this call cannot move below
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeliveryLateBinding binding = DialogDeliveryLateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The width spans the screen, and the transparent background lets the layout's own card
        // shape show instead of the default dialog frame.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A null info counts as not late, so the due-soon header and icon are used.
        boolean late = info != null && info.getType() == DeliveryStatus.LATE;
        String stop = pickup ? "pick up" : "drop-off";
        binding.headerTitle.setText(late ? "This job is running late" : "This job is due soon");
        // For a pickup with a userDeliverBy time this reads "The customer expects the pick up by "
        // plus the 12-hour time; without that time the as-soon-as-possible line is used.
        binding.title.setText(info != null && info.getUserDeliverBy() != null
                ? "The customer expects the " + stop + " by " + DeliveryUtils.formatTime12h(info.getUserDeliverBy())
                : "The customer expects this job as soon as possible");
        // The note is hidden when there is no deliverFor time; a LATE job gets the past-tense
        // wording.
        if (info != null && info.getDeliverFor() != null) {
            binding.note.setText((late ? "It was due from you at " : "Please complete it by ")
                    + DeliveryUtils.formatTime12h(info.getDeliverFor()) + ".");
            binding.note.setVisibility(View.VISIBLE);
        } else {
            binding.note.setVisibility(View.GONE);
        }
        binding.icon.setImageResource(late ? R.drawable.ic_delivery_late_red : R.drawable.ic_job_late);
        binding.tapToRead.setText("Got it");

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.closeIcon.setOnClickListener(dismissListener);
        binding.tapToRead.setOnClickListener(dismissListener);
    }
}
