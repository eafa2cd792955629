/*
 * Handles a click on a calendar day by selecting it in the schedule view model reached through the
 * fragment.
 */
package findjobs.ui;

import app.delivery.SlotSchedule;
import app.delivery.TimedEntry;
import app.schedule.ScheduleViewModel;

import functions.Function1;

import internal.Lambda;

import stdlib.Unit;

final class SelectItemHandler extends Lambda implements Function1 {
    final FindJobsEventsFragment fragment;

    SelectItemHandler(FindJobsEventsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        selectItem((TimedEntry) o);
        return Unit.INSTANCE;
    }

    /**
     * An entry that is not a SlotSchedule selects null, and nothing happens while the fragment has
     * no schedule view model.
     */
    public final void selectItem(TimedEntry it) {
        ScheduleViewModel eventsViewModel = FindJobsEventsFragment.getEventsViewModel(this.fragment);
        if (eventsViewModel != null) {
            eventsViewModel.selectDay(it instanceof SlotSchedule ? (SlotSchedule) it : null);
        }
    }
}
