/*
 * Wraps three ApiService calls in runOnIo from ApiRepository, which is given the injected
 * dispatcher, and returns each result as an ApiResult. When api is null, no request runs and every
 * method returns the same fixed ApiFailure. Coordinates are always sent as strings.
 */
package route

import api.ApiService
import com.google.android.gms.maps.model.LatLng
import com.syrivel.courier.prod.account.data.JobHistoryResponse
import com.syrivel.courier.prod.account.data.PrefWeekHoursResponse
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import network.ApiRepository
import network.ApiResult

class RouteRepository(
    private val api: ApiService?,
    ioDispatcher: CoroutineDispatcher,
) : ApiRepository(ioDispatcher) {
    /**
     * With no api the call never runs and returns an ApiResult.ApiFailure with a fixed message
     * instead of throwing.
     */
    suspend fun requestRoute(origin: LatLng, date: String): ApiResult<JobHistoryResponse> =
        api?.let { routeApi ->
            runOnIo {
                routeApi.fetchJobHistory(
                    date = date,
                    latitude = origin.latitude.toString(),
                    longitude = origin.longitude.toString()
                )
            }
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")

    /**
     * A null latLng sends empty strings for both latitude and longitude, not a failure.
     */
    suspend fun requestAddress(latLng: LatLng?): ApiResult<PrefWeekHoursResponse> {
        return api?.let { routeApi ->
            runOnIo {
                val latitude: String = latLng?.latitude?.toString() ?: ""
                val longitude: String = latLng?.longitude?.toString() ?: ""
                routeApi.fetchWeekHours(latitude = latitude, longitude = longitude)
            }
        }
            ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    suspend fun submitUpdate(
        estimation: Int,
        days: List<Int>,
        location: LatLng?,
    ): ApiResult<BaseResponse> {
        return api?.let { routeApi ->
            runOnIo {
                // A null location sends empty strings for both coordinates.
                val latitude: String = location?.latitude?.toString() ?: ""
                val longitude: String = location?.longitude?.toString() ?: ""
                // days goes out as Kotlin's list toString, so listOf(1, 3) is sent as "[1, 3]".
                routeApi.saveWeekHours(estimation, days.toString(), latitude = latitude, longitude = longitude)
            }
        }
            ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }
}
