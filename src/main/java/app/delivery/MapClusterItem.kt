/*
 * A mutable record the clustering code fills in: markerOptions is fixed at construction, and the
 * other fields change as cards merge.
 */
package app.delivery

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * One map marker standing for one or more job cards within 10 m of each other (see
 * PriceCalculator.clusterJobs). count starts at 1 and grows with each merged card; optionId is the
 * fastest delivery option among them; bigIconRes and biggerMarkerOptions hold the enlarged icon
 * shown for the selected marker.
 */
class MapClusterItem(val markerOptions: MarkerOptions) {
    /**
     * Null until the clustering code assigns the list of merged cards.
     */
    var cards: ArrayList<Card>? = null
    var optionId: Int? = null
    var location: LatLng? = null
    var count: Int = 1
    var bigIconRes: Int = 0
    var biggerMarkerOptions: MarkerOptions? = null
}
