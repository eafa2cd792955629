/*
 * Supplies a ViewModelProvider.Factory on demand by asking the wrapped activity for its default
 * factory each time it is invoked, for use when no other factory producer is set.
 */
package com.syrivel.courier.prod.account.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
