/*
 * Builds the content passed to the sample message holding a URL, an email and a phone number in
 * InboundMessagesContent. That class hands it to z1.c_2.b with key -264313823, the same key this
 * class's r1.p_2.S call receives. It forwards its three stored colours to
 * AiDisclaimer.drawAiDisclaimer.
 */
package app.conversation;

import aj.p_2;

import bj.t_2;

import mi.k0_2;

import r1.m_2;

final class InboundLinkTextLambda extends t_2 implements p_2 {
    final long backgroundColor;
    final long textColor;
    final long linkTextColor;

    InboundLinkTextLambda(long backgroundColor, long textColor, long linkTextColor) {
        super(2);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.linkTextColor = linkTextColor;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // Mask 11 keeps bits 0, 1 and 3, and the test passes only when bit 1 alone is set among
        // them. For changed = 2 or 6 the result is 2, so composer.s() is consulted; for 3 the
        // result is 3, and the else branch always runs.
        if ((changed & 11) == 2 && composer.s()) {
            composer.y();
        } else {
            if (r1.p_2.G()) {
                r1.p_2.S(-264313823, changed, -1, "zendesk.ui.compose.android.conversation.ComposableSingletons$MessageTextKt.lambda-4.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MessageText.kt:389)");
            }
            AiDisclaimer.drawAiDisclaimer(backgroundColor, textColor, linkTextColor, null, null, null, composer, 0, 56);
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
        }
    }
}
