/*
 * Row content for the multi-select lazy list. It builds change flags from its arguments, then
 * either calls composer.y() or renders the SignUpItem at index through SignUpListDialog's
 * multi-item method with flag 72. The list it holds is selectedItems, so rows show and toggle the
 * working copies, not the model's items.
 */
package ui.dialog.signup;

import aj.r_2;

import bj.t_2;

import hg.SignUpItem;

import java.util.List;

import mi.k0_2;

import r1.m_2;
import r1.p_2;

public final class MultipleListItemContent extends t_2 implements r_2 {
    final List items;
    final SignUpListDialog dialog;

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((z0.b_2) o, ((Number) o1).intValue(), (m_2) o2, ((Number) o3).intValue());
        return k0_2.a;
    }

    public final void invoke(z0.b_2 itemScope, int index, m_2 composer, int $changed) {
        int dirty;
        if (($changed & 0xe) == 0) {
            dirty = (composer.O(itemScope) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // With $changed 0 and both checks false, dirty is 2 | 16 = 18, and 18 & 0x2db is 18, not
        // 146, so the item renders. A match with 146 needs bit 0x80, which only $changed can
        // supply.
        if ((dirty & 0x2db) == 146 && composer.s()) {
            composer.y();
        } else {
            if (p_2.G()) {
                p_2.S(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            SignUpItem item = (SignUpItem) items.get(index);
            SignUpListDialog.callRenderMultipleSelectionItem(dialog, item, composer, 72);
            if (p_2.G()) {
                p_2.R();
            }
        }
    }

    public MultipleListItemContent(List items, SignUpListDialog dialog) {
        super(4);
        this.items = items;
        this.dialog = dialog;
    }
}
