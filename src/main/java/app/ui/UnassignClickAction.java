/*
 * Zero-argument click action for the unassign label. It reads the given State only when tapped
 * and, if the State holds a value, passes that value as a WithdrawModel to the fragment's
 * showContent.
 */
package app.ui;

import androidx.compose.runtime.State;

import app.withdraw.WithdrawModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnassignClickAction extends Lambda implements Function0 {

    @Override public Object invoke() {
        performUnassign();
        return Unit.INSTANCE;
    }

    public final void performUnassign() {

        State currentState = this.state;

        // Nothing happens when the State or its value is null, for example before the flow has
        // produced a value.
        if (currentState != null) {
            WithdrawModel dialog = (WithdrawModel)currentState.getValue();

            if (dialog != null) {
                this.fragment.showContent(dialog);
            }

        }

    }

    final State state;
    final FutureWorkReminderFragment fragment;

    UnassignClickAction(State state, FutureWorkReminderFragment fragment) {

        super(0);
        this.state = state;
        this.fragment = fragment;
    }

}
