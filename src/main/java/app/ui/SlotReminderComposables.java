/*
 * Keeps one composable lambda built around KeepSlotTextLambda.INSTANCE. It is created once in a
 * static initializer under that lambda's trace key and returned by the getter.
 */
package app.ui;

import aj.Function3;

import z1.ComposableLambdaKt;

public final class SlotReminderComposables {
    public static final SlotReminderComposables INSTANCE = new SlotReminderComposables();
    public static Function3 keepSlotTextLambda = ComposableLambdaKt.composableLambdaInstance(-2022095789, false, KeepSlotTextLambda.INSTANCE);

    public final Function3 getKeepSlotTextLambda() {
        return keepSlotTextLambda;
    }
}
