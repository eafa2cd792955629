package com.syrivel.courier.prod.account.ui;

import androidx.activity.ComponentActivity;

import extras.CreationExtras;

import functions.ZeroArgFunction;

import jvm.Lambda;

/**
 * Uses the producer's extras when present and non-null, otherwise the activity defaults.
 */
public final class ViewModelCreationExtrasProvider extends Lambda implements ZeroArgFunction {
    final ZeroArgFunction extrasProducer;
    final ComponentActivity activity;

    public ViewModelCreationExtrasProvider(ZeroArgFunction extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras producedExtras;
        ZeroArgFunction producer = extrasProducer;
        // A null producer, as passed by the activity, always falls through to the defaults.
        return (producer == null || (producedExtras = (CreationExtras) producer.invoke()) == null)
                ? activity.getDefaultViewModelCreationExtras() : producedExtras;
    }
}
