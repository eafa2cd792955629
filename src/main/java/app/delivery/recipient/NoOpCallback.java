package app.delivery.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Default callback that does nothing, used until a real one is set. */
final class NoOpCallback extends Lambda implements Function0 {
    /**
     * One shared instance, created once when the class loads, used wherever no real callback has
     * been given.
     */
    public static final NoOpCallback NO_OP;

    @Override
    public Object invoke() {
        // Does nothing and returns Unit, as any Function0 here must.
        invokeNoOp();
        return Unit.INSTANCE;
    }

    NoOpCallback() {
        super(0);
    }

    static {
        NoOpCallback noOpCallback = new NoOpCallback();
        NO_OP = noOpCallback;
    }

    public final void invokeNoOp() {
    }
}
