/*
 * Backs the job offers screen: it turns exclusive job offers on or off through the courier API,
 * unassigns a job through the places repository using the session's last location, and refreshes
 * the profile by closing the server session and then running a local logout. The offer toggle and
 * the refresh report results by setting ProfileStatus values on statusLiveData, while unassignment
 * answers through a callback. The nested factory builds the view model with a PlacesRepository
 * that runs on the IO dispatcher.
 */
package app.courier.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import network.LocationProvider
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.delivery.recipient.DeliveryIssueCode
import app.delivery.util.DeliveryUtils
import app.places.PlacesRepository
import app.task.Task
import app.util.LocationUtils
import app.util.ProfileStatus
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class JobOffersViewModel(context: Application,private val repository: PlacesRepository) : AndroidViewModel(context) {

    /**
     * Only setExclusiveJobOffer and refreshProfile write here, setting the value directly rather
     * than posting it.
     */
    val statusLiveData = MutableLiveData<ProfileStatus?>()

    /**
     * Returns null when the session has no stored location; callers must check the result before
     * using it.
     */
    private fun getCurrentLatLng(): LatLng? {
        return CourierSession.getInstance().location?.let {
            LatLng(it.latitude, it.longitude)
        }
    }

    fun setExclusiveJobOffer(exclusive: Boolean, onSuccess: () -> Unit) {
        // The indicator is hidden as the callback's first step, so every response path clears it
        // before any parsing.
        DialogHelper.showIndicatorForSeconds("", 30)
        val map = HashMap<String, String>()
        // The API gets the flag as the string "true" or "false", not as a JSON boolean.
        map["exclusive_job_offer"] = if (exclusive) "true" else "false"
        CourierApiClient.getInstance().createRecord(map, object : Task() {
            override fun run() {
                try {
                    DialogHelper.hideIndicator()
                    // A null tag returns silently, so no status is set and observers see nothing
                    // for this call.
                    val result = this.tag ?: return
                    val root = result as JSONObject
                    // A "courier" object means success: the session is saved, the preference
                    // status is set, and only then does onSuccess run. An "errors" object is
                    // parsed for the message; otherwise the root itself is.
                    if (root.has("courier")) {
                        DeliveryUtils.saveCourierSession(
                            root.getJSONObject(
                                "courier"
                            )
                        )
                        statusLiveData.value =
                            ProfileStatus.Preference("offers_disabled", false)
                        onSuccess.invoke()
                    } else if (root.has("errors")) {
                        val error = DeliveryUtils.getProfileErrorString(
                            root.getJSONObject("errors")
                        )
                        statusLiveData.value = ProfileStatus.Error(error)
                    } else {
                        val error = DeliveryUtils.getProfileErrorString(root)
                        statusLiveData.value = ProfileStatus.Error(error)
                    }
                } catch (error: JSONException) {
                    // Any JSON shape that does not match the expected keys ends here with a
                    // generic message.
                    statusLiveData.value = ProfileStatus.Error("Something went wrong. Please try again later")
                }
            }
        })
    }

    /**
     * The listener gets a success flag and a user-facing message on every path.
     */
    fun unassignJob(jobId: String?,exclusive:Boolean, listener: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            val latLng = getCurrentLatLng()
            // Bad or missing location ends the call before the indicator is shown, so nothing
            // needs hiding.
            if (!LocationUtils.isValidLatLng(latLng)) {
                listener.invoke(
                    false,
                    "Something went wrong.Please try again later."
                )
                return@launch
            }
            DialogHelper.showIndicatorForSeconds("", 60)
            val r = repository.fetchNearby(jobId ?: "", latLng!!,exclusive, DeliveryIssueCode.UNASSIGN.code)
            DialogHelper.hideIndicator()
            // A null response or data that is not a BaseResponse falls to the generic error; only
            // a BaseResponse with isSuccess false gets the unassign-specific message.
            val r1 = r?.data as? BaseResponse
            if (r1 != null) {
                if (r1.isSuccess) {
                    listener.invoke(true, "Unassignment successful")
                } else {
                    listener.invoke(
                        false, "Error unassigning. Please try again later."
                    )
                }
            } else {
                listener.invoke(
                    false,
                    "Something went wrong.Please try again later."
                )
            }
        }
    }

    /**
     * The session logout must finish before the local logout starts, and Refreshed is set only
     * after both callbacks have run.
     */
    fun refreshProfile() {
        CourierApiClient.getInstance().logoutSession(object : Task() {
            override fun run() {
                DeliveryUtils.logout(object : Task() {
                    override fun run() {
                        try {
                            statusLiveData.value =
                                ProfileStatus.Refreshed
                        } catch (error: IllegalStateException) {
                            statusLiveData.value = ProfileStatus.RefreshFailed
                        } catch (error: Exception) {
                            statusLiveData.value = ProfileStatus.RefreshFailed
                        }
                    }
                })
            }
        })
    }

    /**
     * Needed because the default AndroidViewModel factory cannot supply the repository argument.
     */
    companion object Factory {

        fun createFactory(context: Application): ViewModelProvider.Factory {
            return AppViewModelFactory(context)
        }

        private class AppViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always builds a JobOffersViewModel, whatever modelClass asks for, so the cast
                // holds only when this class is requested.
                return JobOffersViewModel(app, PlacesRepository(LocationProvider.create(app), Dispatchers.IO)) as T
            }
        }
    }
}
