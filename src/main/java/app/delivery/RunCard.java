/*
 * Card that wraps FindJobsCardData for a run and delegates equality to that data.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public final class RunCard implements DataCard {
    private FindJobsCardData data;

    public RunCard(FindJobsCardData data) { this.data = data; }

    public FindJobsCardData getData() { return data; }
    /**
     * Null data or invisible data yields NOW_RUN; only visible data yields FUTURE_RUN.
     */
    public CardType getType() { return data != null && data.isVisible() ? CardType.FUTURE_RUN : CardType.NOW_RUN; }
    /**
     * Id comes from DataCardHelper: the data's jobId, or an empty string if either is null.
     */
    public String getId() { return DataCard.DataCardHelper.resolveId(this); }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RunCard)) return false;
        RunCard o = (RunCard) other;
        if (!Intrinsics.areEqual(data, o.data)) return false;
        return true;
    }

    public int hashCode() { return data == null ? 0 : data.hashCode(); }

    public String toString() { return "RunCard(data=" + data + ")"; }
}
