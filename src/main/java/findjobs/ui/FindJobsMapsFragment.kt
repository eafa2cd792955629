/*
 * Shows available jobs as markers on a Google Map drawn in Compose, or a location-permission hint
 * when permission is not granted. onCreateView gets the activity-scoped JobsViewModel and builds a
 * ComposeView; its content picks the hint or calls mapsScreen with the collected jobMarkers list.
 * mapsScreen centres the camera on the last known location or the courier's stored coordinates,
 * draws one marker per valid job position, and shows a swipable card for the tapped marker.
 * Between onStart and onStop, an observer copies models from RealtimeClient into selectedModel,
 * which mapsScreen collects to show an EJOView at the bottom.
 */
package findjobs.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.syrivel.courier.prod.R
import com.syrivel.courier.prod.common.BaseActivity
import com.syrivel.courier.prod.common.model.EJOModel
import app.config.CourierSession
import app.config.RealtimeClient
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import model.JobMarker
import findjobs.EJOView
import theme.primaryTextColor
import theme.screenBackgroundColor
import typography.textStyle
import app.util.ErrorReporter
import app.util.LocationUtils
import app.jobs.JobsViewModel

class FindJobsMapsFragment : Fragment() {


    /**
     * Stays null when onCreateView runs while the activity is finishing or detached; every read
     * goes through ?. so the content then treats permission as not granted and the job list as
     * null.
     */
    private var viewModel: JobsViewModel? = null

    /**
     * Starts as null, so no EJOView is drawn until the first update from RealtimeClient arrives.
     */
    private var selectedModel = MutableStateFlow<EJOModel?>(null)

    /**
     * Built once on the first onStart and kept, so onStop can remove the same instance and later
     * starts can register it again.
     */
    private var modelObserver: Observer<EJOModel?>? = null

    @Composable
    fun mapsScreen(
        locations: List<JobMarker>?,
    ) {
        // Becomes true only after onMapLoaded has moved the camera; the delayed effect below reads
        // it so the camera is not moved a second time.
        var movedToLocation = remember { mutableStateOf(false) }
        // Each coordinate falls back to 0.0 when lastLocation is null; whether the result counts
        // as usable is left to LocationUtils.isValidLocation.
        var target: LatLng = LatLng(
            CourierSession.getInstance().lastLocation?.latitude ?: 0.0,
            CourierSession.getInstance().lastLocation?.longitude ?: 0.0
        )
        val locationEnabled = LocationUtils.isValidLocation(target)

        val latLngBoundaries = LatLngBounds.Builder()

        //current location not enabled?
        if (!locationEnabled) {
            // The stored courier coordinates are not checked again, so with courierModel also null
            // the map starts at LatLng(0.0, 0.0).
            target = LatLng(
                CourierSession.getInstance().courierModel?.latitude ?: 0.0,
                CourierSession.getInstance().courierModel?.longitude ?: 0.0
            )
        }

        // Each new value pushed into selectedModel by the observer recomposes this screen.
        val selectedJob = selectedModel.collectAsState()

        if (locationEnabled) {
            latLngBoundaries.include(target)
        }

        // The initializer runs only when the state is first remembered; later changes to target do
        // not move the camera, which is why the code below calls move explicitly.
        val cameraState =
            rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(target, 12f)
            }

        // Center on the current location after a delay unless the map already did it
        LaunchedEffect(Unit) {
            coroutineScope {
                Log.d("mac", "coroutine SCOPE when launched")
                delay(5000)
                if (!movedToLocation.value) {
                    val current = LatLng(
                        CourierSession.getInstance().lastLocation?.latitude ?: 0.0,
                        CourierSession.getInstance().lastLocation?.longitude ?: 0.0
                    )
                    // An invalid location leaves the camera where it is. Assigning target also
                    // changes where the Locate Me button of this composition centres, because the
                    // lambdas share the same captured local variable.
                    if (LocationUtils.isValidLocation(current)) {
                        target = current
                        cameraState.move(
                            CameraUpdateFactory.newLatLngZoom(
                                target
                                , 12f
                            )
                        )
                    }
                }
            }
        }

