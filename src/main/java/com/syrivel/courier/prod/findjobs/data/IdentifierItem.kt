package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2

/**
 * Every field is optional with a default, so a payload without the channel key still parses.
 */
@Keep
data class IdentifierItem(
    @c_2("channel") val channel: String? = null,
)
