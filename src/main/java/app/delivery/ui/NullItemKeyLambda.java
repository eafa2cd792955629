/*
 * A one-argument function that ignores its argument and returns null. PickupScreenKt's badge row
 * uses INSTANCE through LazyRowItemWrapper.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullItemKeyLambda extends Lambda implements Function1 {
    public static final NullItemKeyLambda INSTANCE = new NullItemKeyLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }

    public NullItemKeyLambda() {
        super(1);
    }
}
