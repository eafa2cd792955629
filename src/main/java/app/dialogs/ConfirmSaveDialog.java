/*
 * Full-screen, non-cancelable prompt with two choices: the cancel button dismisses only the
 * dialog, and the leave button finishes the session's current activity.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.config.CourierSession;
import com.syrivel.courier.prod.R;

public class ConfirmSaveDialog extends Dialog
{
    View.OnClickListener buttonListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Every view other than the cancel button, here the leave button, takes the finish
            // branch.
            if (view.getId() == R.id.cancelButton)
            {
                dismiss();
            }
            else
            {
                // The dialog is not dismissed first, and the activity finished is the session's
                // current one, which need not be this dialog's context.
                CourierSession.getInstance().currentActivity.finish();
            }
        }
    };

    public ConfirmSaveDialog(Context context)
    {
        super(context, R.style.AppBatteryTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_save);
        this.setCancelable(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        this.findViewById(R.id.cancelButton).setOnClickListener(buttonListener);
        this.findViewById(R.id.leaveButton).setOnClickListener(buttonListener);
    }
}
