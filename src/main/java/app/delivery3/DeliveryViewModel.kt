/*
 * Holds the screen state for one delivery as LiveData: mapped detail terms, order status, the
 * latest action and an error message. Construction runs loadDelivery, which fills the status and
 * terms from the delivery model. updateTerms, updateLocation, submitPickup and reschedule call
 * CourierApiClient and pass Task callbacks. Each callback reads the server's JSON from getTag()
 * and then either updates the action state, runs a success listener, or goes through showError,
 * which posts the message to the main looper.
 */
package app.delivery3

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery2.OrderStatus
import app.pod.state.ActionState
import app.task.Task
import com.syrivel.courier.prod.Models.SBDeliveryModel
import kotlinx.coroutines.launch
import org.json.JSONObject as JsonObject

class DeliveryViewModel(
    context: Application,
    var delivery: SBDeliveryModel?
) : AndroidViewModel(context) {
    
    /**
     * Null while loadDelivery is reloading, or when the mapper returns no detail.
     */
    private val _terms = MutableLiveData<app.delivery2.DeliveryDetailModel?>()
    
    val terms: LiveData<app.delivery2.DeliveryDetailModel?> = _terms
    
    /**
     * Starts as NEW so observers have a status before loadDelivery runs.
     */
    private val _deliveryState = MutableLiveData<OrderStatus?>(OrderStatus.NEW)
    
    val deliveryState: LiveData<OrderStatus?> = _deliveryState
    
    private val _action = MutableLiveData<ActionState?>()
    
    val action: LiveData<ActionState?> = _action
    
    val tabs: List<String> = listOf("Overview", "Pickup", "Delivery")
    
    private val _overview = MutableLiveData<String?>()
    private val overview: LiveData<String?> = _overview
    
    private val _map = MutableLiveData<Any?>()
    private val map: LiveData<Any?> = _map
    
    val items: ArrayList<Any>? = null
    
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error
    
    /**
     * Runs during construction, so the factory's delivery argument is mapped before any observer
     * subscribes.
     */
    init {
        loadDelivery()
    }
    
    fun loadDelivery() {
        viewModelScope.launch {
            _deliveryState.postValue(null)
            // applyDeliveryState writes only a non-null state and writes it at once. A missing
            // delivery or state leaves the status as it was.
            applyDeliveryState(delivery?.getDeliveryState()?.state)
            // Both writes to _terms are posted to the main thread. Pending posts collapse, so
            // observers may see only the mapped detail and never the null.
            _terms.postValue(null)
            _terms.postValue(
                    app.delivery2.DeliveryDetailMapper.INSTANCE.createDeliveryDetail(
                            delivery
                    )
            )
        }
    }
    
    /**
     * Shows the indicator for up to 15 seconds and sends updateJobsStatus with the delivery id, or
     * an empty id when there is none. Both Tasks hide the indicator. Only a non-null tag reaches
     * handleResponse, which runs onSuccessListener when the response reports success.
     */
    fun updateTerms(onSuccessListener: () -> Unit = {}) {
        val params: MutableMap<String?, String?> =
                HashMap<String?, String?>()
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15)
        params.put("ids", "" + delivery?.id?.toString())
        val location = CourierSession.getInstance().location
        // Latitude and longitude are added only when the session has a known location.
        if (location != null) {
            params.put("latitude", "" + location.latitude)
            params.put("longitude", "" + location.longitude)
        }
        
        CourierApiClient.getInstance().updateJobsStatus(
                 delivery?.id?.toString() ?: "",
                object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                if (getTag() != null) {
                    // A tag that is not a JSONObject becomes null here, and handleResponse sends
                    // null to its last branch.
                    handleResponse(getTag() as? JsonObject, onSuccessListener)
                } else {
                    this@DeliveryViewModel.showError()
                }
            }
        },
                object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                this@DeliveryViewModel.showError()
            }
        }
        )
    }
    
    /**
     * Writes the content into the current detail's stateFlow, then sets the same object on _terms
     * again so observers are notified. Uses setValue, so it must run on the main thread. If _terms
     * holds null, nothing is written and null is set again.
     */
    fun updateOverviewContent(content: List<Any>) {
        val termsData = _terms.value
        termsData?.stateFlow?.value = content
        _terms.value = termsData
        
        // Only post to _deliveryState LiveData if state actually changed
        if (_deliveryState.value != _terms.value?.state?.state) {
            _deliveryState.postValue(_terms.value?.state?.state)
        }
    }
    
    /**
     * Ignores null, so a missing state never clears the current status. Uses setValue, so it must
     * run on the main thread.
     */
    fun applyDeliveryState(state: OrderStatus?) {
        if (state != null) {
            _deliveryState.value = state
        }
    }
    
    fun release() {}
    
    /**
     * Follows the same flow as updateTerms, but calls updateJobIds and has no success listener.
     */
    fun updateLocation() {
        val params: MutableMap<String?, String?> =
                HashMap<String?, String?>()
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15)
        params.put("ids", "" + delivery?.id.toString())
        val location = CourierSession.getInstance().location
        params.put("latitude", "" + location?.latitude)
        params.put("longitude", "" + CourierSession.getInstance().location?.longitude)
        
        CourierApiClient.getInstance().updateJobIds( delivery?.id?.toString() ?: "",
                object : Task() {
                    override fun run() {
                        DialogHelper.hideIndicator()
                        if (getTag() != null) {
                            handleResponse(getTag() as? JsonObject)
                        } else {
                            this@DeliveryViewModel.showError()
                        }
                    }
                },
                object : Task() {
                    override fun run() {
                        DialogHelper.hideIndicator()
                        this@DeliveryViewModel.showError()
                    }
                }
        )
    }
    
    /**
     * Posting through the main looper lets this be called from any thread. An empty message, such
     * as an empty "error" string from the server, is replaced by the default text.
     */
    fun showError(errorMessage: String = "Something went wrong. Please try again!") {
        try {
            Handler(Looper.getMainLooper()).post {
                val finalMessage = if (errorMessage.isEmpty()) "Something went wrong. Please try again!" else errorMessage
                _error.value = finalMessage
            }
        } catch (e: Exception) {
            app.util.ErrorReporter.report(e)
        }
    }
    
    
    /**
     * Checks the response in a fixed order: a true "successful" flag, then an "error" string, then
     * an "errors" object, then the whole response parsed as an error. For example,
     * {"successful":false,"error":"Late"} shows "Late". Malformed values that raise JSONException
     * show the default message.
     */
    private fun handleResponse(
            response: JsonObject?,
            onSuccess: () -> Unit = {}
    ) {
        DialogHelper.hideIndicator()
        try {
            if (response != null && response.has("successful") && response.getBoolean("successful")) {
                // Success sets the ArrivedPickup action with that status's code before calling
                // onSuccess.
                _action.value = ActionState.ArrivedPickup(
                        app.delivery2.OrderStatus.ARRIVED_PICKUP.code
                )
                onSuccess()
            } else if (response != null && response.has("error")) {
                val errorMessage = response.getString("error")
                showError(errorMessage)
            } else if (response != null && response.has("errors")) {
                val errorString = app.delivery.util.DeliveryUtils
                        .parseErrorMessage(response.getJSONObject("errors"))
                showError(errorString)
            } else {
                val errorString = app.delivery.util.DeliveryUtils
                        .parseErrorMessage(response)
                showError(errorString)
            }
        } catch (e: org.json.JSONException) {
            showError()
        }
    }
    
    fun getDeliveryModel(): SBDeliveryModel? = delivery
    
    /**
     * Shows the indicator for up to 30 seconds and passes pickUpJob a single Task. Success sets
     * the Success action and returns early. Every other outcome shows an error and resets the
     * action to Idle.
     */
    fun submitPickup() {
        DialogHelper.showIndicatorForSeconds("", 30)
        CourierApiClient.getInstance().pickUpJob( delivery?.id?.toString(),
                object : Task() {
                    override fun run() {
                        DialogHelper.hideIndicator()
                        if (getTag() != null) {
                            try {
                                val response = getTag() as? JsonObject
                                // Here the "successful" key must be present and true.
                                if (response != null && response.has("successful") && response.getBoolean("successful")) {
                                    _action.value = ActionState.Success
                                    return
                                }
                                // Used when the response has neither a true "successful" flag nor
                                // an "error" key, including when the tag is not a JSONObject.
                                val errorMessage = "Something went wrong. Please try again!"
                                if (response?.has("error") == true) {
                                    val error = response.getString("error")
                                    this@DeliveryViewModel.showError(error)
                                } else {
                                    this@DeliveryViewModel.showError(errorMessage)
                                }
                            } catch (e: org.json.JSONException) {
                                this@DeliveryViewModel.showError()
                            }
                            _action.value = ActionState.Idle
                        } else {
                            // A null tag is treated as a connectivity failure, not a server error.
                            this@DeliveryViewModel.showError("Unable to connect to server, please check your internet connection.")
                            _action.value = ActionState.Idle
                        }
                    }
                }
        )
    }
    
    /**
     * Forwards the new time, reason and notes to updateEta. The outcome is handled by
     * TermsResponseCallback, which calls onSuccessListener or showError on this view model.
     */
    fun reschedule(
            deliveryId: Int,
            time: String,
            reason: String,
            notes: String,
            onSuccessListener: () -> Unit
    ) {
        CourierApiClient.getInstance().updateEta(
                deliveryId,
                time,
                reason,
                notes,
                TermsResponseCallback(onSuccessListener, this)
        )
    }
    
    companion object {
        /**
         * create ignores modelClass and always builds a DeliveryViewModel from the captured
         * application and delivery.
         */
        fun provideFactory(context: Application, delivery: SBDeliveryModel?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DeliveryViewModel(context, delivery) as T
                }
            }
        }
    }
    
    /**
     * With a null tag this callback does nothing. Otherwise it hides the indicator and checks the
     * JSON. For example, {"responded_at":"x","successful":false} still counts as success. The hard
     * cast and any exception thrown by onSuccessListener are caught and shown as the generic
     * error.
     */
    internal class TermsResponseCallback(
            private val onSuccessListener: () -> Unit,
            private val viewModel: DeliveryViewModel
    ) : Task() {
        override fun run() {
            if (getTag() != null) {
                try {
                    DialogHelper.hideIndicator()
                    val job = getTag() as JsonObject
                    // A responded_at key, or a true successful flag, counts as success.
                    if (job.has("responded_at") ||
                            (job.has("successful") && job.getBoolean("successful"))
                    ) {
                        onSuccessListener()
                    } else if (job.has("error")) {
                        val error = job.getString("error")
                        viewModel.showError(error)
                    } else {
                        viewModel.showError("Something went wrong, Please try again!")
                    }
                } catch (e: Exception) {
                    viewModel.showError("Something went wrong, Please try again!")
                }
            }
        }
    }
}
