/*
 * Two map composables for the reminder screens, both built on the Maps Compose GoogleMap with the
 * compass and zoom controls off, plus a marker at the session's courier location when it is valid.
 * The job map takes start and finish markers from MapData. The run map takes prebuilt
 * MarkerOptions and an optional polyline from MarkerPolylineData. Both fit the camera to their
 * points in onMapLoaded through the shared fit helper, and differ in padding and zoom.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.CourierSession
import app.delivery.MarkerPolylineData
import app.delivery2.MapData
import app.util.ErrorReporter
import app.util.LocationUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.android.gms.maps.model.CameraPosition
import theme.AppColors

/*
 * The future work reminder's maps. Kotlin form of ReminderCommonUiKt.java (decompiled Compose, left out of the
 * build), from its logic.
 */

/** The courier's position, or null while the session holds no valid one. */
private fun courierLatLng(): LatLng? = LocationUtils.toLatLng(CourierSession.getInstance().location)

/** Fits the camera to the points; with none, or a map not laid out yet, it keeps its position. */
private fun CameraPositionState.fit(points: List<LatLng>, padding: Int) {
    // A bounds or camera failure is reported instead of rethrown, so it cannot escape the
    // onMapLoaded callback. The camera simply stays where it was.
    try {
        val bounds = LatLngBounds.builder()
        points.forEach { bounds.include(it) }
        // padding is in pixels around the bounds: 0 for the job map and 120 for the run map.
        move(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding))
    } catch (e: Exception) {
        ErrorReporter.report(e)
    }
}

/**
 * One job on a map: its start and finish markers that have a position and the courier's position; once the map
 * has loaded it is fitted to them and zoomed to 12 about their centre. Nothing while the job has no map data.
 */
@Composable
fun MapScreenForSingleDelivery(modifier: Modifier, mapData: MapData?) {
    if (mapData == null) return
    // Read once per composition and not observed, so a later location change appears only after
    // something recomposes this map.
    val here = courierLatLng()
    // Markers without a valid position are left out of both the drawing and the fit.
    val markers = listOf(mapData.startMarker, mapData.finishMarker).filter { it.isValidLatLng }
    // Remembered with no initial position, so the library's default camera shows until onMapLoaded
    // moves it.
    val camera = rememberCameraPositionState()
    Box(modifier) {
        // After the fit with no padding, zoomTo(12) keeps the fitted centre but replaces the
        // fitted zoom. Points far apart can therefore end up off screen, and a single point gets
        // zoom 12 about itself.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = camera,
            uiSettings = MapUiSettings(compassEnabled = false, zoomControlsEnabled = false),
            onMapLoaded = {
                camera.fit(markers.map { it.latLng } + listOfNotNull(here), 0)
                camera.move(CameraUpdateFactory.zoomTo(12f))
            }
        ) {
            markers.forEach { Marker(state = MarkerState(it.latLng), title = it.title) }
            // The courier marker is drawn after the job's markers, and the fit above includes it.
            here?.let { Marker(state = MarkerState(it), title = "Current Location") }
        }
    }
}

/**
 * A run on a map: its stops' markers, its route (in the highlight colour for a highlighted run) and the courier's
 * position; the camera starts on the courier at zoom 10 and is fitted to the stops.
 */
@Composable
fun MapScreenForMultipleDelivery(modifier: Modifier, mapData: MarkerPolylineData?, highlighted: Boolean) {
    if (mapData == null) return
    val here = courierLatLng()
    // The unchecked cast turns anything that is not a List into an empty list. The map then has no
    // stop markers, and the fit has no points and is reported. Elements are assumed to be
    // MarkerOptions.
    @Suppress("UNCHECKED_CAST")
    val markers = (mapData.markerOptions as? List<MarkerOptions>).orEmpty()
    // The initializer runs once, when the state is first remembered. It centres on the courier at
    // zoom 10, or on 0,0 when there is no location.
    val camera = rememberCameraPositionState { position = CameraPosition.fromLatLngZoom(here ?: LatLng(0.0, 0.0), 10f) }
    Box(modifier) {
        // Only the stops are fitted, with 120 px padding, and the fitted zoom is kept. The
        // courier's marker is drawn but can lie outside that view.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = camera,
            uiSettings = MapUiSettings(compassEnabled = false, zoomControlsEnabled = false),
            onMapLoaded = { camera.fit(markers.map { it.position }, 120) }
        ) {
            markers.forEach { Marker(state = MarkerState(it.position), icon = it.icon, title = it.title) }
            // Only the polyline's points are used; its colour comes from highlighted.
            mapData.polylineOptions?.let { Polyline(points = it.points, color = if (highlighted) AppColors.highlight else AppColors.route) }
            here?.let { Marker(state = MarkerState(it), title = "Current Location") }
        }
    }
}
