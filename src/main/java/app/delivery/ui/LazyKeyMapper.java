/*
 * Maps a lazy-list index to a value by fetching items.get(index) and passing that element to
 * keyFactory. IconAndEarningsCell passes it as the third argument of items with NullKeyFactory, so
 * each index yields null.
 */
package app.delivery.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LazyKeyMapper extends Lambda implements Function1 {
    final Function1 keyFactory;
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.keyFactory.invoke(this.items.get(index));
    }

    public LazyKeyMapper(Function1 keyFactory, List items) {
        super(1);
        this.keyFactory = keyFactory;
        this.items = items;
    }
}
