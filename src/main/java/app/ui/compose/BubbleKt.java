/*
 * A Compose function that draws a message bubble surface. Its corner shape depends on the message
 * direction and its position in a group, and it shows a border only while focused. Like Avatar, it
 * builds a per-parameter dirty bitmask over eight parameters and skips when all of them are
 * unchanged. It also remembers a boolean focus state and a focus listener across recompositions;
 * the listener writes into that state, and isFocused reads it to decide the border. The corner
 * helpers choose, for each corner, between the full radius and the grouped radius.
 */
package app.ui.compose;

import aj.p_2;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.b0_2;

import bj.s_2;

import c3.d_2;

import e1.f_2;
import e1.g_2;

import e2.h_2;

import h2.e_2;

import i2.k_2;

import mi.k0_2;
import mi.q_2;

import p1.n0_2;

import r1.j2_2;
import r1.l3_2;
import r1.m_2;
import r1.p1_2;
import r1.t2_2;

import r3.i_2;

import u0.l_2;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessageShape;

public abstract class BubbleKt {
    public static final void Bubble(MessageDirection direction, MessageShape shape, long backgroundColor, long focusedBorderColor, float cornerRadius, float groupedCornerRadius, h_2 modifier, p_2 content, m_2 composer, int changedFlags, int defaultFlags) {
        h_2 modifier2;
        // The slots run in parameter order, from direction (mask 14) to content (mask 29360128).
        // Enum and modifier values are compared with O, colors with j, radii with h and the
        // content lambda with l; each returns the "changed" value (4 shifted) or the "same" value
        // (2 shifted).
        int dirty = changedFlags;
        s_2.g(direction, "direction");
        s_2.g(shape, "shape");
        s_2.g(content, "content");
        m_2 restartComposer = composer.p(74217215);
        if((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if((changedFlags & 14) == 0) {
            dirty = changedFlags | (restartComposer.O(direction) ? 4 : 2);
        }

        if((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if((changedFlags & 112) == 0) {
            dirty |= restartComposer.O(shape) ? 32 : 16;
        }
        if((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if((changedFlags & 896) == 0) {
            dirty |= restartComposer.j(backgroundColor) ? 256 : 128;
        }
        if((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if((changedFlags & 7168) == 0) {
            dirty |= restartComposer.j(focusedBorderColor) ? 2048 : 1024;
        }
        if((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if((57344 & changedFlags) == 0) {
            dirty |= restartComposer.h(cornerRadius) ? 16384 : 8192;
        }
        if((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if((458752 & changedFlags) == 0) {
            dirty |= restartComposer.h(groupedCornerRadius) ? 131072 : 65536;
        }
        // The modifier is copied in both branches, so modifier2 always starts as the caller's
        // value until the default is applied below.
        int modifierDefault = defaultFlags & 64;
        if(modifierDefault != 0) {
            dirty |= 1572864;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if((3670016 & changedFlags) == 0) {
                dirty |= restartComposer.O(modifier2) ? 1048576 : 524288;
            }
        }
        if((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if((changedFlags & 29360128) == 0) {
            dirty |= restartComposer.l(content) ? 8388608 : 4194304;
        }
        // Skip recomposition when no parameter changed
        if((23967451 & dirty) == 4793490 && restartComposer.s()) {
            restartComposer.y();
        } else {
            if(modifierDefault != 0)
                modifier2 = h_2.a_5;
            if(r1.p_2.G()) {
                r1.p_2.S(74217215, dirty, -1, "zendesk.ui.compose.android.common.Bubble (Bubble.kt:48)");
            }
            // The e and K calls bracket a group keyed by -619531218. If g returns the companion's
            // a() sentinel, this is the first composition, so a state holding FALSE is created and
            // stored with F. Later runs get the same state back, which keeps focus from resetting
            // on each recomposition.
            restartComposer.e(-619531218);
            Object rememberedState = restartComposer.g();
            m_2.a_2 companion = m_2.a;
            if(rememberedState == companion.a()) {
                rememberedState = l3_2.i(Boolean.FALSE, null, 2, null);
                restartComposer.F(rememberedState);
            }
            p1_2 mutableState = (p1_2) rememberedState;
            restartComposer.K();
            // The corner shape is recomputed on every run of the body; it is used both for the
            // modifier chain and for the surface.
            f_2 cornerShape2 = cornerShape(direction, shape, cornerRadius, groupedCornerRadius);
            // The border is only drawn while the bubble has focus
            l_2 border = isFocused(mutableState) ? u0.m_2.a(i_2.g(1), focusedBorderColor) : null;
            // The modifier gets b0_2.o with the dimension resource oo.a_2.l as its first value and
            // zeros for the other three. It then passes through e_2.a with the corner shape and is
            // made focusable with true.
            h_2 focusableModifier = FocusableKt.b(e_2.a(b0_2.o(modifier2, d_2.a(oo.a_2.l, restartComposer, 0), 0.0f, 0.0f, 0.0f, 14, null), cornerShape2), true, null, 2, null);
            restartComposer.e(-619509542);
            Object rememberedListener = restartComposer.g();
            // The listener is stored once, in the same way as the state, so later recompositions
            // reuse the same instance. On each focus event it writes k_2.b() into the remembered
            // state, which isFocused reads on the next body run.
            if(rememberedListener == companion.a()) {
                rememberedListener = (aj.l_2) (focusState -> {
                    setFocused(mutableState, ((k_2) focusState).b());
                    return k0_2.a;
                });
                restartComposer.F(rememberedListener);
            }
            aj.l_2 onFocusChanged = (aj.l_2) rememberedListener;
            restartComposer.K();
            // Here dirty & 896 keeps the backgroundColor slot, and dirty & 29360128 keeps the
            // content slot. Both land in the same slot positions in the callee, because
            // backgroundColor is the third argument and content is the eighth, just as they are
            // here, so no shift is needed.
            n0_2.a(androidx.compose.ui.focus.b_2.a(focusableModifier, onFocusChanged), cornerShape2, backgroundColor, 0L, 0.0f, 0.0f, border, content, restartComposer, dirty & 896 | dirty & 29360128, 56);
            if(r1.p_2.G())
                r1.p_2.R();
        }

        // The restart lambda captures finalModifier, because modifier2 may have been replaced by
        // the default above. The other parameters are never reassigned and are captured directly.
        t2_2 scope = restartComposer.v();
        if(scope != null) {
            h_2 finalModifier = modifier2;
            scope.a((p_2) ((nextComposer, ignored) -> {
                Bubble(direction, shape, backgroundColor, focusedBorderColor, cornerRadius, groupedCornerRadius, finalModifier, content, (m_2) nextComposer, j2_2.a(changedFlags | 1), defaultFlags);
                return k0_2.a;
            }));
        }
    }

    /**
     * A public entry point that the focus listener uses to update the remembered focus flag
     * through the private setter.
     */
    public static final void setFocused(p1_2 mutableState, boolean value) {
        setFocusedState(mutableState, value);
    }

    private static final void setFocusedState(p1_2 mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * The argument f10 is the full radius and f11 the grouped radius passed to d in four corner
     * positions. STANDALONE uses f10 for all corners. GROUP_TOP puts f11 only in the fourth
     * position, GROUP_MIDDLE puts it in the first and fourth, and GROUP_BOTTOM puts it only in the
     * first.
     */
    private static final f_2 inboundCorners(MessageShape shape, float f10, float f11) {
        f_2 e10;
        switch(shape) {
            case STANDALONE:
                e10 = g_2.c(f10);
                break;
            case GROUP_TOP:
                e10 = g_2.d(f10, f10, f10, f11);
                break;
            case GROUP_MIDDLE:
                e10 = g_2.d(f11, f10, f10, f11);
                break;
            case GROUP_BOTTOM:
                e10 = g_2.d(f11, f10, f10, f10);
                break;
            default:
                // The default branch throws q_2 for any enum constant not listed above.
                throw new q_2();
        }

        return e10;
    }

    /**
     * Outbound bubbles place the grouped radius on the other side. GROUP_TOP puts f11 in the third
     * position, GROUP_MIDDLE in the second and third, and GROUP_BOTTOM in the second.
     */
    private static final f_2 outboundCorners(MessageShape shape, float f10, float f11) {
        f_2 e10;
        switch(shape) {
            case STANDALONE:
                e10 = g_2.c(f10);
                break;
            case GROUP_TOP:
                e10 = g_2.d(f10, f10, f11, f10);
                break;
            case GROUP_MIDDLE:
                e10 = g_2.d(f10, f11, f11, f10);
                break;
            case GROUP_BOTTOM:
                e10 = g_2.d(f10, f11, f10, f10);
                break;
            default:
                throw new q_2();
        }

        return e10;
    }

    /**
     * Picks the corner helper by direction and passes both radii through unchanged; any direction
     * other than INBOUND or OUTBOUND throws q_2.
     */
    private static final f_2 cornerShape(MessageDirection messageDirection, MessageShape messageShape, float f10, float f11) {
        switch(messageDirection) {
            case INBOUND:
                return inboundCorners(messageShape, f10, f11);
            case OUTBOUND:
                return outboundCorners(messageShape, f10, f11);
            default:
                throw new q_2();
        }
    }

    /**
     * Unboxes the state's stored Boolean. The state is created with FALSE and set only with a
     * boolean, so it holds a value from the first composition on.
     */
    private static final boolean isFocused(p1_2 mutableState) {
        return (Boolean) mutableState.getValue_2();
    }
}
