package so;

import aj.l_2;

import bj.s_2;
import bj.t_2;

import i2.k_2;

import mi.k0_2;

// Default focus callback of the quick reply chip; it only checks its argument.
final class NoOpFocusAction extends t_2 implements l_2 {
    /**
     * Shared single instance, so the default focus callback stays the same object across
     * compositions.
     */
    public static final NoOpFocusAction INSTANCE = new NoOpFocusAction();

    NoOpFocusAction() {
        super(1);
    }

    public final void onFocusChanged(k_2 it) {
        // Throws if the focus state is null. Otherwise nothing happens.
        s_2.g(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onFocusChanged((k_2) obj);
        return k0_2.a;
    }
}
