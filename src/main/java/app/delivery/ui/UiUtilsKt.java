/*
 * Holds shared text helpers for the delivery screens. TextWithLeftDrawable draws a row with an
 * optional leading icon and a title: it records per-parameter change flags, may skip its body, and
 * fills in defaults for an omitted style or colour. The three style builders make a text style
 * from a size and an active flag and differ only in font resource. Each WithDefaults variant first
 * replaces parameters chosen by a bit mask with 14 and false, then delegates to its builder.
 */
package app.delivery.ui;

import aj.q_2;

import androidx.compose.foundation.layout.u;

import app.theme.AppColors;

import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.R;

import e2.h_2;

import f3.n0_2;

import compose.h2_2;

import r1.a4_2;
import r1.f_2;
import r1.j2_2;
import r1.j_2;
import r1.m_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;

import app.measure.g0_2;
import app.measure.w_2;

import y0.f0_2;

public abstract class UiUtilsKt {
    /**
     * Defaults bits 8 and 16 mark style and contentColor as omitted and get real values below.
     * Bits 1, 2 and 4 only set their flag slots, because modifier, iconRes and title are used as
     * passed.
     */
    public static final void TextWithLeftDrawable(h_2 modifier, int iconRes, String title, n0_2 textStyle, long contentColor, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        s_2.g(modifier, "modifier");
        s_2.g(title, "title");
        m_2 restartComposer = composer.p(2122826831);
        // Track which parameters changed since the last composition
        if ((defaults & 1) != 0) {
            // Each parameter owns a 3-bit slot in dirty: modifier 0xe, iconRes 0x70, title 0x380,
            // style 0x1c00, color 0xe000. A defaulted parameter gets 6 in its slot, a caller slot
            // of 0 is filled with 4 or 2 from the O/i/j result, and any other caller slot is kept
            // as is.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.O(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.i(iconRes) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.O(title) ? 256 : 128;
        }
        n0_2 style;
        // style is set to textStyle on every branch here; only the flag added to dirty differs,
        // and a defaulted style gets 1024 without calling O.
        if ((changed & 0x1c00) == 0) {
            int styleChanged;
            if ((defaults & 8) == 0) {
                style = textStyle;
                if (restartComposer.O(textStyle)) {
                    styleChanged = 2048;
                } else {
                    styleChanged = 1024;
                }
            } else {
                style = textStyle;
                styleChanged = 1024;
            }
            dirty |= styleChanged;
        } else {
            style = textStyle;
        }
        // colorDefault is kept so the default-filling step further down can also use it, not only
        // the flag code.
        int colorDefault = defaults & 0x10;
        if (colorDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.j(contentColor) ? 16384 : 8192;
        }
        // 0xb6db keeps bit 0 plus the lowest and highest bit of every slot, and 9362 is
        // 2+16+128+1024+8192, the lowest bit of each slot alone. So a slot of 2 or 6 passes, a
        // slot of 4 fails, and a set bit 0 fails; only when all pass and s() is true is the body
        // skipped with y().
        if ((0xb6db & dirty) == 9362 && restartComposer.s()) {
            restartComposer.y();
        } else {
            restartComposer.o();
            // With bit 0 of changed set and D() false, defaults are not recomputed: style and
            // contentColor keep the passed values, and only the style slot is cleared.
            if ((changed & 1) != 0 && !restartComposer.D()) {
                restartComposer.y();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                // Apply default values for omitted parameters
                if ((defaults & 8) != 0) {
                    // Mask 3 turns (0, false) into regularTextStyle(14, false), so an omitted
                    // style is lato_regular at 14.
                    style = regularTextStyleWithDefaults(0, false, 3, null);
                    dirty &= ~0x1c00;
                }
                if (colorDefault != 0) {
                    // Reached only when bit 16 of defaults is set; an explicit contentColor is
                    // left untouched.
                    contentColor = AppColors.defaultTextColor();
                }
            }
            restartComposer.M();
            if (p_2.G()) {
                p_2.S(2122826831, dirty, -1, "com.syrivel.courier.prod.delivery.ui.TextWIthLeftDrawable (UiUtils.kt:48)");
            }
            e2.b_2.a_2 alignment = e2.b_2.a;
            e2.b_2.c_2 verticalAlignment = alignment.h();
            // rowChanged keeps only the modifier slot plus 0x180. After >> 3 and the masks, the
            // measure policy flags work out to 0x30 (48) for any dirty, the same constant ItemRow
            // passes.
            int rowChanged = dirty & 0xe | 0x180;
            restartComposer.e(693286680);
            androidx.compose.foundation.layout.d_2.d_3 arrangement = androidx.compose.foundation.layout.d_2.a.f();
            int shiftedRowChanged = rowChanged >> 3;
            g0_2 measurePolicy = androidx.compose.foundation.layout.z_2.a(arrangement, verticalAlignment, restartComposer, shiftedRowChanged & 0x70 | shiftedRowChanged & 0xe);
            restartComposer.e(-1323940314);
            int compositeKeyHash = j_2.a(restartComposer, 0);
            r1.x_2 localMap = restartComposer.C();
            z2.g_2.a_2 node = z2.g_2.t;
            aj.a_2 constructor = node.a();
            q_2 skippableContent = w_2.b(modifier);
            // Evaluates to 6 for any dirty, because the shifted bits land outside 0x1c00; the
            // content call below therefore receives 0 after >> 3 & 0x70.
            int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.t() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.f(constructor);
            } else {
                restartComposer.E();
            }
            m_2 updater = a4_2.a(restartComposer);
            a4_2.c(updater, measurePolicy, node.c());
            a4_2.c(updater, localMap, node.e());
            aj.p_2 setCompositeKeyHash = node.b();
            if (updater.m() || !s_2.b(updater.g(), compositeKeyHash)) {
                updater.F(compositeKeyHash);
                updater.Q(compositeKeyHash, setCompositeKeyHash);
            }
            skippableContent.invoke(v2_2.a(v2_2.b(restartComposer)), restartComposer, contentChanged >> 3 & 0x70);
            restartComposer.e(2058660585);
            f0_2 rowScope = y0.g0_2.a;
            restartComposer.e(1456313004);
            // A zero resource id means no leading icon
            if (iconRes != 0) {
                // dirty >> 3 & 0xe moves iconRes's slot into the first slot, matching iconRes as
                // the first argument of c3.c_2.d. The 2-unit spacer is added only when the icon is
                // drawn.
                u0.b0_2.a(c3.c_2.d(iconRes, restartComposer, dirty >> 3 & 0xe), "Yes", null, null, null, 0.0F, null, restartComposer, 56, 124);
                y0.i0_2.a(u.i(h_2.a_5, r3.i_2.g(2)), restartComposer, 0);
            }
            restartComposer.K();
            // The title is placed through rowScope.b with the same vertical alignment h() that the
            // row itself uses.
            h_2 textModifier = rowScope.b(androidx.compose.foundation.layout.b0_2.r(h_2.a_5, null, false, 3, null), alignment.h());
            // titleChanged & 0xe puts title's slot first and titleChanged & 0x380 puts color's
            // slot third, matching their places in h2_2.b. dirty << 9 & 0x380000 moves style's
            // slot to the one matching style's place in the second flag word.
            int titleChanged = dirty >> 6;
            h2_2.b(title, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartComposer,
                    titleChanged & 0xe | titleChanged & 0x380, dirty << 9 & 0x380000, 65528);
            restartComposer.K();
            restartComposer.L();
            restartComposer.K();
            restartComposer.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scope = restartComposer.v();
        if (scope != null) {
            // These hold the values resolved above, but Restart passes the original defaults mask.
            // Depending on the branch taken at the start of the body, a re-run either keeps these
            // values or replaces them with defaults again.
            n0_2 finalStyle = style;
            long finalColor = contentColor;
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object rawComposer, Object rawChanged) {
                    invoke((m_2) rawComposer, ((Number) rawChanged).intValue());
                    return mi.k0_2.a;
                }

                public final void invoke(m_2 nextComposer, int ignoredChanged) {
                    UiUtilsKt.TextWithLeftDrawable(modifier, iconRes, title, finalStyle, finalColor, nextComposer, j2_2.a(changed | 1), defaults);
                }

                Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * isActive picks decorations.d() instead of c(). The size goes through r3.y_2.g and the font
     * comes from lato_bold, while the remaining constructor arguments are fixed.
     */
    public static final n0_2 boldTextStyle(int textSize, boolean isActive) {
        long fontSize = r3.y_2.g(textSize);
        q3.k_2.a_2 decorations = q3.k_2.b;
        q3.k_2 decoration = isActive ? decorations.d() : decorations.c();
        k3.k_2 fontFamily = k3.m_2.a(k3.q_2.b(R.font.lato_bold, null, 0, 0, 14, null));
        return new n0_2(0L, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16773085, null);
    }

    /**
     * Bit 1 of mask resets textSize to 14 and bit 2 resets isActive to false; the last argument is
     * ignored. Example: (18, true, 2, null) gives boldTextStyle(18, false).
     */
    public static n0_2 boldTextStyleWithDefaults(int textSize, boolean isActive, int mask, Object unused) {
        if ((mask & 1) != 0) {
            textSize = 14;
        }
        if ((mask & 2) != 0) {
            isActive = false;
        }
        return boldTextStyle(textSize, isActive);
    }

    /**
     * Same as boldTextStyle except for the lato_regular font; TextWithLeftDrawable reaches it
     * through the defaults helper.
     */
    public static final n0_2 regularTextStyle(int textSize, boolean isActive) {
        long fontSize = r3.y_2.g(textSize);
        q3.k_2.a_2 decorations = q3.k_2.b;
        q3.k_2 decoration = isActive ? decorations.d() : decorations.c();
        k3.k_2 fontFamily = k3.m_2.a(k3.q_2.b(R.font.lato_regular, null, 0, 0, 14, null));
        return new n0_2(0L, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16773085, null);
    }

    /**
     * Mask bits work as in boldTextStyleWithDefaults: (0, false, 3, null) gives
     * regularTextStyle(14, false).
     */
    public static n0_2 regularTextStyleWithDefaults(int textSize, boolean isActive, int mask, Object unused) {
        if ((mask & 1) != 0) {
            textSize = 14;
        }
        if ((mask & 2) != 0) {
            isActive = false;
        }
        return regularTextStyle(textSize, isActive);
    }

    /**
     * Differs from the other two builders only in the lato_semibold font; the delivery issues
     * screen asks for sizes 18 and 24.
     */
    public static final n0_2 semiboldTextStyle(int textSize, boolean isActive) {
        long fontSize = r3.y_2.g(textSize);
        q3.k_2.a_2 decorations = q3.k_2.b;
        q3.k_2 decoration = isActive ? decorations.d() : decorations.c();
        k3.k_2 fontFamily = k3.m_2.a(k3.q_2.b(R.font.lato_semibold, null, 0, 0, 14, null));
        return new n0_2(0L, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, decoration, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16773085, null);
    }

    /**
     * For example, (24, false, 2, null) keeps 24 and forces isActive to false, so the heading gets
     * decorations.c().
     */
    public static n0_2 semiboldTextStyleWithDefaults(int textSize, boolean isActive, int mask, Object unused) {
        if ((mask & 1) != 0) {
            textSize = 14;
        }
        if ((mask & 2) != 0) {
            isActive = false;
        }
        return semiboldTextStyle(textSize, isActive);
    }
}
