package app.delivery.ui;

import aj.l_2;

import bj.t_2;

/**
 * Item content-type function that returns null for every item.
 */
public final class NullItemKeyLambda extends t_2 implements l_2 {
    public static final NullItemKeyLambda INSTANCE = new NullItemKeyLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }

    public NullItemKeyLambda() {
        super(1);
    }
}
