/*
 * Job history reply parsed by Gson, holding delivery, run and slot history lists plus error text
 * from the "error" and "errors" keys.
 */
package com.syrivel.courier.prod.account.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class JobHistoryResponse(
    @c_2("deliveries") var deliveries:List<DeliveryHistoryItem>?=null,
    @c_2("runs") var runs: List<RunHistoryItem>?=null,
    @c_2("slots") var slots: List<SlotHistoryItem>?=null,
    @c_2("error") var error:String?,
    @c_2("errors") var errorMessage:String?
)
