package app.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Kotlin function as a LiveData observer; two wrappers are equal when they wrap the same
 * function, so removeObserver can match either one.
 */
final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        // Kept consistent with equals by hashing the wrapped function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