        // The card and the selected icon need both flags; a map click clears both, and a marker
        // click sets the marker before raising the flag.
        val selected = remember { mutableStateOf(false) }
        val selectedMarker = remember { mutableStateOf<JobMarker?>(null) }

        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        ) {
            GoogleMap(
                modifier = Modifier.clip(RoundedCornerShape(7.dp)),
                cameraPositionState = cameraState,
                properties = MapProperties(isMyLocationEnabled = true),
                uiSettings = MapUiSettings(
                    compassEnabled = false,
                    myLocationButtonEnabled = false,
                    scrollGesturesEnabled = true,
                    zoomControlsEnabled = false,
                    zoomGesturesEnabled = true
                ),
                //dismiss selected card
                onMapClick = {
                    selectedMarker.value = null
                    selected.value = false
                },
                onMapLoaded = {
                    try {
                        // The camera moves only when a last location exists; an exception from the
                        // move goes to ErrorReporter instead of propagating out of the callback.
                        if (CourierSession.getInstance().lastLocation != null) {
                            target = LatLng(
                                CourierSession.getInstance().lastLocation?.latitude ?: 0.0,
                                CourierSession.getInstance().lastLocation?.longitude ?: 0.0
                            )
                            cameraState.move(
                                CameraUpdateFactory.newLatLngZoom(
                                    target
                                    , 12f
                                )
                            )
                            // Stops the five-second effect from repeating the move.
                            movedToLocation.value = true
                        }
                    } catch (x: Exception) {
                        ErrorReporter.report(x)
                    }
                }
            ) {
                // Markers whose position fails the check are skipped. The !! on the next line
                // throws if position is null, so the check has to reject a null position.
                locations?.forEachIndexed { _, marker ->
                    if (LocationUtils.isValidLocation(marker.position)) {
                        val markerState = MarkerState(marker.position!!)
                        // Matching uses ==, so the equals of JobMarker decides which marker is
                        // selected. If selectedIcon is null, Marker gets a null icon and the map
                        // library draws its default marker.
                        val icon = if (selectedMarker.value == marker && selected.value) {
                            marker.selectedIcon?.icon
                        } else {
                            marker.icon.icon
                        }
                        // Returning true from onClick consumes the tap, so the map does not run
                        // its default marker behaviour of moving the camera and opening an info
                        // window.
                        Marker(
                            state = markerState,
                            icon = icon,
                            title = "",
                            onClick = {
                                selected.value = false
                                selectedMarker.value = marker
                                selected.value = true
                                true
                            }
                        )
                    }
                }
            }

            Column(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // The same message appears for a null list, which is what the map gets when the
                // view model is missing, and for an empty one.
                if (locations == null || locations.isEmpty()) {
                    Text(
                        text = stringResource(R.string.no_jobs_available_description_text),
                        modifier = Modifier
                            .padding(10.dp)
                            .background(Color.White, RoundedCornerShape(5.dp))
                            .padding(15.dp),
                        color = primaryTextColor,
                        style = textStyle(16)
                    )
                }

                val selectedModel_ = selectedJob.value

                if (selectedModel_ != null) {
                    // A tap passes the model to the host activity only when it is a BaseActivity;
                    // otherwise the tap has no effect.
                    EJOView(Modifier, selectedModel_) { model ->
                        (activity as? BaseActivity)?.onEjoModelSelected(model)
                    }

                }

                if (selected.value && selectedMarker.value != null) {

                    // After the list is replaced, a selected marker that equals no entry hides the
                    // card while the flags stay set.
                    val selectedLocation = locations?.contains(selectedMarker.value!!)

                    if (selectedLocation == true) {
                        // The parent cast yields null when this fragment is not nested in a
                        // FindJobsFragment; the card receives a listener that does nothing.
                        SwipableJobCard(
                            Modifier
                                .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                                .fillMaxWidth()
                                .heightIn(50.dp, 300.dp)
                                .wrapContentHeight(),
                            selectedMarker.value?.jobs,
                            parentFragment as? FindJobsFragment,
                            true,
                            true,
                            EmptyClickListener()
                        )
                    }

                }

            }

            // This block runs on every recomposition while the first location was not valid and a
            // list exists, even an empty one. Each time lastLocation is valid it moves the camera
            // there at zoom 12.
            val currentLocation = LatLng(
                CourierSession.getInstance().lastLocation?.latitude ?: 0.0,
                CourierSession.getInstance().lastLocation?.longitude ?: 0.0
            )
            if (!locationEnabled && locations != null && LocationUtils.isValidLocation(currentLocation)) {
                target = currentLocation
                // Moved after the composition: a move while composing writes the camera state it
                // reads, which composes again without end while no map has loaded.
                SideEffect {
                    try {
                        cameraState.move(
                            CameraUpdateFactory.newLatLngZoom(
                                target
                                , 12f
                            )
                        )
                    } catch (e: Exception) {
                        // a failed camera move is ignored
                    }
                }
            }

            // Zoom 14 is closer than the 12 used elsewhere.
            Image(
                painter = painterResource(R.drawable.ic_find_me),
                contentDescription = "Locate Me",
                modifier = Modifier
                    .padding(start = 10.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Centres on this composition's target, which may be the courier's stored
                        // coordinates, a later valid location, or 0,0 when neither exists.
                        cameraState.position = CameraPosition.fromLatLngZoom(target, 14f)
                    }
                    .height(40.dp)
                    .width(40.dp)
            )
        }
    }


    /**
     * Passed to SwipableJobCard so the card always has a listener, while card clicks trigger
     * nothing from this screen.
     */
    class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // our listener does nothing
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // For a null activity the comparison with false fails, so activity is non-null inside this
        // block.
        if(activity?.isFinishing == false) {
            viewModel =  ViewModelProvider(activity!!).get(JobsViewModel::class.java )

        }

        return ComposeView( requireContext() ).apply {

            setContent {
                // Null when the view model is missing; it is handled the same way as a refused
                // permission.
                val location = viewModel?.locationPermissionGranted?.collectAsState()?.value


                // Without location permission only a hint is shown instead of the map
                if(location != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
                    // Below API 23 (Build.VERSION_CODES.M) the map is shown whatever the flag
                    // says, since runtime location permission only exists from that level on.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(screenBackgroundColor)
                    ) {
                        Text(
                            text = stringResource(R.string.enable_location_permission),
                            modifier = Modifier
                                .padding(10.dp)
                                .background(Color.White, RoundedCornerShape(5.dp))
                                .padding(15.dp)
                                .align(Alignment.BottomCenter),
                            color = primaryTextColor,
                            style = textStyle(16)
                        )
                    }
                } else {
                    // Job markers are collected only in this branch, so a change to the list does
                    // not recompose the hint screen.
                    val locations = viewModel?.jobMarkers?.collectAsState()?.value

                    mapsScreen(
                        locations
                    )
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (modelObserver == null) {
            modelObserver = object : Observer<EJOModel?> {
                override fun onChanged(model: EJOModel?) {
                    selectedModel.value = model
                }
            }
        }

        modelObserver?.let {
            // Uses this fragment as lifecycle owner; when modelUpdates returns null, nothing is
            // observed and selectedModel keeps its last value.
            RealtimeClient.getInstance().modelUpdates()?.observe(this, it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removing the observer here means no models arrive while the fragment is stopped, and the
        // next onStart registers it afresh.
        modelObserver?.let {
            RealtimeClient.getInstance().modelUpdates()?.removeObserver(it)
        }
    }

}
