/*
 * Composable item-details section: a header titled "Item details" followed by a question about the
 * item's condition with Yes and No options. The caller's selection holder, click callback and
 * state are passed straight through to RecipientDetailCell.YesNoCell inside a column. Like the
 * other cells, it computes per-parameter change flags, skips when every parameter is reported
 * unchanged, and registers a restart block that calls Fragile again with the same arguments.
 */
package delivery.ui.cells;

import aj.q_2;

import androidx.compose.foundation.layout.u;

import app.delivery.cells.RecipientCells;

import bj.s_2;
import bj.t_2;

import java.util.List;

import mi.k0_2;

import r1.a4_2;
import r1.j2_2;
import r1.p1_2;
import r1.p_2;
import r1.t2_2;
import r1.v2_2;
import r1.x_2;

import app.measure.g0_2;
import app.measure.w_2;

public abstract class FragileCell {
    /**
     * Flags use bits 1-3 for modifier, 4-6 for selectedValue, 7-9 for onValueClicked and 10-12 for
     * state.
     */
    public static final void Fragile(final e2.h_2 modifier, final p1_2 selectedValue, final aj.l_2 onValueClicked, final p1_2 state, r1.m_2 composer, final int changed) {
        s_2.g(modifier, "modifier");
        s_2.g(selectedValue, "selectedValue");
        s_2.g(onValueClicked, "onValueClicked");
        s_2.g(state, "state");
        r1.m_2 current = composer.p(-591340673);
        int dirty = (changed & 14) == 0 ? changed | (current.O(modifier) ? 4 : 2) : changed;
        if ((changed & 112) == 0) {
            dirty |= current.O(selectedValue) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            // The callback uses current.l rather than current.O, but it gets the same 256/128 flag
            // values.
            dirty |= current.l(onValueClicked) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= current.O(state) ? 2048 : 1024;
        }
        // For example, 2|16|128|1024 = 1170 allows a skip, while a changed state holder (2048)
        // makes the body run.
        if ((dirty & 5851) == 1170 && current.s()) {
            current.y();
        } else {
            if (p_2.G()) {
                p_2.S(-591340673, dirty, -1, "com.syrivel.courier.prod.delivery.ui.cells.FragileCell (FragileCell.kt:12)");
            }
            int modifierFlags = dirty & 14;
            current.e(-483455358);
            androidx.compose.foundation.layout.d_2.l_2 arrangement = androidx.compose.foundation.layout.d_2.a.g();
            e2.b_2.b_3 horizontalAlignment = e2.b_2.a.j();
            int shiftedModifierFlags = modifierFlags >> 3;
            g0_2 columnPolicy = androidx.compose.foundation.layout.i_2.a(arrangement, horizontalAlignment, current, (shiftedModifierFlags & 112) | (shiftedModifierFlags & 14));
            current.e(-1323940314);
            int columnKeyHash = r1.j_2.a(current, 0);
            x_2 columnLocals = current.C();
            z2.g_2.a_2 node = z2.g_2.t;
            aj.a_2 columnFactory = node.a();
            q_2 columnContent = w_2.b(modifier);
            int contentFlags = ((((modifierFlags << 3) & 112) << 9) & 7168) | 6;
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
            columnContent.invoke(v2_2.a(v2_2.b(current)), current, (contentFlags >> 3) & 112);
            current.e(2058660585);
            y0.j_2 columnScope = y0.j_2.a;
            // The header starts from the caller's modifier with its own offset of 20 and a fixed
            // flag value of 48.
            RecipientCells.headerRow(u.m(modifier, 0.0f, r3.i_2.g(20), 0.0f, 0.0f, 13, null), "Item details", current, 48);
            List options = ni.s_2.o(new String[]{"Yes", "No"});
            // Selection, callback and state flags moved into the question cell's slots
            int shiftedFlags = dirty << 9;
            // 3504 = 48 | 384 | 3072, giving the title, description and options slots fixed flags
            // of 3 each. dirty << 9 moves selectedValue into bits 13-15 (mask 57344),
            // onValueClicked into bits 16-18 (mask 458752) and state into bits 19-21 (mask
            // 3670016).
            RecipientDetailCell.YesNoCell(modifier, "In good condition for handover?", "No evident damages that affect the aesthetic or function of the item(s).", options, selectedValue, onValueClicked, state, current, modifierFlags | 3504 | (57344 & shiftedFlags) | (458752 & shiftedFlags) | (shiftedFlags & 3670016));
            // These calls close the column's content group, node, key group and column group in
            // reverse order of opening.
            current.K();
            current.L();
            current.K();
            current.K();
            if (p_2.G()) {
                p_2.R();
            }
        }
        t2_2 scope = current.v();
        if (scope != null) {
            final class FragileBlock extends t_2 implements aj.p_2 {
                @Override
                public Object invoke(Object restarted, Object recomposeFlags) {
                    invoke((r1.m_2) restarted, ((Number) recomposeFlags).intValue());
                    return k0_2.a;
                }

                public final void invoke(r1.m_2 restarted, int recomposeFlags) {
                    // This re-enters with the same four arguments and changed | 1, passed through
                    // j2_2.a.
                    FragileCell.Fragile(modifier, selectedValue, onValueClicked, state, restarted, j2_2.a(changed | 1));
                }

                FragileBlock() {
                    super(2);
                }
            }
            scope.a(new FragileBlock());
        }
    }
}
