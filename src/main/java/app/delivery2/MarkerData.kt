package app.delivery2

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import k2.BrushCatalog

/**
 * latLng is always present; isValidLatLng alone says whether those coordinates are usable.
 */
data class MarkerData(
    val latLng: LatLng,
    val drawableId: Int,
    val title: String,
    val color: BrushCatalog,
    val isValidLatLng: Boolean
) : Serializable
