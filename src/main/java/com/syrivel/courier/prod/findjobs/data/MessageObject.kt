package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2

/**
 * A message carries either a delivery or a run; absent keys stay null.
 */
@Keep
data class MessageObject(
    @c_2("delivery") val delivery: DeliveriesItem? = null,

    @c_2("run") val run: RunItem? = null,
)
