/*
 * Describes a time slot parsed from JSON, with start and end dates, endpoints, coordinates,
 * business name and fee description strings. It extends DeliveriesItem, so slots can share lists
 * with deliveries and runs.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only startTime is a var and can be changed after parsing. Some property names differ from their
 * keys; for example, courierFeeMin reads courier_fee_pay_range.
 */
@Keep
open class SlotItem(
    @SerializedName("start_time") var startTime: Date? = null,
    @SerializedName("end_time") val endTime: Date? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("courier_fee_pay_range") val courierFeeMin: String? = null,
    @SerializedName("courier_fee_card_description") val courierFeeDescription: String? = null,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("courier_fee_pickup_window_description") val pickupWindowDescription: String? = null,
    @SerializedName("courier_fee_stop_description") val stopOrDeliveriesCount: String? = null,
    @SerializedName("courier_fee_duration_description") val durationDescription: String? = null,
    @SerializedName("event_day") val eventDay: String? = null,
    @SerializedName("faq_url") val faqUrl: String? = null
) : DeliveriesItem()
