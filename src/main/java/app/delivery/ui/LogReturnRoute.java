/*
 * Draws the log-a-return route: it tells the shared view model to start logging a return, then
 * shows the log-a-return screen with the navigator's back and return-logged callbacks.
 */
package app.delivery.ui;

import app.delivery3.ReturnJobViewModel;

import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

import navigation.NavBackStackEntry;

import runtime.Composer;
import runtime.ComposerKt;

import stdlib.Unit;

final class LogReturnRoute extends Lambda implements Function3 {
    final ReturnJobViewModel viewModel;
    final DeliveryIssuesNavigator navigator;

    public final void invoke(NavBackStackEntry backStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1391791654, changed, -1,
                    "com.example.courier.prod.delivery.ui.DeliveryIssuesScreen.<anonymous>.<anonymous> (DeliveryIssuesNavigation.kt:61)");
        }
        ReturnJobViewModel model = viewModel;
        // startLogReturn is called inside the composable body, so it runs each time this content
        // composes, before the screen is drawn; with a null view model the call is skipped but the
        // screen is still shown.
        if (model != null) {
            model.startLogReturn();
        }
        // Back and return-logged actions are handed to the screen as navigator callbacks.
        LogAReturnScreenKt.LogAReturnScreen(viewModel, navigator.getOnBack(), navigator.getOnReturnLogged(), composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    LogReturnRoute(ReturnJobViewModel viewModel, DeliveryIssuesNavigator navigator) {
        super(3);
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point that casts its inputs, unboxes the change flags and returns Unit.
        invoke((NavBackStackEntry) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
