/*
 * Shows a full-screen popup that lists the logged-in courier's vehicles by licence plate and
 * reports which one the user taps. onCreate inflates one row per vehicle of the session courier,
 * marks active vehicles as selected and tags each row's button with its list position. Tapping a
 * row passes that position to the listener and closes the popup. Tapping the overlay closes it
 * with no callback.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrivel.courier.prod.Models.CourierVehicleModel;
import com.syrivel.courier.prod.R;

import app.config.CourierSession;

public class VehicleSelectionDialog extends Dialog {

    private Context context;

    VehicleSelectionListener listener;

    public VehicleSelectionDialog(Context context, VehicleSelectionListener listener) {
        super(context, R.style.AppBatteryTheme);
        this.context = context;
        this.listener = listener;
    }

    public interface VehicleSelectionListener {

        /**
         * index is the vehicle's position in the courier's getVehicles() list, in the order
         * onCreate iterates it.
         */
        void onVehicleSelected(int index);
    }


    View.OnClickListener overlayClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    View.OnClickListener blankClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vehicle_rego);
        setCancelable(false);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        findViewById(R.id.overlay_view).setOnClickListener(overlayClickListener);

        LinearLayout container = findViewById(R.id.container);

        int index = 0;
        // Reads the session courier directly, so a courier must be logged in before the popup is
        // shown.
        for (CourierVehicleModel vehicle : CourierSession.getInstance().courier.getVehicles()) {
            View regoView = LayoutInflater.from(context).inflate(R.layout.view_vehicle_rego_cell, null, false);

            TextView itemTitle = regoView.findViewById(R.id.item_title);
            itemTitle.setText(vehicle.getLicencePlate());

            // Each active vehicle is marked, so several rows can show as selected, and inactive
            // rows keep the layout's default state.
            if (vehicle.isActive()) {
                regoView.findViewById(R.id.check_button).setSelected(true);
            }

            // Positions start at 0, follow the list order and are read back from the tag on tap.
            regoView.findViewById(R.id.button).setTag(index);
            regoView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the list position, not any vehicle identifier, and calls the listener
                    // before the popup is dismissed.
                    listener.onVehicleSelected((Integer) v.getTag());
                    dismiss();
                }
            });

            container.addView(regoView);
            index++;
        }
    }
}
