/*
 * A view model for a job detail screen that tracks a countdown and a progress fraction for the
 * job's open window, loads a detail card, and submits or checks in cards through the places
 * repository. The init block sets the starting progress and starts an ExpiryTimer, whose ticks
 * then advance secondsLeft and progress. submitCard, checkIn and loadDetail follow the same steps
 * inside viewModelScope. Each reads the session location and drops it if invalid, shows a
 * 60-second indicator, and awaits one repository call. The resulting ApiResult then goes to
 * handleResponse, showError or showMessage, which hide the indicator and report through a callback
 * or the messages LiveData.
 */
package app.schedule

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import findjobs.cards.JobCardHandler
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.common.model.EJOModel
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import com.syrivel.courier.prod.findjobs.data.DeliveryDetailResponse
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.CardType
import app.delivery.DataCard
import app.delivery.FindJobsCardData
import app.delivery.RunCard
import app.delivery.RunDetailsUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import jobs.mapping.JobMapper
import network.ApiResult
import network.LocationProvider
import app.places.PlacesRepository
import kotlinx.coroutines.Dispatchers
import app.util.AppUpdater
import app.util.LocationUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class JobDetailViewModel(
    context: Application,
    private val repository: PlacesRepository,
    val model: EJOModel?
) : AndroidViewModel(context) {

    companion object {

        /**
         * Each create call builds a new location client and a PlacesRepository on Dispatchers.IO.
         * The unchecked cast holds only when the requested class is JobDetailViewModel.
         */
        fun newFactory(context: Application, model: EJOModel?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val fusedClient = LocationProvider.create(context)
                    return JobDetailViewModel(context, PlacesRepository(fusedClient, Dispatchers.IO), model) as T
                }
            }
        }
    }

    /**
     * messages points to this same instance, so values that showMessage posts here reach observers
     * of messages.
     */
    private var mutableMessages: MutableLiveData<String?>? = MutableLiveData<String?>(null)
    val messages: LiveData<String?>? = mutableMessages
    private val cardState = MutableStateFlow<DataCard?>(null)
    val cardFlow: StateFlow<DataCard?> = cardState.asStateFlow()
    private var selectedId = ""
    private var timer: CountDownTimer? = null
    /**
     * Once set, this card is returned by toCard for every later item, and later items are ignored.
     */
    private var cachedCard: DataCard? = null
    private var progressStep = 0.0
    val secondsLeft = MutableStateFlow<Int?>(null)
    val progress = MutableStateFlow(0f)

    init {
        if (model != null && model.isValid()) {
            // share of the progress bar gained per second of the job's open window
            progressStep = 1000 / ((model.expiresAt?.time ?: 0L) - (model.openAt?.time ?: 0L)).toDouble()
            // Example: openAt is 0 ms and expiresAt is 100000 ms, so progressStep is 1000/100000 =
            // 0.01 per second. If 40 s remain, expires is 40000, and progress starts at (100000 -
            // 40000) / 1000 * 0.01 = 0.6.
            val expires = (model.expiresAt?.time ?: 0L) - Calendar.getInstance().time.time
            val total = ((model.expiresAt?.time ?: 0L) - (model.openAt?.time ?: 0L)).toDouble()
            progress.value = ((total - expires.toDouble()) / 1000.0 * progressStep).toFloat()
            startTimer()
        }
    }

    /**
     * Ticks every 100 ms. onTick works from the wall clock and the model's expiry, not from
     * millisUntilFinished. Progress grows by one progressStep only when the whole-second count
     * changes, so it moves about once per second.
     */
    private inner class ExpiryTimer(millis: Long) : CountDownTimer(millis, 100) {
        override fun onTick(millisUntilFinished: Long) {
            val now = Date().time
            model?.expiresAt?.time?.let { expires ->
                val diffMillis = abs(now - expires)
                val sec = TimeUnit.SECONDS.convert(diffMillis, TimeUnit.MILLISECONDS)
                if (expires - now > 0) {
                    if (secondsLeft.value == null || secondsLeft.value != sec.toInt()) {
                        secondsLeft.value = sec.toInt()
                        progress.value = (progress.value.toDouble() + progressStep).toFloat()
                    }
                } else {
                    secondsLeft.value = 0
                    progress.value = 1f
                }
            }
        }

        override fun onFinish() {}
    }

    /**
     * The callback always gets false here, with the given message or the default text when the
     * message is null.
     */
    private fun showError(message: String?, resultListener: (String, Boolean) -> Unit) {
        DialogHelper.hideIndicator()
        resultListener(message ?: "Something went wrong.Please try again later", false)
    }

    private fun startTimer() {
        model?.let {
            // The timer runs for the full window length from openAt to expiresAt. A missing date
            // counts as 0 ms.
            val remainingMs = (it.expiresAt?.time ?: 0L) - (it.openAt?.time ?: 0L)
            timer = ExpiryTimer(remainingMs).start()
        } ?: run {
            secondsLeft.value = 0
            progress.value = 1f
        }
    }

    private fun currentLatLng(): LatLng? =
        CourierSession.getInstance().location?.let {
            LatLng(it.latitude, it.longitude)
        }

    private fun handleSuccess(response: ApiResult<*>?, message: String?, resultListener: (String, Boolean) -> Unit) {
        DialogHelper.hideIndicator()
        // The payload is cast to BaseResponse. A null response or null data leads to the error
        // branch with the default text.
        val apiResponse = response?.data as BaseResponse?
        if (apiResponse?.isSuccess == true) {
            // Example: a message of "Tomorrow" gives "Added to My Jobs - Tomorrow". A null message
            // gives just "Added to My Jobs".
            val successMessage =
                StringBuilder().append("Added to My Jobs").apply {
                    if (message != null) {
                        append(" - ").append(message)
                    }
                }
            resultListener(successMessage.toString(), true)
        } else {
            showError(apiResponse?.errorMessage, resultListener)
        }
    }

    /**
     * An ApiSuccess still goes through the body's isSuccess check in handleSuccess. Any other
     * result that is not a failure is read as a BaseResponse for its error text.
     */
    private fun handleResponse(response: ApiResult<*>?, message: String?, resultListener: (String, Boolean) -> Unit) {
        response?.let {
            when (it) {
                is ApiResult.ApiSuccess -> handleSuccess(it, message, resultListener)
                is ApiResult.ApiFailure -> showError(it.errorMessage, resultListener)
                else -> {
                    val apiResponse = it.data as BaseResponse?
                    showError(apiResponse?.errorMessage, resultListener)
                }
            }
        } ?: showError(null, resultListener)
    }

    private fun showMessage(message: String?) {
        DialogHelper.hideIndicator()
        // Messages that AppUpdater rejects are dropped, after the indicator has already been
        // hidden. postValue lets this run from any thread.
        if (AppUpdater.INSTANCE.shouldShowMessage(message)) {
            mutableMessages?.postValue(
                message ?: "Something went wrong.Please try again later."
            )
        }
    }

    /**
     * Builds the card from the first non-null item only and records that item's id as selectedId.
     * A null item returns null without touching the cache.
     */
    fun toCard(item: RunDetailsUiModel?): DataCard? {
        if (item == null) return null
        if (cachedCard == null) {
            val details =
                FindJobsCardData(item.cardId, item.timeDetails, item.distanceModel, item.otherDetails, null)
            selectedId = item.cardId
            cachedCard = RunCard(details)
        }
        return cachedCard
    }

    private fun submitCard(card: DataCard, message: String?, resultListener: (String, Boolean) -> Unit) {
        viewModelScope.launch {
            val latLng = currentLatLng().takeIf { LocationUtils.isValidLocation(it) }
            DialogHelper.showIndicatorForSeconds("", 60)
            // A null otherDetails counts as not a places card. The card type then picks one of two
            // repository calls on each side.
            val isPlacesCard = card.data?.otherDetails?.isPlacesCard()
            val response: ApiResult<*>? = if (isPlacesCard != true) {
                     when (card.type) {
                        CardType.NOW_JOB -> repository.fetchRoute(card.data?.jobId ?: "", latLng)
                        CardType.NOW_RUN -> repository.fetchTraffic(card.data?.jobId ?: "", latLng)
                        else -> null
                    }
            } else {
                             when (card.type) {
                                CardType.NOW_JOB -> repository.findPlaces(card.data?.jobId ?: "", latLng)
                                CardType.NOW_RUN -> repository.findPlacesByText(card.data?.jobId ?: "", latLng)
                                else -> null
                            }
                    }
            handleResponse(response, message, resultListener)
        }
    }

    fun resolveCard(model: DataCard, resultListener: (String, Boolean) -> Unit) {
        // JobCardHandler decides when to call back. Its callback supplies the card and optional
        // message that are then submitted.
        JobCardHandler.openCard(model) { card, message ->
            submitCard(card, message, resultListener)
        }
    }

    fun checkIn(card: DataCard, resultListener: (String, Boolean) -> Unit) {
        viewModelScope.launch {
            val latLng = currentLatLng().takeIf { LocationUtils.isValidLocation(it) }
            DialogHelper.showIndicatorForSeconds("", 60)
            // The request uses the constructor model's index, not the card argument. A missing
            // model or index sends an empty string.
            val response = repository.fetchStreetView(model?.index ?: "", latLng)
            when (response) {
                is ApiResult.ApiSuccess -> {
                    DialogHelper.hideIndicator()
                    resultListener("", true)
                }
                is ApiResult.ApiFailure -> showError(response.errorMessage, resultListener)
                else -> {
                    // For a result that is neither success nor failure, the error text comes from
                    // its data cast to BaseResponse.
                    val apiResponse = response.data as BaseResponse?
                    showError(apiResponse?.errorMessage, resultListener)
                }
            }
        }
    }

    fun loadDetail(id: String) {
        viewModelScope.launch {
            val location: Location? = CourierSession.getInstance().location
            val latLng: LatLng? = location?.let { LatLng(it.latitude, it.longitude) }
            // Coordinates that LocationUtils rejects are sent as null, not dropped from the
            // request.
            val validLatLng: LatLng? = latLng.takeIf { LocationUtils.isValidLocation(it) }
            DialogHelper.showIndicatorForSeconds("", 60)

            repository.fetchElevation(id, validLatLng)?.let { response ->
                if (response is ApiResult.ApiSuccess) {
                    DialogHelper.hideIndicator()
                    // Maps the detail response into the card state that cardFlow observers
                    // receive. selectedId then follows the new card's id, or becomes empty when
                    // mapping gives null.
                    cardState.value = JobMapper.toDetailItem(response.data as DeliveryDetailResponse?)
                    selectedId = cardState.value?.id ?: ""
                } else if (response is ApiResult.ApiFailure) {
                    showMessage(response.errorMessage)
                } else {
                    showMessage(null)
                }
            }
        }
    }

    /**
     * Returns the latest snapshot of the card loaded by loadDetail, without subscribing.
     */
    fun currentCard(): DataCard? {
        return cardState.value
    }
}
