/*
 * Describes one address record that Gson parses from snake_case JSON keys, including contact
 * details and delivery instructions.
 */
package com.syrivel.courier.prod.findjobs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class gets a no-argument constructor and any key missing
 * from the JSON stays null. Latitude and longitude arrive as strings, so callers must parse them
 * before doing coordinate math. Id is the only numeric field.
 */
@Keep
data class AddressDetails(
    @SerializedName("street_address")
    val streetAddress: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("instructions")
    val instructions: String? = null,
    @SerializedName("formatted_address")
    val formattedAddress: String? = null,
    @SerializedName("contact_name")
    val contactName: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("area_code")
    val areaCode: String? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("validated_address")
    val validatedAddress: String? = null,
    @SerializedName("street_number")
    val streetNumber: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("email_address")
    val emailAddress: String? = null,
)
