/*
 * Selection callback shared by all rows in one pass of the list. It holds the index selected at
 * that time and the state setter, and on a tap it stores either the tapped index or -1.
 */
package app.eta.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OptionClickHandler extends Lambda implements Function1 {
    final int selected;
    final Function1 onSelected;

    OptionClickHandler(int i, Function1 function1) {
        super(1);
        this.selected = i;
        this.onSelected = function1;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    // Tapping the option that is already selected clears the selection
    public final void invoke(int i) {
        if (i == this.selected) {
            this.onSelected.invoke(-1);
        } else {
            this.onSelected.invoke(Integer.valueOf(i));
        }
    }
}
