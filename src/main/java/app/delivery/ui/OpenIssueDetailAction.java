/*
 * Builds "deliveryIssuesDetail/" plus the issue number and hands it, with the stored v_2 instance,
 * to l_2.N.
 */
package app.delivery.ui;

import h5.l_2;
import h5.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OpenIssueDetailAction extends Lambda implements Function1<Integer, Unit> {

    final v_2 navController;

    OpenIssueDetailAction(final v_2 navController) {
        super(1);
        this.navController = navController;
    }

    /**
     * Unboxing for openDetail throws NullPointerException on null; an argument of 3 yields
     * "deliveryIssuesDetail/3".
     */
    public Unit invoke(final Integer it) {
        this.openDetail(it);
        return Unit.INSTANCE;
    }

    public final void openDetail(final int it) {
        l_2.N(this.navController, "deliveryIssuesDetail/" + it, null, null, 6,null);
    }
}
