package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import ee.c_2

/**
 * Open and extending DeliveriesItem, so a run can sit in the same list as deliveries. Coordinates
 * arrive as strings and need parsing.
 */
@Keep
open class RunItem(
    @c_2("latitude") val latitude: String? = null,
    @c_2("delivery_count") val deliveryCount: Int? = null,
    @c_2("from") val from: String? = null,
    @c_2("longitude") val longitude: String? = null,
    @c_2("polylines") val polylines: List<String>? = null,
    @c_2("apple_job") val appleJob: Boolean? = null,
    @c_2("prescription_meds") val prescriptionMeds: Boolean? = null,
    @c_2("number_of_stops") val numberOfStops: Int? = null,
    @c_2("surcharges") val surcharges: Surcharges? = null,
    @c_2("to") val to: String? = null,
    @c_2("bulk") val bulk: Boolean? = null,
    @c_2("pickup_window") val pickupWindow: Int? = null,
    @c_2("shortcode") val shortcode: String? = null
) : DeliveriesItem()
