package app.places

import api.ApiService
import com.google.android.gms.maps.model.LatLng
import network.ApiResult
import network.ApiRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Repository that forwards place queries to the [ApiService].
 *
 * Every call goes through [safeCall]. When no service is available, or the call yields no
 * result, an [ApiResult.ApiFailure] with a generic message is returned instead.
 *
 * @param service The [ApiService] instance used to perform the calls; may be null.
 * @param ioDispatcher The coroutine dispatcher handed to the base repository.
 */
class PlacesRepository(
    private val service: ApiService?,
    ioDispatcher: CoroutineDispatcher
) : ApiRepository(ioDispatcher) {

    /**
     * Looks up places for a query with optional coordinates.
     *
     * @param query The text to search for.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun findPlaces(
        query: String,
        location: LatLng?
    ): ApiResult<*> {
        // The property is copied into a local so that it can be smart-cast to non-null inside the
        // safeCall lambda. When no service was supplied, the method returns here and safeCall
        // never runs.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        // safeCall may yield null. That null gets the same failure message as a missing service,
        // so callers cannot tell the two cases apart by the result alone.
        return runOnIo {
            // Coordinates go out as Double.toString() text, e.g. 37.4219983 becomes "37.4219983".
            // Magnitudes below 0.001 use exponent form, e.g. 0.00001 becomes "1.0E-5", so the
            // service receives that text as is.
            placesService.findPlaces(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * Looks up places matching a free-text query with optional coordinates.
     *
     * @param query The free-text query to search for.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun findPlacesByText(
        query: String,
        location: LatLng?
    ): ApiResult<*> {
        // Same null-service fallback as findPlaces, returning the same generic message.
        val placesService = service ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        // A null from safeCall maps to the same failure as a missing service.
        return runOnIo {
            placesService.findPlacesByText(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * location is non-null here, so both coordinates are always sent, unlike findPlaces where they
     * may be null.
     */
    suspend fun fetchNearbyPlaces(query: String, location: LatLng): ApiResult<*> {
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            placesService.fetchNearbyPlaces(
                query = query,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * location is required, so latitude and longitude are always present in the request.
     */
    suspend fun fetchPlaceDetails(query: String, location: LatLng): ApiResult<*> {
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            placesService.fetchPlaceDetails(
                query = query,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchRoute(query: String, location: LatLng?): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // With a null location, both latitude and longitude are null, never just one of them.
            placesService.fetchRoute(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchTraffic(query: String, location: LatLng?): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // With a null location, both latitude and longitude are null, never just one of them.
            placesService.fetchTraffic(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param location Coordinates included in the request.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchWeather(query: String, location: LatLng): ApiResult<*> {
        // location is non-null, so weather requests always carry both coordinates.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            placesService.fetchWeather(
                query = query,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchStreetView(query: String, location: LatLng?): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // With a null location, both latitude and longitude are null, never just one of them.
            placesService.fetchStreetView(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * Looks up an address for the supplied coordinates.
     *
     * @param location Coordinates sent to the service.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchAddressFor(location: LatLng): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // No query is sent, only the two coordinate strings built from location.
            placesService.fetchAddressFor(
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchElevation(query: String, location: LatLng?): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // With a null location, both latitude and longitude are null, never just one of them.
            placesService.fetchElevation(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param location Optional coordinates; when null, latitude and longitude are sent as null.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchDirections(query: String, location: LatLng?): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // With a null location, both latitude and longitude are null, never just one of them.
            placesService.fetchDirections(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * Looks up a place by its identifier.
     *
     * @param placeId The place identifier sent to the service.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchPlaceById(placeId: String): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // placeId is passed through unchanged. Empty or blank ids are not checked here.
            placesService.fetchPlaceById(placeId)
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * Looks up places near the given coordinates.
     *
     * @param query The search keyword.
     * @param location The central point around which to search.
     * @param hasRadius Selects which of the two service calls is used.
     * @param searchRadius The search radius, passed to either service call.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchNearby(
        query: String,
        location: LatLng,
        hasRadius: Boolean,
        searchRadius: Int
    ): ApiResult<*> {
        // A null service returns the failure before either radius branch is reached.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // hasRadius only chooses which service call is made. searchRadius is sent in both
            // branches, so it is never dropped when hasRadius is false.
            if (hasRadius) {
                placesService.fetchNearbyWithRadius(
                    query = query,
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString(),
                    radius = searchRadius
                )
            } else {
                // This branch passes the same query, coordinates and radius as the one above. Only
                // the service method differs.
                placesService.fetchNearby(
                    query = query,
                    latitude = location.latitude.toString(),
                    longitude = location.longitude.toString(),
                    radius = searchRadius
                )
            }
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }

    /**
     * @param query The query string sent to the service.
     * @param zoom The integer value sent along with the query.
     * @param location Coordinates included in the request.
     * @return The service result, or [ApiResult.ApiFailure] if there is none.
     */
    suspend fun fetchTiles(query: String, zoom: Int, location: LatLng): ApiResult<*> {
        // A null service returns the failure before any call is attempted.
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            // zoom is forwarded as the Int it was given, with no range check. The coordinates are
            // always sent because location is non-null.
            placesService.fetchTiles(
                query = query,
                zoom = zoom,
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
        } ?: ApiResult.ApiFailure("Something went wrong. Please try again later")
    }


    suspend fun fetchDeliveryDetail(query: String, location: LatLng?): ApiResult<*> {
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            placesService.fetchDeliveryDetail(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        }
    }

    suspend fun fetchRunDetail(query: String, location: LatLng?): ApiResult<*> {
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            placesService.fetchRunDetail(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        }
    }

    /**
     * Accepts the slot with id query for the courier at location.
     */
    suspend fun fetchPlaceById(query: String, location: LatLng?): ApiResult<*> {
        val placesService = service
            ?: return ApiResult.ApiFailure("Something went wrong. Please try again later")

        return runOnIo {
            placesService.acceptSlot(
                query = query,
                latitude = location?.latitude?.toString(),
                longitude = location?.longitude?.toString()
            )
        }
    }
}
