/*
 * Draws one cell of the pickup screen's badge row. The generic invoke unboxes the index and
 * changed Numbers and passes them to the typed invoke. That method builds a dirty mask from
 * changed and the composer, then either calls composer.y() or calls OverviewScreenKt.DisplayIcon
 * for the badge at that index. PickupScreenKt creates the lambda from its badges, listener, model
 * and changed flags.
 */
package app.delivery.ui;

import aj.r_2;

import app.delivery.badge.DeliveryBadge;
import app.delivery2.ActionCallbacks;
import app.delivery2.DeliveryDetailModel;

import bj.t_2;

import java.util.List;

import r1.m_2;
import r1.p_2;

public final class LazyRowItemContent extends t_2 implements r_2 {
    final List $badges;
    final ActionCallbacks $deliveryDetailListener;
    final DeliveryDetailModel $deliveryDetails;
    final int $changed;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((z0.b_2) scope, ((Number) index).intValue(), (m_2) composer, ((Number) changed).intValue());
        return mi.k0_2.a;
    }

    public final void invoke(z0.b_2 itemScope, int index, m_2 composer, int changed) {
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composer.O(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // Only changed can set bit 128, so only changed can lead to a skip. With changed 146, both
        // low checks are bypassed and dirty stays 146, so composer.s() alone decides. With changed
        // 0, dirty is one of 18, 20, 34 or 36, never 146, so the cell is always drawn.
        if ((dirty & 731) == 146 && composer.s()) {
            composer.y();
        } else {
            if (p_2.G()) {
                p_2.S(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // The flag expression is ((changed >> 6) & 112) | 520. With $changed 0 it gives 520.
            // With $changed 1024 it gives 16 | 520 = 536.
            OverviewScreenKt.DisplayIcon((DeliveryBadge) this.$badges.get(index), this.$deliveryDetailListener,
                    (List) this.$deliveryDetails.getChanges().getValue_2(), composer, this.$changed >> 6 & 112 | 520);
            if (p_2.G()) {
                p_2.R();
            }
        }
    }

    public LazyRowItemContent(List badges, ActionCallbacks deliveryDetailListener, DeliveryDetailModel deliveryDetails,
            int changed) {
        super(4);
        this.$badges = badges;
        this.$deliveryDetailListener = deliveryDetailListener;
        this.$deliveryDetails = deliveryDetails;
        this.$changed = changed;
    }
}
