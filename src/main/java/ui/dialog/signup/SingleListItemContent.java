/*
 * Row content for the single-select lazy list. For each index it renders the model item there
 * through SignUpListDialog's single-item method, passing on the shared holder in selectedRef.b,
 * then may draw a divider inset by 20 at start and end. SingleListContent builds one instance over
 * the model's item list, so every row compares against the same selected index.
 */
package ui.dialog.signup;

import aj.r_2;

import androidx.compose.foundation.layout.PaddingKt;

import bj.k0_2;
import bj.t_2;

import e2.h_2;

import hg.SignUpItem;

import java.util.List;

import ni.s_2;

import p1.o_2;

import r1.m_2;
import r1.p1_2;
import r1.p_2;

import tg.AppColors;

public final class SingleListItemContent extends t_2 implements r_2 {
    final List items;
    final SignUpListDialog dialog;
    final k0_2 selectedRef;

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((z0.b_2) o, ((Number) o1).intValue(), (m_2) o2, ((Number) o3).intValue());
        return mi.k0_2.a;
    }

    public final void invoke(z0.b_2 itemScope, int index, m_2 composer, int $changed) {
        int dirty;
        if (($changed & 0xe) == 0) {
            dirty = $changed | (composer.O(itemScope) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (($changed & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // With $changed 0 and both checks false, dirty is 2 | 16 = 18, and 18 & 0x2db is 18, not
        // 146, so the row renders; a match needs bit 0x80, which only $changed can supply.
        if ((dirty & 0x2db) == 146 && composer.s()) {
            composer.y();
        } else {
            if (p_2.G()) {
                p_2.S(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            SignUpItem item = (SignUpItem) items.get(index);
            // The flags keep only dirty's 0x70 bits and add 0x1008; for example, dirty 0x22 gives
            // 0x20 | 0x1008 = 0x1028.
            SignUpListDialog.callRenderSingleSelectionItem(dialog, item, index, (p1_2) selectedRef.b, composer, (dirty & 0x70 | dirty & 0xe) & 0x70 | 0x1008);
            // Divider between rows, not after the last one
            if (index < s_2.n(dialog.getItems().getItemList())) {
                h_2.a_2 modifierCompanion = h_2.a_5;
                float horizontalPadding = 20;
                h_2 dividerModifier = PaddingKt.m(modifierCompanion, r3.i_2.g(horizontalPadding), 0.0F, r3.i_2.g(horizontalPadding), 0.0F, 10, null);
                long color = AppColors.getDivider();
                o_2.a(dividerModifier, r3.i_2.g(1), color, composer, 438, 0);
            }
            if (p_2.G()) {
                p_2.R();
            }
        }
    }

    public SingleListItemContent(List items, SignUpListDialog dialog, k0_2 selectedRef) {
        super(4);
        this.items = items;
        this.dialog = dialog;
        this.selectedRef = selectedRef;
    }
}
