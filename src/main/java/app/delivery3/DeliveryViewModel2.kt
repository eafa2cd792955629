/*
 * Holds the state behind one delivery's detail screen and turns courier actions into server calls,
 * whose outcomes come back as DeliveryUiEvent values on events or as toasts. Arrival, status-undo
 * and reload requests go through CourierApiClient with Task callbacks that read the JSON reply
 * from tag, while the on-my-way and collected updates run in viewModelScope through
 * DeliveryRepository and branch on ApiResult. All of them share the delivery field.
 * refreshDelivery rebuilds the tags after replacing it, but route and setRouteDelivery swap it
 * without doing so, so tagItemsState keeps the old tags until rebuildTags is called. The on-my-way
 * update arms a private latch that the next successful collected update reads and clears, so the
 * two are meant to run in that order for the same leg.
 */
package app.delivery3

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import network.ApiResult
import network.LocationProvider
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.Models.RouteModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import app.config.AppConstants
import app.config.CourierApiClient
import app.config.CourierSession
import app.config.DialogHelper
import app.pod.state.DeliveryUiEvent
import app.delivery.ui.IssueTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.util.LocationUtils
import app.delivery2.DeliveryDetailModel
import app.delivery2.OrderStatus
import app.delivery2.OrderTab
import org.json.JSONException
import org.json.JSONObject
import json.JsonObject
import app.network.api.DeliveryRepository
import app.delivery.recipient.DeliveryTagModel
import app.task.Task
import app.delivery.util.DeliveryUtils

/**
 * View model of the delivery detail screen: delivery tags, selected tab, and the
 * arrival / on-my-way / picked-up / status updates, whose results are emitted on [events].
 */
