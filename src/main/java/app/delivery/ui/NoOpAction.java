package app.delivery.ui;

import aj.a_2;

import bj.t_2;

import mi.k0_2;

// Click action for tips that do nothing when tapped
final class NoOpAction extends t_2 implements a_2 {
    /**
     * Single shared instance, because the action holds no state.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return k0_2.a;
    }

    /**
     * Tapping the tip does nothing.
     */
    public final void invokeUnit() {
    }
}
