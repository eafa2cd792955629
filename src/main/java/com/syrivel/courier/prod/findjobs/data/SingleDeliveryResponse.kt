package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2

/**
 * The payload sits under the message key; a missing key leaves message null.
 */
@Keep
data class SingleDeliveryResponse(
    @c_2("message")
    val message: MessageObject? = null
)
