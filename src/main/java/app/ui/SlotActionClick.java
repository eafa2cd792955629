package app.ui;

import core.Unit;

import functions.ZeroArgFunction;

import internal.Lambda;

import withdraw.UnassignRequest;

/**
 * Unassign tap in the default toolbar. It uses the request captured at composition, so it may lag
 * behind later state, and it does nothing when the request is null.
 */
final class SlotActionClick extends Lambda implements ZeroArgFunction {
    final UnassignRequest request;
    final SlotReminderFragment fragment;

    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        UnassignRequest current = this.request;
        if (current != null) {
            this.fragment.showContent(current);
        }

    }

    SlotActionClick(UnassignRequest request, SlotReminderFragment fragment) {
        super(0);
        this.request = request;
        this.fragment = fragment;
    }
}
