/*
 * Click action for the Apply button. It holds the selection index captured when the button was
 * composed. On a click with a real index, it passes that index to the dialog's listener, if there
 * is one, and then dismisses the dialog.
 */
package app.eta.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyHandler extends Lambda implements Function0 {
    /**
     * This is a copy of the selection, not a live read, so ContentUI builds a new handler on every
     * pass.
     */
    final int value;
    final EtaTimeDialog dialog;

    ApplyHandler(int i, EtaTimeDialog etaTimeDialog) {
        super(0);
        this.value = i;
        this.dialog = etaTimeDialog;
    }

    @Override
    public Object invoke() {
        applySelection();
        return Unit.INSTANCE;
    }

    // Does nothing until an option is selected
    public final void applySelection() {
        if (this.value != -1) {
            EtaReasonListener listener = this.dialog.getListener();
            if (listener != null) {
                listener.onReasonSelected(this.value);
            }
            this.dialog.dismiss();
        }
    }
}
