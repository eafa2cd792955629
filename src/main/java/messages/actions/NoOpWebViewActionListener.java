/*
 * A three-argument function singleton that requires a non-null String, a non-null
 * MessageActionSize and another non-null String, then does nothing. RenderingBuilder uses it as
 * the default web-view action listener.
 */
package messages.actions;

import functions.ThreeArgFunction;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

import lang.Unit;

import zendesk.core.ui.android.internal.model.MessageActionSize;

final class NoOpWebViewActionListener extends Lambda implements ThreeArgFunction {
    public static final NoOpWebViewActionListener INSTANCE = new NoOpWebViewActionListener();

    NoOpWebViewActionListener() {
        super(3);
    }

    public final void invoke(String first, MessageActionSize size, String third) {
        Intrinsics.checkNotNullParameter(first, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(size, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(third, "<anonymous parameter 2>");
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        invoke((String) first, (MessageActionSize) second, (String) third);
        return Unit.INSTANCE;
    }
}
