/*
 * Mutable data behind job, run and slot cards. Id, time details, distance, job details and
 * schedule state come from the constructor; delivery type, status map data and the visible and
 * expanded flags are UI state set later. Cards read visible to choose between NOW and FUTURE types
 * and use jobId as their id. Only the five constructor values take part in equality and hashing,
 * so toggling the UI state does not change how two instances compare.
 */
package app.delivery;

import app.delivery2.MapData;
import kotlin.jvm.internal.Intrinsics;

public final class FindJobsCardData {
    private boolean expanded;
    private boolean visible;
    private DeliveryTypeData deliveryType;
    private String jobId;
    /**
     * Status map data of type MapData, set only through setStatusInfo and left out of equals and
     * toString.
     */
    private MapData statusInfo;
    private TimeDetailsModel timeDetails;
    private String scheduleState;
    private DistanceModel distanceModel;
    private JobDetails otherDetails;

    /**
     * distanceModel and otherDetails are checked non-null; jobId, timeDetails and scheduleState
     * may be null.
     */
    public FindJobsCardData(String jobId, TimeDetailsModel timeDetails, DistanceModel distanceModel, JobDetails otherDetails, String scheduleState) {
        Intrinsics.checkNotNullParameter(distanceModel, "distanceModel");
        Intrinsics.checkNotNullParameter(otherDetails, "otherDetails");
        this.jobId = jobId;
        this.timeDetails = timeDetails;
        this.distanceModel = distanceModel;
        this.otherDetails = otherDetails;
        this.scheduleState = scheduleState;
    }

    public final String getJobId() { return jobId; }
    public final TimeDetailsModel getTimeDetails() { return timeDetails; }
    public final DistanceModel getDistanceModel() { return distanceModel; }
    public final JobDetails getOtherDetails() { return otherDetails; }
    public final String getScheduleState() { return scheduleState; }
    public final DeliveryTypeData getDeliveryType() { return deliveryType; }
    public final boolean isVisible() { return visible; }
    public final boolean isExpanded() { return expanded; }

    public final void setDeliveryType(DeliveryTypeData dtd) { deliveryType = dtd; }
    public final void setVisible(boolean v) { visible = v; }
    /**
     * jobId is part of equals, hashCode and the card id, so change it only while the object is not
     * a key in a hash-based collection.
     */
    public final void setJobId(String id) { jobId = id; }
    public final void setStatusInfo(MapData statusInfo) { this.statusInfo = statusInfo; }
    public final MapData getStatusInfo() { return this.statusInfo; }
    public final void setExpanded(boolean e) { expanded = e; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FindJobsCardData)) return false;
        FindJobsCardData o = (FindJobsCardData) other;
        if (!Intrinsics.areEqual(jobId, o.jobId)) return false;
        if (!Intrinsics.areEqual(timeDetails, o.timeDetails)) return false;
        if (!Intrinsics.areEqual(distanceModel, o.distanceModel)) return false;
        if (!Intrinsics.areEqual(otherDetails, o.otherDetails)) return false;
        if (!Intrinsics.areEqual(scheduleState, o.scheduleState)) return false;
        return true;
    }

    /**
     * distanceModel and otherDetails skip the null check because the constructor rejects null for
     * both.
     */
    public int hashCode() {
        int r = 0;
        r = (r + (jobId == null ? 0 : jobId.hashCode())) * 31;
        r += (timeDetails == null ? 0 : timeDetails.hashCode());
        r *= 31;
        r += distanceModel.hashCode();
        r *= 31;
        r += otherDetails.hashCode();
        r *= 31;
        r += (scheduleState == null ? 0 : scheduleState.hashCode());
        return r;
    }

    public String toString() {
        String string = "FindJobsCardData(id=" + jobId + ", timeDetailsModel=" + timeDetails + ", distanceModel=" + distanceModel + ", otherDetails=" + otherDetails + ", scheduleState=" + scheduleState + ")";
        return string;
    }
}
