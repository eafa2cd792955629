package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tells the courier which kind of run (ad-hoc or bulk) the hourly rate shown belongs to.
 */
public class RateInfoDialog extends AlertDialog {

    public RateInfoDialog(Context context, String message) {
        super(context);
        setTitle("Hourly Rate");
        setMessage(message);
        setButton(BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
