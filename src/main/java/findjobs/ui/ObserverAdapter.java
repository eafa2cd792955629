/*
 * Wraps a Kotlin function so that LiveData can call it as an Observer; each onChanged value is
 * passed straight to the function.
 */
package findjobs.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class ObserverAdapter implements Observer, FunctionAdapter {

    private final Function1 function;

    ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows the wrapped
     * function, so equality depends on the delegate rather than on the wrapper instance.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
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
