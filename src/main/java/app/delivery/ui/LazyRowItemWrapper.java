/*
 * Maps a list index to $block applied to the element of $items at that index; the generic invoke
 * unboxes the Number first. PickupScreenKt pairs it with NullItemKeyLambda, so every badge index
 * maps to null.
 */
package app.delivery.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LazyRowItemWrapper extends Lambda implements Function1 {
    final Function1 $block;
    final List $items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.$block.invoke(this.$items.get(index));
    }

    public LazyRowItemWrapper(Function1 block, List items) {
        super(1);
        this.$block = block;
        this.$items = items;
    }
}
