/*
 * Builds the composable host for the delivery-issues flow. It creates a navigation controller,
 * remembers a DeliveryIssuesNavigator wrapped around it, and registers three routes on a NavHost:
 * an issue list, an issue detail that takes an issueId argument, and a log-a-return screen. Each
 * route is a lambda holding the same view model and navigator, so every screen shares one view
 * model and moves between routes only through the navigator's callbacks. After composing, it
 * registers a restart lambda so the runtime can re-run the screen with the same inputs.
 */
package app.delivery.ui;

import app.delivery3.ReturnJobViewModel;

import collections.CollectionsKt;

import functions.Function1;
import functions.Function2;

import jvm.Intrinsics;
import jvm.Lambda;

import navcompose.NavGraphBuilderKt;
import navcompose.NavHostControllerKt;
import navcompose.NavHostKt;

import navigation.NamedNavArgumentKt;
import navigation.NavGraphBuilder;
import navigation.NavHostController;
import navigation.Navigator;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;

import runtimeinternal.ComposableLambdaKt;

import stdlib.Unit;

public abstract class DeliveryIssuesNavigation {
    /**
     * changed carries the caller's change flags, and defaultMask marks which optional parameters
     * were left at their defaults.
     */
    public static final void DeliveryIssuesScreen(final ReturnJobViewModel viewModel, String startDestination, Composer composer, final int changed, final int defaultMask) {
        final String destination;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer restartComposer = composer.startRestartGroup(391593143);
        // Bit 1 of the default mask means no start destination was passed
        if ((defaultMask & 2) != 0) {
            // For example, defaultMask 2 gives 2 & 2 = 2, so the list route is the start;
            // defaultMask 0 keeps the caller's startDestination as passed.
            destination = "deliveryIssuesList";
        } else {
            destination = startDestination;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(391593143, changed, -1, "com.example.courier.prod.delivery.ui.DeliveryIssuesScreen (DeliveryIssuesNavigation.kt:27)");
        }
        // The controller is created first because the remembered navigator below is keyed on this
        // instance.
        NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], restartComposer, 8);
        // Remembers one navigator per nav controller
        restartComposer.startReplaceableGroup(1157296644);
        boolean controllerChanged = restartComposer.changed(navController);
        Object remembered = restartComposer.rememberedValue();
        // A new navigator is built only when the controller instance changed or on first
        // composition, when nothing is stored yet; otherwise the stored one is reused, so the
        // routes keep the same callbacks across recompositions.
        if (controllerChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new DeliveryIssuesNavigator(navController);
            restartComposer.updateRememberedValue(remembered);
        }
        restartComposer.endReplaceableGroup();
        final DeliveryIssuesNavigator navigator = (DeliveryIssuesNavigator) remembered;
        // Graph-building lambda handed to NavHost; it captures viewModel and navigator and
        // registers each route with the same pair.
        final class NavHostBuilder extends Lambda implements Function1 {
            public final void invoke(NavGraphBuilder $this$NavHost) {
                Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
                // The list route's name must match the default destination string, or the default
                // start would point at no route.
                NavGraphBuilderKt.composable$default($this$NavHost, "deliveryIssuesList", null, null,
                        ComposableLambdaKt.composableLambdaInstance(1803672722, true, new IssuesListRoute(viewModel, navigator)), 6, null);
                // The {issueId} placeholder in the pattern must match the argument name that
                // IssueIdArgument configures.
                NavGraphBuilderKt.composable$default($this$NavHost, "deliveryIssuesDetail/{issueId}",
                        CollectionsKt.listOf(NamedNavArgumentKt.navArgument("issueId", IssueIdArgument.INSTANCE)),
                        null, ComposableLambdaKt.composableLambdaInstance(-1635328517, true, new IssueDetailRoute(viewModel, navigator)), 4, null);
                NavGraphBuilderKt.composable$default($this$NavHost, "logAReturn", null, null,
                        ComposableLambdaKt.composableLambdaInstance(-1391791654, true, new LogReturnRoute(viewModel, navigator)), 6, null);
            }

            NavHostBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NavGraphBuilder) o);
                return Unit.INSTANCE;
            }
        }
        // changed is masked with 112 so only that group of change bits is forwarded to NavHost,
        // together with the extra flag 8.
        NavHostKt.NavHost(navController, destination, null, null, new NavHostBuilder(), restartComposer, (changed & 112) | 8, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when this group cannot be restarted, and then no restart
        // lambda is attached.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class RestartGroup extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int i) {
                    // Re-runs the screen with the already resolved destination and the same
                    // defaultMask, passing changed with bit 0 set through updateChangedFlags.
                    DeliveryIssuesNavigation.DeliveryIssuesScreen(viewModel, destination, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                }

                RestartGroup() {
                    super(2);
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }
}
