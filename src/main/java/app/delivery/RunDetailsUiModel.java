/*
 * Mutable UI model for a run's detail screen. Id, time details, distance and job details come from
 * the constructor; stops, map data, alternatives, route points, a highlight flag and an explicit
 * count are set later. getResolvedCount derives a count from the explicit value or from the stop
 * list. Equality, hashing and text form use only the four constructor values.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RunDetailsUiModel {
    private String cardId;
    private TimeDetailsModel timeDetails;
    private final DistanceModel distanceModel;
    private JobDetails otherDetails;
    /**
     * Raw List of stops. Null means not yet set and makes getResolvedCount report 1, while an
     * empty list makes it report 0.
     */
    private List stops;
    /**
     * Zero means unset, so an explicit count of 0 cannot be stored; it falls through to the stop
     * list.
     */
    private int cachedCount;
    private MarkerPolylineData mapData;
    private boolean highlighted;
    private List alternatives;
    private List routePoints;

    /**
     * cardId, distanceModel and otherDetails must be non-null; only timeDetails may be null.
     */
    public RunDetailsUiModel(String cardId, TimeDetailsModel timeDetails, DistanceModel distanceModel, JobDetails otherDetails) {
        Intrinsics.checkNotNullParameter(cardId, "id");
        Intrinsics.checkNotNullParameter(distanceModel, "distanceModel");
        Intrinsics.checkNotNullParameter(otherDetails, "otherDetails");
        this.cardId = cardId;
        this.timeDetails = timeDetails;
        this.distanceModel = distanceModel;
        this.otherDetails = otherDetails;
    }

    public final String getCardId() { return cardId; }
    public final TimeDetailsModel getTimeDetails() { return timeDetails; }
    public final DistanceModel getDistanceModel() { return distanceModel; }
    public final JobDetails getOtherDetails() { return otherDetails; }
    public final List getStops() { return stops; }
    // An explicit count wins; otherwise the number of stops, or 1 when no stops are set.
    public final int getResolvedCount() {
        if (cachedCount != 0) {
            return cachedCount;
        }
        List l = stops;
        // For example, cachedCount 0 with three stops gives 3, and cachedCount 5 gives 5 whatever
        // the stops hold.
        int n = l != null ? l.size() : 1;
        return n;
    }
    public final MarkerPolylineData getMapData() { return mapData; }
    public final boolean isHighlighted() { return highlighted; }
    public final List getAlternatives() { return alternatives; }
    public final List getRoutePoints() { return routePoints; }

    public final void setTimeDetails(TimeDetailsModel m) { timeDetails = m; }
    public final void setCachedCount(int n) { cachedCount = n; }
    public final void setStops(List l) { stops = l; }
    public final void setMapData(MarkerPolylineData d) { mapData = d; }
    public final void setHighlighted(boolean h) { highlighted = h; }
    public final void setAlternatives(List l) { alternatives = l; }
    public final void setRoutePoints(List l) { routePoints = l; }

    public String toString() {
        return "RunDetailsUIModel(id=" + cardId + ", timeDetailsModel=" + timeDetails + ", distanceModel=" + distanceModel + ", otherDetails=" + otherDetails + ")";
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RunDetailsUiModel)) return false;
        RunDetailsUiModel o = (RunDetailsUiModel) other;
        if (!Intrinsics.areEqual(cardId, o.cardId)) return false;
        if (!Intrinsics.areEqual(timeDetails, o.timeDetails)) return false;
        if (!Intrinsics.areEqual(distanceModel, o.distanceModel)) return false;
        if (!Intrinsics.areEqual(otherDetails, o.otherDetails)) return false;
        return true;
    }

    /**
     * cardId, distanceModel and otherDetails are hashed without null checks because the
     * constructor rejects null for them and no setter changes them afterwards.
     */
    public int hashCode() {
        int r = 0;
        r = r + cardId.hashCode();
        r *= 31;
        r += (timeDetails == null ? 0 : timeDetails.hashCode());
        r *= 31;
        r += distanceModel.hashCode();
        r *= 31;
        r += otherDetails.hashCode();
        return r;
    }
}
