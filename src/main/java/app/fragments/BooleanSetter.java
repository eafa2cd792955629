/*
 * Shared Kotlin function object that handles bubble visibility values: invoke casts the value to
 * Boolean, calls markReady and returns Unit.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.config.CourierSession;

final class BooleanSetter extends Lambda implements Function1 {
    public static final BooleanSetter instance = new BooleanSetter();

    @Override
    public Object invoke(Object value) {
        this.markReady((Boolean) value);
        return Unit.INSTANCE;
    }

    /**
     * Each call sets the courier session's pickup flag to TRUE.
     */
    public final void markReady(Boolean ready) {
        CourierSession.getInstance().setPickupFlag(Boolean.TRUE);
    }

    BooleanSetter() {
        super(1);
    }
}
