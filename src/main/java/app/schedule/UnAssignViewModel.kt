/*
 * Withdraws (unassigns) a job or run described by a WithdrawModel. unAssign first asks the server
 * whether the item can be withdrawn and passes the answer straight to the caller, while
 * unAssignWithReason submits the withdrawal and publishes the outcome as an UnAssignState on
 * result. Each request shows a loading indicator that its response handler hides, and each reads
 * the current model, which setUnAssignModel can replace between calls. isWithinMinutes is a
 * separate time-window check.
 */
package app.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.CourierApiClient
import app.config.DialogHelper
import app.delivery.util.DeliveryUtils
import app.pod.state.UnAssignState
import app.task.Task
import app.withdraw.WithdrawModel
import org.json.JSONObject
import java.util.Date
import kotlin.math.abs

/**
 * model is a var so that setUnAssignModel can point later requests at a different job or run.
 */
class UnAssignViewModel(private var model: WithdrawModel) : ViewModel() {

    companion object UnAssignFactory {
        fun create(model: WithdrawModel): ViewModelProvider.Factory {
            return UnAssignFactoryImpl(model)
        }

        internal class UnAssignFactoryImpl(private val model: WithdrawModel) :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast to T is unchecked; this factory builds this class whatever modelClass
                // is requested.
                return UnAssignViewModel(model) as T
            }
        }
    }

    private val _result = MutableLiveData<UnAssignState>()
    val result: LiveData<UnAssignState> = _result


    /**
     * Both Tasks given to checkCanBeWithdrawn end in handleUnAssignResponse, so the listener is
     * reached from either path; the second Task runs the base Task.run first.
     */
    fun unAssign(proceedUnAssignRun: (Boolean?, String?) -> Unit) {

        DialogHelper.showIndicatorForSeconds("", 20)

        val jobId = model.id

        CourierApiClient.getInstance().checkCanBeWithdrawn(
            model.withdrawReason, jobId, object : Task() {
                override fun run() {
                    handleUnAssignResponse(tag, proceedUnAssignRun)
                }
            },
            object : Task() {
                override fun run() {
                    super.run()
                    handleUnAssignResponse(tag, proceedUnAssignRun)
                }
            }
        )
    }

    /**
     * success is null when the response has no "successful" key, which lets callers tell a missing
     * answer from a false one. A null response, or any cast or parse failure, reports (false,
     * null).
     */
    private fun handleUnAssignResponse(
        response: Any?,
        listener: (Boolean?, String?) -> Unit
    ) {

        DialogHelper.hideIndicator()

        if (response == null) {
            listener.invoke(false, null)
            return
        }

        try {
            val json = response as JSONObject
            val success =
                if (json.has("successful")) json.getBoolean("successful") else null

            val error =
                if (json.has("error")) json.getString("error") else null

            listener.invoke(success, error)

        } catch (e: Exception) {
            listener.invoke(false, null)
        }
    }

    /**
     * The outcome is delivered only through result and not through a callback. LiveData.value is
     * set directly, which LiveData allows only on the main thread.
     */
    fun unAssignWithReason(reason: String?) {

        DialogHelper.showIndicatorForSeconds("", 20)

        CourierApiClient.getInstance().withdrawJob(
            model.withdrawReason,
            model.id,
            reason,
            object : Task() {
                override fun run() {
                    handleSubmitResult(tag)
                }
            },
            object : Task() {
                override fun run() {
                    super.run()
                    handleSubmitResult(tag)
                }
            }
        )
    }

    private fun handleSubmitResult(response: Any?) {

        DialogHelper.hideIndicator()

        // A missing response is posted as an error with no message.
        if (response == null) {
            _result.value = UnAssignState.Error(null)
            return
        }

        try {
            val json = response as? JSONObject

            // Only a true "successful" counts as success; a false one is posted as an error; a
            // response with neither key leaves the result unchanged.
            if (json?.has("successful") == true) {
                _result.value = if (json.getBoolean("successful")) UnAssignState.Success
                else UnAssignState.Error(if (json.has("error")) json.getString("error") else null)
            } else if (json?.has("error") == true) {
                _result.value =
                    UnAssignState.Error(json.getString("error"))
            }

        } catch (e: Exception) {
            _result.value = UnAssignState.Error(null)
        }
    }



    /**
     * Checks in both directions: with minutes = 15, a time 10 minutes ago and a time 10 minutes
     * ahead both return true. A null time always returns false.
     */
    fun isWithinMinutes(dateTime: Date?, minutes: Long): Boolean {

        if (dateTime == null) return false

        val now = Date()

        val targetDateTime = DeliveryUtils.addMinutes(dateTime, 0)

        // Works in fractional minutes, so times 15.5 minutes apart fail a 15-minute window.
        val diffMinutes = abs((targetDateTime.time - now.time) / 1000.0 / 60.0)

        return diffMinutes <= minutes
    }

    fun setUnAssignModel(unAssignModel: WithdrawModel) {
        model = unAssignModel
    }
}
