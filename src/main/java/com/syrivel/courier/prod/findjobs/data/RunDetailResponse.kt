/*
 * Parses a run detail payload: the run plus its list of deliveries, either one null when missing.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RunDetailResponse(
    @SerializedName("run") val run: RunItem? = null,
    @SerializedName("deliveries")
    val deliveries: List<DeliveriesItem>? = null
)
