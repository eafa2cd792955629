/*
 * Adapts a Kotlin one-argument function into an androidx Observer: each onChanged value goes
 * straight to the function. equals and hashCode use the wrapped function, not the wrapper, so two
 * wrappers around the same function compare equal.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, if its delegate
        // equals this one's delegate.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
