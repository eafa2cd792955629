/*
 * Holds the optional channel string read from a JSON identifier object.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentifierItem(
    @SerializedName("channel") val channel: String? = null,
)
