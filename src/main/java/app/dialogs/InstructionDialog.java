/*
 * Builds a plain AlertDialog from a delivery's pickup or drop-off address, with the address
 * instruction as the message. Cancel closes; Navigate closes and then calls both listener
 * callbacks in a fixed order.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.syrivel.courier.prod.Models.SBAddressModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;

/**
 * Shows the pickup (isPickup) or drop-off instructions of a delivery before the courier starts
 * navigating there; confirming tells the listener, which then opens navigation.
 */
public class InstructionDialog extends AlertDialog {

    /**
     * Both callbacks run when the courier confirms, with isPickup; listeners implement the one
     * they use.
     */
    public interface InstructionListener {
        /**
         * Both defaults are empty, so an implementation can override either callback on its own.
         */
        default void onInstructionConfirmed(boolean isPickup) {
        }

        default void onInstructionSaved(boolean isPickup) {
        }
    }

    public InstructionDialog(Context context, SBDeliveryModel delivery, final boolean isPickup, final InstructionListener listener) {
        super(context);
        // A null delivery or a missing address leaves address null, which gives an empty message
        // below.
        SBAddressModel address = delivery != null ? (isPickup ? delivery.getPickup_address() : delivery.getDelivery_address()) : null;
        setTitle(isPickup ? "Pickup Instructions" : "Delivery Instructions");
        setMessage(address != null && address.getInstruction() != null ? address.getInstruction() : "");
        setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        setButton(BUTTON_POSITIVE, "Navigate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing first means the dialog is already closed when the listener opens
                // navigation. onInstructionConfirmed always runs before onInstructionSaved, and
                // with a null listener the button only closes.
                dialog.dismiss();
                if (listener != null) {
                    listener.onInstructionConfirmed(isPickup);
                    listener.onInstructionSaved(isPickup);
                }
            }
        });
    }
}
