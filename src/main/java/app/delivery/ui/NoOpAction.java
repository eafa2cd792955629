package app.delivery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Click action for tips that do nothing when tapped
final class NoOpAction extends Lambda implements Function0 {
    /**
     * Single shared instance, because the action holds no state.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    /**
     * Tapping the tip does nothing.
     */
    public final void invokeUnit() {
    }
}
