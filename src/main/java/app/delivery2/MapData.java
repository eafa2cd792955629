/*
 * Pairs a map's start and finish markers as a serializable value. Both markers are required to be
 * non-null by the constructor, so equals, hashCode and toString use them without null checks.
 */
package app.delivery2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MapData implements Serializable {
    private MarkerData finishMarker;
    private MarkerData startMarker;

    public MapData(MarkerData startMarker, MarkerData finishMarker) {
        Intrinsics.checkNotNullParameter(startMarker, "startMarker");
        Intrinsics.checkNotNullParameter(finishMarker, "finishMarker");
        this.startMarker = startMarker;
        this.finishMarker = finishMarker;
    }

    public final MarkerData getFinishMarker() {
        return this.finishMarker;
    }

    public final MarkerData getStartMarker() {
        return this.startMarker;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapData)) {
            return false;
        }
        MapData mapData = (MapData) obj;
        if (!Intrinsics.areEqual(this.startMarker, mapData.startMarker) || !Intrinsics.areEqual(this.finishMarker, mapData.finishMarker)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 * start + finish, so the order of the markers matters, just as equals
        // compares start with start and finish with finish.
        return (this.startMarker.hashCode() * 31) + this.finishMarker.hashCode();
    }

    public String toString() {
        return "MapData(startMarker=" + this.startMarker + ", finishMarker=" + this.finishMarker + ")";
    }
}
