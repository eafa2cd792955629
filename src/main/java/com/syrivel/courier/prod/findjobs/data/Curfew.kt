/*
 * Holds a named time window whose start and finish Gson parses into Date values; every field may
 * be null.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class Curfew(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("start")
    val start: Date? = null,
    @SerializedName("finish")
    val finish: Date? = null,
)
