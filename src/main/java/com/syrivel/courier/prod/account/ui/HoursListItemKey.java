package com.syrivel.courier.prod.account.ui;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

/**
 * Key function for the hours list. Returning null means items are keyed by position.
 */
public final class HoursListItemKey extends Lambda implements Function1 {
    final List items;

    public HoursListItemKey(List items) {
        super(1);
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    /**
     * items.get still throws for an index outside the list, even though its result is not used.
     */
    public final Object invoke(int index) {
        // Looks up the item at this index but reports no value for it.
        items.get(index);
        return null;
    }
}
