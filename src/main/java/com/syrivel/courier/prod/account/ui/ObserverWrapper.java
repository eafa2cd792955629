/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding each value to that
 * function.
 */
package com.syrivel.courier.prod.account.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when both are Observer function adapters around equal functions,
        // and hashCode follows the function, so a second wrapper around the same function matches
        // the first.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed through as it is, so the wrapped function does its own casting and
        // null handling.
        function.invoke(value);
    }
}
