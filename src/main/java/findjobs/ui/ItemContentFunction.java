/*
 * Draws one calendar day of the lazy row. For the entry at the given index it decides whether that
 * entry is the selected day by comparing both its time text and its date text with those of the
 * value in the selected-day state. It then passes that flag and a SelectItemHandler to CalendarUI.
 */
package findjobs.ui;

import app.delivery.SlotSchedule;
import app.delivery.TimedEntry;
import app.ui.CalendarUiKt;

import functions.Function4;

import internal.Intrinsics;
import internal.Lambda;

import java.util.List;

import lazy.LazyItemScope;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.State;

import stdlib.Unit;

public final class ItemContentFunction extends Lambda implements Function4 {
    final List items;
    final State selectedDayState;
    final FindJobsEventsFragment fragment;

    public ItemContentFunction(List list, State selectedDayState, FindJobsEventsFragment fragment) {
        super(4);
        this.items = list;
        this.selectedDayState = selectedDayState;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int flags;
        // The item-scope bits come from composer.changed only when the caller left them unset; the
        // index bits below follow the same rule.
        if ((changed & 0xe) == 0) {
            flags = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the composer is skipping and the flags show that neither
        // the scope nor the index changed.
        if ((flags & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // Every list element must be a SlotSchedule, or this cast throws.
            TimedEntry entry = (SlotSchedule) this.items.get(index);
            State state = this.selectedDayState;
            String selectedDate = null;
            TimedEntry selected;
            String selectedTime;
            if (state != null && (selected = (SlotSchedule) state.getValue()) != null) {
                selectedTime = selected.getTimeText();
            } else {
                selectedTime = null;
            }
            boolean isSelected;
            // The date is compared only after the times match, so both must be equal for
            // isSelected to be true. Example: a selected day at 09:00 on one date and an entry at
            // 09:00 on another date gives false.
            if (Intrinsics.areEqual(selectedTime, entry.getTimeText())) {
                State state2 = this.selectedDayState;
                if (state2 != null) {
                    TimedEntry selected2 = (SlotSchedule) state2.getValue();
                    if (selected2 != null) {
                        selectedDate = selected2.getDateText();
                    }
                }
                if (Intrinsics.areEqual(selectedDate, entry.getDateText())) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
            } else {
                isSelected = false;
            }
            // A new SelectItemHandler is created on each pass; it needs only the fragment.
            CalendarUiKt.CalendarUI(entry, isSelected, new SelectItemHandler(this.fragment), composer, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
