/*
 * Full-screen, non-cancelable temperature-item notice that closes when its overlay is tapped,
 * after running the optional confirm callback. The constructor flag decides whether a check box is
 * shown; when it is, each change of the box is saved at once as a preference.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.config.CourierSession;
import app.delivery.util.CourierPrefs;
import com.syrivel.courier.prod.R;

public class TemperatureItemDialog extends Dialog
{
    private View.OnClickListener confirmListener;

    /**
     * Fixed at construction and read once in onCreate.
     */
    private boolean showCheckBox = false;

    View.OnClickListener overlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (confirmListener != null) {
                // The callback receives the overlay view that was tapped.
                confirmListener.onClick(view);
            }
            dismiss();
        }
    };

    public TemperatureItemDialog(Context context, boolean showCheckBox, View.OnClickListener pConfirmListener) {
        super(context, R.style.AppBatteryTheme);
        this.showCheckBox = showCheckBox;
        this.confirmListener = pConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_temperature_item_box);
        this.setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.findViewById(R.id.overlay_view).setOnClickListener(overlayListener);

        // With the box hidden no listener is attached, so no preference is written.
        if (!showCheckBox) {
            this.findViewById(R.id.check_box).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.check_box).setVisibility(View.VISIBLE);
            ((CheckBox) this.findViewById(R.id.check_box)).setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                // Stores the text "true" or "false" under HIDE_TEMPERATURE_POPUP on every toggle
                // rather than on dismiss, so unticking before closing writes "false" again.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Remember whether the user wants this popup hidden
                    CourierPrefs.putString(CourierSession.getInstance().currentActivity, "HIDE_TEMPERATURE_POPUP", String.valueOf(isChecked));
                }
            });
        }
    }
}
