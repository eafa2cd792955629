/*
 * Stateless function that ignores its argument and returns null; INSTANCE is the copy
 * CalendarRowContent uses.
 */
package findjobs.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullKeyFunction extends Lambda implements Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    public NullKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
