/*
 * Click action for the toolbar's unassign text. It is built during composition with the unassign
 * request current at that moment, and on each invoke it passes that request to the fragment's
 * showContent, or does nothing when the request is null.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.withdraw.WithdrawModel;

final class SlotActionClick extends Lambda implements Function0 {
    final WithdrawModel request;
    final SlotReminderFragment fragment;

    @Override
    public Object invoke() {
        this.invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        WithdrawModel current = this.request;
        if (current != null) {
            this.fragment.showContent(current);
        }

    }

    SlotActionClick(WithdrawModel request, SlotReminderFragment fragment) {
        super(0);
        this.request = request;
        this.fragment = fragment;
    }
}
