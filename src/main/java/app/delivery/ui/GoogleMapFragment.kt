/*
 * Shows a delivery's pickup and drop-off addresses above a map of its stops, as Compose content
 * inside a fragment. onCreateView binds the activity-scoped view model, and MapOverviewScreen
 * reads the delivery and the detail state's job from it when composed. MapScreen creates a classic
 * MapView whose lifecycle is driven by hand: it is caught up to the fragment's state when created,
 * then fed by the fragment's onResume, onPause and onDestroy through the shared mapView field.
 * Taps come back into the fragment's own ActionCallbacks methods, so address rows open navigation
 * and Close opens the delivery details. Failures in map setup and camera fitting go to Bugsnag at
 * INFO severity instead of crashing the screen.
 */
package app.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.delivery.badge.BadgeType
import app.delivery.util.MapNavigator
import app.delivery2.ActionCallbacks
import app.delivery2.MapData
import app.delivery2.Stop
import app.delivery3.DeliveryViewModel2
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.syrivel.courier.prod.common.CourierBaseActivity
import com.syrivel.courier.prod.delivery.ui.PODActivity
import app.config.CourierSession
import theme.AppColors
import typography.boldTextStyle
import typography.linkTextStyle
import typography.regularTextStyle

/**
 * Map overview of the delivery (Kotlin version of the left-out GoogleMapFragment.java): the pickup
 * and drop-off addresses, which open navigation when tapped, and a map with the visible stops and
 * the courier's position, the camera fitted to them. It shares the host activity's
 * [DeliveryViewModel2] and acts as its own [ActionCallbacks].
 */
class GoogleMapFragment : Fragment(), ActionCallbacks {
    /**
     * Null until onCreateView runs; every reader goes through a safe call, so a tap arriving
     * earlier does nothing.
     */
    private var viewModel: DeliveryViewModel2? = null
    /**
     * Set by the AndroidView factory and cleared in onDestroy; the lifecycle overrides reach the
     * map only through this field.
     */
    private var mapView: MapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so this screen reads the instance the host activity populates.
        viewModel = ViewModelProvider(requireActivity())[DeliveryViewModel2::class.java]
        return ComposeView(requireContext()).apply {
            setContent { MapOverviewScreen() }
        }
    }

    @Composable
    private fun MapOverviewScreen() {
        // With no delivery loaded both address rows show empty text, since AddressView turns a
        // null address into "".
        val delivery = viewModel?.deliveryModel
        Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
            AddressView(Stop.PICKUP, "Pick up", delivery?.pickup_address?.formatted_address)
            AddressView(Stop.DELIVERY, "Drop off", delivery?.delivery_address?.formatted_address)
            // weight(1f) gives the map all the height left below the two address rows.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                MapScreen(viewModel?.detailState?.job)
                Text(
                    text = "Close",
                    style = linkTextStyle(15, true),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(12.dp)
                        .clickable { onClose() },
                )
            }
        }
    }

    @Composable
    private fun AddressView(stop: Stop, title: String, address: String?) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onStopChanged(stop) }
                .padding(horizontal = 20.dp, vertical = 10.dp),
        ) {
            Text(text = title, style = boldTextStyle(15), color = AppColors.text())
            Text(text = address ?: "", style = regularTextStyle(14), color = AppColors.subtitle())
        }
    }

    @Composable
    private fun MapScreen(mapData: MapData?) {
        // With no map data nothing is drawn until the detail state supplies a job.
        if (mapData == null) return
        // The factory runs once when the view is first created, so the markers and camera come
        // from the mapData of that moment.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                MapView(context).also { view ->
                    mapView = view
                    try {
                        // A null bundle means no saved map state is restored.
                        view.onCreate(null)
                        // These catch-up calls matter because the fragment's onResume only
                        // forwards to a mapView that already exists; a view created while the
                        // fragment is RESUMED gets onCreate, onStart and onResume in that order
                        // here.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) view.onStart()
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) view.onResume()
                        // showStops runs later, when the GoogleMap is ready, with the mapData
                        // captured above.
                        view.getMapAsync { map -> showStops(map, mapData) }
                    } catch (e: Exception) {
                        reportError(e)
                    }
                }
            },
        )
    }

    /** Adds a marker per visible stop and fits the camera to them and the courier's position. */
    private fun showStops(map: GoogleMap, mapData: MapData) {
        try {
            val builder = LatLngBounds.Builder()
            // Only the start and finish markers are drawn; a null marker or one without a valid
            // position is skipped and adds nothing to the bounds.
            listOf(mapData.startMarker, mapData.finishMarker).forEach { marker ->
                if (marker != null && marker.isValidLatLng) {
                    map.addMarker(MarkerOptions().position(marker.latLng).title(marker.title))
                    builder.include(marker.latLng)
                }
            }
            // Including the courier's last known position keeps the courier in the frame as well
            // as the stops.
            val location = CourierSession.getInstance().location
            if (location != null) {
                builder.include(LatLng(location.latitude, location.longitude))
            }
            // The 100 is the padding in pixels between the bounds and the map's edges.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
        } catch (e: Exception) {
            // An empty bounds builder or a map not laid out yet; reported, not thrown.
            reportError(e)
        }
    }

    private fun reportError(exception: Exception) {
        try {
            // Returning true from the callback lets the event be sent.
            Bugsnag.notify(exception) { event ->
                event.severity = Severity.INFO
                true
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the POD header while the map is shown; onDestroy shows it again.
        (activity as? PODActivity)?.setToolbarVisible(false)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own pause handling runs.
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        (activity as? PODActivity)?.setToolbarVisible(true)
        // Clearing the field after destroying the map keeps later lifecycle forwards from reaching
        // a destroyed view.
        mapView?.onDestroy()
        mapView = null
        super.onDestroy()
    }

    /** Opens the delivery details when a delivery is loaded and the host can show them. */
    override fun onClose() {
        // Nothing happens until a delivery is loaded, and nothing when the host is not a
        // CourierBaseActivity.
        val delivery = viewModel?.deliveryModel ?: return
        (activity as? CourierBaseActivity)?.showDeliveryDetails(delivery)
    }

    /** Navigates to the pickup address for [Stop.PICKUP], otherwise to the delivery address. */
    override fun onStopChanged(type: Stop) {
        // Any stop other than PICKUP, including DELIVERY, navigates to the delivery address.
        val delivery = viewModel?.deliveryModel ?: return
        MapNavigator.navigateTo(if (type == Stop.PICKUP) delivery.pickup_address else delivery.delivery_address)
    }

    override fun onIconClicked(path: BadgeType, key: String?) {
        // Badge taps get the shared default handling, with this fragment passed as the callbacks.
        ActionCallbacks.ActionCallbacksDefaults.onIconClicked(this, path, key)
    }

    override fun onRefresh() {
    }

    override fun onStopSelected(type: Stop) {
        // A stop selection is handed to the default stop-change handling rather than this
        // fragment's own onStopChanged override.
        ActionCallbacks.ActionCallbacksDefaults.onStopChanged(this, type)
    }
}
