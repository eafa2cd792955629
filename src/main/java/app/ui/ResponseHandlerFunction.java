/*
 * Bound Kotlin function reference to the fragment's handleResponse. It is passed to
 * sendWithConfirmation so that the keep result returns to the fragment that sent it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ResponseHandlerFunction extends FunctionReferenceImpl implements Function2 {

    ResponseHandlerFunction(FutureWorkReminderFragment fragment) {

        super(2, fragment, FutureWorkReminderFragment.class,
                "handleResponse", "handleResponse(ZLjava/lang/String;)V", 0);
    }

    @Override public Object invoke(Object p1, Object p2) {

        handle((Boolean)p1, (String)p2);
        return Unit.INSTANCE;
    }

    /**
     * Goes through deliverResponse because handleResponse is private to the fragment.
     */
    public final void handle(boolean b, String s) {

        FutureWorkReminderFragment.deliverResponse((FutureWorkReminderFragment)
                this.receiver, b, s);
    }
}
