/*
 * Draws one lazy-column item from the captured list of hours sections. Position 0 gets the header
 * text followed by the single-choice hours section; every later position gets a multi-choice days
 * section. The item is skipped when the composer reports neither the item scope nor the index as
 * changed.
 */
package com.syrivel.courier.prod.account.ui;

import androidx.compose.foundation.layout.PaddingKt;

import base.Unit;

import functions.Function4;

import hours.HoursSection;

import java.util.List;

import jvm.Lambda;

import lazylist.LazyItemScope;

import runtime.Composer;
import runtime.ComposerTracing;

import ui.Modifier;

import unit.Dp;

public final class HoursListItemContent extends Lambda implements Function4 {
    final List items;
    final DeliveryScheduleActivity activity;
    final Modifier modifier;
    final int changedFlags;

    public HoursListItemContent(List items, DeliveryScheduleActivity activity, Modifier modifier, int changedFlags) {
        super(4);
        this.items = items;
        this.activity = activity;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // The item scope's bits, mask 14, are filled in when the caller left them empty: 4 if the
        // composer sees a change, 2 if not.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index's bits, mask 112, are filled the same way with 32 for changed and 16 for
        // unchanged.
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skipping needs dirty & 731 to equal 146: 2 from the scope, 16 from the index and 128
        // already present in changed. Any changed value such as 4 or 32, or the force bit, breaks
        // the match and recomposes the item.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(-1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // items.get throws when the index is outside the captured list.
            HoursSection hoursSection = (HoursSection) items.get(index);
            // Each branch uses its own replaceable group key, so if the item at an index switches
            // branch its slots are replaced rather than reused.
            if (index == 0) {
                composer.startReplaceableGroup(-1549809813);
                Modifier.Companion companion = Modifier.Companion;
                float horizontalPadding = 20;
                // The header gets its own modifier built from Modifier.Companion and
                // horizontalPadding, not the list modifier passed down from baseContent.
                DeliveryScheduleActivity.accessHeaderCell(activity, PaddingKt.m(companion, Dp.g(horizontalPadding), 0.0F,
                        Dp.g(horizontalPadding), 0.0F, 10, null), composer, 70);
                // Keeps only the modifier's bits from changedFlags and combines them with 576 for
                // the section call.
                DeliveryScheduleActivity.accessHoursPerWeekContent(activity, modifier, hoursSection, composer,
                        (changedFlags & 14) | 576);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1549809659);
                // Every index other than 0 is drawn as a multi-choice section, with the same flag
                // combination as the hours section.
                DeliveryScheduleActivity.accessDaysPerWeek(activity, modifier, hoursSection, composer,
                        (changedFlags & 14) | 576);
                composer.endReplaceableGroup();
            }
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        }
    }
}
