/*
 * Models one delivery job as Gson builds it from JSON, with each field tied to a snake_case key
 * through SerializedName. Every field is nullable and defaults to null, so readers must handle
 * missing keys. Two computed properties turn raw values into display facts: whether the job counts
 * as late, and which delivery option enum applies. readyAt is the only field that can be
 * reassigned after parsing.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep

import com.syrivel.courier.prod.Enums.DELIVERY_OPTION

import com.google.gson.annotations.SerializedName

import app.delivery.util.DeliveryUtils

import java.util.Date

/**
 * Keep stops code shrinking from stripping or renaming this class, which Gson reaches by
 * reflection. The JSON keys, not the Kotlin names, must match the server. The class is open, so
 * subclasses can extend it.
 */
@Keep
open class DeliveriesItem(
    @SerializedName("delivery_address")
    val deliveryAddress: AddressDetails? = null,
    @SerializedName("price_guaranteed")
    val priceGuaranteed: Boolean? = null,
    @SerializedName("item_number")
    val itemNumber: Int? = null,
    @SerializedName("total_weight")
    val totalWeight: Int? = null,
    @SerializedName("pickup_address")
    val pickupAddress: AddressDetails? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("future_job")
    val futureJob: Boolean? = null,
    @SerializedName("delivery_etas")
    val deliveryEtas: DeliveryEtas? = null,
    @SerializedName("points_multiplier")
    val pointsMultiplier: String? = null,
    @SerializedName("courier_deliver_by")
    val courierDeliverBy: Date? = null,
    @SerializedName("high_vis")
    val highVis: Boolean? = null,
    @SerializedName("temperature_sensitive")
    val temperatureSensitive: Boolean? = null,
    @SerializedName("dangerous_goods")
    val dangerousGoods: Boolean? = null,
    @SerializedName("trolley")
    val trolley: Boolean? = null,
    @SerializedName("ready_at")
    var readyAt: Date? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("delivery_surcharge")
    val deliverySurcharge: Surcharges? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("deliver_immediately")
    val deliverImmediately: Boolean? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("alcohol")
    val alcohol: Boolean? = null,
    @SerializedName("highlight_as_late_by")
    val highlightAsLateBy: Date? = null,
    @SerializedName("trainings")
    val trainings: List<String>? = null,
    @SerializedName("distance_in_meters")
    val distanceInMeters: Int? = null,
    @SerializedName("user_deliver_by")
    val userDeliverBy: Date? = null,
    @SerializedName("age_restricted")
    val ageRestricted: Boolean? = null,
    @SerializedName("item_description")
    val itemDescription: String? = null,
    @SerializedName("delivery_option")
    val deliveryOption: Int? = null,
    @SerializedName("duration_in_seconds")
    val durationInSeconds: Int? = null,
    @SerializedName("heaviest_item_weight")
    val heaviestItemWeight: Int? = null,
    @SerializedName("curfew")
    val curfew: Curfew? = null,
    @SerializedName("heavy")
    val heavy: Boolean? = null,
    @SerializedName("schedule_status")
    val scheduleStatus: String? = null,
    @SerializedName("assigned_at")
    val assignedAt: Date? = null
) {
    // This is false whenever highlightAsLateBy is null. Otherwise it is true only when
    // DeliveryUtils.isAfterNow returns false for that date. It is evaluated on every read rather
    // than stored.
    val highlightAsLate: Boolean
        get() = highlightAsLateBy != null && !DeliveryUtils.isAfterNow(highlightAsLateBy)

    // A null deliveryOption falls back to 0 before fromInt, so a missing key and an explicit 0
    // give the same result. That result may still be null.
    val deliveryOptionData: DELIVERY_OPTION?
        get() = DELIVERY_OPTION.fromInt(deliveryOption ?: 0)
}
