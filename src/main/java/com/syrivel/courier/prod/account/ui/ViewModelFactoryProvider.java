/*
 * Shared, stateless factory producer: each invoke asks WorkHoursViewModel's companion for a
 * factory built from the application object held in SherpaApplication.myApplication.
 */
package com.syrivel.courier.prod.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.SherpaApplication;

import app.earnings.WorkHoursViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        WorkHoursViewModel.Companion companion = WorkHoursViewModel.Companion;
        SherpaApplication application = SherpaApplication.myApplication;
        // Throws a NullPointerException naming myApplication if the static application field has
        // not been set when the view model is first created.
        Intrinsics.checkNotNullExpressionValue(application, "myApplication");
        return companion.createFactory(application);
    }
}
