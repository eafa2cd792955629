/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, so that the fragment's Lambda
 * callbacks can be passed to observe. Each change is forwarded unchanged to the function.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {

    ObserverWrapper(Function1 func) {

        Intrinsics.checkNotNullParameter(func, "function");
        this.function = func;
    }

    private final Function1 function;

    @Override public final Function getFunctionDelegate() {

        return function;
    }

    /**
     * Equality and hashCode follow the wrapped function, so two wrappers around the same function
     * count as equal.
     */
    @Override public final boolean equals(Object obj) {

        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate());
        }
        return false;
    }

    @Override public final int hashCode() {

        return this.getFunctionDelegate().hashCode();
    }

    @Override public final void onChanged(Object obj) {
        function.invoke(obj);
    }
}
