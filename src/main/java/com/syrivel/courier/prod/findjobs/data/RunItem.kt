/*
 * Describes a run parsed from JSON, with endpoints, coordinates as strings, counts, flags,
 * surcharges and route polylines. Because it extends DeliveriesItem, a run can sit in any list or
 * field typed as DeliveriesItem.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Open so subclasses can add fields; every property is nullable with a null default, so a missing
 * key parses as null.
 */
@Keep
open class RunItem(
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("delivery_count") val deliveryCount: Int? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("polylines") val polylines: List<String>? = null,
    @SerializedName("apple_job") val appleJob: Boolean? = null,
    @SerializedName("prescription_meds") val prescriptionMeds: Boolean? = null,
    @SerializedName("number_of_stops") val numberOfStops: Int? = null,
    @SerializedName("surcharges") val surcharges: Surcharges? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("bulk") val bulk: Boolean? = null,
    @SerializedName("pickup_window") val pickupWindow: Int? = null,
    @SerializedName("shortcode") val shortcode: String? = null
) : DeliveriesItem()
