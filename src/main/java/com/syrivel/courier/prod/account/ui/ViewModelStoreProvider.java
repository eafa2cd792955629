package com.syrivel.courier.prod.account.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.ZeroArgFunction;

import jvm.Lambda;

/**
 * Supplies the activity's store each time it is called, so the view model follows the activity's
 * store scope.
 */
public final class ViewModelStoreProvider extends Lambda implements ZeroArgFunction {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
