/*
 * handle and execute must be called in that order, because execute works only from the stored
 * model. With no stored model, or no delivery id, execute returns before any indicator, request or
 * callback. Otherwise it shows a busy indicator for up to 30 seconds, and the Task hides it when
 * the response arrives.
 */
package app.jobs

import app.config.CourierApiClient
import app.config.DialogHelper
import app.task.Task
import com.syrivel.courier.prod.Models.NotificationModel
import com.syrivel.courier.prod.Models.SBCourierModel
import org.json.JSONObject

/**
 * Accepts the job (or run) a notification offers: handle() takes the offer and where to report,
 * execute() sends the acceptance. Alcohol jobs are accepted with the RSA confirmation when the
 * courier is approved for alcohol.
 */
class ActionHandler(
    private val courier: SBCourierModel?,
    private val apiClient: CourierApiClient
) {
    interface ActionCallback {
        fun onResult(accepted: Boolean, isSuccess: Boolean)
    }

    private var model: NotificationModel? = null
    private var callback: ActionCallback? = null

    fun handle(model: NotificationModel, callback: ActionCallback) {
        this.model = model
        this.callback = callback
    }

    fun execute() {
        val offer = model ?: return
        val id = offer.deliveryId ?: return
        // This is false when courier is null or its alcohol flag is not true, even when isAppleJob
        // is set.
        val alcoholConfirmed = offer.isAppleJob && courier?.alcohol == true
        DialogHelper.showIndicatorForSeconds("", 30)
        apiClient.acceptJob(offer.isRun, id, alcoholConfirmed, object : Task() {
            override fun run() {
                DialogHelper.hideIndicator()
                val json = tag as? JSONObject
                // A response that is not a JSONObject, or that has an error or errors key, counts
                // as a failure.
                val success = json != null && !json.has("error") && !json.has("errors")
                if (!success) {
                    // The message is the error string if it is non-empty, otherwise the errors
                    // value as text, otherwise the connection message used when no JSON came back.
                    DialogHelper.showAlert(
                        "Job offer",
                        json?.optString("error")?.takeIf { it.isNotEmpty() }
                            ?: json?.opt("errors")?.toString()
                            ?: "Unable to connect to server, please check your internet connection."
                    )
                }
                // The callback runs on failure too, after the alert, and both of its arguments
                // carry the same value.
                callback?.onResult(success, success)
            }
        })
    }
}
