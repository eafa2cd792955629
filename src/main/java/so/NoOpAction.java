package so;

import aj.a_2;

import bj.t_2;

import mi.k0_2;

// Default click callback of the quick reply chip; it does nothing.
final class NoOpAction extends t_2 implements a_2 {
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
        return k0_2.a;
    }
}
