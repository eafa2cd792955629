/*
 * Checkbox handler for a single-choice row. If this row is not already the selected position, it
 * tells the view model which position was chosen and moves the shared index to it. The boolean
 * from the checkbox is not consulted, so tapping an already selected circle changes nothing.
 */
package com.syrivel.courier.prod.account.ui;

import base.Unit;

import earnings.DeliveryScheduleViewModel;

import functions.Function1;

import jvm.Lambda;

import runtime.MutableState;

final class SingleSelectionChanged extends Lambda implements Function1 {
    final MutableState selectedIndex;
    final int position;
    final DeliveryScheduleActivity activity;

    SingleSelectionChanged(MutableState selectedIndex, int position, DeliveryScheduleActivity activity) {
        super(1);
        this.selectedIndex = selectedIndex;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean isChecked) {
        if (((Number) selectedIndex.getValue()).intValue() != position) {
            DeliveryScheduleViewModel viewModel = DeliveryScheduleActivity.accessViewModel(activity);
            if (viewModel != null) {
                // The view model is told first, then the state changes and every row of the
                // section recomposes. Example: with index 1 selected, tapping row 3 calls
                // selectOption(3) and sets the index to 3.
                viewModel.selectOption(position);
            }
            selectedIndex.setValue(position);
        }
    }
}
