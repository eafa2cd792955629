/*
 * Wraps a Kotlin one-argument function as a LiveData Observer; onChanged passes each emitted value
 * to the function and discards its result.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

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

    /**
     * Equality and hash code follow the wrapped function. Two wrappers around one function
     * therefore count as the same observer wherever observers are compared with equals.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
