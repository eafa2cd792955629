/*
 * Adapts a click callback into the no-argument function that ItemRow's clickable modifier calls,
 * forwarding each click and returning Unit.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ItemRowClickWrapper extends Lambda implements Function0 {
    final Function0 $onClick;

    ItemRowClickWrapper(Function0 onClick) {
        super(0);
        this.$onClick = onClick;
    }

    @Override
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        this.$onClick.invoke();
    }
}
