/*
 * Row-click handler for a multi-choice row: flips the remembered checked state, copies the new
 * value into the HoursItem and marks the view model as changed.
 */
package com.syrivel.courier.prod.account.ui;

import base.Unit;

import earnings.DeliveryScheduleViewModel;

import functions.ZeroArgFunction;

import hours.HoursItem;

import jvm.Lambda;

import runtime.MutableState;

final class MultipleSelectionToggle extends Lambda implements ZeroArgFunction {
    final MutableState checked;
    final HoursItem hoursItem;
    final DeliveryScheduleActivity activity;

    MultipleSelectionToggle(MutableState checked, HoursItem hoursItem, DeliveryScheduleActivity activity) {
        super(0);
        this.checked = checked;
        this.hoursItem = hoursItem;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        MutableState state = checked;
        // The state is flipped first and then read back, so the model receives the new value; for
        // example false becomes true and setSelected(true) follows.
        state.setValue(!(Boolean) state.getValue());
        hoursItem.setSelected((Boolean) checked.getValue());
        DeliveryScheduleViewModel viewModel = DeliveryScheduleActivity.accessViewModel(activity);
        if (viewModel != null) {
            viewModel.markChanged(true);
        }
    }
}
