/*
 * Zero-argument callback whose only work is calling P on the stored v_2 instance; invoke delegates
 * to popBack and returns Unit.
 */
package app.delivery.ui;

import h5.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PopBackAction extends Lambda implements Function0<Unit> {

    final v_2 navController;

    PopBackAction(final v_2 navController) {
        super(0);
        this.navController = navController;
    }

    public final Unit invoke() {
        this.popBack();
        return Unit.INSTANCE;
    }

    public final void popBack() {
        this.navController.P();

    }
}
