/*
 * Positions the icon measured by AiDisclaimer's custom layout. It keeps the placeable and the
 * offset computed from half the tag width, and when invoked on a placement scope it hands both,
 * with 0, to x0_2.a_2.j.
 */
package app.conversation;

import aj.Function1;

import bj.Intrinsics;
import bj.Lambda;

import mi.Unit;

import app.measure.x0_2;

final class AiDisclaimerPlacement extends Lambda implements Function1 {

    final x0_2 placeable;
    final int offset;

    public final void placeTag(x0_2.a_2 $this$layout) {
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        x0_2.a_2.j($this$layout, placeable, 0, offset, 0.0F, 4, null);
    }

    AiDisclaimerPlacement(x0_2 placeable, int offset) {
        super(1);
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object scope) {
        this.placeTag((x0_2.a_2) scope);
        return Unit.INSTANCE;
    }
}
