/*
 * Composable cells that show a delivery note. DeliveryInstructions draws a rounded column with a
 * header row (note icon, plus a blinking image when asked) and the full text below it, and draws
 * nothing at all when the text is empty. CollapsableInstructions keeps a remembered expanded flag:
 * collapsed, it shows a preview inside the row; expanded, it shows the full text under the row,
 * and a toggle icon's handler flips the flag. SimpleText renders a string, filling in a base style
 * and the primary text colour when the defaults mask marks them as left out. Each composable works
 * out per-parameter change flags, skips its body when every parameter is reported unchanged, and
 * registers a restart block that calls it again with the same arguments.
 */
package delivery.ui.cells;

import aj.q_2;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.u;
import androidx.compose.foundation.layout.z_2;

import app.delivery.cells.UIUtilsKt;
import app.util.AnimationUtilsKt;

import bj.s_2;
import bj.t_2;

import com.syrivel.courier.prod.R;

import f3.n0_2;

import compose.h2_2;

import mi.k0_2;

import r1.a4_2;
import r1.j2_2;
import r1.l3_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import theme.AppColors;

import app.measure.g0_2;
import app.measure.w_2;

import y0.e0_2;
import y0.i0_2;

/**
 * Abstract with only static members, so it serves as a namespace for the composables and the
 * expanded-flag helpers below.
 */
public abstract class DeliveryInstructionsCell {

