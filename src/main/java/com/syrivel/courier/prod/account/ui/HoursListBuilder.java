/*
 * Fills the lazy column with one item per hours section. HoursListItemKey and HoursListItemContent
 * both get the same list captured at construction, so a new list from the flow arrives through a
 * new builder made in baseContent.
 */
package com.syrivel.courier.prod.account.ui;

import base.Unit;

import functions.Function1;

import java.util.List;

import jvm.Intrinsics;
import jvm.Lambda;

import lambdas.ComposeLambdaFactory;

import lazylist.LazyListScope;

import ui.Modifier;

final class HoursListBuilder extends Lambda implements Function1 {
    final List items;
    final DeliveryScheduleActivity activity;
    final Modifier modifier;
    final int changedFlags;

    HoursListBuilder(List items, DeliveryScheduleActivity activity, Modifier modifier, int changedFlags) {
        super(1);
        this.items = items;
        this.activity = activity;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((LazyListScope) obj);
        return Unit.INSTANCE;
    }

    /**
     * The receiver must be non-null; the check names it as the LazyColumn receiver.
     */
    public final void invoke(LazyListScope lazyColumnScope) {
        Intrinsics.checkNotNullParameter(lazyColumnScope, "$this$LazyColumn");
        List list = items;
        // The item count is read from the list on each invocation, and changedFlags from
        // baseContent travels on so every item can forward the modifier's change bits.
        lazyColumnScope.items(list.size(), null, new HoursListItemKey(list),
                ComposeLambdaFactory.composableLambdaInstance(-1091073711, true,
                        new HoursListItemContent(list, activity, modifier, changedFlags)));
    }
}
