/*
 * Full-screen, non-cancelable safe-delivery notice that closes when its overlay is tapped, first
 * running the optional confirm callback given to the constructor.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syrivel.courier.prod.R;

public class SafeDeliveryDialog extends Dialog
{
    private Context context;

    /**
     * May be null, in which case tapping the overlay only dismisses.
     */
    View.OnClickListener confirmListener;

    View.OnClickListener overlayListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if (confirmListener != null)
            {
                // The callback gets null instead of the tapped view, so it must not use its
                // argument.
                confirmListener.onClick(null);
            }
            // Dismisses whether or not a callback was given.
            dismiss();
        }
    };

    public SafeDeliveryDialog(Context context, View.OnClickListener pConfirmListener)
    {
        super(context, R.style.AppBatteryTheme);
        this.context = context;
        this.confirmListener = pConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_safe_delivery_practice);
        this.setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        this.findViewById(R.id.overlay_view).setOnClickListener(overlayListener);
    }
}
