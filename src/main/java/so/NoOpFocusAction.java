package so;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

// Default focus callback of the quick reply chip; it only checks its argument.
final class NoOpFocusAction extends Lambda implements Function1 {
    /**
     * Shared single instance, so the default focus callback stays the same object across
     * compositions.
     */
    public static final NoOpFocusAction INSTANCE = new NoOpFocusAction();

    NoOpFocusAction() {
        super(1);
    }

    public final void onFocusChanged(FocusState it) {
        // Throws if the focus state is null. Otherwise nothing happens.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onFocusChanged((FocusState) obj);
        return Unit.INSTANCE;
    }
}
