/*
 * Wraps a Kotlin function as a LiveData Observer that passes each new value to it.
 */
package app.delivery.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    /**
     * Equality and hash depend only on the wrapped function, so two wrappers around the same
     * function compare equal, as when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return (functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
