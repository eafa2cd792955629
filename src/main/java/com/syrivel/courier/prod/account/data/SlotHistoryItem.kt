/*
 * Holds one past job slot as Gson reads it from JSON: the SlotItem fields, plus when the slot was
 * delivered, failed or cancelled, the cancel reason, its surcharges and its final price string.
 */
package com.syrivel.courier.prod.account.data

import androidx.annotation.Keep
import com.syrivel.courier.prod.findjobs.data.SlotItem
import com.syrivel.courier.prod.findjobs.data.Surcharges
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class SlotHistoryItem(
    @SerializedName("delivered_at")
    var deliveredAt: Date?,
    @SerializedName("failed_at")
    var failedAt: Date?,
    @SerializedName("cancelled_at")
    var cancelledAt: Date?,
    @SerializedName("cancel_reason")
    var cancelReason: String?,
    @SerializedName("surcharges")
    val surcharges: Surcharges? = null,
    @SerializedName("slot_price")
    val slotFinalPrice: String? = null
) :
    SlotItem()
