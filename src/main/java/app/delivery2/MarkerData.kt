package app.delivery2

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * latLng is always present; isValidLatLng alone says whether those coordinates are usable.
 */
data class MarkerData(
    val latLng: LatLng,
    val drawableId: Int,
    val title: String,
    // packed Compose colour value (Color.value), as Java reads AppColors colours
    val color: Long,
    val isValidLatLng: Boolean
) : Serializable
