/*
 * Passed to lazyListScope.a beside the multi-select rows; for any index it reads items.get(index)
 * and returns null, so an out-of-range index throws there.
 */
package ui.dialog.signup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MultipleListKeyFactory extends Lambda implements Function1 {
    final List items;

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final Object invoke(int index) {
        items.get(index);
        return null;
    }

    public MultipleListKeyFactory(List items) {
        super(1);
        this.items = items;
    }
}
