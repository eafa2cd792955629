/*
 * Holds the state behind a scheduled-delivery reminder screen: a countdown to a snooze deadline,
 * the job or run being shown, and a WithdrawModel built from whichever of the two is active.
 * setReminder sets the run/job mode and the reminder time, and updateCountdown is then called
 * repeatedly to refresh countdownTextFlow or raise isReminderDone. setJob and setRun store their
 * input and rebuild resultStateFlow from runMode, so the mode should be set before them.
 * sendWithConfirmation checks the distance to the stored address, possibly asking through an
 * alert, then asks the server to confirm the start and passes the parsed outcome to the caller's
 * listener.
 */
package app.schedule

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.CourierApiClient
import app.config.CourierSession
import app.delivery.AddressModel
import app.delivery.DataCard
import app.delivery.RunDetailsUiModel
import app.delivery.util.DeliveryUtils
import app.task.Task
import app.util.LocationUtils
import app.withdraw.WithdrawModel
import app.withdraw.WithdrawReason
import com.syrivel.courier.prod.Models.SBDeliveryMapModel
import com.syrivel.courier.prod.R
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONException
import org.json.JSONObject

class FutureReminderViewModel(
    val model: SBDeliveryMapModel
) : ViewModel() {

    companion object FutureReminderFactory {
        /**
         * Returns a factory that captures the model, so ViewModelProvider can build this view
         * model with a constructor argument.
         */
        fun create(model: SBDeliveryMapModel): ViewModelProvider.Factory {
            return FutureReminderFactoryImpl(model)
        }

        private class FutureReminderFactoryImpl(
            private val model: SBDeliveryMapModel
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast to T is unchecked; this factory builds this class whatever modelClass
                // is requested.
                return FutureReminderViewModel(model) as T
            }
        }
    }

    /**
     * remindAt is the time passed to setReminder; snoozeUntil is 30 minutes later and marks when
     * the reminder counts as done.
     */
    private var remindAt: Date? = null
    private var snoozeUntil: Date? = null
    /**
     * Selects the run branch over the job branch in updateResultState, getCurrentLocation and
     * sendWithConfirmation; only setReminder changes it.
     */
    var runMode: Boolean = false
        private set

    private val _jobState = MutableStateFlow<DataCard?>(null)
    val jobStateFlow: StateFlow<DataCard?> = _jobState.asStateFlow()
    private val _runState = MutableStateFlow<RunDetailsUiModel?>(null)

    private val _countdownText = MutableStateFlow<String>("")
    val countdownTextFlow: StateFlow<String> = _countdownText.asStateFlow()

    /**
     * updateCountdown sets this to true, and nothing here sets it back to false.
     */
    val isReminderDone = MutableLiveData<Boolean>(false)

    private val _resultState = MutableStateFlow<WithdrawModel?>(null)
    val resultStateFlow: StateFlow<WithdrawModel?> = _resultState.asStateFlow()

    /**
     * Example: a remindAt of 14:00 gives a snoozeUntil of 14:30. The countdown is refreshed at
     * once so the text matches the new time without waiting for the next tick.
     */
    fun setReminder(isRunMode: Boolean, remindAt: Date) {
        runMode = isRunMode
        this.remindAt = remindAt

        // 30 minutes after future time
        snoozeUntil = addThirtyMinutes(remindAt)

        updateCountdown()
    }

    /**
     * Uses Calendar arithmetic, so the 30 minutes are added in the default time zone.
     */
    private fun addThirtyMinutes(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.MINUTE, 30)
        return cal.time
    }

    /**
     * Updates the countdown text, or flags the reminder as done once the snooze time is reached.
     */
    fun updateCountdown() {
        // With no reminder time there is nothing to count down to, so the call does nothing.
        val reminder = remindAt ?: return

        // Rebuilds snoozeUntil if it is missing, which means the fallback on the next line is not
        // reached after this point.
        if (snoozeUntil == null) {
            snoozeUntil = addThirtyMinutes(reminder)
        }

        val now = Date()
        // Absolute difference in fractional minutes between snoozeUntil and now; 25 minutes 30
        // seconds left gives 25.5.
        val diffMinutes = abs(((snoozeUntil ?: DeliveryUtils.addMinutes(reminder, 30)).time - now.time) / 1000.0 / 60.0)

        Log.d("FutureReminder", "FutureReminder diff minutes ${diffMinutes.toString()}")

        // Once snoozeUntil has passed, the reminder ends and the text is left as it was.
        if (now.after(snoozeUntil)) {
            isReminderDone.value = true
            return
        }

        if (diffMinutes < 1) {
            _countdownText.value = "30 s"
        } else if (diffMinutes < 24 * 60) {
            // Whole minutes modulo 60: 25.5 left gives 25 and the text "25 m". When 1440 or more
            // minutes remain, neither branch runs and the text keeps its last value.
            val minutes = ((diffMinutes % 60)).toInt()
            if (minutes == 0) {
                isReminderDone.value = true
            } else {
                _countdownText.value = "$minutes m"
            }

        }
    }

    fun setJob(job: DataCard?) {
        _jobState.value = job
        updateResultState()
    }

    fun setRun(runDetailsModel: RunDetailsUiModel?) {
        _runState.value = runDetailsModel
        updateResultState()
    }

    /**
     * Rebuilds the withdraw model from the current run or job, using id 0 when the id is absent. A
     * run result is always marked not visible in progress; a job result copies the job's isVisible
     * flag, with false as the default.
     */
    private fun updateResultState() {

        val withdraw = if (runMode) {


            WithdrawModel(
                id = _runState.value?.cardId?.toInt() ?: 0,
                withdrawReason = WithdrawReason.RUN,
                deliveryDate = _runState.value?.timeDetails?.deliveryDate,
                isVisibleInProgress = false
            )

        } else {

            WithdrawModel(
                id = _jobState.value?.data?.jobId?.toInt() ?: 0,
                withdrawReason = WithdrawReason.JOB,
                deliveryDate = _jobState.value?.data?.timeDetails?.deliveryDate,
                isVisibleInProgress = _jobState.value?.data?.isVisible ?: false
            )
        }

        _resultState.value = withdraw
    }

    /**
     * Returns the active run's or job's address, or null when that state or its address is absent.
     */
    private fun getCurrentLocation(): AddressModel? {
        return if (runMode) {
            _runState.value?.otherDetails?.address ?: null
        } else {
            _jobState.value?.data?.otherDetails?.address ?: null
        }
    }

    // Asks for confirmation when the destination is more than 80 km from the courier's location.
    private fun confirmDistanceThen(proceed: () -> Unit) {

        val location = getCurrentLocation()

        // The distance check runs only when the session location is valid and both landmark and
        // zipCode parse as numbers; otherwise proceed runs with no prompt.
        if (LocationUtils.isValidLocation(CourierSession.getInstance().location) &&
            location?.landmark?.toDoubleOrNull() != null && location.zipCode?.toDoubleOrNull() != null
        ) {

            val currentLat = CourierSession.getInstance().location.latitude
            val currentLng = CourierSession.getInstance().location.longitude

            // landmark and zipCode are passed to distanceMetres as the destination latitude and
            // longitude.
            val destLat = location?.landmark?.toDouble()
            val destLng = location?.zipCode?.toDouble()

            val distance = DeliveryUtils.distanceMetres(
                currentLat,
                currentLng,
                destLat,
                destLng
            )

            if (distance > 80000.0f) {

                // proceed runs only when the pressed view is yes_btn; any other choice drops the
                // action with no callback.
                app.config.DialogHelper.showAlert(
                    "Are you Sure?",
                    "Based on your current location it appears you won't be able to complete this delivery in time. Please only accept if you can.",
                    arrayOf("No", "Yes")
                ) { view ->
                    if (view.id == R.id.yes_btn) {
                        proceed.invoke()
                    }
                }

            } else {
                proceed.invoke()
            }

        } else {
            proceed.invoke()
        }
    }

    /**
     * The listener gets (true, null) on success, (false, message) on a server error or when no
     * response arrives, and (false, null) otherwise. It is never called if the user declines the
     * distance alert.
     */
    fun sendWithConfirmation(listener: (Boolean, String?) -> Unit) {
        confirmDistanceThen {

            val resultId = if (runMode) {
                _runState.value?.cardId?.toInt() ?: 0
            } else {
                // For jobs, the id comes from the DataCard's own id field, or 0 when that is
                // absent.
                _jobState.value?.id?.toInt() ?: 0
            }

            sendFor(resultId, listener)
        }
    }

    private fun sendFor(id: Int, listener: (Boolean, String?) -> Unit) {
        // Shows a loading indicator with a 60-second duration; SendCallback hides it when the
        // reply arrives.
        app.config.DialogHelper.showIndicatorForSeconds("", 60)
        CourierApiClient.getInstance().confirmJobStart(runMode, id, SendCallback(listener))
    }

    ////////////////////////////////////// SEND RESULT

    private class SendCallback(
        private val listener: (Boolean, String?) -> Unit
    ) : Task() {
        /**
         * The response is read from tag. The "successful" key takes priority over "error", and a
         * JSON read failure is reported as a plain failure. The connection message is sent only
         * when tag is null.
         */
        override fun run() {

            app.config.DialogHelper.hideIndicator()
            val result = tag
            if (result != null) {
                try {
                    val data = result as JSONObject

                    Log.d("mac", "response : " + data)

                    if (data.has("successful")) {
                        val success = data.getBoolean("successful")
                        if (success) {
                            listener.invoke(true, null)
                        } else {
                            listener.invoke(false, null)
                        }
                    } else if (data.has("error")) {
                        val errorMessage = data.getString("error")
                        listener.invoke(false, errorMessage)
                    } else {
                        listener.invoke(false, null)
                    }
                } catch (ex: JSONException) {
                    listener.invoke(false, null)
                }
            } else {
                listener.invoke(
                    false,
                    "Unable to connect to server, please check your internet connection."
                )
            }
        }
    }

}
