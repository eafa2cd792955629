/*
 * Wraps the optional DeliveryStatusApi and hands each status call to the inherited runOnIo, which
 * is built with the given dispatcher; the result comes back as an ApiResult. Both methods choose
 * between the pickup and the drop-off endpoint with a single flag.
 */
package app.network.api

import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import network.ApiRepository
import network.ApiResult

/**
 * Delivery status calls of the delivery detail screen ([DeliveryStatusApi]): "on my way" to the
 * pickup or the drop-off, and their undo. Each call sends the courier's position.
 * With no api the call is not made and an [ApiResult.ApiFailure] is returned.
 */
class DeliveryRepository(
    private val api: DeliveryStatusApi?,
    ioDispatcher: CoroutineDispatcher,
) : ApiRepository(ioDispatcher) {

    /** On my way to the pickup ([toPickup] true) or to the drop-off. */
    suspend fun markBrareRia(toPickup: Boolean, id: String, latLng: LatLng): ApiResult<BaseResponse> {
        // With no api, the method returns before runOnIo, so no request is made and no dispatcher
        // switch happens.
        val service = api ?: return ApiResult.ApiFailure(NO_SERVICE)
        // Coordinates are sent as Double.toString text, so 51.5 becomes "51.5".
        val lat = latLng.latitude.toString()
        val lng = latLng.longitude.toString()
        return runOnIo {
            if (toPickup) service.markOnWayToPickUp(id, lat, lng)
            else service.markOnWayToDropOff(id, lat, lng)
        }
    }

    /** Undoes the on-my-way status of the pickup ([toPickup] true) or of the drop-off leg. */
    suspend fun markPickedUp(toPickup: Boolean, id: String, latLng: LatLng): ApiResult<BaseResponse> {
        // This has the same shape as markBrareRia but calls the undo endpoints.
        val service = api ?: return ApiResult.ApiFailure(NO_SERVICE)
        val lat = latLng.latitude.toString()
        val lng = latLng.longitude.toString()
        return runOnIo {
            if (toPickup) service.undoOnWayToPickUp(id, lat, lng)
            else service.undoOnWayToDropOff(id, lat, lng)
        }
    }

    private companion object {
        /**
         * This user-facing message is returned whenever api is null.
         */
        const val NO_SERVICE = "Something went wrong. Please try again later"
    }
}
