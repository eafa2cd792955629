/*
 * Wraps a JSON message carrying a delivery, a run, or neither; absent keys stay null.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageObject(
    @SerializedName("delivery") val delivery: DeliveriesItem? = null,

    @SerializedName("run") val run: RunItem? = null,
)
