/*
 * Carries a Gson-parsed slot together with an optional error text.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcceptSlotResponse(
    @SerializedName("slot")
    var slot: SlotItem,
    @SerializedName("error")
    var error: String?,
) {
    /**
     * Returns error as it is, with no fallback.
     */
    val errorMessage: String?
        get() = error
}
