/*
 * Immutable pair of preformatted distance and duration strings, both required non-null, which
 * getSummary joins into one display line.
 */
package app.delivery;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceModel {
    private final String distanceInKm;
    private final String timeTaken;

    /**
     * Both values are checked non-null here, which lets hashCode call hashCode on them without
     * null guards.
     */
    public DistanceModel(String distanceInKm, String timeTaken) {
        Intrinsics.checkNotNullParameter(distanceInKm, "distanceInKm");
        Intrinsics.checkNotNullParameter(timeTaken, "timeTaken");
        this.distanceInKm = distanceInKm;
        this.timeTaken = timeTaken;
    }

    public final String getTimeTaken() { return timeTaken; }

    /**
     * Formats as time followed by distance in parentheses: timeTaken "12 min" and distanceInKm
     * "3.4 km" give "12 min (3.4 km)". No units or spacing beyond that are added.
     */
    public final String getSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append(timeTaken);
        sb.append(" (");
        sb.append(distanceInKm);
        sb.append(')');
        String s = sb.toString();
        Intrinsics.checkNotNullExpressionValue(s, "builder.toString()");
        return s;
    }

    public String toString() { return "DistanceModel(distanceInKm=" + distanceInKm + ", timeTaken=" + timeTaken + ")"; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DistanceModel)) return false;
        DistanceModel o = (DistanceModel) other;
        if (!Intrinsics.areEqual(distanceInKm, o.distanceInKm)) return false;
        if (!Intrinsics.areEqual(timeTaken, o.timeTaken)) return false;
        return true;
    }

    public int hashCode() { return distanceInKm.hashCode() * 31 + timeTaken.hashCode(); }
}
