package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2

/**
 * Declare all fields as optional and provide with default values
 *
 */
@Keep
data class DeliverySurcharge(
    @c_2("fuel_surcharge_courier")
    val fuelSurchargeCourier: String? = null,

    @c_2("cbd_courier")
    val cbdCourier: String? = null,

    @c_2("multiple_items_courier")
    val multipleItemsCourier: String? = null
)
