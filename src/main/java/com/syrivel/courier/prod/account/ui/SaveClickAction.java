/*
 * Save click handler: acts only when the collected save-enabled state exists and is true, and then
 * asks the view model to save, passing a FinishWithResult for this activity as the callback.
 */
package com.syrivel.courier.prod.account.ui;

import base.Unit;

import earnings.DeliveryScheduleViewModel;

import functions.ZeroArgFunction;

import jvm.Lambda;

import runtime.State;

final class SaveClickAction extends Lambda implements ZeroArgFunction {
    final State isSaveEnabled;
    final DeliveryScheduleActivity activity;

    SaveClickAction(State isSaveEnabled, DeliveryScheduleActivity activity) {
        super(0);
        this.isSaveEnabled = isSaveEnabled;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        State saveEnabled = isSaveEnabled;
        // A null state, from a missing view model or flow, is treated as disabled, so nothing is
        // saved.
        if (saveEnabled != null && ((Boolean) saveEnabled.getValue()).booleanValue()) {
            DeliveryScheduleViewModel viewModel = DeliveryScheduleActivity.accessViewModel(activity);
            if (viewModel != null) {
                viewModel.save(new FinishWithResult(activity));
            }
        }
    }
}
