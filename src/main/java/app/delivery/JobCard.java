/*
 * Card that wraps FindJobsCardData for a job and delegates equality to that data.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public final class JobCard implements DataCard {
    private FindJobsCardData data;

    public JobCard(FindJobsCardData data) { this.data = data; }

    public FindJobsCardData getData() { return data; }
    /**
     * Null data or invisible data yields NOW_JOB; only visible data yields FUTURE_JOB.
     */
    public CardType getType() { return data != null && data.isVisible() ? CardType.FUTURE_JOB : CardType.NOW_JOB; }
    /**
     * Id is the data's jobId, or an empty string when data or jobId is null.
     */
    public String getId() { return DataCard.DataCardHelper.resolveId(this); }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JobCard)) return false;
        JobCard o = (JobCard) other;
        if (!Intrinsics.areEqual(data, o.data)) return false;
        return true;
    }

    public int hashCode() { return data == null ? 0 : data.hashCode(); }

    public String toString() { return "JobCard(data=" + data + ")"; }
}
