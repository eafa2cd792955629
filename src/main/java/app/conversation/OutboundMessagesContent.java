/*
 * Lays out the outbound sample messages in a single column: eight MessageText calls separated by
 * seven identical i0_2.a calls, all using the direction, colours and dimensions captured from
 * OutboundMessagesPreview. Every call passes null in the slot where the inbound link and bottom
 * messages get a lambda. The first three messages use STANDALONE, the next three walk GROUP_TOP,
 * GROUP_MIDDLE and GROUP_BOTTOM, and the two AI-labelled texts both reuse GROUP_BOTTOM. The
 * children sit between fixed opening and closing sequences of composer calls.
 */
package app.conversation;

import aj.p_2;
import aj.q_2;

import androidx.compose.foundation.layout.u;

import bj.s_2;
import bj.t_2;

import e2.h_2;

import mi.k0_2;

import r1.a4_2;
import r1.f_2;
import r1.j_2;
import r1.m_2;
import r1.v2_2;
import r1.x_2;

import r3.i_2;

import app.measure.g0_2;
import app.measure.w_2;

import y0.i0_2;

import z2.g_2;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessageShape;

final class OutboundMessagesContent extends t_2 implements p_2 {
    final MessageDirection direction;
    final long backgroundColor;
    final long textColor;
    final long linkTextColor;
    final float primaryDimension;
    final float secondaryDimension;

    OutboundMessagesContent(MessageDirection direction, long backgroundColor, long textColor, long linkTextColor,
            float primaryDimension, float secondaryDimension) {
        super(2);
        this.direction = direction;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.linkTextColor = linkTextColor;
        this.primaryDimension = primaryDimension;
        this.secondaryDimension = secondaryDimension;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return k0_2.a;
    }

    public final void invoke(m_2 composer, int changed) {
        // When (changed & 11) is 2, for example changed = 6 since 0110 & 1011 = 0010, composer.s()
        // decides whether composer.y() runs in place of the layout. Any other masked value always
        // lays out.
        if ((changed & 11) == 2 && composer.s()) {
            composer.y();
        } else {
            if (r1.p_2.G()) {
                r1.p_2.S(1612372441, changed, -1, "zendesk.ui.compose.android.conversation.ComposableSingletons$MessageTextKt.lambda-3.<anonymous>.<anonymous> (MessageText.kt:199)");
            }
            h_2 modifier = u.i(h_2.a_5, i_2.g(2));
            androidx.compose.foundation.layout.d_2.e_2 verticalArrangement = androidx.compose.foundation.layout.d_2.a.b();
            // Alignment i() here versus j() in InboundMessagesContent is the one layout input that
            // differs between the two columns.
            e2.b_2.b_3 horizontalAlignment = e2.b_2.a.i();
            MessageDirection direction = this.direction;
            long backgroundColor = this.backgroundColor;
            long textColor = this.textColor;
            long linkTextColor = this.linkTextColor;
            float primaryDimension = this.primaryDimension;
            float secondaryDimension = this.secondaryDimension;
            // Inlined column layout holding the sample messages
            composer.e(-483455358);
            g0_2 columnMeasurePolicy$iv = androidx.compose.foundation.layout.i_2.a(verticalArrangement, horizontalAlignment, composer, 54);
            composer.e(-1323940314);
            // This hash is read before the composer.m() branch and compared with g() further down
            // to decide whether F and Q run.
            int compoundKeyHash$iv$iv = j_2.a(composer, 0);
            x_2 currentCompositionLocalMap$iv$iv = composer.C();
            aj.a_2 factory$iv$iv = g_2.t.a();
            q_2 materializerOf$iv$iv = w_2.b(modifier);
            // When composer.t() is not an f_2, j_2.c() is called first; the setup below follows in
            // both cases.
            if (!(composer.t() instanceof f_2)) {
                j_2.c();
            }
            composer.r();
            // When composer.m() is true, the factory goes to composer.f; otherwise composer.E()
            // runs. The a4_2.c calls that follow apply to either path.
            if (composer.m()) {
                composer.f(factory$iv$iv);
            } else {
                composer.E();
            }
            m_2 composer_u2331$iv$iv = a4_2.a(composer);
            a4_2.c(composer_u2331$iv$iv, columnMeasurePolicy$iv, g_2.t.c());
            // The measure policy goes to a4_2.c with g_2.t.c(), then the map from composer.C()
            // with g_2.t.e(), in that order.
            a4_2.c(composer_u2331$iv$iv, currentCompositionLocalMap$iv$iv, g_2.t.e());
            p_2 setCompoundKeyHash$iv$iv = g_2.t.b();
            if (composer_u2331$iv$iv.m() || !s_2.b(composer_u2331$iv$iv.g(), compoundKeyHash$iv$iv)) {
                composer_u2331$iv$iv.F(compoundKeyHash$iv$iv);
                composer_u2331$iv$iv.Q(compoundKeyHash$iv$iv, setCompoundKeyHash$iv$iv);
            }
            // The materializer from w_2.b(modifier) runs once before any child, with a wrapper
            // that v2_2 builds around this composer.
            materializerOf$iv$iv.invoke(v2_2.a(v2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            y0.j_2 columnScopeInstance$iv = y0.j_2.a;
            MessageShape messageShape = MessageShape.STANDALONE;
            MessageTextKt.MessageText("%", direction, messageShape, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            MessageTextKt.MessageText("\ud83d\ude00", direction, messageShape, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            // Here the link-bearing text passes null where the inbound version passes
            // InboundLinkTextLambda, so it keeps flags 0 and 124864.
            MessageTextKt.MessageText("Here's a clickable URL: https://www.google.com, a clickable email someone@example.com, and a clickable phone number +1234567890", direction, messageShape, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            MessageTextKt.MessageText("Top Message", direction, MessageShape.GROUP_TOP, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            MessageTextKt.MessageText("Middle Message", direction, MessageShape.GROUP_MIDDLE, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            MessageTextKt.MessageText("Bottom Message", direction, MessageShape.GROUP_BOTTOM, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            // messageShape2 is GROUP_BOTTOM, so the two AI texts are passed the same shape as
            // "Bottom Message" above them.
            MessageShape messageShape2 = MessageShape.GROUP_BOTTOM;
            MessageTextKt.MessageText("Short by AI", direction, messageShape2, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            i0_2.a(u.i(h_2.a_5, i_2.g(1)), composer, 6);
            MessageTextKt.MessageText("Long message produced by AI", direction, messageShape2, backgroundColor, textColor, linkTextColor, null, null, false, 0, 0, primaryDimension, secondaryDimension, null, null, null, null, composer, 438, 0, 124864);
            // These closers run in reverse order of e(-483455358), e(-1323940314), r() and
            // e(2058660585) above. Appending another message before them leaves the sequence
            // intact.
            composer.K();
            composer.L();
            composer.K();
            composer.K();
            if (r1.p_2.G()) {
                r1.p_2.R();
            }
        }
    }
}
