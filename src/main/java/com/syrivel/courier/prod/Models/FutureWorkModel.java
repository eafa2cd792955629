/*
 * Serializable record of a future job's reminder state: an id, when to show the reminder, a slot
 * start time and four flags. It has only the implicit empty constructor, so all values come
 * through setters.
 */
package com.syrivel.courier.prod.Models;

import java.io.Serializable;
import java.util.Date;

public class FutureWorkModel implements Serializable {
    int id;
    Date showReminderAt;
    Date slotStartTime;
    /**
     * Run, reminded and slot default to false, but isSlotFirstReminder starts true until
     * setSlotFirstReminder(false) is called.
     */
    boolean isRun = false, isReminded = false, isSlot = false, isSlotFirstReminder = true;

    public int getId() {
        return id;
    }

    public Date getShowReminderAt() {
        return showReminderAt;
    }

    public Date getSlotStartTime() {
        return slotStartTime;
    }

    public boolean isReminded() {
        return isReminded;
    }

    public boolean isRun() {
        return isRun;
    }

    public boolean isSlot() {
        return isSlot;
    }

    public boolean isSlotFirstReminder() {
        return isSlotFirstReminder;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter is named setIsSlot while the getter is isSlot.
     */
    public void setIsSlot(boolean slot) {
        isSlot = slot;
    }

    public void setReminded(boolean reminded) {
        isReminded = reminded;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public void setShowReminderAt(Date showReminderAt) {
        this.showReminderAt = showReminderAt;
    }

    public void setSlotFirstReminder(boolean slotFirstReminder) {
        isSlotFirstReminder = slotFirstReminder;
    }

    public void setSlotStartTime(Date slotStartTime) {
        this.slotStartTime = slotStartTime;
    }
}
