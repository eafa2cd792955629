/*
 * A shared no-op Function0: invoking it does nothing and returns Unit. selectableText passes it as
 * the action argument of its row's clickable modifier.
 */
package findjobs.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void onClick() {
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
