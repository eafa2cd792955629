/*
 * Declares Retrofit calls that move a delivery into, or back out of, the on-way-to-pickup and
 * on-way-to-drop-off states. Each one POSTs to a path built from the delivery id and sends the
 * given latitude and longitude as query strings. The Continuation parameter makes each a Kotlin
 * suspend call that returns the raw Response wrapping BaseResponse.
 */
package app.network.api;

import com.syrivel.courier.prod.findjobs.data.BaseResponse;

import retrofit2.Response;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface DeliveryStatusApi {
    @POST("1/deliveries/{DELIVERY_ID}/on_way_to_pick_up")
    Object markOnWayToPickUp(@Path("DELIVERY_ID") String deliveryId, @Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Each undo endpoint mirrors its forward call with the same parameters.
     */
    @POST("1/deliveries/{DELIVERY_ID}/undo_on_way_to_pick_up")
    Object undoOnWayToPickUp(@Path("DELIVERY_ID") String deliveryId, @Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<BaseResponse>> continuation);

    @POST("1/deliveries/{DELIVERY_ID}/on_way_to_drop_off")
    Object markOnWayToDropOff(@Path("DELIVERY_ID") String deliveryId, @Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<BaseResponse>> continuation);

    @POST("1/deliveries/{DELIVERY_ID}/undo_on_way_to_drop_off")
    Object undoOnWayToDropOff(@Path("DELIVERY_ID") String deliveryId, @Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<BaseResponse>> continuation);
}
