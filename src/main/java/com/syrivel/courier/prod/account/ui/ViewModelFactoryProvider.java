package com.syrivel.courier.prod.account.ui;

import androidx.lifecycle.ViewModelProvider;

import com.syrivel.courier.prod.SherpaApplication;

import earnings.DeliveryScheduleViewModel;

import functions.ZeroArgFunction;

import jvm.Intrinsics;
import jvm.Lambda;

/**
 * Builds the view model factory from the global application instance each time it is invoked.
 */
final class ViewModelFactoryProvider extends Lambda implements ZeroArgFunction {
    public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

    ViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        DeliveryScheduleViewModel.Companion companion = DeliveryScheduleViewModel.Companion;
        SherpaApplication application = SherpaApplication.myApplication;
        // Fails right away with a null check if the application field is not yet set, rather than
        // passing null into the factory.
        Intrinsics.checkNotNullExpressionValue(application, "myApplication");
        return companion.factory(application);
    }
}
