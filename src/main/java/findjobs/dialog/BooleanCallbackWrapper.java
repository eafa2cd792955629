/*
 * Wraps a Boolean callback as a Kotlin Function1. The boxed argument is unboxed, reboxed and
 * passed on, and Unit is returned. selectableText hands one of these to its checkbox.
 */
package findjobs.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanCallbackWrapper extends Lambda implements Function1 {
    final Function1 callback;

    BooleanCallbackWrapper(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        this.callback.invoke(Boolean.valueOf(it));
    }
}
