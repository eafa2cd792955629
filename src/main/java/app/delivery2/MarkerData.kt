package app.delivery2

import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * latLng is always present; isValidLatLng alone says whether those coordinates are usable.
 */
data class MarkerData(
    val latLng: LatLng,
    val drawableId: Int,
    val title: String,
    val color: Color,
    val isValidLatLng: Boolean,
    val snippet: String? = null
) : Serializable {
    /**
     * For Java callers, which hold colours as the packed value (what AppColors.getX() returns).
     * The colour is boxed so this constructor's JVM signature differs from the primary one's.
     */
    constructor(latLng: LatLng, drawableId: Int, title: String, color: Long?, isValidLatLng: Boolean, snippet: String?) :
        this(latLng, drawableId, title, Color((color ?: 0L).toULong()), isValidLatLng, snippet)
}
