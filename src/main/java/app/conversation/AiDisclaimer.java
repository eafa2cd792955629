/*
 * Draws a disclaimer block: a strip sized by Dimens.dividerHeight in backgroundColor, then a
 * padded row with an icon tinted iconTint and the tag text in textColor styled by options.
 * drawAiDisclaimer first records each parameter's change state in $dirty and fills in defaults for
 * modifier, tag and options. It skips the body when the masked flags match the unchanged pattern.
 * The tag's measured width is kept in a remembered state and feeds a custom layout that sizes and
 * shifts the icon through AiDisclaimerPlacement. Finally the call registers a lambda that reruns
 * it with the resolved arguments.
 */
package app.conversation;

import aj.Function0;
import aj.Function2;
import aj.Function3;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.platform.t1_2;
import androidx.compose.ui.platform.t4_2;

import app.resources.Dimens;
import app.resources.Drawables;
import app.resources.Strings;
import app.text.TextStyles;

import bj.Intrinsics;
import bj.Lambda;

import c3.g_2;

import e2.h_2;

import f3.i0_2;
import f3.j0_2;
import f3.n0_2;

import mi.Unit;

import p1.a0_2;
import p1.o_2;
import p1.p0_2;

import r1.a4_2;
import r1.f_2;
import r1.j2_2;
import r1.j_2;
import r1.l3_2;
import r1.m_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.v3_2;
import r1.x_2;

import r3.e_2;

import app.measure.e0_2;
import app.measure.g0_2;
import app.measure.h0_2;
import app.measure.w_2;
import app.measure.x0_2;

