package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extra amounts paid to the courier on a delivery, run or slot; each is a decimal amount as a
 * string, null when it does not apply.
 */
@Keep
data class Surcharges(
    @SerializedName("delivery_price_increase")
    val deliveryPriceIncrease: String? = null,

    @SerializedName("wait_time_increase")
    val waitTimeIncrease: String? = null,

    @SerializedName("wait_time_increase_pick_up")
    val waitTimeIncreasePickUp: String? = null,

    @SerializedName("wait_time_increase_drop_off")
    val waitTimeIncreaseDropOff: String? = null,

    @SerializedName("cbd_courier")
    val cbdCourier: String? = null,

    @SerializedName("multiple_items_courier")
    val multipleItemsCourier: String? = null,

    @SerializedName("dg_courier")
    val dgCourier: String? = null,

    @SerializedName("fuel_surcharge_courier")
    val fuelSurchargeCourier: String? = null
) : Serializable
