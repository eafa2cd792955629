/*
 * Top-level response whose message key holds a delivery or run wrapper.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SingleDeliveryResponse(
    @SerializedName("message")
    val message: MessageObject? = null
)
