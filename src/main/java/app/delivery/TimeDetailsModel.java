/*
 * Time details for a job: three fixed strings for ready-at, deliver-by and due-in text, plus a
 * mutable pickup window, due label, parsed dates and status flags. Only the three fixed strings
 * take part in equality, hashing and text form, so flags and dates can change without altering how
 * two instances compare.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

public final class TimeDetailsModel {
    private final String readyAt;
    private final String deliverByTime;
    private final String dueInTime;
    private String pickupWindow;
    private String dueLabel;
    private boolean notified;
    /**
     * Starts true, unlike the other flags, so a new model reads as ready until setReady(false) is
     * called.
     */
    private boolean ready = true;
    /**
     * Date counterparts of the text times. They are set separately through their setters and are
     * not derived from readyAt or deliverByTime in this class.
     */
    private Date readyDate;
    private Date deliveryDate;
    private boolean overdue;

    public TimeDetailsModel(String readyAt, String deliverByTime, String dueInTime) {
        this.readyAt = readyAt;
        this.deliverByTime = deliverByTime;
        this.dueInTime = dueInTime;
    }

    public final String getReadyAt() { return readyAt; }
    public final String getDeliverByTime() { return deliverByTime; }
    public final String getDueInTime() { return dueInTime; }
    public final String getPickupWindow() { return pickupWindow; }
    public final String getDueLabel() { return dueLabel; }
    public final boolean isReady() { return ready; }
    public final Date getReadyDate() { return readyDate; }
    public final Date getDeliveryDate() { return deliveryDate; }
    public final boolean isOverdue() { return overdue; }

    public final void setPickupWindow(String w) { pickupWindow = w; }
    public final void setDueLabel(String l) { dueLabel = l; }
    public final void setNotified(boolean n) { notified = n; }
    public final void setReady(boolean r) { ready = r; }
    public final void setReadyDate(Date d) { readyDate = d; }
    public final void setDeliveryDate(Date d) { deliveryDate = d; }
    public final void setOverdue(boolean o) { overdue = o; }

    public String toString() {
        return "TimeDetailsModel(readyAt=" + readyAt + ", deliverByTime=" + deliverByTime + ", dueInTime=" + dueInTime + ")";
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeDetailsModel)) return false;
        TimeDetailsModel o = (TimeDetailsModel) other;
        if (!Intrinsics.areEqual(readyAt, o.readyAt)) return false;
        if (!Intrinsics.areEqual(deliverByTime, o.deliverByTime)) return false;
        if (!Intrinsics.areEqual(dueInTime, o.dueInTime)) return false;
        return true;
    }

    /**
     * With all three strings null the hash is 0; with only dueInTime set it equals
     * dueInTime.hashCode().
     */
    public int hashCode() {
        int r = 0;
        r = (r + (readyAt == null ? 0 : readyAt.hashCode())) * 31;
        r += (deliverByTime == null ? 0 : deliverByTime.hashCode());
        r *= 31;
        r += (dueInTime == null ? 0 : dueInTime.hashCode());
        return r;
    }
}
