package app.delivery.ui;

import aj.l_2;

import bj.t_2;

import java.util.List;

/**
 * Adapts a per-item function to the index-based callback of the lazy list. It looks up
 * items.get(index), so index must lie within the list.
 */
public final class LazyRowItemWrapper extends t_2 implements l_2 {
    final l_2 $block;
    final List $items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.$block.invoke(this.$items.get(index));
    }

    public LazyRowItemWrapper(l_2 block, List items) {
        super(1);
        this.$block = block;
        this.$items = items;
    }
}
