/*
 * A two-argument function singleton that checks both String arguments are non-null and does
 * nothing else. It is the default action-click listener in RenderingBuilder.
 */
package messages.actions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpActionListener extends Lambda implements Function2 {
    public static final NoOpActionListener INSTANCE = new NoOpActionListener();

    NoOpActionListener() {
        super(2);
    }

    public final void invoke(String first, String second) {
        Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(second, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke((String) first, (String) second);
        return Unit.INSTANCE;
    }
}
