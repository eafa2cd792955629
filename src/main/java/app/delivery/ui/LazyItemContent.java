/*
 * Draws one cell of the badge LazyRow built in IconAndEarningsCell. For each index it takes the
 * badge from the captured list and calls DisplayIcon with the captured listener and with the list
 * held in the model's getStateFlow() value, or null when there is none. The captured list must be
 * the one whose size was given to items, so that get(index) stays in range.
 */
package app.delivery.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.delivery.badge.DeliveryBadge;

import app.delivery2.ActionCallbacks;
import app.delivery2.DeliveryDetailModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LazyItemContent extends Lambda implements Function4 {
    final List $items;
    final ActionCallbacks $deliveryDetailListener;
    final DeliveryDetailModel $model;
    final int $$changed;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope items, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 146 is 2 | 16 | 128: each of the first three slots reads unchanged and bit 0 is clear,
        // so the cell is left as it was when the composer is skipping.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            DeliveryBadge deliveryBadge = (DeliveryBadge) this.$items.get(index);
            ActionCallbacks actionCallbacks = this.$deliveryDetailListener;
            r1.p1_2 changes = this.$model.getStateFlow();
            // $$changed >> 3 & 0x70 moves the listener from IconAndEarningsCell's slot 2 (0x380)
            // to slot 1, DisplayIcon's second argument; 0x100 becomes 0x20.
            OverviewScreenKt.DisplayIcon(deliveryBadge, actionCallbacks, changes != null ? (List) changes.getValue() : null, composer, this.$$changed >> 3 & 0x70 | 0x208);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public LazyItemContent(List list, ActionCallbacks actionCallbacks, DeliveryDetailModel deliveryDetailModel, int changed) {
        super(4);
        this.$items = list;
        this.$deliveryDetailListener = actionCallbacks;
        this.$model = deliveryDetailModel;
        this.$$changed = changed;
    }
}