class DeliveryViewModel2(
    context: Application,
    delivery: SBDeliveryModel?,
    private val repository: DeliveryRepository?,
) : AndroidViewModel(context) {
    companion object {
        /** Manual factory (no DI) — builds a [LocationProvider] service and wires the repository. */
        fun newFactory(context: Application, delivery: SBDeliveryModel?): ViewModelProvider.Factory =
            DeliveryViewModelFactory(context, delivery)
    }

    var detailState: DeliveryDetailModel? = null
    /**
     * Assigning a route also replaces delivery with the route's delivery, or with null when the
     * route or its delivery is null; the tags are not rebuilt here.
     */
    var route: RouteModel? = null
        set(value) {
            field = value
            delivery = value?.delivery
        }
    /**
     * Starts as the constructor argument; only this class reassigns it, through route,
     * setRouteDelivery or refreshDelivery.
     */
    var delivery: SBDeliveryModel? = delivery
        private set

    // set when an on-my-way update changed a stop number; read by the next picked-up update
    private var awaitingConfirm = false

    /**
     * Backs isRefreshPending and setRefreshPending; none of the request methods read or change it.
     */
    var busy = false
    var paused = false
    var updating = false
    var submitting = false

    val deliveryModel: SBDeliveryModel? get() = delivery

    // set while the details screen should reload the delivery when it is shown again
    val isRefreshPending: Boolean get() = busy

    fun setRefreshPending(pending: Boolean) {
        busy = pending
    }

    /* ---------- Tag state ---------- */

    private val _tagItems = MutableStateFlow<MutableList<DeliveryTagModel>>(ArrayList())
    /**
     * Read-only view of the tag list; rebuildTags empties the current list in place before it
     * assigns a fresh one.
     */
    val tagItemsState: StateFlow<List<DeliveryTagModel>> = _tagItems.asStateFlow()

    private val _tags = MutableLiveData<List<DeliveryTagModel>>()
    private val tags: LiveData<List<DeliveryTagModel>> = _tags

    /* ---------- One-shot UI events ---------- */

    private val _events = MutableLiveData<DeliveryUiEvent>()
    /**
     * Fed by postValue, so an observer sees only the latest value, and events posted in quick
     * succession before the main thread runs can collapse into the last one.
     */
    val events: LiveData<DeliveryUiEvent> = _events

    /* ---------- Selected tab ---------- */

    private val _tab = MutableLiveData(OrderTab.OVERVIEW)
    /**
     * Starts on OVERVIEW and changes only through selectTab.
     */
    val tab: LiveData<OrderTab> = _tab

    /* ---------- Init ---------- */

    init {
        // Fills the tags from the constructor's delivery so tagItemsState holds them before the
        // first read; with a null delivery the list stays empty.
        rebuildTags()
    }

    /* ---------- Intent handlers ---------- */

    private fun handleArrivalResponse(json: JSONObject?, toMerchant: Boolean, status: OrderStatus) {
        // Shared by both arrival calls: the caller supplies toMerchant and status (false with
        // ARRIVED_DELIVER, or true with ARRIVED_PICKUP), and the emitted ActionCompleted always
        // has isPickup false.
        DialogHelper.hideIndicator()
        try {
            // Success needs a successful field that is true. An errors object is turned into a
            // message on its own, and any other reply, null included, goes whole to
            // DeliveryUtils.getErrorMessage.
            if (json != null && json.has("successful") && json.getBoolean("successful")) {
                _events.postValue(
                    DeliveryUiEvent.ActionCompleted(
                        false, // isPickup
                        toMerchant, // toMerchant
                        /* newStatus */ status,
                    )
                )
            } else if (json != null && json.has("errors")) {
                showError(DeliveryUtils.getErrorMessage(json.getJSONObject("errors")))
            } else {
                showError(DeliveryUtils.getErrorMessage(json))
            }
        } catch (e: JSONException) {
            // A successful field that is not a boolean, or an errors field that is not an object,
            // lands here and shows the generic message.
            showError()
        }
    }

    /**
     * Shows a 15 second indicator, then calls arriveDelivery with the delivery id as a string, or
     * an empty string when delivery is null; the failure callback shows the generic toast.
     */
    fun markArrivedDelivery() {
        // built but not sent with the request
        val params = HashMap<String, String>()
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15)
        params["ids"] = "" + delivery?.id
        params["latitude"] = "" + CourierSession.getInstance().location?.latitude
        params["longitude"] = "" + CourierSession.getInstance().location?.longitude
        CourierApiClient.getInstance().arriveDelivery(delivery?.id?.toString() ?: "",
            object : Task() {
                override fun run() {
                    DialogHelper.hideIndicator()
                    // A tag that is not a JSONObject reaches handleArrivalResponse as null.
                    if (tag != null) {
                        handleArrivalResponse(tag as? JSONObject, false, OrderStatus.ARRIVED_DELIVER)
                    } else {
                        showError()
                    }
                }
            },
            object : Task() {
                override fun run() {
                    DialogHelper.hideIndicator()
                    showError()
                }
            })
    }

    /**
     * Same flow as markArrivedDelivery, but it goes through arrivePickup and reports toMerchant
     * true with ARRIVED_PICKUP.
     */
    fun markArrivedPickup() {
        // built but not sent with the request
        val params = HashMap<String, String>()
        DialogHelper.showIndicatorForSeconds("Updating Terms...", 15)
        params["ids"] = "" + delivery?.id?.toString()
        if (CourierSession.getInstance().location != null) {
            params["latitude"] = "" + CourierSession.getInstance().location.latitude
            params["longitude"] = "" + CourierSession.getInstance().location.longitude
        }
        CourierApiClient.getInstance().arrivePickup(delivery?.id?.toString() ?: "",
            object : Task() {
                override fun run() {
                    DialogHelper.hideIndicator()
                    if (tag != null) {
                        handleArrivalResponse(tag as? JSONObject, true, OrderStatus.ARRIVED_PICKUP)
                    } else {
                        showError()
                    }
                }
            },
            object : Task() {
                override fun run() {
                    DialogHelper.hideIndicator()
                    showError()
                }
            })
    }

    /**
     * "On my way" → posts the on-my-way status for the pickup ([n] true) or the delivery leg,
     * sets that leg's stop number to 0 (arming the awaiting-confirm latch when it was not 0)
     * and emits [DeliveryUiEvent.ActionCompleted].
     */
    fun markBrareRia(n: Boolean) {
        // Cleared before anything else, so a skipped or failed update leaves no latch from an
        // earlier call.
        awaitingConfirm = false
        viewModelScope.launch {
            val ll = currentLatLng()
            // With no usable location the coroutine returns quietly: no indicator, no request and
            // no toast.
            if (!LocationUtils.isValidLatLng(ll)) {
                return@launch
            }
            var id = ""
            DialogHelper.showIndicatorForSeconds("", 40)
            // With a null delivery the request is still sent, with an empty id.
            delivery?.let { id = it.id.toString() }
            // A null repository leaves r null, which ends in the generic toast below.
            val r = repository?.markBrareRia(n, id, ll!!)
            DialogHelper.hideIndicator()
            if (r != null) {
                when (r) {
                    is ApiResult.ApiSuccess -> {
                        val resp = r.data
                        if (resp != null && resp.isSuccess) {
                            // arm the awaiting-confirm latch unless the stop number is already 0
                            if (n) {
                                // Example: a pickupStopNumber of 3 arms the latch and then becomes
                                // 0, while one already 0 leaves the latch off; a null delivery
                                // also arms it.
                                if (!(delivery != null && delivery!!.pickupStopNumber == 0)) { // indicate we waiting
                                    awaitingConfirm = true
                                }
                                delivery?.pickupStopNumber = 0
                            } else {
                                if (!(delivery != null && delivery!!.deliveryStopNumber == 0)) { // indicate we waiting
                                    awaitingConfirm = true
                                }
                                delivery?.deliveryStopNumber = 0
                            }
                            // This event carries isPickup true, while markCollected sends false;
                            // toMerchant mirrors n.
                            _events.postValue(
                                DeliveryUiEvent.ActionCompleted(
                                    true, // isPickup
                                    n, // toMerchant
                                    /* newStatus */ if (n) OrderStatus.ON_MY_WAY_PICKUP else OrderStatus.ON_MY_WAY_DELIVERY,
                                )
                            )
                        } else
                            showError(r.errorMessage)
                    }

                    is ApiResult.ApiFailure ->
                        showError(r.errorMessage)

                    else ->
                        showError(null)
                }
            } else {
                showError()
            }
        }
    }

    /**
     * "Collected" / "Delivered" → posts the picked-up status for the pickup ([n] true) or the
     * delivery leg; when the awaiting-confirm latch is set, that leg's stop number becomes -2.
     */
    fun markCollected(n: Boolean) {
        viewModelScope.launch {
            // Same location guard as markBrareRia: with no usable location nothing is sent and
            // nothing is shown.
            val ll = currentLatLng()
            if (!LocationUtils.isValidLatLng(ll)) {
                return@launch
            }
            var id = ""
            DialogHelper.showIndicatorForSeconds("", 40)
            delivery?.let {
                id = it.id.toString()
            }
            val r = repository?.markPickedUp(n, id, ll!!)
            DialogHelper.hideIndicator()
            if (r != null) {
                when (r) {
                    is ApiResult.ApiSuccess -> {
                        val resp = r.data
                        if (resp != null && resp.isSuccess) {
                            if (n) {
                                // Example: after markBrareRia(true) moved pickupStopNumber from 3
                                // to 0 and armed the latch, a successful markCollected(true) sets
                                // it to -2; without the latch the number stays as it was.
                                if (awaitingConfirm) {
                                    delivery?.pickupStopNumber = -2
                                }
                            } else {
                                if (awaitingConfirm) {
                                    delivery?.deliveryStopNumber = -2
                                }
                            }
                            // Cleared only on success, so after a failed request the latch is
                            // still armed for a retry.
                            awaitingConfirm = false
                            // Reports PAID for the pickup leg and PICKED_UP for the delivery leg.
                            _events.postValue(
                                DeliveryUiEvent.ActionCompleted(
                                    false, // isPickup
                                    n, // toMerchant
                                    /* newStatus */ if (n) OrderStatus.PAID else OrderStatus.PICKED_UP,
                                )
                            )
                        } else
                            showError(r.errorMessage)
                    }
                    is ApiResult.ApiFailure ->
                        showError(r.errorMessage)
                    else ->
                        showError(null)
                }
            } else {
                showError()
            }
        }
    }

    /**
     * Reads the session's last known location; returns null when the session has none.
     */
    private fun currentLatLng(): LatLng? {
        val location = CourierSession.getInstance().location
        if (location != null) {
            return LatLng(location.latitude, location.longitude)
        }
        return null
    }

    /**
     * Reloads the delivery from the server, keeping the local batch flag and stop numbers,
     * rebuilds the tags and emits [DeliveryUiEvent.DeliveryUpdated] or
     * [DeliveryUiEvent.DeliveryNotUpdated]. An "error" field is shown as a toast.
     */
    fun refreshDelivery(shouldNotify: Boolean = true) {
        DialogHelper.showIndicatorForSeconds("", 20)
        // With a null delivery the id passed is null.
        CourierApiClient.getInstance().getDeliveryById(delivery?.id?.toString(),
            object : Task() {
                public override fun run() {
                    DialogHelper.hideIndicator()
                    if (this.tag != null) {
                        try {
                            val json = this.tag as JSONObject
                            if (json.has("delivery")) {
                                // The batch flag and both stop numbers are read from the old model
                                // so they can be copied onto the parsed one, overriding whatever
                                // the JSON set. Example: stops 0 and -2 before the reload stay 0
                                // and -2, and a null delivery before gives -1 for both.
                                val old = delivery?.isBatchPickUp ?: false
                                val pickStop = delivery?.pickupStopNumber
                                val delStop = delivery?.deliveryStopNumber
                                delivery = SBDeliveryModel(JsonObject(json.getJSONObject("delivery")))
                                delivery?.isBatchPickUp = old
                                delivery?.pickupStopNumber = pickStop ?: -1
                                delivery?.deliveryStopNumber = delStop ?: -1
                                // The tags are rebuilt because the flags they come from now belong
                                // to the new model.
                                rebuildTags()
                                // shouldNotify only picks which event is posted; the delivery is
                                // replaced and the tags rebuilt either way.
                                if (shouldNotify) {
                                    _events.postValue(DeliveryUiEvent.DeliveryUpdated.INSTANCE)
                                } else {
                                    _events.postValue(DeliveryUiEvent.DeliveryNotUpdated.INSTANCE)
                                }
                            } else if (json.has("error")) {
                                showError(json.getString("error"))
                            }
                        } catch (ignored: JSONException) {
                        }
                    } else {
                        showError("Unable to connect to server, please check your internet connection.")
                    }
                }
            })
    }

    fun setRouteDelivery(routeDelivery: SBDeliveryModel?) {
        // Replaces delivery without touching route or rebuilding the tags.
        delivery = routeDelivery
    }

    fun showError(err: String? = null) {
        // A null or empty message falls back to the generic text; the toast uses the session's
        // current activity as its context.
        var errMsg = "Something went wrong. Please try again!"
        if (err != null && err.isNotEmpty())
            errMsg = err
        Toast.makeText(
            CourierSession.getInstance().currentActivity,
            errMsg,
            Toast.LENGTH_LONG
        ).show()
    }

    fun updateDeliveryStatus(updatedStatus: Int) {
        // Calls undoArrivalStatus with the given status code behind a 10 second indicator.
        DialogHelper.showIndicatorForSeconds("Updating delivery status...", 10)
        CourierApiClient.getInstance().undoArrivalStatus(delivery?.id?.toString(),
            updatedStatus,
            object : Task() {
                override fun run() {
                    DialogHelper.hideIndicator()
                    if (tag != null) {
                        try {
                            // A tag that is not a JSONObject ends in the generic toast.
                            val response = tag as? JSONObject
                            if (response != null) {
                                if (response.has("error")) {
                                    showError(response.getString("error"))
                                }
                                else {
                                    // Posts ScanShortcode only when the delivery's run has a
                                    // shortcode, prefixed with SCAN_SHORTCODE_KEY, and then
                                    // reloads through refreshDelivery, whose own request later
                                    // posts DeliveryUpdated.
                                    if (delivery != null && delivery?.run != null && delivery?.run?.shortcode != null){
                                        val shortcode = AppConstants.SCAN_SHORTCODE_KEY + delivery?.run?.shortcode
                                        _events.postValue(DeliveryUiEvent.ScanShortcode(shortcode))
                                    }
                                    refreshDelivery()
                                }
                            } else {
                                showError()
                            }
                        } catch (e: JSONException) {
                            showError()
                        }
                    } else {
                        showError("Unable to connect to server, please check your internet connection.")
                    }
                }
            })
    }

    fun selectTab(id: Int) {
        // Maps a tab code to its OrderTab, and unknown codes leave the tab as it is; because it
        // sets value directly, it must be called on the main thread.
        when (id) {
            OrderTab.OVERVIEW.code -> _tab.value = OrderTab.OVERVIEW
            OrderTab.PICKUP.code -> _tab.value = OrderTab.PICKUP
            OrderTab.DELIVERY.code -> _tab.value = OrderTab.DELIVERY
            else -> {}
        }
    }

    fun rebuildTags() {
        // Emptying the old list in place means anything still holding the previous value sees it
        // empty.
        _tagItems.value.clear()
        val tags = ArrayList<DeliveryTagModel>()
        delivery?.let { delivery ->
            // leave unattended
            val leaveUnattended = if (delivery.isLeave_unattended)
                DeliveryTagModel(
                    /* tagText */ IssueTag.YES_ATL.label,
                    /* onClickListener */ ::onDeliveryTagClicked
                )
            else
                DeliveryTagModel(
                    /* tagText */ IssueTag.NO_ATL.label,
                    /* onClickListener */ ::onDeliveryTagClicked
                )


            // leave unattended
            tags.add(leaveUnattended)
            if (delivery.isFragile) {
                tags.add(
                    DeliveryTagModel(
                        /* tagText */ IssueTag.FRAGILE.label,
                        /* onClickListener */ ::onDeliveryTagClicked
                    )
                )
            }
            // alcohol
            if (delivery.isAlcohol) {
                tags.add(
                    DeliveryTagModel(
                        /* tagText */ IssueTag.ALCOHOL.label,
                        /* onClickListener */ ::onDeliveryTagClicked
                    )
                )
            }
            // age restricted
            if (delivery.isAgeRestricted) {
                tags.add(
                    DeliveryTagModel(
                        /* tagText */ IssueTag.AGE_RESTRICTED.label,
                        /* onClickListener */ ::onDeliveryTagClicked
                    )
                )
            }
            // The isCheck_id flag is shown as the SPECIFIED_RECIPIENT tag.
            if (delivery.isCheck_id) {
                tags.add(
                    DeliveryTagModel(
                        /* tagText */ IssueTag.SPECIFIED_RECIPIENT.label,
                        /* onClickListener */ ::onDeliveryTagClicked
                    )
                )
            }
            if (delivery.isSecureHandover) {
                tags.add(
                    DeliveryTagModel(
                        /* tagText */ IssueTag.SECURE_HANDOVER.label,
                        /* onClickListener */ ::onDeliveryTagClicked
                    )
                )
            }
        }
        // A null delivery yields an empty list, so no tags are shown.
        _tagItems.value = tags
    }

    /**
     * Every tag uses this handler, and tapping one posts its own label as a ShowMessage event.
     */
    private fun onDeliveryTagClicked(label: String) {
        _events.postValue(DeliveryUiEvent.ShowMessage(label))
    }


    /**
     * "Has delivery items" rule: false only when the delivery has an empty item list.
     */
    fun hasDeliveryItems(): Boolean {
        // Example: a null delivery or a null item list gives true, and only a non-null empty list
        // gives false.
        return !(delivery != null && delivery!!.deliveryItems != null && delivery!!.deliveryItems!!.isEmpty())
    }

    fun emitClose() {
        _events.postValue(DeliveryUiEvent.Close.INSTANCE)
    }

    /**
     * Returns false when delivery is null.
     */
    val isFutureJob: Boolean
        get() = delivery?.isFuture_job ?: false

    private class DeliveryViewModelFactory(
        private val app: Application,
        private val model: SBDeliveryModel?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and casts the new DeliveryViewModel2 to T, so this factory must
            // only be asked for this class; each call builds a fresh LocationProvider service and
            // a repository running on Dispatchers.IO.
            val provider = LocationProvider.createService(app)
            return DeliveryViewModel2(
                app,
                model,
                DeliveryRepository(provider, Dispatchers.IO)
            ) as T
        }
    }
}
