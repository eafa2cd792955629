package app.network.api;

import com.syrivel.courier.prod.findjobs.data.BaseResponse;

import mk.i0_2;

import qk.n_2;
import qk.s_2;
import qk.t_2;

import ri.d_2;

/**
 * Each call sends the courier's current position as latitude and longitude query values, both
 * passed as strings, with the delivery id filled into the path.
 */
public interface DeliveryStatusApi {
    @n_2("1/deliveries/{DELIVERY_ID}/on_way_to_pick_up")
    Object markOnWayToPickUp(@s_2("DELIVERY_ID") String deliveryId, @t_2("latitude") String latitude, @t_2("longitude") String longitude, d_2<? super i0_2<BaseResponse>> continuation);

    /**
     * Each undo endpoint reverses the status set by the matching mark call and takes the same
     * delivery id and position arguments.
     */
    @n_2("1/deliveries/{DELIVERY_ID}/undo_on_way_to_pick_up")
    Object undoOnWayToPickUp(@s_2("DELIVERY_ID") String deliveryId, @t_2("latitude") String latitude, @t_2("longitude") String longitude, d_2<? super i0_2<BaseResponse>> continuation);

    @n_2("1/deliveries/{DELIVERY_ID}/on_way_to_drop_off")
    Object markOnWayToDropOff(@s_2("DELIVERY_ID") String deliveryId, @t_2("latitude") String latitude, @t_2("longitude") String longitude, d_2<? super i0_2<BaseResponse>> continuation);

    @n_2("1/deliveries/{DELIVERY_ID}/undo_on_way_to_drop_off")
    Object undoOnWayToDropOff(@s_2("DELIVERY_ID") String deliveryId, @t_2("latitude") String latitude, @t_2("longitude") String longitude, d_2<? super i0_2<BaseResponse>> continuation);
}
