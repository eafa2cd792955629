/*
 * Reads the background, text and link colours from the a0_2 theme and the two message dimensions
 * from Dimens. It passes them with OUTBOUND direction to a new OutboundMessagesContent, which
 * z1.c_2.b wraps as the content argument of n0_2.a. Its r1.p_2.S key, 791757694, is also the key
 * of MessageTextSingletons.lambda3.
 */
package app.conversation;

import aj.p_2;

import bj.t_2;

import mi.k0_2;

import p1.a0_2;
import p1.n0_2;

import r1.m_2;

import resources.Dimens;

import zendesk.core.ui.android.internal.model.MessageDirection;

final class OutboundMessagesPreview extends t_2 implements p_2 {
    public static final OutboundMessagesPreview INSTANCE = new OutboundMessagesPreview();

    OutboundMessagesPreview() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.s()) {
            composer.y();
        } else {
            if (r1.p_2.G()) {
                r1.p_2.S(791757694, changed, -1, "zendesk.ui.compose.android.conversation.ComposableSingletons$MessageTextKt.lambda-3.<anonymous> (MessageText.kt:190)");
            }
            a0_2 theme = a0_2.a;
            int $changed = a0_2.b;
            // Unlike InboundMessagesPreview, no disclaimer colours are derived, because
            // OutboundMessagesContent's constructor takes none.
            long backgroundColor = theme.a(composer, $changed).m();
            long textColor = theme.a(composer, $changed).k();
            long linkTextColor = theme.a(composer, $changed).j();
            float primaryDimension = c3.d_2.a(Dimens.messagePrimary, composer, 0);
            float secondaryDimension = c3.d_2.a(Dimens.messageSecondary, composer, 0);
            MessageDirection direction = MessageDirection.OUTBOUND;
            // Content key 1612372441 equals the one OutboundMessagesContent passes to its own
            // r1.p_2.S call.
            n0_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, z1.c_2.b(composer, 1612372441, true, new OutboundMessagesContent(direction, backgroundColor, textColor, linkTextColor, primaryDimension, secondaryDimension)), composer, 12582912, 127);
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
        }
    }
}
