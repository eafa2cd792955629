/*
 * Drives a pickup screen's arrived/not-arrived toggle for one job card. The constructor reads the
 * job's arrival time to seed two StateFlows: a status card in slotTime and the screen mode in
 * state. markArrivedPickup and unmarkArrivedPickup then send a request through the PlaceSearcher
 * with the job id and the courier's location. On a successful BaseResponse they update the job's
 * arrival time, rebuild the card and flip state. Every failed or unsuccessful response goes
 * through showError, which hides the progress indicator and posts a message to errors.
 */
package app.pickup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.CardType
import app.delivery.TimedCard
import app.delivery.ui.DeliveryIssueType
import app.delivery2.StatusCardFactory
import network.ApiResult
import network.LocationProvider
import app.search.PlaceSearcher
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PickupViewModel(
    context: Application,
    val job: TimedCard?,
    val repository: PlaceSearcher
) : AndroidViewModel(context) {

    companion object {
        /**
         * Builds the ViewModel with a PlaceSearcher bound to the app's LocationProvider and
         * Dispatchers.IO; the unchecked cast returns a PickupViewModel whatever modelClass asks
         * for.
         */
        fun createFactory(context: Application, job: TimedCard?) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val locationProvider = LocationProvider.get(context)
                val source = PlaceSearcher(locationProvider, Dispatchers.IO)

                return PickupViewModel(context, job, source) as T
            }
        }
    }

    /**
     * Holds the card built by StatusCardFactory and stays null unless the job is a SLOT card; it
     * is typed Any?, so observers must cast it.
     */
    private val slotTimeFlow = MutableStateFlow<Any?>(null)
    val slotTime = slotTimeFlow as StateFlow<Any?>

    /**
     * Starts as FUTURE_SUPPORT, which is also the mode for a job that isn't a SLOT card or has no
     * arrival time.
     */
    private val stateFlow = MutableStateFlow(DeliveryIssueType.FUTURE_SUPPORT)
    val state = stateFlow as StateFlow<DeliveryIssueType>

    private val mutableErrors = MutableLiveData<String?>(null)
    val errors = mutableErrors as LiveData<String?>

    init {
        val itemDetail = job?.rideInfo?.itemDetail
        // Only SLOT cards get a status card; other types keep slotTime null and state
        // FUTURE_SUPPORT.
        if (job?.type == CardType.SLOT) {
            slotTimeFlow.value = StatusCardFactory.INSTANCE.buildArrivedCard(itemDetail?.startTime, itemDetail?.arrivedForPickUpAt != null)

            when {
                // An existing arrival time takes priority: a set arrivedForPickUpAt gives
                // UNDO_ARRIVED_PICKUP whatever card was built.
                itemDetail?.arrivedForPickUpAt != null -> {
                    stateFlow.value = DeliveryIssueType.UNDO_ARRIVED_PICKUP
                }
                slotTimeFlow.value != null -> {
                    stateFlow.value = DeliveryIssueType.FUTURE_SUPPORT
                }
            }
        }
    }

    /**
     * Returns null when the session has no location, and that null is passed on to the repository.
     */
    private fun currentLatLng(): LatLng? {
        val location = CourierSession.getInstance().location
        return location?.let { LatLng(it.latitude, location.longitude) }
    }

    private fun showError(message: String?) {
        DialogHelper.hideIndicator()
        // A null or empty message, as sent by the else branches below, becomes the generic text.
        val err = if (!message.isNullOrEmpty()) message else "Something went wrong. Please try again later"
        mutableErrors?.value = err
    }

    fun markArrivedPickup() {
        viewModelScope.launch {
            // The indicator times out on its own after 60 seconds; each response branch below
            // hides it sooner, directly or through showError.
            DialogHelper.showIndicatorForSeconds("", 60)

            // A missing job id is sent as an empty string; a null result ends the coroutine with
            // no state change and no error.
            val response = repository.search(job?.id?.let{ it } ?: "", currentLatLng()) ?: return@launch
            when (response) {
                is ApiResult.ApiSuccess -> {
                    DialogHelper.hideIndicator()
                    // An ApiSuccess whose data isn't a BaseResponse, or isn't isSuccess, is
                    // reported through the response's errorMessage.
                    val result = (response.data as? BaseResponse)
                    if (result != null && result.isSuccess) {
                        // The arrival time is written into the shared job object, so a detail opened
                        // again shows the arrival.
                        job?.rideInfo?.itemDetail?.arrivedForPickUpAt = Calendar.getInstance().time
                        // Built after the write above, with arrived passed as true.
                        slotTimeFlow.value = StatusCardFactory.INSTANCE.buildArrivedCard(job?.rideInfo?.itemDetail?.startTime, true)
                        stateFlow.value = DeliveryIssueType.UNDO_ARRIVED_PICKUP
                    } else showError(response.errorMessage)
                }
                is ApiResult.ApiFailure -> showError(response.errorMessage)
                else -> showError(null)
            }
        }
    }

    fun unmarkArrivedPickup() {
        viewModelScope.launch {
            DialogHelper.showIndicatorForSeconds("", 60)

            // Same request shape as markArrivedPickup, but it goes through searchOnline.
            val response = repository.searchOnline(job?.id?.let{ it } ?: "", currentLatLng()) ?: return@launch
            when (response) {
                is ApiResult.ApiSuccess -> {
                    DialogHelper.hideIndicator()
                    val result = (response.data as? BaseResponse)
                    if (result != null && result.isSuccess) {
                        // The arrival time is cleared, so a detail opened again shows no arrival.
                        job?.rideInfo?.itemDetail?.arrivedForPickUpAt = null

                        slotTimeFlow.value = StatusCardFactory.INSTANCE.buildArrivedCard(job?.rideInfo?.itemDetail?.startTime, false)
                        // Returns to the mode init picks for a job with no arrival time.
                        stateFlow.value = DeliveryIssueType.FUTURE_SUPPORT

                    } else showError(response.errorMessage)
                }
                is ApiResult.ApiFailure -> showError(response.errorMessage)
                else -> showError(null)
            }
        }
    }
}
