/*
 * Card that wraps FindJobsCardData for a slot and equals another slot card when their data are
 * equal.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public final class SlotCard implements DataCard {
    private FindJobsCardData data;

    public SlotCard(FindJobsCardData data) { this.data = data; }

    public FindJobsCardData getData() { return data; }
    /**
     * Always SLOT regardless of visibility, unlike job and run cards.
     */
    public CardType getType() { return CardType.SLOT; }
    /**
     * Id is the data's jobId, or empty when data or jobId is null.
     */
    public String getId() { return DataCard.DataCardHelper.resolveId(this); }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SlotCard)) return false;
        SlotCard o = (SlotCard) other;
        if (!Intrinsics.areEqual(data, o.data)) return false;
        return true;
    }

    public int hashCode() { return data == null ? 0 : data.hashCode(); }

    public String toString() { return "SlotCard(data=" + data + ")"; }
}
