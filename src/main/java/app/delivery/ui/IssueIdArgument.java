/*
 * Configures the issueId navigation argument by setting its type to NavType.idType; the one shared
 * INSTANCE is reused when the detail route is registered.
 */
package app.delivery.ui;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

import navigation.NavArgumentBuilder;
import navigation.NavType;

import stdlib.Unit;

final class IssueIdArgument extends Lambda implements Function1 {
    public static final IssueIdArgument INSTANCE = new IssueIdArgument();

    public final void invoke(NavArgumentBuilder $this$navArgument) {
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.idType);
    }

    IssueIdArgument() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Bridge from the untyped Function1 call, casting to the builder and returning Unit.
        invoke((NavArgumentBuilder) o);
        return Unit.INSTANCE;
    }
}
