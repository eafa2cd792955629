/*
 * Row-click handler for a single-choice row with the same rule as SingleSelectionChanged: a click
 * on the selected row is ignored, and any other row reports its position to the view model and
 * becomes the shared selection.
 */
package com.syrivel.courier.prod.account.ui;

import base.Unit;

import earnings.DeliveryScheduleViewModel;

import functions.ZeroArgFunction;

import jvm.Lambda;

import runtime.MutableState;

final class SingleSelectionClick extends Lambda implements ZeroArgFunction {
    final MutableState selectedIndex;
    final int position;
    final DeliveryScheduleActivity activity;

    SingleSelectionClick(MutableState selectedIndex, int position, DeliveryScheduleActivity activity) {
        super(0);
        this.selectedIndex = selectedIndex;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // Example: with the index at -1 before any choice, a click at position 0 calls
        // selectOption(0) and sets the index to 0.
        if (((Number) selectedIndex.getValue()).intValue() != position) {
            DeliveryScheduleViewModel viewModel = DeliveryScheduleActivity.accessViewModel(activity);
            if (viewModel != null) {
                viewModel.selectOption(position);
            }
            selectedIndex.setValue(position);
        }
    }
}
