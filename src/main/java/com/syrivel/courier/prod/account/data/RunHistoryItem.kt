/*
 * Run history entry that Gson fills from JSON. It adds a slot id, delivered, failed and cancelled
 * timestamps, and a cancel reason to RunItem.
 */
package com.syrivel.courier.prod.account.data

import androidx.annotation.Keep

import com.syrivel.courier.prod.findjobs.data.RunItem

import com.google.gson.annotations.SerializedName as c_2

import java.util.Date

@Keep
data class RunHistoryItem(
    @c_2("slot_id") var slotId: Int?,
    @c_2("delivered_at") var deliveredAt: Date?,
    @c_2("failed_at") var failedAt:Date?,
    @c_2("cancelled_at") var cancelledAt: Date?,
    @c_2("cancel_reason") var cancelReason:String?
) : RunItem()
