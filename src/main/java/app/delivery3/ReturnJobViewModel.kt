/*
 * Drives a delivery-issue screen: it keeps a button stage in a StateFlow, chooses which actions to
 * show, dials a pickup contact and sends return jobs with an optional note. setDelivery supplies
 * the delivery and the ids to return. setState records the issue type and recomputes the stage,
 * and onButtonClicked then moves it forward. submitReturnJobs posts one request per id, and each
 * reply goes through ReturnResponseHandler, which shows errors as toasts and otherwise reports
 * success.
 */
package app.delivery3

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.recipient.IssueType
import app.delivery.recipient.OptionalNoteModel
import app.delivery.recipient.Stage
import app.delivery2.DeliveryIssueItems
import app.delivery2.DeliveryIssueUiState
import app.delivery2.OrderStatus
import app.task.Task
import com.syrivel.courier.prod.Models.SBDeliveryModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONException
import org.json.JSONObject

class ReturnJobViewModel : ViewModel() {
    private val _state = MutableStateFlow(DeliveryIssueUiState())
    private val state: StateFlow<DeliveryIssueUiState> = _state.asStateFlow()

    private val noteText: MutableState<String> = mutableStateOf("")

    private var delivery: SBDeliveryModel? = null

    private var noteInput: OptionalNoteModel? = null

    /**
     * Issue type code set by setState and compared with IssueType.CANT_FIND_ADDRESS.code to pick
     * both the stage rules and the action list.
     */
    private var state1: Int = 0


    init {
        resetState()
    }

    private var deliveryIds: List<String>? = null

    private fun resetState() {

        state1 = 0;
        // The stage starts at FIRST with no issue type chosen.
        _state.value = DeliveryIssueUiState(buttonStatus = Stage.FIRST.code)
    }


    /**
     * Nothing is sent when deliveryIds is null or empty. Each id gets its own callback, so
     * onSuccess runs once per id whose reply has no error.
     */
    fun submitReturnJobs(onSuccess: (String) -> Unit) {
        DialogHelper.showIndicatorForSeconds("", 30)
        deliveryIds?.forEach { id ->
            val callback = ReturnSuccessCallback(onSuccess)
            sendReturnJob(id, callback)
        }
    }

    private fun sendReturnJob(id: String, callback: () -> Unit) {
        // The reason is always CANT_FIND_ADDRESS, and the note is the text current at send time.
        CourierApiClient.getInstance().returnJob(
            id,
            "${DeliveryIssueCode.CANT_FIND_ADDRESS.code}",
            noteText.value,
            ReturnResponseHandler(callback),
            null
        )
    }

    fun clearNote() {
        noteText.value = "";
        noteInput = null
    }

