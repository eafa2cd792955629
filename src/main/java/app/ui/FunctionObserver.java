package app.ui;

import aj.l_2;

import androidx.lifecycle.c0_2;

import bj.m_2;
import bj.s_2;

import mi.g_2;

/**
 * Adapts a one-argument function into a LiveData observer; equality and the hash come from the
 * wrapped function.
 */
final class FunctionObserver implements c0_2, m_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        s_2.g(function, "function");
        this.function = function;
    }

    @Override
    public final g_2 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another observer of the same kind that wraps an equal function.
        if (!(obj instanceof c0_2) || !(obj instanceof m_2)) {
            return false;
        }
        return s_2.b(a(), ((m_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
