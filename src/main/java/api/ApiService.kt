package api

import com.syrivel.courier.prod.findjobs.data.AcceptSlotResponse
import com.syrivel.courier.prod.findjobs.data.BaseResponse
import com.syrivel.courier.prod.findjobs.data.DeliveriesResponse
import com.syrivel.courier.prod.findjobs.data.DeliveryDetailResponse
import com.syrivel.courier.prod.findjobs.data.RunDetailResponse
import com.syrivel.courier.prod.findjobs.data.TokenResponse
import com.syrivel.courier.prod.account.data.JobHistoryResponse
import com.syrivel.courier.prod.account.data.PrefWeekHoursResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The courier API's job endpoints (relative to ApiConfig.apiUrl), as PlacesRepository calls them.
 * query is the job, run, slot or offer id the call is about; latitude and longitude are the
 * courier's position as decimal strings (null when unknown). Built by network.LocationProvider.
 */
interface ApiService {

    /** Jobs, runs and slots on offer near the courier (Find Jobs). */
    @GET("jobs/available")
    suspend fun fetchAddressFor(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<DeliveriesResponse>

    /** One delivery on offer, with its details. */
    @GET("jobs/deliveries/{id}")
    suspend fun fetchDeliveryDetail(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<DeliveryDetailResponse>

    /** One run on offer with its deliveries. */
    @GET("jobs/runs/{id}")
    suspend fun fetchRunDetail(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<RunDetailResponse>

    /** The courier has arrived at an accepted slot's pickup (the trip detail's "I've arrived"). */
    @POST("slots/{id}/arrive")
    suspend fun lookup(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Undoes a slot's arrival. */
    @POST("slots/{id}/undo_arrive")
    suspend fun lookupOnline(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Accept a delivery for now. */
    @POST("jobs/deliveries/{id}/assign")
    suspend fun fetchRoute(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Accept a run for now. */
    @POST("jobs/runs/{id}/assign")
    suspend fun fetchTraffic(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Accept a delivery for later (scheduled). */
    @POST("jobs/deliveries/{id}/schedule")
    suspend fun fetchNearbyPlaces(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Accept a run for later (scheduled). */
    @POST("jobs/runs/{id}/schedule")
    suspend fun fetchPlaceDetails(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Accept an exclusive job offer of a delivery. */
    @POST("job_offers/deliveries/{id}/accept")
    suspend fun findPlaces(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Accept an exclusive job offer of a run. */
    @POST("job_offers/runs/{id}/accept")
    suspend fun findPlacesByText(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** Decline an exclusive job offer. */
    @POST("job_offers/{id}/decline")
    suspend fun fetchStreetView(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** The delivery behind an exclusive job offer. */
    @GET("job_offers/{id}")
    suspend fun fetchElevation(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<DeliveryDetailResponse>

    /** The run behind an exclusive job offer. */
    @GET("job_offers/{id}/run")
    suspend fun fetchDirections(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<RunDetailResponse>

    /** Jobs on offer for one day (query: the day, yyyy-MM-dd). */
    @GET("jobs/available")
    suspend fun fetchWeather(
        @Query("date") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<DeliveriesResponse>

    /** Give back an assigned delivery (radius: the reason code). */
    @POST("deliveries/{id}/unassign")
    suspend fun fetchNearby(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("reason_code") radius: Int
    ): Response<BaseResponse>

    /** Give back an exclusively offered delivery (radius: the reason code). */
    @POST("deliveries/{id}/unassign?exclusive=true")
    suspend fun fetchNearbyWithRadius(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("reason_code") radius: Int
    ): Response<BaseResponse>

    /** Give back an assigned run (zoom: the reason code). */
    @POST("runs/{id}/unassign")
    suspend fun fetchTiles(
        @Path("id") query: String,
        @Query("reason_code") zoom: Int,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>

    /** A one-time sign-in token for the web page that then runs post_action. */
    @GET("one_time_token")
    suspend fun fetchPlaceById(
        @Query("post_action") placeId: String
    ): Response<TokenResponse>

    /** Accept a slot (a block of time). */
    @POST("slots/{id}/accept")
    suspend fun acceptSlot(
        @Path("id") query: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<AcceptSlotResponse>

    /** The courier's finished, failed and cancelled jobs of one day (date: dd/MM/yyyy). */
    @GET("couriers/history")
    suspend fun fetchJobHistory(
        @Query("date") date: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<JobHistoryResponse>

    /** The week-hour options: the work days and the weekly hour ranges to choose from. */
    @GET("signup_options")
    suspend fun fetchWeekHours(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<PrefWeekHoursResponse>

    /** Saves the courier's estimated weekly hours and preferred work days (indices into the options, as "[0, 2]"). */
    @FormUrlEncoded
    @PATCH("couriers")
    suspend fun saveWeekHours(
        @Field("estimated_weekly_hours") estimation: Int,
        @Field("preferred_work_days") days: String,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): Response<BaseResponse>
}