    /**
     * The changed argument packs three bits per parameter: bits 1-3 for modifier, bits 4-6 for
     * instructions and bits 7-9 for blink. Bit 0 is set by the restart block at the end of this
     * method.
     */
    public static final void DeliveryInstructions(final e2.h_2 modifier, final String instructions, final boolean blink, r1.m_2 composer, final int changed) {
        final boolean blinkAnimation = blink;
        s_2.g(modifier, "modifier");
        s_2.g(instructions, "instructions");
        r1.m_2 current = composer.p(364902519);
        // The composer's check on modifier is consulted only when the caller left bits 1-3 at
        // zero: it gives 4 if a change is reported and 2 if not. The two checks below do the same
        // for instructions (32/16) and blink (256/128).
        int flags = (changed & 14) == 0 ? changed | (current.O(modifier) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            flags |= current.O(instructions) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            flags |= current.c(blinkAnimation) ? 256 : 128;
        }
        int dirty = flags;
        // Mask 731 covers bits 0, 1, 3, 4, 6, 7 and 9. For example, flags of 2|16|128 = 146
        // satisfy the test, so the body is skipped if current.s() also agrees. A changed modifier
        // gives 4|16|128 = 148, and 148 & 731 = 144, so the body runs.
        if ((dirty & 731) == 146 && current.s()) {
            current.y();
        } else {
            // Trace markers: when p_2.G() is true, the body is labelled with its key, flags and
            // source label, and p_2.R() closes the label after the body.
            if (p_2.G()) {
                p_2.S(364902519, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.DeliveryInstructionsCell (DeliveryInstructionsCell.kt:85)");
            }
            // Nothing is shown for empty instructions
            if (instructions.length() > 0) {
                e2.h_2 padded = u.m(modifier, 0.0f, r3.i_2.g(20), 0.0f, 0.0f, 13, null);
                long background = AppColors.cellBackground();
                float cornerRadius = r3.i_2.g(5);
                androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
                e2.h_2 columnModifier = u.i(androidx.compose.foundation.c_2.a(padded, background, e1.g_2.c(cornerRadius)), r3.i_2.g(10));
                androidx.compose.foundation.layout.d_2.e_2 columnSpacing = arrangement.n(r3.i_2.g(6));
                // Column holding the header row and the instruction text
                current.e(-483455358);
                e2.b_2.a_2 alignment = e2.b_2.a;
                // The column policy is built from the 6-unit spacing and alignment.j(), with a
                // fixed flag value of 6.
                g0_2 columnPolicy = androidx.compose.foundation.layout.i_2.a(columnSpacing, alignment.j(), current, 6);
                current.e(-1323940314);
                int columnKeyHash = r1.j_2.a(current, 0);
                x_2 columnLocals = current.C();
                z2.g_2.a_2 node = z2.g_2.t;
                aj.a_2 columnFactory = node.a();
                q_2 columnContent = w_2.b(columnModifier);
                if (!(current.t() instanceof r1.f_2)) {
                    r1.j_2.c();
                }
                current.r();
                // On a pass where current.m() is true, the factory from node.a() goes to
                // current.f; otherwise current.E() is called. In both cases the updater below then
                // writes the policy and locals.
                if (current.m()) {
                    current.f(columnFactory);
                } else {
                    current.E();
                }
                r1.m_2 columnUpdater = a4_2.a(current);
                a4_2.c(columnUpdater, columnPolicy, node.c());
                a4_2.c(columnUpdater, columnLocals, node.e());
                aj.p_2 setColumnKeyHash = node.b();
                // The key hash is written only when the updater reports m() or the stored value
                // differs from columnKeyHash, so an unchanged hash costs no extra write.
                if (columnUpdater.m() || !s_2.b(columnUpdater.g(), Integer.valueOf(columnKeyHash))) {
                    columnUpdater.F(Integer.valueOf(columnKeyHash));
                    columnUpdater.Q(Integer.valueOf(columnKeyHash), setColumnKeyHash);
                }
                // Everything emitted from here until the matching closing calls belongs inside
                // this column.
                columnContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
                current.e(2058660585);
                y0.j_2 columnScope = y0.j_2.a;
                e2.h_2.a_2 emptyModifier = e2.h_2.a_5;
                androidx.compose.foundation.layout.d_2.d_3 rowArrangement = arrangement.f();
                // Header row with the note icon and the optional blinking indicator
                current.e(693286680);
                g0_2 rowPolicy = z_2.a(rowArrangement, alignment.k(), current, 6);
                current.e(-1323940314);
                int rowKeyHash = r1.j_2.a(current, 0);
                x_2 rowLocals = current.C();
                aj.a_2 rowFactory = node.a();
                q_2 rowContent = w_2.b(emptyModifier);
                if (!(current.t() instanceof r1.f_2)) {
                    r1.j_2.c();
                }
                current.r();
                if (current.m()) {
                    current.f(rowFactory);
                } else {
                    current.E();
                }
                r1.m_2 rowUpdater = a4_2.a(current);
                a4_2.c(rowUpdater, rowPolicy, node.c());
                a4_2.c(rowUpdater, rowLocals, node.e());
                aj.p_2 setRowKeyHash = node.b();
                if (rowUpdater.m() || !s_2.b(rowUpdater.g(), Integer.valueOf(rowKeyHash))) {
                    rowUpdater.F(Integer.valueOf(rowKeyHash));
                    rowUpdater.Q(Integer.valueOf(rowKeyHash), setRowKeyHash);
                }
                rowContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
                current.e(2058660585);
                y0.g0_2 rowScope = y0.g0_2.a;
                // The icon gets its own modifier built from emptyModifier, so the caller's
                // modifier affects only the outer column.
                e2.h_2 iconModifier = b0_2.r(emptyModifier, null, false, 3, null);
                u0.b0_2.a(c3.c_2.d(R.drawable.ic_note, current, 0), "Delivery Note", iconModifier, null, null, 0.0F, null, current, 440, 120);
                current.e(5646445);
                // With blink off, the row holds only the note icon. With blink on, an element with
                // factor 0.6 and the blinking image follow the icon.
                if (blinkAnimation) {
                    i0_2.a(e0_2.a(rowScope, emptyModifier, 0.6F, false, 2, null), current, 0);
                    AnimationUtilsKt.BlinkingImage(emptyModifier, null, current, 6, 2);
                }
                // These closing calls mirror the openings in reverse: the blink group, the row
                // content group, the row node (L pairs with r), the key group and the row group.
                // They must stay paired with the e and r calls above.
                current.K();
                current.K();
                current.L();
                current.K();
                current.K();
                // Java binds & before |, so this is 6 | (dirty & 112): the instructions flags
                // already sit in SimpleText's text slot, and the modifier slot gets a fixed 6.
                // Defaults 8 leaves only the colour out, so on a normal pass the 0L colour is
                // replaced by AppColors.primaryText().
                SimpleText(b0_2.h(emptyModifier, 0.0F, 1, null), instructions, UIUtilsKt.sizedTextStyle(15, false, 2, null), 0L, current, 6 | dirty & 112, 8);
                // These calls close the column's content group, node, key group and column group,
                // matching the openings before the header row.
                current.K();
                current.L();
                current.K();
                current.K();
            }
            if (p_2.G()) {
                p_2.R();
            }
        }
        // A restart block is registered only when current.v() returns a scope; it captures the
        // final parameters so a later restart reuses them unchanged.
        t2_2 scope = current.v();
        if (scope != null) {
            final class DeliveryInstructionsBlock extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object restarted, Object recomposeFlags) {
                    invoke((r1.m_2) restarted, ((Number) recomposeFlags).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 restarted, int recomposeFlags) {
                    // This re-enters with the same modifier, text and blink value. It passes
                    // changed | 1 through j2_2.a, which sets the bit-0 marker used by the restart
                    // path.
                    DeliveryInstructionsCell.DeliveryInstructions(modifier, instructions, blinkAnimation, restarted, j2_2.a(changed | 1));
                }

                DeliveryInstructionsBlock() {
                    super(2);
                }
            }
            scope.a(new DeliveryInstructionsBlock());
        }
    }

