/*
 * Wraps a job-list reply: the blocks key fills slots, and runs and deliveries are filled alongside
 * it. Each list is null when its key is absent. Two separate error strings are kept.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeliveriesResponse(
    @SerializedName("blocks") val slots: List<SlotItem>? = null,
    @SerializedName("runs") val runs: List<RunItem>? = null,
    @SerializedName("deliveries") val deliveries: List<DeliveriesItem>? = null,
    @SerializedName("error") var error: String?,
    @SerializedName("errors") var errorMessage: String?,
)
