/*
 * Draws the issue-detail route: it requires the back-stack entry to carry an argument bundle, then
 * shows the detail screen with the shared view model and the navigator's back and log-return
 * callbacks.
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

final class IssueDetailRoute extends Lambda implements Function3 {
    final ReturnJobViewModel viewModel;
    final DeliveryIssuesNavigator navigator;

    public final void invoke(NavBackStackEntry backStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1635328517, changed, -1,
                    "com.example.courier.prod.delivery.ui.DeliveryIssuesScreen.<anonymous>.<anonymous> (DeliveryIssuesNavigation.kt:50)");
        }
        // Only the presence of the bundle is checked and issueId itself is never read; a null
        // bundle throws IllegalArgumentException before anything is drawn.
        if (backStackEntry.getArguments() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The screen gets no issue id, only the view model and the two navigator callbacks.
        DeliveryIssueDetailScreenKt.DeliveryIssueDetailScreen(viewModel, navigator.getOnBack(), navigator.getOnLogReturn(), composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    IssueDetailRoute(ReturnJobViewModel viewModel, DeliveryIssuesNavigator navigator) {
        super(3);
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point the navigation library calls; it casts the entry and composer,
        // unboxes the change flags and returns Unit.
        invoke((NavBackStackEntry) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
