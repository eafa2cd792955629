/*
 * Holds the five callbacks the delivery issues screens invoke, all built once in the constructor.
 * Three of them (open detail, log return, pop back) wrap the same v_2 instance passed in. The
 * result and finish callbacks are shared singletons that act on whichever DeliveryIssuesActivity
 * is current in CourierSession.
 */
package app.delivery.ui;

import h5.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Navigation callbacks used by the delivery issues screens.
final class DeliveryIssuesNavigator {

    private final Function1<Integer, Unit> openDetail;
    private final Function0<Unit> logReturn;
    private final Function1<String, Unit> returnResult;
    private final Function0<Unit> popBack;
    private final Function0<Unit> finishIssues;

    public DeliveryIssuesNavigator(final v_2 navController) {
        // Rejects a null argument up front, so none of the wrapping actions is ever built around
        // null.
        Intrinsics.checkNotNullParameter(navController, "navController");
        this.openDetail = new OpenIssueDetailAction(navController);
        this.logReturn = new LogReturnAction(navController);
        this.returnResult = ReturnResultAction.INSTANCE;
        this.popBack = new PopBackAction(navController);
        this.finishIssues = FinishIssuesAction.INSTANCE;
    }

    public final Function0<Unit> getFinishIssues() {
        return this.finishIssues;
    }

    public final Function0<Unit> getLogReturn() {
        return this.logReturn;
    }

    public final Function0<Unit> getPopBack() {
        return this.popBack;
    }

    public final Function1<String, Unit> getReturnResult() {
        return this.returnResult;
    }

    public final Function1<Integer, Unit> getOpenDetail() {
        return this.openDetail;
    }
}
