/*
 * Adapts a function over list elements into one over indices: invoke looks up the element at the
 * index and applies the wrapped function to it. An index outside the list makes List.get throw.
 */
package findjobs.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemKeyFunction extends Lambda implements Function1 {
    final Function1 keyFunction;
    final List items;

    public ItemKeyFunction(Function1 function1, List list) {
        super(1);
        this.keyFunction = function1;
        this.items = list;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final Object invoke(int index) {
        return this.keyFunction.invoke(this.items.get(index));
    }
}