public abstract class AiDisclaimer {
    /**
     * defaults bits 1, 2, 4, 8, 0x10 and 0x20 stand for textColor, iconTint, backgroundColor,
     * modifier, tag and options in that order. Each of these parameters also owns a three-bit
     * field of $dirty starting at bit 1 (masks 0xe, 0x70, 0x380, 0x1c00, 0xe000, 0x70000). A field
     * already set in changed is kept; otherwise it is filled from a composer2 check or from its
     * defaults bit.
     */
    public static final void drawAiDisclaimer(long textColor, long iconTint, long backgroundColor, h_2 modifier, String tag, n0_2 options, m_2 composer, int changed, int defaults) {
        int $dirty = changed;
        m_2 composer2 = composer.p(795251259);
        // Change-tracking bits for each parameter.
        if ((defaults & 1) != 0) {
            // Both branches for the first field assign $dirty from changed, so the later fields OR
            // onto that base.
            $dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // If composer2.j(textColor) returns true the field becomes 4, else 2. iconTint and
            // backgroundColor use the same pair shifted by 3 and 6 bits (32/16 and 256/128).
            $dirty = (composer2.j(textColor) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            $dirty |= composer2.j(iconTint) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            $dirty |= composer2.j(backgroundColor) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        h_2 resolvedModifier;
        // Every branch keeps the passed modifier for now; the default value is substituted only
        // when defaults are filled in further down.
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0x1c00) == 0) {
            resolvedModifier = modifier;
            $dirty |= composer2.O(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        String resolvedTag;
        if ((0xe000 & changed) == 0) {
            int tagBits;
            // A defaulted tag is not checked and records the lower value, 8192; options does the
            // same with 65536.
            if ((defaults & 0x10) == 0) {
                resolvedTag = tag;
                if (composer2.O(tag)) {
                    tagBits = 16384;
                } else {
                    tagBits = 8192;
                }
            } else {
                resolvedTag = tag;
                tagBits = 8192;
            }
            $dirty |= tagBits;
        } else {
            resolvedTag = tag;
        }
        n0_2 resolvedOptions;
        if ((changed & 0x70000) == 0) {
            int optionsBits;
            if ((defaults & 0x20) == 0) {
                resolvedOptions = options;
                if (composer2.O(options)) {
                    optionsBits = 131072;
                } else {
                    optionsBits = 65536;
                }
            } else {
                resolvedOptions = options;
                optionsBits = 65536;
            }
            $dirty |= optionsBits;
        } else {
            resolvedOptions = options;
        }
        // The mask keeps bit 0 and two bits of each field, and 74898 means each field holds its
        // lower value. For example, textColor recorded as 4 leaves bit 1 clear, so the comparison
        // fails and the body runs.
        if (($dirty & 0x5b6db) == 74898 && composer2.s()) {
            composer2.y();
        } else {
            composer2.o();
            // When bit 0 of changed is set and composer2.D() is false, the passed values are kept,
            // and only the tag and options fields are cleared if those were defaulted.
            if ((changed & 1) != 0 && !composer2.D()) {
                composer2.y();
                if ((defaults & 0x10) != 0) {
                    $dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    $dirty &= ~0x70000;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = h_2.a_5;
                }
                if ((defaults & 0x10) != 0) {
                    // The default tag comes from the Strings.aiDisclaimer resource. Clearing the
                    // field leaves 0 there, which later decides whether the width is recomputed.
                    resolvedTag = g_2.a(Strings.aiDisclaimer, composer2, 0);
                    $dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    resolvedOptions = a0_2.a.c(composer2, a0_2.b).b();
                    $dirty &= ~0x70000;
                }
            }
            composer2.M();
            // p_2.S here and p_2.R at the end bracket the body only when p_2.G() returns true.
            if (p_2.G()) {
                p_2.S(795251259, $dirty, -1, "zendesk.ui.compose.android.conversation.AiDisclaimer (AiDisclaimer.kt:53)");
            }
            // Moves the modifier field down to bits 1–3; for example, 2048 >> 9 gives 4.
            int columnChanged = $dirty >> 9 & 0xe;
            composer2.e(-483455358);
            androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.foundation.layout.d_2.l_2 verticalArrangement = arrangement.g();
            e2.b_2.a_2 alignment = e2.b_2.a;
            e2.b_2.b_3 horizontalAlignment = alignment.j();
            int shiftedChanged = columnChanged >> 3;
            g0_2 columnPolicy = i_2.a(verticalArrangement, horizontalAlignment, composer2, shiftedChanged & 0x70 | shiftedChanged & 0xe);
            composer2.e(-1323940314);
            int columnKeyHash = j_2.a(composer2, 0);
            x_2 columnLocals = composer2.C();
            z2.g_2.a_2 nodeFactory = z2.g_2.t;
            Function0 columnConstructor = nodeFactory.a();
            Function3 columnContent = w_2.b(resolvedModifier);
            int columnContentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer2.t() instanceof f_2)) {
                j_2.c();
            }
            composer2.r();
            // The constructor is passed to composer2.f only when composer2.m() is true; otherwise
            // composer2.E() is called instead.
            if (composer2.m()) {
                composer2.f(columnConstructor);
            } else {
                composer2.E();
            }
            m_2 columnUpdater = a4_2.a(composer2);
            a4_2.c(columnUpdater, columnPolicy, nodeFactory.c());
            a4_2.c(columnUpdater, columnLocals, nodeFactory.e());
            Function2 setColumnKeyHash = nodeFactory.b();
            // The key hash is written only when the updater's m() is true or its stored g()
            // differs, so an unchanged hash skips the write.
            if (columnUpdater.m() || !Intrinsics.areEqual(columnUpdater.g(), columnKeyHash)) {
                columnUpdater.F(columnKeyHash);
                columnUpdater.Q(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(v2_2.a(v2_2.b(composer2)), composer2, columnContentChanged >> 3 & 0x70);
            composer2.e(2058660585);
            y0.j_2 columnScope = y0.j_2.a;
            h_2.a_2 modifierCompanion = h_2.a_5;
            // backgroundColor goes in with its own $dirty field, masked by 0x380, so no other
            // parameter's bits reach this call.
            o_2.b(b0_2.i(modifierCompanion, c3.d_2.a(Dimens.dividerHeight, composer2, 0)), 0.0F, backgroundColor, composer2, $dirty & 0x380, 2);
            float verticalPadding = c3.d_2.a(Dimens.verticalPadding, composer2, 0);
            // The row modifier adds horizontal and vertical padding from Dimens before the row's
            // policy is built with arrangement.f() and alignment.k().
            h_2 rowModifier = u.j(modifierCompanion, c3.d_2.a(Dimens.horizontalPadding, composer2, 0), verticalPadding);
            composer2.e(693286680);
            g0_2 rowPolicy = z_2.a(arrangement.f(), alignment.k(), composer2, 0);
            composer2.e(-1323940314);
            int rowKeyHash = j_2.a(composer2, 0);
            x_2 rowLocals = composer2.C();
            Function0 rowConstructor = nodeFactory.a();
            Function3 rowContent = w_2.b(rowModifier);
            if (!(composer2.t() instanceof f_2)) {
                j_2.c();
            }
            composer2.r();
            if (composer2.m()) {
                composer2.f(rowConstructor);
            } else {
                composer2.E();
            }
            m_2 rowUpdater = a4_2.a(composer2);
            a4_2.c(rowUpdater, rowPolicy, nodeFactory.c());
            a4_2.c(rowUpdater, rowLocals, nodeFactory.e());
            Function2 setRowKeyHash = nodeFactory.b();
            if (rowUpdater.m() || !Intrinsics.areEqual(rowUpdater.g(), rowKeyHash)) {
                rowUpdater.F(rowKeyHash);
                rowUpdater.Q(rowKeyHash, setRowKeyHash);
            }
            rowContent.invoke(v2_2.a(v2_2.b(composer2)), composer2, 0);
            composer2.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            i0_2 textMeasurer = j0_2.a(0, composer2, 0, 1);
            composer2.e(1149193705);
            // The options field is read this way. If it is 0x20000, the second test is true; if it
            // is 0x10000, both tests are false. If it is 0 (a cleared default), 0x30000 exceeds
            // 131072, so composer2.O(resolvedOptions) decides.
            boolean optionsChanged = ($dirty & 0x70000 ^ 0x30000) > 131072 && composer2.O(resolvedOptions) || ($dirty & 0x30000) == 131072;
            boolean widthInvalid = composer2.O(textMeasurer) | optionsChanged;
            Object tagWidthState = composer2.g();
            // The width state is rebuilt when the inputs changed or the stored slot is the very
            // object m_2.a.a() returns; otherwise the stored state is reused.
            if (widthInvalid || tagWidthState == m_2.a.a()) {
                String measuredText = resolvedTag;
                n0_2 measuredStyle = resolvedOptions;
                // Measures the width of the disclaimer text.
                final class TagWidthCalculation extends Lambda implements Function0 {
                    @Override
                    public final Integer invoke() {
                        return r3.t_2.f(i0_2.b(textMeasurer, measuredText,
                                TextStyles.resolve(n0_2.c(measuredStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, q3.j_2.b.a(), 0, 0L, null, null, null, 0, 0, null, 16744447, null)), 0,
                                false, 0, 0L, null, null, null, false, 1020, null).B());
                    }

                    TagWidthCalculation() {
                        super(0);
                    }
                }
                // The lambda is wrapped by l3_2.d and stored with composer2.F, so the next pass
                // reads it back from composer2.g().
                tagWidthState = l3_2.d(new TagWidthCalculation());
                composer2.F(tagWidthState);
            }
            v3_2 tagWidthDelegate = (v3_2) tagWidthState;
            composer2.K();
            // The Integer read through readTagWidth is converted by i0 on the value read from
            // composer2.P(t1_2.e()), giving the float the icon layout uses.
            float tagWidth = ((e_2) composer2.P(t1_2.e())).i0(readTagWidth(tagWidthDelegate));
            h_2 iconModifier = t4_2.a(modifierCompanion, "ZuicIcAiTag");
            composer2.e(1149213097);
            boolean tagWidthChanged = composer2.h(tagWidth);
            Object iconLayout = composer2.g();
            // The layout block captures tagWidth, so it is rebuilt whenever composer2.h(tagWidth)
            // reports true.
            if (tagWidthChanged || iconLayout == m_2.a.a()) {
                // Measures the icon with half the text width as minimum width and offsets it vertically.
                final class CenteredIconLayout extends Lambda implements Function3 {
                    public final h0_2 measure(x2.j0_2 $this$layout, e0_2 measurable, long constraints) {
                        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                        Intrinsics.checkNotNullParameter(measurable, "measurable");
                        // The cast applies before the division. For example, y0 returning 81.6
                        // gives 81 and then 40 as the second argument to r3.b_2.e.
                        x0_2 placeable = measurable.G(r3.b_2.e(constraints, (int) $this$layout.y0(tagWidth) / 2, 0, 0, 0, 14, null));
                        // Half the converted tag width minus half of placeable.e0(). For example,
                        // with 40 and an e0() of 24, the offset is 40 − 12 = 28.
                        int offset = (int) $this$layout.y0(tagWidth) / 2 - placeable.e0() / 2;
                        // The layout takes the placeable's r0() and e0() as its size and delegates
                        // placement to AiDisclaimerPlacement with the computed offset.
                        return x2.i0_2.a($this$layout, placeable.r0(), placeable.e0(), null, new AiDisclaimerPlacement(placeable, offset), 4, null);
                    }

                    CenteredIconLayout() {
                        super(3);
                    }

                    @Override
                    public Object invoke(Object scope, Object measurable, Object constraints) {
                        return measure((x2.j0_2) scope, (e0_2) measurable, ((r3.b_2) constraints).s());
                    }
                }
                iconLayout = new CenteredIconLayout();
                composer2.F(iconLayout);
            }
            Function3 iconLayoutBlock = (Function3) iconLayout;
            composer2.K();
            h_2 layoutModifier = androidx.compose.ui.layout.b_2.a(iconModifier, iconLayoutBlock);
            u0.b0_2.a(c3.c_2.d(Drawables.aiIcon, composer2, 0), null, layoutModifier, null, null, 0.0F, k2.t1_2.a_2.b(k2.t1_2.b, iconTint, 0, 2, null),
                    composer2, 56, 56);
            y0.i0_2.a(b0_2.p(modifierCompanion, c3.d_2.a(Dimens.iconSpacing, composer2, 0)), composer2, 0);
            // The flags are remapped for the text call. The tag field moves from bits 13–15 down
            // to bits 1–3 (16384 → 4), and textColor moves from bits 1–3 up to bits 7–9 (4 → 256).
            p0_2.b(resolvedTag, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.resolve(resolvedOptions), composer2,
                    $dirty >> 12 & 0xe | $dirty << 6 & 0x380, 0, 65530);
            composer2.K();
            composer2.L();
            composer2.K();
            composer2.K();
            composer2.K();
            composer2.L();
            composer2.K();
            composer2.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        // The rerun lambda is registered only when composer2.v() returns non-null.
        t2_2 scopeUpdater = composer2.v();
        if (scopeUpdater != null) {
            h_2 capturedModifier = resolvedModifier;
            String capturedTag = resolvedTag;
            n0_2 capturedOptions = resolvedOptions;
            final class Recomposition extends Lambda implements Function2 {
                @Override
                public Object invoke(Object recomposer, Object force) {
                    invoke((m_2) recomposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(m_2 recomposer, int force) {
                    // The lambda passes the resolved modifier, tag and options with bit 0 of
                    // changed set, so the rerun keeps these values whenever composer2.D() is
                    // false.
                    AiDisclaimer.drawAiDisclaimer(textColor, iconTint, backgroundColor, capturedModifier, capturedTag, capturedOptions, recomposer, j2_2.a(changed | 1), defaults);
                }

                Recomposition() {
                    super(2);
                }
            }
            scopeUpdater.a(new Recomposition());
        }
    }

    /**
     * Unboxes whatever Number the state holds, as produced by the width lambda.
     */
    private static final int readTagWidth(v3_2 tagWidth$delegate) {
        return ((Number) tagWidth$delegate.getValue_2()).intValue();
    }
}
