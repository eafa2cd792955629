/*
 * Singleton composable content lambda that takes a RowScope and passes the keep_slot_text string
 * resource to TextKt.b with a semibold style of 18. The generic invoke unboxes the flags and
 * returns Unit.
 */
package app.ui;

import aj.Function3;

import app.delivery.ui.UiUtilsKt;

import bj.Intrinsics;
import bj.Lambda;

import c3.StringResources_androidKt;

import com.syrivel.courier.prod.R;

import f3.TextStyle;

import compose.TextKt;

import k2.Color;

import mi.Unit;

import q3.TextAlign;

import r1.Composer;
import r1.ComposerKt;

import y0.RowScope;

final class KeepSlotTextLambda extends Lambda implements Function3 {
    /**
     * Shared instance; SlotReminderComposables wraps this one instead of creating a new one.
     */
    public static final KeepSlotTextLambda INSTANCE = new KeepSlotTextLambda();

    public final void invoke(RowScope Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // When the changed flags masked with 81 equal 16 and the composer allows skipping, the
        // whole body is skipped, including the trace events.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace key is the same one SlotReminderComposables passes to
        // composableLambdaInstance.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2022095789, $changed, -1, "com.syrivel.courier.prod.common.ui.ComposableSingletons$SlotReminderFragmentKt.lambda-1.<anonymous> (SlotReminderFragment.kt:216)");
        }
        // Resolved through the composer on each run of the body that is not skipped.
        String text = StringResources_androidKt.stringResource(R.string.keep_slot_text, $composer, 0);
        long colour = Color.Companion.g();
        TextStyle semiboldTextStyleWithDefaults = UiUtilsKt.semiboldTextStyleWithDefaults(18, false, 2, null);
        TextKt.b(text, null, colour, 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, semiboldTextStyleWithDefaults, $composer, 384, 0, 65018);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    KeepSlotTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
