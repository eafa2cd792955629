/*
 * Adapts a MapClusterItem for the map: each property reads the item again on every access, so a
 * marker always shows the item's current state and holds none of its own.
 */
package model

import app.delivery.DataCard
import app.delivery.MapClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * One marker of the Find Jobs map: a cluster of cards within 10 m (PriceCalculator.clusterJobs),
 * at the cluster's anchor, with its icon and the bigger icon shown while it is selected.
 */
class JobMarker(private val item: MapClusterItem) {
    val position: LatLng? get() = item.location
    val icon: MarkerOptions get() = item.markerOptions
    val selectedIcon: MarkerOptions? get() = item.biggerMarkerOptions
    /**
     * Builds a new list on every read, drops any card that is not a DataCard, and is null when the
     * item's cards are null.
     */
    val jobs: List<DataCard>? get() = item.cards?.filterIsInstance<DataCard>()
    val count: Int get() = item.count
}
