/*
 * Draws a quick reply chip: a surface with a rounded shape, a background, a border and a centred
 * text, which reacts to clicks, focus and presses. QuickReplyOptionChip first folds changed and
 * defaultsChanged into a dirty bitmask, then fills in defaults and reads the pressed and focused
 * states from the shared interactionSource. It then builds the modifier chain, gets the fill from
 * backgroundColor and the stroke from border, and passes ChipContent to n0_2.a. ChipContent draws
 * QuickReplyOptionText through showQuickReplyOptionText. Both composables end by registering a
 * restart lambda that calls them again with the resolved arguments and changed | 1.
 */
package so;

import aj.l_2;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.u;

import bj.s_2;
import bj.t_2;

import c3.d_2;

import d3.v_2;

import e1.g_2;

import e2.h_2;

import i2.k_2;

import k2.s1_2;

import mi.k0_2;

import oo.DimenRes;
import oo.StringRes;

import p1.n0_2;
import p1.p0_2;

import r1.j2_2;
import r1.p_2;
import r1.t2_2;
import r1.v3_2;

import uo.TypeTokens;

import vo.FloatResourcesKt;

import x0.f_2;
import x0.m_2;
import x0.r_2;

/**
 * This file contains all the composable declarations concerning the quick reply option chip
 * interface. The actual design of the chip is managed here.
 */
public abstract class QuickReplyOptionChipKt {

