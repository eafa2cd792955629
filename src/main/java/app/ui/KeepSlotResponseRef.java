/*
 * Receives the two-argument reply of a keep-slot request as a bound function reference on a
 * SlotReminderFragment. It casts the reply to a boolean flag and a message and forwards them to
 * SlotReminderFragment.onKeepSlotResponse.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class KeepSlotResponseRef extends FunctionReferenceImpl implements Function2 {
    KeepSlotResponseRef(Object receiver) {
        super(2, receiver, SlotReminderFragment.class, "handleKeepSlotResponse", "handleKeepSlotResponse(ZLjava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object success, Object message) {
        // Casting to Boolean and unboxing it into the boolean parameter means a null success
        // argument throws NullPointerException before the fragment is reached.
        this.handleKeepSlotResponse((Boolean) success, (String) message);
        return Unit.INSTANCE;
    }

    public final void handleKeepSlotResponse(boolean success, String message) {
        SlotReminderFragment.onKeepSlotResponse((SlotReminderFragment) this.receiver, success, message);
    }
}
