/*
 * Helpers for location state and for turning a run's stops into map markers and a route polyline.
 * buildRouteMarkers walks the stops and skips those with invalid coordinates. The last stop gets a
 * resource icon, and every other stop gets a numbered icon drawn from an inflated layout through
 * captureView. boundsFor feeds it a decoded polyline when one is present. All the validity checks
 * share one rule: a point at exactly 0,0 or with a NaN part is rejected.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.config.AppFonts
import app.config.CourierSession
import app.delivery.DeliveryEtaUiModel
import app.delivery.MarkerPolylineData
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.SherpaApplication
import java.util.ArrayList

object LocationUtils {

    fun isGpsEnabled(context: Context?): Boolean {
        // The safe cast means a null context, or a service that is not a LocationManager, yields
        // false rather than throwing.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }

    /**
     * The context must be an Activity, or the cast throws. The view gets WRAP_CONTENT params and
     * is measured and laid out against the display's pixel size before drawing.
     */
    fun captureView(context: Context, markerView: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        markerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        markerView.measure(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        markerView.layout(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        markerView.buildDrawingCache()
        val measuredWidth = markerView.measuredWidth
        val measuredHeight = markerView.measuredHeight
        // The bitmap takes the view's measured size, not the display size passed to layout, so the
        // image is as large as the marker content.
        val b = Bitmap.createBitmap(
            measuredWidth,
            measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        markerView.draw(c)
        return b
    }

    fun buildRouteMarkers(
        etas: List<DeliveryEtaUiModel>?,
        cachedPolyLine: PolylineOptions?,
        isBRoute: Boolean?
    ): MarkerPolylineData {
        val builtMarkers = ArrayList<MarkerOptions>()
        val bounds = LatLngBounds.Builder()
        val polylinesForRoute = PolylineOptions()
        // Indexes count every entry in etas, including skipped ones. This means marker numbers and
        // the last-stop test use positions in etas, and if the final entry has invalid
        // coordinates, no stop gets the end icon. Example: with three valid stops, stops 0 and 1
        // show labels "0" and "1", and stop 2 gets the larger end icon.
        etas?.forEachIndexed { index, etaUiModel ->
            if (isValidCoordinates(etaUiModel.latitude, etaUiModel.longitude)) {
                val latLng = LatLng(
                    etaUiModel.latitude!!.toDouble(),
                    etaUiModel.longitude!!.toDouble()
                )
                polylinesForRoute.add(latLng)
                // The same colour is reapplied for each valid stop; a null isBRoute is treated as
                // false here.
                val color = if (isBRoute == true) "#38AA91" else "#593476"
                polylinesForRoute.color(Color.parseColor(color))
                val options = MarkerOptions()
                if (index == etas.lastIndex) {
                    options.position(latLng)
                    val icon =
                        if (isBRoute == true) R.drawable.run_adhoc_single_bigger else R.drawable.run_scheduled_bigger
                    options.icon(BitmapDescriptorFactory.fromResource(icon))
                    options.title(etaUiModel.address)
                } else {
                    // Each waypoint inflates a fresh layout from the current activity. Its image
                    // and index label are set, and the layout is then rasterised with captureView
                    // to become the marker icon.
                    val markerViewInflater =
                        (CourierSession.sharedInstance().currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                            R.layout.layout_marker_route,
                            null
                        )
                    val ivImageMarker =
                        markerViewInflater.findViewById<ImageView>(R.id.markerImage)!!
                    val markerForWayPoint =
                        if (isBRoute!!) R.drawable.run_adhoc_multi_bigger else 2131231930
                    ivImageMarker.setImageResource(markerForWayPoint)
                    val tvMarkerText =
                        markerViewInflater.findViewById<TextView>(R.id.markerTitle)!!
                    // The label is the zero-based position in etas, so the first stop reads 0.
                    tvMarkerText.text = index.toString()
                    tvMarkerText.setTextColor(
                        SherpaApplication.appContext.resources.getColor(R.color.white)
                    )
                    tvMarkerText.typeface = AppFonts.mediumFont()

                    options.position(latLng)
                    val markerBitmap = captureView(
                        CourierSession.sharedInstance().currentActivity,
                        markerViewInflater
                    )
                    if (markerBitmap != null) options.icon(
                        BitmapDescriptorFactory.fromBitmap(
                            markerBitmap
                        )
                    )
                    options.title(etaUiModel.address)
                }
                builtMarkers.add(options)
                bounds.include(latLng)
            }
        }
        // A supplied cached polyline replaces the line through the stops, while the markers still
        // come from the stops. A null or empty etas gives no markers and an empty polyline.
        val polylineBuilder = (cachedPolyLine ?: polylinesForRoute)
        return MarkerPolylineData(builtMarkers, polylineBuilder)
    }

    /**
     * The map data of a run: its stops' markers and its polyline (the decoded route when there is
     * one, else the line through the stops); a highlighted run is drawn in the B-route colours.
     */
    fun boundsFor(
        stops: List<DeliveryEtaUiModel>?,
        polyline: app.polyline.PolylineBuilder?,
        highlighted: Boolean
    ): MarkerPolylineData {
        // An empty decoded polyline is treated as absent, so the line through the stops is drawn
        // instead.
        val cached = if (polyline != null && !polyline.isEmpty()) polyline.toOptions() else null
        return buildRouteMarkers(stops, cached, highlighted)
    }

    /**
     * Returns null both for a null location and for one that fails isValidLatLng, such as a fix at
     * 0.0, 0.0.
     */
    fun toLatLng(location: Location?): LatLng? {

        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            return if (isValidLatLng(latLng)) latLng else null
        }

        return null
    }

    /**
     * Only the exact point 0,0 is rejected, not a zero in one coordinate: latitude 0.0 with
     * longitude 12.5 passes. A NaN in either part fails.
     */
    fun isValidLocation(location: Location?): Boolean {
        return try {
            location?.let {
                (it.latitude != 0.0 || it.longitude != 0.0) && !it.latitude.isNaN() && !it.longitude.isNaN()
            } == true
        } catch (e: Exception) {
            false
        }
    }

    /** Same check for a LatLng. */
    fun isValidLocation(latLng: LatLng?): Boolean = isValidLatLng(latLng)

    /** Whether fine or coarse location access has been granted. */
    fun hasLocationPermission(context: Context?): Boolean {
        if (context == null) return false
        // Either permission is enough, so a grant of coarse location alone returns true.
        return context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Applies the same rule as the Location overload: the exact 0,0 point or any NaN part gives
     * false, and so does null.
     */
    fun isValidLatLng(latLng: LatLng?): Boolean {
        return try {
            latLng?.let {
                (it.latitude != 0.0 || it.longitude != 0.0) && !it.latitude.isNaN() && !it.longitude.isNaN()
            } == true
        } catch (e: Exception) {
            false
        }
    }

    fun isValidCoordinates(latitude: String?, longitude: String?): Boolean {
        return try {
            latitude?.isEmpty() == false &&
                    longitude?.isEmpty() == false &&
                    !(latitude.toDouble() == 0.0 && longitude.toDouble() == 0.0) &&
                    !latitude.toDouble().isNaN() &&
                    !longitude.toDouble().isNaN()
        } catch (e: Exception) {
            false
        }
    }
}
