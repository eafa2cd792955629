/*
 * Supplies the activity's ViewModelStore when invoked, so ViewModelLazy keeps the view model in
 * the activity's own store and reuses it while that store lives.
 */
package com.syrivel.courier.prod.account.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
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
