package route

import com.google.android.gms.maps.model.LatLng
import data.ApiResult
import data.BaseRepository
import delivery.UpdateRequest
import kotlinx.coroutines.CoroutineDispatcher
import network.RouteApi

class RouteRepository(
    private val api: RouteApi?,
    ioDispatcher: CoroutineDispatcher,
) : BaseRepository(ioDispatcher) {
    /**
     * With no api the call never runs and returns an ApiResult.Error with a fixed message instead
     * of throwing.
     */
    suspend fun requestRoute(origin: LatLng, destination: String): ApiResult<RouteResponse> =
        api?.let { routeApi ->
            execute {
                routeApi.fetchRoute(
                    destination = destination,
                    latitude = origin.latitude.toString(),
                    longitude = origin.longitude.toString()
                )
            }
        } ?: ApiResult.Error("Something went wrong. Please try again later")

    suspend fun requestAddress(latLng: LatLng?): ApiResult<AddressResponse> {
        return api?.let { routeApi ->
            execute {
                // A null location is sent as empty coordinate strings rather than aborting the
                // request.
                val latitude: String = latLng?.latitude?.toString() ?: ""
                val longitude: String = latLng?.longitude?.toString() ?: ""
                routeApi.fetchAddress(latitude = latitude, longitude = longitude)
            }
        }
            ?: ApiResult.Error("Something went wrong. Please try again later")
    }

    suspend fun submitUpdate(
        deliveryState: Int,
        ids: ArrayList<String>,
        location: LatLng?,
    ): ApiResult<StatusUpdateResponse> {
        return api?.let { routeApi ->
            execute {
                // Missing location becomes empty latitude and longitude strings, so the update is
                // still sent.
                val latitude: String = location?.latitude?.toString() ?: ""
                val longitude: String = location?.longitude?.toString() ?: ""
                // The same status applies to every id in the list.
                val request: UpdateRequest = UpdateRequest(ids = ids, status = deliveryState)

                routeApi.submitUpdate(request = request, latitude = latitude, longitude = longitude)
            }
        }
            ?: ApiResult.Error("Something went wrong. Please try again later")
    }
}
