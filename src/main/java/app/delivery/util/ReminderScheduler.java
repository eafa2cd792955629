/*
 * notifyDueReminders walks the future-work list in order and acts only on the first due item: one
 * not yet reminded, with a show time that is not after now. It marks that item reminded before
 * calling the listener, so the next call moves on to the next due item. A slot is matched to its
 * pending delivery by slot id; a run or job becomes a new SBDeliveryMapModel with only its id set.
 * The reminded flag lives on the FutureWorkModel objects the caller passes in, so the caller's
 * list carries this state from one call to the next. A slot with no matching pending delivery is
 * still marked reminded and ends the call without a listener call.
 */
package app.delivery.util;

import com.syrivel.courier.prod.Models.FutureWorkModel;
import com.syrivel.courier.prod.Models.SBDeliveryMapModel;
import com.syrivel.courier.prod.Models.SBDeliveryModel;

import java.util.Date;
import java.util.List;

/**
 * Finds the future-work reminders that are due (their show-reminder time has come and they were
 * not shown yet) and hands each, once, to the listener: slots with their pending slot delivery,
 * jobs and runs as a map model carrying the id.
 */
public class ReminderScheduler {

    /** Receives the due reminders. */
    public interface ReminderListener {
        /**
         * when is the reminder time in epoch milliseconds; isRun tells a run from a job.
         */
        void onMapReminder(SBDeliveryMapModel model, long when, boolean isRun);

        void onSlotReminder(SBDeliveryModel model, long when, boolean recurring);
    }

    /**
     * The lists are raw: every element of futureWorkItems must be a FutureWorkModel and every
     * element of pendingSlots an SBDeliveryModel, or the casts below throw.
     */
    public void notifyDueReminders(List futureWorkItems, ReminderListener listener, List pendingSlots) {
        if (futureWorkItems == null || listener == null) {
            return;
        }
        Date now = new Date();
        // toArray iterates a copy of the list, so the order seen is the list's order at the time
        // of the call.
        for (Object object : futureWorkItems.toArray()) {
            FutureWorkModel item = (FutureWorkModel) object;
            Date remindAt = item.getShowReminderAt();
            // A show time equal to now counts as due, because after() is false for equal dates.
            if (item.isReminded() || remindAt == null || remindAt.after(now)) {
                continue;
            }
            // Marked before the listener runs, so a listener that calls back in does not get the
            // same item again.
            item.setReminded(true);
            if (item.isSlot()) {
                SBDeliveryModel slotDelivery = findSlotDelivery(pendingSlots, item.getId());
                if (slotDelivery != null) {
                    // The recurring argument receives the item's isSlotFirstReminder value.
                    listener.onSlotReminder(slotDelivery, remindAt.getTime(), item.isSlotFirstReminder());
                }
            } else {
                SBDeliveryMapModel model = new SBDeliveryMapModel();
                model.setId(item.getId());
                listener.onMapReminder(model, remindAt.getTime(), item.isRun());
            }
            // One reminder screen at a time: the next due one is shown on a later check.
            return;
        }
    }

    private static SBDeliveryModel findSlotDelivery(List pendingSlots, int slotId) {
        if (pendingSlots == null) {
            return null;
        }
        for (Object object : pendingSlots) {
            SBDeliveryModel delivery = (SBDeliveryModel) object;
            // Deliveries without a slot are skipped, and the first delivery whose slot id matches
            // is returned.
            if (delivery.getSlot() != null && delivery.getSlot().getId() == slotId) {
                return delivery;
            }
        }
        return null;
    }
}
