package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Declare all fields as optional and provide with default values
 *
 */
@Keep
data class DeliverySurcharge(
    @SerializedName("fuel_surcharge_courier")
    val fuelSurchargeCourier: String? = null,

    @SerializedName("cbd_courier")
    val cbdCourier: String? = null,

    @SerializedName("multiple_items_courier")
    val multipleItemsCourier: String? = null
)
