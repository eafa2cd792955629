/*
 * Completion callback given to the view model's save: it sets the activity's result to -1, which
 * is Activity.RESULT_OK, then runs the activity's own onBackPressed, which still decides whether
 * the screen closes.
 */
package com.syrivel.courier.prod.account.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FinishWithResult extends Lambda implements Function0 {
    final DeliveryScheduleActivity activity;

    FinishWithResult(DeliveryScheduleActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        activity.setResult(-1);
        activity.onBackPressed();
    }
}
