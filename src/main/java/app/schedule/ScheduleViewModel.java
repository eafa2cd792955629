/*
 * Keeps the schedule screen's state in three MutableStateFlows, each exposed as a read-only
 * StateFlow: the list of days, the selected day and the cards shown. setDays replaces the days and
 * selects the first one. selectDay copies the chosen day's items into the items flow. removeItem
 * drops a card from the items flow and writes the new list back onto the selected day, so the day
 * and the shown list stay in step.
 */
package app.schedule;

import androidx.lifecycle.ViewModel;

import app.delivery.DataCard;
import app.delivery.FindJobsCardData;
import app.delivery.JobDetails;
import app.delivery.SlotSchedule;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScheduleViewModel extends ViewModel {
    private final MutableStateFlow itemsState;
    private final StateFlow items;
    private MutableStateFlow selectedDayState;
    private final StateFlow selectedDay;
    private MutableStateFlow daysState;
    private final StateFlow days;

    public ScheduleViewModel() {
        // Items start as an empty list; the selected day and the days stay null until setDays is
        // called.
        itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        items = FlowKt.asStateFlow(itemsState);
        selectedDayState = StateFlowKt.MutableStateFlow(null);
        selectedDay = FlowKt.asStateFlow(selectedDayState);
        daysState = StateFlowKt.MutableStateFlow(null);
        days = FlowKt.asStateFlow(daysState);
    }

    /**
     * For a null or empty list the selection becomes null, selectDay returns at once, and the
     * items flow keeps its previous cards.
     */
    public final void setDays(final List _days) {
        daysState.setValue(_days);
        List<SlotSchedule> list = (List<SlotSchedule>) daysState.getValue();
        selectedDayState.setValue(list == null ? null : CollectionsKt.firstOrNull(list));
        selectDay((SlotSchedule) selectedDayState.getValue());
    }

    public final void removeItem(final DataCard currentItem) {
        Intrinsics.checkNotNullParameter(currentItem, "currentItem");
        Object current;
        List list;
        // Retry until the items flow is updated atomically.
        do {
            current = itemsState.getValue();
            // Works on a copy so the list held by the flow is never changed in place. If another
            // writer changes the flow in the meantime, compareAndSet fails and the removal runs
            // again on the new list. Only the first equal card is removed; an absent card leaves
            // the contents as they were.
            list = CollectionsKt.toMutableList((Collection)(List<DataCard>)current);
            list.remove(currentItem);
        } while (!itemsState.compareAndSet(current, list));
        // A second copy, so the selected day does not share the list object held by the flow.
        final List items = CollectionsKt.toMutableList((Collection) itemsState.getValue());
        SlotSchedule value;
        if ((value = (SlotSchedule)selectedDayState.getValue()) != null) {
            value.setItems((List<DataCard>)items);
        }
    }

    public final void selectDay(final SlotSchedule selectedDay) {
        if (selectedDay == null) {
            return;
        }
        // The selection changes even when the day's items are null; in that case the shown cards
        // stay those of the previous day.
        selectedDayState.setValue(selectedDay);
        final SlotSchedule list;
        if ((list = (SlotSchedule)selectedDayState.getValue()) != null) {
            final List items = list.getItems();
            if (items == null) {
                return;
            }
            // Retry until the items flow is updated atomically.
            while (true) {
                final Object value = itemsState.getValue();
                // The new value doesn't depend on the old one, so normally the first attempt
                // succeeds.
                if (itemsState.compareAndSet(value, items)) {
                    break;
                }
            }
        }
    }

    public final StateFlow getItems() {
        return this.items;
    }

    /**
     * Takes the location from the first card of the selected day; returns null if the day, its
     * items, the first card, its data or its details are missing.
     */
    public final String getSelectedDayLocation() {
        final SlotSchedule list;
        if ((list = (SlotSchedule)selectedDayState.getValue()) != null) {
            final List items = list.getItems();
            if (items != null) {
                final DataCard dataCard;
                if ((dataCard = (DataCard)CollectionsKt.firstOrNull(items)) != null) {
                    final FindJobsCardData data;
                    if ((data = dataCard.getData()) != null) {
                        final JobDetails otherDetails;
                        if ((otherDetails = data.getOtherDetails()) != null) {
                            return otherDetails.getLocation();
                        }
                    }
                }
            }
        }
        return null;
    }

    public final StateFlow getSelectedDay() {
        return this.selectedDay;
    }

    public final StateFlow getDays() {
        return this.days;
    }
}
