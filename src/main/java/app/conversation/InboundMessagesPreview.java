/*
 * Reads colours from the a0_2 theme and two dimensions from Dimens, and derives three disclaimer
 * colours through s1_2.p using float resources. All of these go into a new InboundMessagesContent,
 * which z1.c_2.b wraps and n0_2.a receives as its content argument.
 */
package app.conversation;

import aj.p_2;

import bj.t_2;

import k2.s1_2;

import mi.k0_2;

import p1.a0_2;
import p1.n0_2;

import r1.m_2;

import resources.Dimens;

import utils.FloatResources;

import zendesk.core.ui.android.internal.model.MessageDirection;

final class InboundMessagesPreview extends t_2 implements p_2 {
    /**
     * MessageTextSingletons.lambda4 is built from this one shared instance with key 1813801697,
     * the same key this class's r1.p_2.S call receives.
     */
    public static final InboundMessagesPreview INSTANCE = new InboundMessagesPreview();

    InboundMessagesPreview() {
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
                r1.p_2.S(1813801697, changed, -1, "zendesk.ui.compose.android.conversation.ComposableSingletons$MessageTextKt.lambda-4.<anonymous> (MessageText.kt:329)");
            }
            a0_2 theme = a0_2.a;
            int $changed = a0_2.b;
            long backgroundColor = theme.a(composer, $changed).m();
            long textColor = theme.a(composer, $changed).k();
            // The disclaimer colours start from the same m() colour as the background. The
            // background and text variants use that base with the same disclaimerAlpha float, and
            // only the link variant reads disclaimerLinkAlpha instead.
            long disclaimerBaseColor = theme.a(composer, $changed).m();
            int disclaimerAlphaRes = Dimens.disclaimerAlpha;
            long disclaimerBackgroundColor = s1_2.p(disclaimerBaseColor, FloatResources.floatResource(disclaimerAlphaRes, composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
            long disclaimerTextColor = s1_2.p(theme.a(composer, $changed).m(), FloatResources.floatResource(disclaimerAlphaRes, composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
            long disclaimerLinkTextColour = s1_2.p(theme.a(composer, $changed).m(), FloatResources.floatResource(Dimens.disclaimerLinkAlpha, composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
            long linkTextColor = theme.a(composer, $changed).j();
            float primaryDimension = c3.d_2.a(Dimens.messagePrimary, composer, 0);
            float secondaryDimension = c3.d_2.a(Dimens.messageSecondary, composer, 0);
            MessageDirection direction = MessageDirection.INBOUND;
            // Content key -792126170 equals the one InboundMessagesContent passes to r1.p_2.S. The
            // other leading arguments of n0_2.a are null or zero, followed by flags 12582912 and
            // 127.
            n0_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, z1.c_2.b(composer, -792126170, true, new InboundMessagesContent(direction, backgroundColor, textColor, linkTextColor, primaryDimension, secondaryDimension, disclaimerBackgroundColor, disclaimerTextColor, disclaimerLinkTextColour)), composer, 12582912, 127);
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
        }
    }
}
