/*
 * Draws the start route, the issue list: it shows the list screen with the shared view model and
 * passes the navigator's issue-click and close callbacks, so choosing an issue or closing goes
 * through the navigator and not through this class.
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

final class IssuesListRoute extends Lambda implements Function3 {
    final ReturnJobViewModel viewModel;
    final DeliveryIssuesNavigator navigator;

    public final void invoke(NavBackStackEntry it, Composer composer, int changed) {
        // The back-stack entry is only checked for null; this route takes no arguments.
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1803672722, changed, -1,
                    "com.example.courier.prod.delivery.ui.DeliveryIssuesScreen.<anonymous>.<anonymous> (DeliveryIssuesNavigation.kt:40)");
        }
        // The trailing 8 is a flag passed through to the list screen.
        DeliveryIssuesListScreenKt.DeliveryIssuesListScreen(viewModel, navigator.getOnIssueClick(), navigator.getOnClose(), composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    IssuesListRoute(ReturnJobViewModel viewModel, DeliveryIssuesNavigator navigator) {
        super(3);
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point the navigation library calls; it casts its inputs, unboxes the
        // change flags and returns Unit.
        invoke((NavBackStackEntry) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
