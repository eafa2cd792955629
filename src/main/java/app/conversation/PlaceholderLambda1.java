/*
 * Gives MessageTextSingletons.lambda1, read through getLambda1, a body that draws nothing in
 * either branch. Its r1.p_2.S call receives the same key, -1018337817, that lambda1 is built with.
 */
package app.conversation;

import aj.p_2;

import bj.t_2;

import mi.k0_2;

import r1.m_2;

final class PlaceholderLambda1 extends t_2 implements p_2 {
    /**
     * This single instance is read once, when MessageTextSingletons initialises its static lambda1
     * field.
     */
    public static final PlaceholderLambda1 INSTANCE = new PlaceholderLambda1();

    PlaceholderLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    // Empty content; only the trace calls remain.
    public final void invoke(m_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.y();
        } else {
            if (r1.p_2.G()) {
                r1.p_2.S(-1018337817, changed, -1, "zendesk.ui.compose.android.conversation.ComposableSingletons$MessageTextKt.lambda-1.<anonymous> (MessageText.kt:95)");
            }
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
        }
    }
}
