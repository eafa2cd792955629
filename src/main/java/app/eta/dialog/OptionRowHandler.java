/*
 * Click action for one option row. It binds the row's position to the list's selection callback,
 * so a tap calls that callback with the row's index.
 */
package app.eta.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OptionRowHandler extends Lambda implements Function0 {
    final Function1 onClick;
    final int index;

    OptionRowHandler(Function1 function1, int i) {
        super(0);
        this.onClick = function1;
        this.index = i;
    }

    @Override
    public Object invoke() {
        selectOption();
        return Unit.INSTANCE;
    }

    public final void selectOption() {
        this.onClick.invoke(Integer.valueOf(this.index));
    }
}
