/*
 * Checkbox-change handler for a multi-choice row: writes the new value to the HoursItem model and
 * to the row's remembered state, then marks the view model as changed. Both writes are needed
 * because the row reads only the state after its first composition.
 */
package com.syrivel.courier.prod.account.ui;

import base.Unit;

import earnings.DeliveryScheduleViewModel;

import functions.Function1;

import hours.HoursItem;

import jvm.Lambda;

import runtime.MutableState;

final class MultipleSelectionChanged extends Lambda implements Function1 {
    final HoursItem hoursItem;
    final MutableState checked;
    final DeliveryScheduleActivity activity;

    MultipleSelectionChanged(HoursItem hoursItem, MutableState checked, DeliveryScheduleActivity activity) {
        super(1);
        this.hoursItem = hoursItem;
        this.checked = checked;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isChecked) {
        hoursItem.setSelected(isChecked);
        checked.setValue(isChecked);
        DeliveryScheduleViewModel viewModel = DeliveryScheduleActivity.accessViewModel(activity);
        if (viewModel != null) {
            // The view model is marked changed on every call, even when the new value equals the
            // old one.
            viewModel.markChanged(true);
        }
    }
}