    /**
     * Hides the busy indicator before passing the fixed success message on.
     */
    private class ReturnSuccessCallback(
        private val onSuccess: (String) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            DialogHelper.hideIndicator()
            onSuccess("Return job(s) created")
        }
    }

    class ReturnResponseHandler(
        private val callback: () -> Unit
    ) : Task() {
        override fun run() {
            DialogHelper.hideIndicator()
            // A null tag is treated as no server reply, so the user gets a short toast and the
            // callback is skipped.
            val response = tag ?: run {
                Toast.makeText(
                    CourierSession.getInstance().currentActivity,
                    "Unable to connect to server, please check your internet connection.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            try {
                val json = response as JSONObject
                // A reply carrying an "error" key shows that text in a long toast instead of
                // running the callback; JSONException is ignored, so the indicator is hidden but
                // nothing else happens.
                if (json.has("error")) {
                    val error = json.getString("error")
                    Toast.makeText(
                        CourierSession.getInstance().currentActivity,
                        error,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    callback.invoke()
                }
            } catch (_: JSONException) {
                // Unexpected JSON format
            }
        }
    }


    fun dialPickupContact(
        callSender: (CharSequence) -> Unit,
        errorCallback: () -> Unit
    ) {
        // With no delivery this reports the error, and the let block below is skipped.
        delivery ?: errorCallback.invoke()

        delivery?.let { delivery ->
            // Priority: pickupProxyNumber → pickup address phone → user mobile/home
            val proxyNumber = delivery.pickupProxyNumber?.takeIf { it.isNotEmpty() }
                ?: delivery.pickup_address?.phone?.takeIf { it.isNotEmpty() }
                ?: delivery.user?.let { user ->
                    if (user.phonePreference == 1) user.homePhone else user.mobilePhone
                }

            // For example, an empty proxy number and a null pickup phone fall through to the
            // user's phone, home when phonePreference is 1 and mobile otherwise. If that phone is
            // null or empty, errorCallback runs instead.
            proxyNumber?.takeIf { it.isNotEmpty() }?.let { email ->
                callSender(email)
            } ?: errorCallback.invoke()
        }
    }

    /**
     * Builds the note model once and binds it to noteText, so typing and clearNote share one
     * value; clearNote drops the model and the next call builds a fresh one.
     */
    fun getNoteInput(): OptionalNoteModel {
        if (noteInput == null)
            noteInput = OptionalNoteModel(
                /* placeholder */ "Add a note (optional)",
                /* textState */ noteText,
                /* onTextChange */ { s: String -> noteText.value = s }
            )

        return noteInput!!
    }

    fun setDelivery(delivery: SBDeliveryModel?, deliveryIds: List<String>) {
        this.delivery = delivery
        this.deliveryIds = deliveryIds
    }


    /**
     * For CANT_FIND_ADDRESS the stage is SECOND while pickup is pending and FIRST once it is not;
     * any other issue type goes straight to THIRD.
     */
    fun updateButtons() {
        if (state1 == IssueType.CANT_FIND_ADDRESS.code) {
            if (isPickupPending())
                _state.update { currentState -> currentState.copy(buttonStatus = Stage.SECOND.code) }
            else
                _state.update { currentState -> currentState.copy(buttonStatus = Stage.FIRST.code) }
        } else
            _state.update { currentState -> currentState.copy(buttonStatus = Stage.THIRD.code) }
    }

    fun isPickupPending(): Boolean {
        // Compares by identity against the six pre-pickup states; a delivery whose state is null
        // or any other value gives false, while no delivery at all gives true.
        delivery?.let { delivery ->
            if (
                delivery.deliveryState?.state === OrderStatus.NEW || delivery.deliveryState?.state === OrderStatus.OPENED || delivery.deliveryState?.state === OrderStatus.ASSIGNED || delivery.deliveryState?.state === OrderStatus.PAID || delivery.deliveryState?.state === OrderStatus.ON_MY_WAY_PICKUP || delivery.deliveryState?.state === OrderStatus.ARRIVED_PICKUP
            )
                return true

            return false
        }

        return true;
    }


    fun setState(scrollToState: Int) {
        state1 = scrollToState;
        updateButtons();
    }

    fun getDelivery(): SBDeliveryModel? {
        return delivery
    }


    /**
     * Under CANT_FIND_ADDRESS the RECIPIENT label moves FIRST to SECOND and SENDER moves SECOND to
     * THIRD, so taps out of order change nothing, and any other label jumps to THIRD. Other issue
     * types always go to THIRD.
     */
    fun onButtonClicked(text: String) {
        if (state1 == IssueType.CANT_FIND_ADDRESS.code) {
            if (text == DeliveryIssueItems.ContactType.RECIPIENT.label) {
                if (state.value.buttonStatus == Stage.FIRST.code) {
                    _state.update { currentState -> currentState.copy(buttonStatus = Stage.SECOND.code) }
                }
            } else if (text == DeliveryIssueItems.ContactType.SENDER.label) {
                if (state.value.buttonStatus == Stage.SECOND.code) {
                    _state.update { currentState -> currentState.copy(buttonStatus = Stage.THIRD.code) }
                }
            } else {
                _state.update { currentState -> currentState.copy(buttonStatus = Stage.THIRD.code) }
            }
        } else _state.update { currentState -> currentState.copy(buttonStatus = Stage.THIRD.code) }
    }


    /**
     * Recomputed on each call from the current issue type and pickup status.
     */
    fun getActions() =
        DeliveryIssueItems.getIssueItems(state1, isPickupPending())

    fun getStateFlow(): StateFlow<DeliveryIssueUiState> {
        return state
    }

    fun isReturn(): Boolean = delivery?.type == AppConstants.returnLabel
}