    /**
     * Function that returns a quick reply option chip that will be added to the quick reply option
     * list.
     *
     * @param text The content that the quick reply option represents.
     * @param textColor the color of text displayed in the quick reply option, also used for the
     * border and the highlighted background.
     * @param interactionSource the interaction source used to observe the pressed and focused
     * states.
     * @param modifier the modifier to be applied to this layout.
     * @param containerColor the color used for the background of this layout when it is not
     * highlighted.
     * @param elevation the corner radius of the shape of this layout.
     * @param enabled whether this element is drawn with the highlighted background.
     * @param selected whether this element can be clicked and focused.
     * @param onClick a callback invoked when this is clicked.
     * @param onFocusState a callback invoked when this element is focused or unfocused.
     * */
    public static final void QuickReplyOptionChip(
            String text,
            long textColor,
            m_2 interactionSource,
            h_2 modifier,
            long containerColor,
            float elevation,
            boolean enabled,
            boolean selected,
            aj.a_2 onClick,
            l_2 onFocusState,
            r1.m_2 composer,
            final int changed,
            final int defaultsChanged) {
        // These locals hold the resolved arguments in every branch, so the restart lambda
        // registered at the end always sees the values that were actually used.
        h_2 modifier2;
        long containerColor2;
        float elevation2;
        boolean enabled2;
        boolean selected2;
        aj.a_2 onClick2;
        l_2 onFocusState2;
        s_2.g(text, "text");
        s_2.g(interactionSource, "interactionSource");
        // dirty gives each parameter a 3-bit slot from bit 1 upward, in declaration order: text is
        // bits 1-3 (mask 14), textColor is bits 4-6 (112), and so on up to onFocusState at bits
        // 28-30. Bit 0 is left as passed in changed.
        int dirty = changed;
        // The key -526389551 is the same one passed to p_2.S below.
        r1.m_2 restart = composer.p(-526389551);
        int defaultText = defaultsChanged & 1;
        if (defaultText != 0) {
            // A defaulted parameter gets 6 in its slot. Otherwise, when the caller left the slot
            // at 0, the call result picks 4 (true) or 2 (false). A non-zero slot from the caller
            // is kept as is.
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= restart.O(text) ? 4 : 2;
        }
        int defaultTextColor = defaultsChanged & 2;
        if (defaultTextColor != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restart.j(textColor) ? 32 : 16;
        }
        int defaultInteractionSource = defaultsChanged & 4;
        if (defaultInteractionSource != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restart.O(interactionSource) ? 256 : 128;
        }
        int defaultModifier = defaultsChanged & 8;
        if (defaultModifier != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restart.O(modifier) ? 2048 : 1024;
        }
        int defaultContainerColor = defaultsChanged & 16;
        if (defaultContainerColor != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restart.j(containerColor) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            // Elevation has no separate default branch. A defaulted elevation, or a false result
            // from restart.h, records 65536 (2 in its slot), while true records 131072. The slot
            // is cleared again once the default is resolved.
            dirty |= ((defaultsChanged & 32) == 0 && restart.h(elevation)) ? 131072 : 65536;
        }
        int defaultEnabled = defaultsChanged & 64;
        if (defaultEnabled != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= restart.c(enabled) ? 1048576 : 524288;
        }
        int defaultSelected = defaultsChanged & 128;
        if (defaultSelected != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= restart.c(selected) ? 8388608 : 4194304;
        }
        int defaultOnClick = defaultsChanged & 256;
        if (defaultOnClick != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= restart.l(onClick) ? 67108864 : 33554432;
        }
        int defaultOnFocusState = defaultsChanged & 512;
        if (defaultOnFocusState != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= restart.l(onFocusState) ? 536870912 : 268435456;
        }
        // The body runs unless every slot of dirty, under mask 1533916891, matches the pattern
        // 306783378 and restart.s() returns true. If both hold, the else branch reuses the passed
        // arguments untouched.
        if (((1533916891 & dirty) ^ 306783378) != 0 || !restart.s()) {
            restart.o();
            // The branch is taken only when bit 0 of changed is set and restart.D() returns false.
            // The restart lambda always sets that bit, so a restart keeps the values it was handed
            // instead of applying the defaults again.
            if (((changed & 1) == 0 || restart.D()) ? false : true) {
                restart.y();
                // -458753 is the complement of 458752, so this clears only the elevation slot,
                // bits 16-18.
                if ((defaultsChanged & 32) != 0) {
                    dirty = -458753 & dirty;
                }
                modifier2 = modifier;
                containerColor2 = containerColor;
                elevation2 = elevation;
                enabled2 = enabled;
                selected2 = selected;
                onClick2 = onClick;
                onFocusState2 = onFocusState;
            } else {
                modifier2 = defaultModifier != 0 ? h_2.a_5 : modifier;
                containerColor2 = defaultContainerColor != 0 ? s1_2.b.e() : containerColor;
                if ((defaultsChanged & 32) != 0) {
                    // The default elevation comes from DimenRes.elevation. Its slot is cleared
                    // because the value was not supplied by the caller.
                    elevation2 = d_2.a(DimenRes.elevation, restart, 0);
                    dirty &= -458753;
                } else {
                    elevation2 = elevation;
                }
                // When defaulted, enabled becomes false and selected becomes true, so a chip is
                // clickable and focusable but not highlighted by default.
                enabled2 = defaultEnabled != 0 ? false : enabled;
                selected2 = defaultSelected != 0 ? true : selected;
                onClick2 = defaultOnClick != 0 ? NoOpAction.INSTANCE : onClick;
                onFocusState2 = defaultOnFocusState != 0 ? NoOpFocusAction.INSTANCE : onFocusState;
            }
            restart.M();
            if (p_2.G()) {
                p_2.S(-526389551, dirty, -1, "zendesk.ui.compose.android.conversation.quickreply.QuickReplyOptionChip (QuickReplyOptionChip.kt:65)");
            }
            // this is observed when the user navigation focus on the chip
            v3_2 collectIsFocusedAsState = f_2.a(interactionSource, restart,
                    (dirty >> 6) & 14);
            // this is observed when the user press the chip
            v3_2 collectIsPressedAsState = r_2.a(interactionSource, restart,
                    (dirty >> 6) & 14);
            // we define the dimension spec that s used to add padding on the quick reply chip
            h_2 paddedModifier = u.i(modifier2, d_2.a(DimenRes.contentPadding, restart, 0));
            restart.e(1735782873);
            // The expression is true only when the onFocusState slot holds 4, which is the result
            // of restart.l returning true at the check above. A defaulted callback (slot 6) or a
            // result of 2 keeps the cached lambda.
            boolean focusCallbackChanged = (1879048192 & dirty) == 536870912;
            // The lambda stored by restart.F on an earlier pass is read back here. It is rebuilt
            // when focusCallbackChanged is true or when the value equals r1.m_2.a.a().
            Object value = restart.g();
            if (focusCallbackChanged || value == r1.m_2.a.a()) {
                final l_2 focusCallback = onFocusState2;
                // It wraps onFocusState2 so that the modifier always receives one lambda, which
                // forwards each k_2 focus state to the current callback.
                final class FocusChangeCallback extends t_2 implements l_2 {

                    FocusChangeCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onFocusChanged((k_2) obj);
                        return k0_2.a;
                    }

                    public final void onFocusChanged(k_2 focusState) {
                        s_2.g(focusState, "focusState");
                        focusCallback.invoke(focusState);
                    }
                }
                value = new FocusChangeCallback();
                restart.F(value);
            }
            restart.K();

            // The chain runs from paddedModifier through the focus callback, then f_2.c with
            // onClick2, then FocusableKt.a. The same selected2 flag and interactionSource go to
            // both of the last two calls. That source is the one whose pressed and focused states
            // were read above.
            h_2 clickableModifier = FocusableKt.a(androidx.compose.foundation.f_2.c(androidx.compose.ui.focus.b_2.a(paddedModifier, (l_2) value), interactionSource, null, selected2, null, null, onClick2, 24, null), selected2, interactionSource);

            float dimensionResource = d_2.a(DimenRes.topPadding, restart, 0);
            float dimensionResource2 = d_2.a(DimenRes.startPadding, restart, 0);
            // The start padding goes first and the top padding second. The last two offsets are 0
            // with mask 12.
            h_2 surfaceModifier = b0_2.o(clickableModifier, dimensionResource2, dimensionResource, 0.0f, 0.0f, 12, null);
            // elevation2 is passed to g_2.c, and the result becomes the shape argument of n0_2.a.
            e1.f_2 extraSmallShape = g_2.c(elevation2);
            boolean viewIsPressed = isPressed(collectIsPressedAsState);
            int shiftedDirty = dirty >> 18;
            // The packed changed value moves each slot to the callee's parameter order. enabled
            // (bits 19-21) goes to bits 1-3, selected (22-24) to 7-9, textColor (4-6) to 10-12,
            // and containerColor stays at 13-15. pressed gets 0.
            long background2 = backgroundColor(enabled2, viewIsPressed, selected2, textColor, containerColor2, restart, ((dirty >> 15) & 896) | (shiftedDirty & 14) | ((dirty << 6) & 7168) | (57344 & dirty));
            final class ChipContent extends t_2 implements aj.p_2 {

                ChipContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((r1.m_2) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int flags) {
                    // Drawing is skipped only when flags & 11 equals 2 and composer2.s() returns
                    // true. Otherwise the text is drawn with the chip's textColor.
                    if ((flags & 11) != 2 || !composer2.s()) {
                        if (p_2.G()) {
                            p_2.S(-1423206292, flags, -1, "zendesk.ui.compose.android.conversation.quickreply.QuickReplyOptionChip.<anonymous> (QuickReplyOptionChip.kt:91)");
                        }
                        // The final argument 4 marks the modifier as defaulted, so the null
                        // modifier is replaced by h_2.a_5 inside QuickReplyOptionText.
                        QuickReplyOptionChipKt.showQuickReplyOptionText(text, textColor, null, composer2, 0, 4);
                        if (p_2.G()) {
                            p_2.R();
                            return;
                        }
                        return;
                    }
                    composer2.y();
                }
            }
            // For border, selected's slot moves to bits 4-6 and textColor's to bits 7-9, while the
            // focused flag gets 0. The key -1423206292 given to z1.c_2.b is the same key that
            // ChipContent passes to p_2.S.
            n0_2.a(surfaceModifier, extraSmallShape, background2, 0L, 0.0f, 0.0f, border(isFocused(collectIsFocusedAsState), selected2, textColor, restart, (shiftedDirty & 112) | ((dirty << 3) & 896)), z1.c_2.b(restart, -1423206292, true, new ChipContent()), restart, 12582912, 56);
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            restart.y();
            containerColor2 = containerColor;
            selected2 = selected;
            modifier2 = modifier;
            elevation2 = elevation;
            enabled2 = enabled;
            onClick2 = onClick;
            onFocusState2 = onFocusState;
        }
        // The restart lambda is registered only when restart.v() returns non-null.
        t2_2 endRestartGroup = restart.v();
        if (endRestartGroup != null) {
            final h_2 modifier3 = modifier2;
            final long containerColor3 = containerColor2;
            final float elevation3 = elevation2;
            final boolean enabled3 = enabled2;
            final boolean selected3 = selected2;
            final aj.a_2 onClick3 = onClick2;
            final l_2 onFocusState3 = onFocusState2;
            final class RestartChip extends t_2 implements aj.p_2 {

                RestartChip() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((r1.m_2) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int flags) {
                    // text, textColor and interactionSource are the original parameters. The other
                    // arguments are the resolved copies, and defaultsChanged is passed through
                    // unchanged.
                    QuickReplyOptionChipKt.QuickReplyOptionChip(text, textColor, interactionSource, modifier3, containerColor3, elevation3, enabled3, selected3, onClick3, onFocusState3, composer2, j2_2.a(changed | 1), defaultsChanged);
                }
            }
            final RestartChip block = new RestartChip();
            endRestartGroup.a(block);
        }
    }


    /**
     * Draws the chip label with padding and a spoken description. Its three parameters use the
     * same slot scheme as the chip: text at bits 1-3, textColor at 4-6 and modifier at 7-9.
     */
    private static final void QuickReplyOptionText(final String text, final long textColor, h_2 modifier, r1.m_2 composer, final int changed, final int defaultsChanged) {
        h_2 companion;
        int dirty;
        r1.m_2 restart = composer.p(1680507151);
        int defaultText = defaultsChanged & 1;
        if (defaultText != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restart.O(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int defaultTextColor = defaultsChanged & 2;
        if (defaultTextColor != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restart.j(textColor) ? 32 : 16;
        }
        int defaultModifier = defaultsChanged & 4;
        if (defaultModifier != 0) {
            // companion is the passed modifier in both branches. Only the dirty bits differ, and
            // the default is resolved later, once the body runs.
            companion = modifier;
            dirty |= 384;
        } else {
            companion = modifier;
            if ((changed & 896) == 0) {
                dirty |= restart.O(companion) ? 256 : 128;
            }
        }
        // 731 and 146 are the three-slot versions of the mask and pattern used by the chip.
        if (((dirty & 731) ^ 146) != 0 || !restart.s()) {
            modifier = defaultModifier != 0 ? h_2.a_5 : companion;
            if (p_2.G()) {
                p_2.S(1680507151, dirty, -1, "zendesk.ui.compose.android.conversation.quickreply.QuickReplyOptionText (QuickReplyOptionChip.kt:146)");
            }
            // The suffix comes from the StringRes.optionSuffix resource and is added to the
            // semantics below.
            final String suffix = c3.g_2.a(StringRes.optionSuffix, restart, 0);
            h_2 paddedModifier = u.j(b0_2.t(modifier, null, false, 3, null), d_2.a(DimenRes.horizontalPadding, restart, 0), d_2.a(DimenRes.verticalPadding, restart, 0));
            restart.e(-2074702813);
            // The semantics lambda is rebuilt when restart.O(suffix) returns true or when the text
            // slot holds 4, because both strings are captured inside it.
            boolean semanticsChanged = restart.O(suffix) | ((dirty & 14) == 4);
            Object value = restart.g();
            if (semanticsChanged || value == r1.m_2.a.a()) {
                final class OptionSemantics extends t_2 implements l_2 {

                    OptionSemantics() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        applySemantics((v_2) obj);
                        return k0_2.a;
                    }

                    public final void applySemantics(v_2 receiver) {
                        s_2.g(receiver, "$this$semantics");
                        // The described string is text, a period and a space, then the suffix. For
                        // example, text "Yes" with suffix S yields "Yes. S".
                        d3.t_2.K(receiver, text + ". " + suffix);
                    }
                }
                value = new OptionSemantics();
                restart.F(value);
            }
            restart.K();
            h_2 describedModifier = d3.m_2.c(paddedModifier, false, (l_2) value, 1, null);
            // The base f3.n0_2 read from the composer is combined through J with one that carries
            // fontSize, letterSpacing, lineHeight and lineHeightStyle from TypeTokens.
            f3.n0_2 textLayoutOptions = (f3.n0_2) restart.P(p0_2.d());
            long lineHeight = TypeTokens.lineHeight();
            long fontSize = TypeTokens.fontSize();
            long letterSpacing = TypeTokens.letterSpacing();
            q3.h_2 lineHeightStyle = new q3.h_2(q3.h_2.a_2.a.a(), q3.h_2.c_2.a.b(), null);

            // The packed value keeps the text slot at bits 1-3 and moves textColor from bits 4-6
            // to 7-9, matching the callee's argument order.
            p0_2.b(text, describedModifier,
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    textLayoutOptions.J(new f3.n0_2(0L, fontSize, null, null, null, null, null, letterSpacing, null, null, null, 0L, null, null, null,
                            0, 0, lineHeight, null, null, lineHeightStyle, 0, 0, null, 15597437, null)), restart,
                    (dirty & 14) | ((dirty << 3) & 896), 0, 65528);
            if (p_2.G()) {
                p_2.R();
            }
        } else {
            // On a skip the modifier is not resolved. The restart lambda gets it as passed, along
            // with defaultsChanged, so the default is applied on the next run.
            restart.y();
        }
        t2_2 endRestartGroup = restart.v();
        if (endRestartGroup != null) {
            final h_2 modifier2 = modifier;
            final class RestartText extends t_2 implements aj.p_2 {

                RestartText() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((r1.m_2) obj, ((Number) obj2).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 composer2, int flags) {
                    QuickReplyOptionChipKt.showQuickReplyOptionText(text, textColor, modifier2, composer2, j2_2.a(changed | 1), defaultsChanged);
                }
            }
            endRestartGroup.a(new RestartText());
        }
    }

    /**
     * It returns color faded by the DimenRes.surfaceAlpha float when enabled is true, or when both
     * pressed and selected are true. Otherwise it returns defaultColor. For example, enabled
     * false, pressed true and selected false returns defaultColor unchanged.
     */
    private static final long backgroundColor(boolean enabled, boolean pressed, boolean selected, long color, long defaultColor, r1.m_2 composer, int changed) {
        composer.e(-1604846775);
        if (p_2.G()) {
            p_2.S(-1604846775, changed, -1, "zendesk.ui.compose.android.conversation.quickreply.backgroundColor (QuickReplyOptionChip.kt:113)");
        }
        long highlighted = s1_2.p(color, FloatResourcesKt.floatResource(DimenRes.surfaceAlpha, composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
        if (enabled || (pressed && selected)) {
            defaultColor = highlighted;
        }
        if (p_2.G()) {
            p_2.R();
        }
        composer.K();
        return defaultColor;
    }

    /**
     * The stroke always uses color, that is the chip's textColor. Its width is
     * DimenRes.borderWidthSelected only when focused and selected are both true, and
     * DimenRes.borderWidthDefault otherwise.
     */
    private static final u0.l_2 border(boolean focused, boolean selected, long color, r1.m_2 composer, int changed) {
        float dimensionResource;
        composer.e(1953008930);
        if (p_2.G()) {
            p_2.S(1953008930, changed, -1, "zendesk.ui.compose.android.conversation.quickreply.border (QuickReplyOptionChip.kt:128)");
        }
        // Each branch wraps its resource lookup in its own e/K pair with a distinct key. Together
        // with the outer pair, every e call has a matching K call on both paths.
        if (focused && selected) {
            composer.e(1446095734);
            dimensionResource = d_2.a(DimenRes.borderWidthSelected, composer, 0);
            composer.K();
        } else {
            composer.e(1446188052);
            dimensionResource = d_2.a(DimenRes.borderWidthDefault, composer, 0);
            composer.K();
        }
        u0.l_2 borderStroke = u0.m_2.a(dimensionResource, color);
        if (p_2.G()) {
            p_2.R();
        }
        composer.K();
        return borderStroke;
    }

    /**
     * It reads the current value of the state produced by r_2.a from interactionSource and unboxes
     * it to a boolean.
     */
    private static final boolean isPressed(v3_2 state) {
        return (Boolean) state.getValue_2();
    }

    /**
     * It reads the current value of the state produced by f_2.a from interactionSource.
     */
    private static final boolean isFocused(v3_2 state) {
        return (Boolean) state.getValue_2();
    }

    // Lets the composition lambdas above reach the private text composable.
    public static final void showQuickReplyOptionText(String text, long textColor, h_2 modifier, r1.m_2 composer, int changed, int defaultsChanged) {
        QuickReplyOptionText(text, textColor, modifier, composer, changed, defaultsChanged);
    }
}
