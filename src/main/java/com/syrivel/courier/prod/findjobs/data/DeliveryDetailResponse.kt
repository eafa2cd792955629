/*
 * Wraps one delivery under the delivery key, which stays null if absent.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryDetailResponse(
    @SerializedName("delivery") val delivery: DeliveriesItem? = null
)
