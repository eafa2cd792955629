/*
 * Shows a small map preview of the current delivery, with scrolling turned off, in a Compose view
 * hosted by a fragment. onCreateView gets the activity-scoped PODViewModel before it builds the
 * Compose content, so MapScreen can read the delivery's map data from it. MapScreen gathers up to
 * two delivery markers and the device's last known location into one bounds box. It fits the
 * camera to that box, then fits it again once the map has loaded. An expand icon opens the
 * full-screen map through the hosting PODActivity, and camera failures after loading are reported
 * to Bugsnag at INFO severity.
 */
package com.syrivel.courier.prod.delivery.ui

import android.gesture.Gesture
import android.gesture.GestureOverlayView
import android.gesture.GestureOverlayView.OnGesturePerformedListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.syrivel.courier.prod.R
import icons.bitmapDescriptorFromResource
import location.LocationTracker
import maputils.MapUtils
import viewmodel.PODViewModel

class GoogleMapOverviewFragment : Fragment(), OnGesturePerformedListener {

    /**
     * Null until onCreateView runs. It is scoped to the activity, so the activity and its other
     * fragments see the same instance.
     */
    private var viewModel: PODViewModel? = null

    /**
     * A fixed 150 dp white panel with 20 dp side padding that centres the map; its clickable
     * modifier is disabled and has an empty handler.
     */
    @Composable
    fun MapOverviewScreen() {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
                .height(150.dp)
                .clickable(enabled = false, onClickLabel = null, role = null, onClick = {}),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MapScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }

    @Composable
    fun MapScreen(modifier: Modifier) {
        // The chained safe calls give null when the view model is unset or there is no current
        // delivery; the early return below then draws nothing.
        val viewModelMapData = viewModel?.currentDelivery()?.mapData()
        // With no last known fix, both coordinates default to 0.0; MapUtils.isValidLocation
        // decides whether this point is used.
        val currentLocation = LatLng(
            LocationTracker.getInstance().lastLocation?.latitude ?: 0.0,
            LocationTracker.getInstance().lastLocation?.longitude ?: 0.0
        )

        val shippingLocationNotHidden = MapUtils.isValidLocation(currentLocation)

        if (viewModelMapData == null) return

        // Only points that exist go into the bounds: each marker that has a position, plus the
        // current location when it is valid. If none is added, builder.build() throws, and the try
        // blocks below catch it.
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        if (viewModelMapData.firstMarker().hasPosition()) {
            builder.include(viewModelMapData.firstMarker().position())
        }
        if (viewModelMapData.secondMarker().hasPosition()) {
            builder.include(viewModelMapData.secondMarker().position())
        }
        if (shippingLocationNotHidden) {
            builder.include(currentLocation)
        }

        // Starts centred on currentLocation at zoom 2, which stays in view if fitting the bounds
        // fails. rememberCameraPositionState keeps this state across recompositions, so this
        // initializer runs once.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(currentLocation, 2f)
        }

        // Moving may fail before the map is laid out; the bounds are applied again in onMapLoaded
        try {
            cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(builder.build(), 20))
        } catch (e: Exception) {

        }
        Box(modifier) {
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(7.dp)),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(
                    compassEnabled = false,
                    scrollGesturesEnabled = false,
                    zoomControlsEnabled = false
                ),
                onMapLoaded = {
                    try {
                        // Repeats the fit once the map has a size, with 20 px padding around the
                        // bounds; a failure at this point is reported instead of being ignored.
                        cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(builder.build(), 20))
                    } catch (e: Exception) {
                        notifyBugsnag(e)
                    }
                }
            ) {
                // Each marker is drawn under the same condition that added its point to the
                // bounds, so the camera frames exactly the markers shown.
                if (viewModelMapData.firstMarker().hasPosition()) {
                    Marker(
                        state = MarkerState(viewModelMapData.firstMarker().position()),
                        title = viewModelMapData.firstMarker().title(),
                        icon = bitmapDescriptorFromResource(
                            LocalContext.current,
                            viewModelMapData.firstMarker().iconRes()
                        )
                    )
                }
                if (viewModelMapData.secondMarker().hasPosition()) {
                    Marker(
                        state = MarkerState(viewModelMapData.secondMarker().position()),
                        title = viewModelMapData.secondMarker().title(),
                        icon = bitmapDescriptorFromResource(
                            LocalContext.current,
                            viewModelMapData.secondMarker().iconRes()
                        )
                    )
                }
                if (shippingLocationNotHidden) {
                    Marker(
                        state = MarkerState(currentLocation),
                        icon = bitmapDescriptorFromResource(LocalContext.current, 2131231611),
                        title = "Current Location"
                    )
                }
            }
            Image(painter = painterResource(R.drawable.ic_scaleup), contentDescription = "Expand maps",
                modifier = Modifier
                    .padding(top = 10.dp, end = 10.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Opens the full-screen map only when the view model says it is not
                        // already expanded; a null view model makes the comparison false, so
                        // nothing happens. The cast requires the host activity to be PODActivity.
                        if (viewModel?.isMapExpanded() == false) {
                            (activity as PODActivity).openFullScreenMap(viewModelMapData)
                        }
                    })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Resolved before setContent so the composables find it on their first composition.
        viewModel = ViewModelProvider(requireActivity()).get(PODViewModel::class.java)
        return ComposeView(requireContext()).apply {
            setContent {
                MapOverviewScreen()
            }
        }
    }

    override fun onGesturePerformed(overlay: GestureOverlayView?, gesture: Gesture?) {
    }

    private fun notifyBugsnag(e: Exception) {
        // Does nothing if Bugsnag has not been started; returning true from the callback lets the
        // event be sent.
        if (Bugsnag.isStarted()) {
            Bugsnag.notify(e) {
                it.severity = Severity.INFO
                true
            }
        }
    }
}
