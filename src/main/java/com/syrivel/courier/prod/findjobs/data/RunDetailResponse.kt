package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2

/**
 * Run and deliveries are nullable, so a missing list must be treated as empty by callers.
 */
@Keep
data class RunDetailResponse(
    @c_2("run") val run: RunItem? = null,
    @c_2("deliveries")
    val deliveries: List<DeliveriesItem>? = null
)
