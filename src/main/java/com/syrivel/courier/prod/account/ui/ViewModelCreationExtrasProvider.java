/*
 * Produces CreationExtras for ViewModel creation: it uses the producer's result when there is a
 * producer and it returns non-null, and otherwise the activity's default creation extras.
 */
package com.syrivel.courier.prod.account.ui;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras producedExtras;
        Function0 producer = extrasProducer;
        // DeliveryScheduleActivity passes a null producer, so for that screen the activity
        // defaults are always used.
        return (producer == null || (producedExtras = (CreationExtras) producer.invoke()) == null)
                ? activity.getDefaultViewModelCreationExtras() : producedExtras;
    }
}
