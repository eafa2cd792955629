/*
 * Fills a lazy list scope with one composable item per calendar entry. The captured list,
 * selected-day state and fragment are passed on unchanged to ItemContentFunction, which draws each
 * entry and marks the selected one. The third argument of items is an ItemKeyFunction over
 * NullKeyFunction, so it yields null for every index.
 */
package findjobs.ui;

import composable.ComposableLambdaKt;

import functions.Function1;

import internal.Lambda;

import java.util.List;

import lazy.LazyListScope;

import runtime.State;

import stdlib.Unit;

final class CalendarRowContent extends Lambda implements Function1 {
    final List items;
    final State selectedDayState;
    final FindJobsEventsFragment fragment;

    CalendarRowContent(List list, State selectedDayState, FindJobsEventsFragment fragment) {
        super(1);
        this.items = list;
        this.selectedDayState = selectedDayState;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        invoke((LazyListScope) o);
        return Unit.INSTANCE;
    }

    public final void invoke(LazyListScope lazyRow) {
        List list = this.items;
        State state = this.selectedDayState;
        FindJobsEventsFragment eventsFragment = this.fragment;
        NullKeyFunction keyFunction = NullKeyFunction.INSTANCE;
        // The count is read from the same list that ItemContentFunction indexes, so every index
        // handed to the item content is valid for that list.
        lazyRow.items(list.size(), null, new ItemKeyFunction(keyFunction, list),
                ComposableLambdaKt.c(-632812321, true, new ItemContentFunction(list, state, eventsFragment)));
    }
}
