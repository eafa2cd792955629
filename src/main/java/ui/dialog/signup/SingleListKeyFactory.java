/*
 * Single-mode counterpart of MultipleListKeyFactory over the model's item list: it calls
 * items.get(index), which throws for an out-of-range index, then returns null for every index.
 */
package ui.dialog.signup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SingleListKeyFactory extends Lambda implements Function1 {
    final List items;

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final Object invoke(int index) {
        items.get(index);
        return null;
    }

    public SingleListKeyFactory(List items) {
        super(1);
        this.items = items;
    }
}
