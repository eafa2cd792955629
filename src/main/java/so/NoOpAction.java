package so;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Default click callback of the quick reply chip; it does nothing.
final class NoOpAction extends Lambda implements Function0 {
    /**
     * Shared single instance, so the default callback stays the same object across compositions.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void invokeNoOp() {
    }

    @Override
    public Object invoke() {
        invokeNoOp();
        return Unit.INSTANCE;
    }
}
