/*
 * Zero-argument callback that hands the stored v_2 instance and the fixed string "logAReturn" to
 * l_2.N each time it is invoked; invoke only delegates and returns Unit.
 */
package app.delivery.ui;

import h5.l_2;
import h5.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogReturnAction extends Lambda implements Function0<Unit> {

    final v_2 navController;

    LogReturnAction(final v_2 navController) {
        super(0);
        this.navController = navController;
    }

    public final Unit invoke() {
        this.logReturn();
        return Unit.INSTANCE;
    }

    public final void logReturn() {
        l_2.N(this.navController, "logAReturn", null, null, 6,null);
    }
}