    /**
     * Flags use bits 1-3 for modifier and bits 4-6 for instructions. The expanded flag is not a
     * parameter: it lives in the composer slot, so it survives recomposition of this cell.
     */
    public static final void CollapsableInstructions(final e2.h_2 modifier, final String instructions, r1.m_2 composer, final int changed) {
        s_2.g(modifier, "modifier");
        s_2.g(instructions, "instructions");
        r1.m_2 current = composer.p(-1815744801);
        int flags = (changed & 14) == 0 ? changed | (current.O(modifier) ? 4 : 2) : changed;
        int dirty = (changed & 112) == 0 ? flags | (current.O(instructions) ? 32 : 16) : flags;
        // Mask 91 covers bits 0, 1, 3, 4 and 6. For example, 2|16 = 18 allows a skip, while a
        // changed modifier gives 4|16 = 20, and 20 & 91 = 16, so the body runs.
        if ((dirty & 91) == 18 && current.s()) {
            current.y();
        } else {
            if (p_2.G()) {
                p_2.S(-1815744801, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.DeliveryInstructionsCollapsableCell (DeliveryInstructionsCell.kt:34)");
            }
            // Remembered expanded flag, collapsed at first
            current.e(-492369756);
            Object remembered = current.g();
            r1.m_2.a_2 composerCompanion = r1.m_2.a;
            // On first composition the slot holds the composer's empty marker, so a holder is
            // created from Boolean.FALSE and stored. Later passes read the same holder back, which
            // keeps the toggle's effect.
            if (remembered == composerCompanion.a()) {
                remembered = l3_2.i(Boolean.FALSE, null, 2, null);
                current.F(remembered);
            }
            current.K();
            final p1_2 expanded = (p1_2) remembered;
            // The icon is chosen from the flag as read on this pass; after a toggle, the next pass
            // picks the other drawable.
            final int toggleIcon = readExpanded(expanded) ? R.drawable.ic_show_less : R.drawable.ic_show_more;
            // Unlike DeliveryInstructions, there is no inner 10-unit wrap here. The row and the
            // expanded text apply their own 10-unit spacing instead.
            e2.h_2 columnModifier = androidx.compose.foundation.c_2.a(u.m(modifier, 0.0f, r3.i_2.g(20), 0.0f, 0.0f, 13, null), AppColors.cellBackground(), e1.g_2.c(r3.i_2.g(5)));
            androidx.compose.foundation.layout.d_2 arrangement = androidx.compose.foundation.layout.d_2.a;
            androidx.compose.foundation.layout.d_2.e_2 columnSpacing = arrangement.n(r3.i_2.g(6));
            current.e(-483455358);
            e2.b_2.a_2 alignment = e2.b_2.a;
            g0_2 columnPolicy = androidx.compose.foundation.layout.i_2.a(columnSpacing, alignment.j(), current, 6);
            current.e(-1323940314);
            int columnKeyHash = r1.j_2.a(current, 0);
            x_2 columnLocals = current.C();
            z2.g_2.a_2 node = z2.g_2.t;
            aj.a_2 columnFactory = node.a();
            q_2 columnContent = w_2.b(columnModifier);
            if (!(current.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            current.r();
            if (current.m()) {
                current.f(columnFactory);
            } else {
                current.E();
            }
            r1.m_2 columnUpdater = a4_2.a(current);
            a4_2.c(columnUpdater, columnPolicy, node.c());
            a4_2.c(columnUpdater, columnLocals, node.e());
            aj.p_2 setColumnKeyHash = node.b();
            if (columnUpdater.m() || !s_2.b(columnUpdater.g(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.F(Integer.valueOf(columnKeyHash));
                columnUpdater.Q(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            columnContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
            current.e(2058660585);
            y0.j_2 columnScope = y0.j_2.a;
            // The single value 10 drives the row's top and bottom offsets, the row spacing and the
            // expanded text's side and bottom offsets.
            float padding = 10;
            e2.h_2 rowModifier = u.m(modifier, 0.0f, r3.i_2.g(padding), 0.0f, r3.i_2.g(padding), 5, null);
            androidx.compose.foundation.layout.d_2.e_2 rowSpacing = arrangement.n(r3.i_2.g(padding));
            e2.b_2.c_2 centerVertically = alignment.h();
            // Row with the note icon, the collapsed preview and the toggle icon
            current.e(693286680);
            // The row policy combines 10-unit spacing with vertical centring from alignment.h(),
            // using a fixed flag value of 54.
            g0_2 rowPolicy = z_2.a(rowSpacing, centerVertically, current, 54);
            current.e(-1323940314);
            int rowKeyHash = r1.j_2.a(current, 0);
            x_2 rowLocals = current.C();
            aj.a_2 rowFactory = node.a();
            q_2 rowContent = w_2.b(rowModifier);
            if (!(current.t() instanceof r1.f_2)) {
                r1.j_2.c();
            }
            current.r();
            if (current.m()) {
                current.f(rowFactory);
            } else {
                current.E();
            }
            r1.m_2 rowUpdater = a4_2.a(current);
            a4_2.c(rowUpdater, rowPolicy, node.c());
            a4_2.c(rowUpdater, rowLocals, node.e());
            aj.p_2 setRowKeyHash = node.b();
            if (rowUpdater.m() || !s_2.b(rowUpdater.g(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.F(Integer.valueOf(rowKeyHash));
                rowUpdater.Q(Integer.valueOf(rowKeyHash), setRowKeyHash);
            }
            rowContent.invoke(v2_2.a(v2_2.b(current)), current, 0);
            current.e(2058660585);
            y0.g0_2 rowScope = y0.g0_2.a;
            e2.h_2.a_2 emptyModifier = e2.h_2.a_5;
            // The three row entries use factors 0.2, 0.6 and 0.2, which add up to 1.0 across the
            // icon, the middle slot and the toggle.
            e2.h_2 noteIconModifier = e0_2.a(rowScope, emptyModifier, 0.2F, false, 2, null);
            u0.b0_2.a(c3.c_2.d(R.drawable.ic_note, current, 0), "Delivery Note", noteIconModifier, null, null, 0.0F, null, current, 56, 120);
            if (!readExpanded(expanded)) {
                // Collapsed: single line preview
                current.e(-2028783084);
                e2.h_2 previewModifier = e0_2.a(rowScope, emptyModifier, 0.6F, false, 2, null);
                int overflow = q3.u.a.b();
                n0_2 previewStyle = UIUtilsKt.sizedTextStyle(15, false, 2, null);
                // (dirty >> 3) & 14 moves the instructions flags from bits 4-6 into the first
                // slot, and 384 sets fixed flags for the next slot.
                h2_2.b(instructions, previewModifier, AppColors.primaryText(), 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, previewStyle, current, ((dirty >> 3) & 14) | 384, 3120, 55288);
                current.K();
            } else {
                current.e(-2028782748);
                // When expanded, the middle slot keeps factor 0.6 but holds no text, so the toggle
                // icon keeps the same 0.2 share in both states.
                i0_2.a(e0_2.a(rowScope, emptyModifier, 0.6F, false, 2, null), current, 0);
                current.K();
            }
            n2.d_2 togglePainter = c3.c_2.d(toggleIcon, current, 0);
            e2.h_2 toggleModifier = e0_2.a(rowScope, emptyModifier, 0.2F, false, 2, null);
            current.e(1157296644);
            // The handler is rebuilt only when the composer reports the holder as changed or the
            // slot is still empty; otherwise the cached ToggleBlock is reused.
            boolean stateChanged = current.O(expanded);
            Object onToggle = current.g();
            if (stateChanged || onToggle == composerCompanion.a()) {
                final class ToggleBlock extends t_2 implements aj.a_2 {
                    @Override
                    public Object invoke() {
                        toggle();
                        return k0_2.a;
                    }

                    public final void toggle() {
                        // The flag is flipped through the public wrappers, which read and write
                        // the same holder that the remember block stored.
                        DeliveryInstructionsCell.setExpanded(expanded, !DeliveryInstructionsCell.isExpanded(expanded));
                    }

                    ToggleBlock() {
                        super(0);
                    }
                }
                onToggle = new ToggleBlock();
                current.F(onToggle);
            }
            current.K();
            // The cached handler is attached to the toggle icon's modifier, which is built with
            // factor 0.2.
            u0.b0_2.a(togglePainter, "Show More/Less", androidx.compose.foundation.f_2.e(toggleModifier, false, null, null, (aj.a_2) onToggle, 7, null), null, null, 0.0f, null, current, 56, 120);
            current.K();
            current.L();
            current.K();
            current.K();
            // Expanded: full text below the row
            current.e(-1634902062);
            // The full text is placed after the row closes, so it spans the column under the icon
            // row rather than sharing the row.
            if (readExpanded(expanded)) {
                // Side offsets of 10 come first, then a bottom offset of 10. Flags pass the
                // instructions bits through in the text slot with a fixed 6 for the modifier, and
                // defaults 8 again supplies the primary colour.
                SimpleText(u.m(u.m(emptyModifier, r3.i_2.g(padding), 0.0f, r3.i_2.g(padding), 0.0f, 10, null), 0.0f, 0.0f, 0.0f, r3.i_2.g(padding), 7, null), instructions, UIUtilsKt.sizedTextStyle(15, false, 2, null), 0L, current, (dirty & 112) | 6, 8);
            }
            current.K();
            current.K();
            current.L();
            current.K();
            current.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        // As in DeliveryInstructions, a restart re-enters with the same modifier and text and with
        // changed | 1.
        t2_2 scope = current.v();
        if (scope != null) {
            final class CollapsableBlock extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object restarted, Object recomposeFlags) {
                    invoke((r1.m_2) restarted, ((Number) recomposeFlags).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 restarted, int recomposeFlags) {
                    DeliveryInstructionsCell.CollapsableInstructions(modifier, instructions, restarted, j2_2.a(changed | 1));
                }

                CollapsableBlock() {
                    super(2);
                }
            }
            scope.a(new CollapsableBlock());
        }
    }

    /**
     * The holder is created with Boolean.FALSE and written only with Boolean.valueOf, so the cast
     * to Boolean holds.
     */
    private static final boolean readExpanded(p1_2 state) {
        return ((Boolean) state.getValue_2()).booleanValue();
    }

    private static final void writeExpanded(p1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * The defaults mask marks omitted arguments: 1 for modifier, 2 for text, 4 for style and 8 for
     * colour. Changed uses three-bit slots at bits 1-3, 4-6, 7-9 and 10-12 in the same order.
     */
    public static final void SimpleText(final e2.h_2 modifier, final String text, n0_2 textStyle, long color, r1.m_2 composer, final int changed, final int defaults) {
        s_2.g(modifier, "modifier");
        s_2.g(text, "text");
        r1.m_2 current = composer.p(-11606610);
        int dirty = changed;
        // A defaulted argument gets the fixed value 6 (or 48 for text) in its slot instead of a
        // composer check.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= current.O(modifier) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= current.O(text) ? 32 : 16;
        }
        n0_2 resolvedStyle = textStyle;
        if ((changed & 896) == 0) {
            // A defaulted style always gets 128. An explicit style gets 256 only when the composer
            // reports it changed.
            dirty |= (defaults & 4) == 0 && current.O(textStyle) ? 256 : 128;
        }
        long resolvedColor = color;
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= current.j(resolvedColor) ? 2048 : 1024;
        }
        // Mask 5851 spans all four slots plus bit 0. For example, 2|16|128|1024 = 1170 allows a
        // skip, while a changed colour (2048 instead of 1024) makes 1170 fail.
        if ((dirty & 5851) == 1170 && current.s()) {
            current.y();
        } else {
            current.o();
            // Defaults are resolved only when bit 0 of changed is clear or current.D() is true. On
            // the other path, current.y() is called and the given values stay as they are.
            if ((changed & 1) == 0 || current.D()) {
                // Apply default style and color where the caller left them out
                if ((defaults & 4) != 0) {
                    resolvedStyle = UIUtilsKt.baseTextStyle(0, false, null, 7, null);
                    // -897 is the complement of 896, so it clears bits 7-9. For example, a style
                    // slot of 256 becomes 0, because the defaulted style no longer reflects the
                    // caller's argument.
                    dirty &= -897;
                }
                if (colorDefault != 0) {
                    resolvedColor = AppColors.primaryText();
                }
            } else {
                current.y();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            }
            current.M();
            if (p_2.G()) {
                p_2.S(-11606610, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.SimpleText (DeliveryInstructionsCell.kt:118)");
            }
            int shifted = dirty >> 3;
            // The flags are remapped for h2_2.b: text moves from bits 4-6 to 1-3, modifier from
            // 1-3 to 4-6, and colour from 10-12 to 7-9. Style moves from 7-9 up to bits 19-21,
            // because 896 << 12 = 3670016.
            h2_2.b(text, modifier, resolvedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, resolvedStyle, current, (shifted & 14) | ((dirty << 3) & 112) | (shifted & 896), (dirty << 12) & 3670016, 65528);
            if (p_2.G()) {
                p_2.R();
            }
        }
        // The restart block receives the resolved style and colour, along with the same defaults
        // mask.
        final n0_2 restartStyle = resolvedStyle;
        final long restartColor = resolvedColor;
        t2_2 scope = current.v();
        if (scope != null) {
            final class SimpleTextBlock extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object restarted, Object recomposeFlags) {
                    invoke((r1.m_2) restarted, ((Number) recomposeFlags).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 restarted, int recomposeFlags) {
                    DeliveryInstructionsCell.SimpleText(modifier, text, restartStyle, restartColor, restarted, j2_2.a(changed | 1), defaults);
                }

                SimpleTextBlock() {
                    super(2);
                }
            }
            scope.a(new SimpleTextBlock());
        }
    }

    /**
     * This public wrapper lets ToggleBlock read the flag through the private accessor.
     */
    public static final boolean isExpanded(p1_2 state) {
        return readExpanded(state);
    }

    /**
     * This public wrapper lets ToggleBlock write the flag through the private accessor.
     */
    public static final void setExpanded(p1_2 state, boolean value) {
        writeExpanded(state, value);
    }
}
