/*
 * Holds pickup and delivery ETAs as unparsed strings next to integer positions. Each value is null
 * when its JSON key is missing.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryEtas(
    @SerializedName("delivery_position")
    val deliveryPosition: Int? = null,
    @SerializedName("pickup_position")
    val pickupPosition: Int? = null,
    @SerializedName("delivery_eta")
    val deliveryEta: String? = null,
    @SerializedName("pickup_eta")
    val pickupEta: String? = null
)
