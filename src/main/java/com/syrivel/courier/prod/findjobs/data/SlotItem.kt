package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2
import java.util.Date

/**
 * Also a DeliveriesItem for mixed lists. startTime is var so it can be reassigned after parsing;
 * courierFeeMin holds the whole pay range string, not a minimum.
 */
@Keep
open class SlotItem(
    @c_2("start_time") var startTime: Date? = null,
    @c_2("end_time") val endTime: Date? = null,
    @c_2("from") val from: String? = null,
    @c_2("to") val to: String? = null,
    @c_2("latitude") val latitude: String? = null,
    @c_2("longitude") val longitude: String? = null,
    @c_2("courier_fee_pay_range") val courierFeeMin: String? = null,
    @c_2("courier_fee_card_description") val courierFeeDescription: String? = null,
    @c_2("business_name") val businessName: String? = null,
    @c_2("courier_fee_pickup_window_description") val pickupWindowDescription: String? = null,
    @c_2("courier_fee_stop_description") val stopOrDeliveriesCount: String? = null,
    @c_2("courier_fee_duration_description") val durationDescription: String? = null,
    @c_2("event_day") val eventDay: String? = null,
    @c_2("faq_url") val faqUrl: String? = null
) : DeliveriesItem()
