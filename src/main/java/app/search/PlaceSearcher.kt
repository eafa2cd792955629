/*
 * Runs place lookups through an optional ApiService inside the inherited runOnIo helper, turning
 * an optional LatLng into latitude and longitude strings. search and searchOnline share this path
 * and differ only in the service method called; both fall back to one fixed ApiFailure.
 */
package app.search

import api.ApiService
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import network.ApiRepository
import network.ApiResult

class PlaceSearcher(
    private val repository: ApiService?,
    ioDispatcher: CoroutineDispatcher,

    ) : ApiRepository(ioDispatcher) {
    suspend fun search(query: String, location: LatLng?): ApiResult<*> {
        repository?.let { repo ->
            val result = runOnIo {
                // Without a location, both coordinates stay null and are passed on as null.
                val latitude = location?.let { location.latitude.toString() }
                val longitude = location?.let {
                    location.longitude.toString()
                }
                // The second parameter is left at its default value
                repo.lookup(
                    query,
                    latitude = latitude,
                    longitude = longitude
                )
            }
            // A non-null result returns straight out of search; a null result, or a missing
            // repository, falls through to the failure below.
            result?.let { return result }
        }
        return ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    suspend fun searchOnline(query: String, location: LatLng?): ApiResult<*> {
        repository?.let { repo ->
            val result = runOnIo {
                val latitude = location?.let { location.latitude.toString() }
                val longitude = location?.let {
                    location.longitude.toString()
                }
                // Arguments are passed by position here, unlike the named ones in search.
                repo.lookupOnline(
                    query,
                    latitude,
                    longitude
                )
            }
            result?.let { return result }
        }
        return ApiResult.ApiFailure("Something went wrong. Please try again later")
    }
}
